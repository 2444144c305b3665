/*
 * Exposes GetArticlesUseCase to the dependency graph through Dagger's Factory interface, and
 * consumers obtain it by calling get() on this factory.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideGetArticlesUseCaseFactory implements Factory<GetArticlesUseCase> {
  @Override
  public final GetArticlesUseCase get() {
    throw null;
  }
}
