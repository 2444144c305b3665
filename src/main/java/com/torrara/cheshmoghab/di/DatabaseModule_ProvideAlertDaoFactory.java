package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.AlertDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds AlertDao to a Dagger Factory in the database module, and its get() method is where callers
 * request the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideAlertDaoFactory implements Factory<AlertDao> {
  @Override
  public AlertDao get() {
    throw null;
  }
}
