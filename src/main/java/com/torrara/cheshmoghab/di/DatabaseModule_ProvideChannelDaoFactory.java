package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.ChannelDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds ChannelDao to a Dagger Factory in the database module, and its get() method is where
 * callers request the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideChannelDaoFactory implements Factory<ChannelDao> {
  @Override
  public ChannelDao get() {
    throw null;
  }
}
