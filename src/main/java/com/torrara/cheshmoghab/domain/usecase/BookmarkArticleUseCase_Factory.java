/*
 * Dagger factory for BookmarkArticleUseCase, kept in the use case's own package, and the graph
 * obtains instances through get().
 */
package com.torrara.cheshmoghab.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BookmarkArticleUseCase_Factory implements Factory<BookmarkArticleUseCase> {
  @Override
  public final BookmarkArticleUseCase get() {
    throw null;
  }
}
