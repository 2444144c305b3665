package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.BroadcastDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds BroadcastDao to a Dagger Factory in the database module, and its get() method is where
 * callers request the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideBroadcastDaoFactory implements Factory<BroadcastDao> {
  @Override
  public BroadcastDao get() {
    throw null;
  }
}
