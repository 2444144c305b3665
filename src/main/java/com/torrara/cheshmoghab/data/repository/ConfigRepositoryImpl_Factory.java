/*
 * Binds ConfigRepositoryImpl to a Dagger Factory, whose get() method is where callers request an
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
public final class ConfigRepositoryImpl_Factory implements Factory<ConfigRepositoryImpl> {
  @Override
  public ConfigRepositoryImpl get() {
    throw null;
  }
}
