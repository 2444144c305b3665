/*
 * Binds BroadcastRepositoryImpl to a Dagger Factory, whose get() method is where callers request
 * an instance, under Dagger scope and qualifier metadata.
 */
package com.torrara.cheshmoghab.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastRepositoryImpl_Factory implements Factory<BroadcastRepositoryImpl> {
  @Override
  public BroadcastRepositoryImpl get() {
    throw null;
  }
}
