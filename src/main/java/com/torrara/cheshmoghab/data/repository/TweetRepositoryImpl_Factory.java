/*
 * Binds TweetRepositoryImpl to a Dagger Factory, whose get() method is where callers request an
 * instance, under Dagger scope and qualifier metadata.
 */
package com.torrara.cheshmoghab.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TweetRepositoryImpl_Factory implements Factory<TweetRepositoryImpl> {
  @Override
  public TweetRepositoryImpl get() {
    throw null;
  }
}
