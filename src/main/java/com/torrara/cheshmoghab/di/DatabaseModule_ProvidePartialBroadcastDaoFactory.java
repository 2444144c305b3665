package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds PartialBroadcastDao to a Dagger Factory in the database module, and its get() method is
 * where callers request the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvidePartialBroadcastDaoFactory implements Factory<PartialBroadcastDao> {
  @Override
  public PartialBroadcastDao get() {
    throw null;
  }
}
