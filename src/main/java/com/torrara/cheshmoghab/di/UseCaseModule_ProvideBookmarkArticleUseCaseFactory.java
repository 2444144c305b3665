/*
 * Exposes BookmarkArticleUseCase to the dependency graph through Dagger's Factory interface, and
 * consumers obtain the use case by calling get() on this factory.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideBookmarkArticleUseCaseFactory implements Factory<BookmarkArticleUseCase> {
  @Override
  public final BookmarkArticleUseCase get() {
    throw null;
  }
}
