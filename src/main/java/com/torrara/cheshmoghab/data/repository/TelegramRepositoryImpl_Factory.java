/*
 * Binds TelegramRepositoryImpl to a Dagger Factory, whose get() method is where callers request an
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
public final class TelegramRepositoryImpl_Factory implements Factory<TelegramRepositoryImpl> {
  @Override
  public TelegramRepositoryImpl get() {
    throw null;
  }
}
