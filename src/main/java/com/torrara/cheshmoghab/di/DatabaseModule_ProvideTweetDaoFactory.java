/*
 * Supplies TweetDao to the dependency graph through Dagger's Factory interface, whose get() is the
 * single method the graph calls when a consumer needs the DAO.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.database.dao.TweetDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DatabaseModule_ProvideTweetDaoFactory implements Factory<TweetDao> {
  @Override
  public final TweetDao get() {
    throw null;
  }
}
