package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.ArticleDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds ArticleDao to a Dagger Factory in the database module, and its get() method is where
 * callers request the DAO.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideArticleDaoFactory implements Factory<ArticleDao> {
  @Override
  public ArticleDao get() {
    throw null;
  }
}
