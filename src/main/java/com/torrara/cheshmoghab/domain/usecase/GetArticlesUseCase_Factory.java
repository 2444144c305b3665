/*
 * Dagger factory for GetArticlesUseCase, kept in the use case's own package, and the graph obtains
 * instances through get().
 */
package com.torrara.cheshmoghab.domain.usecase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GetArticlesUseCase_Factory implements Factory<GetArticlesUseCase> {
  @Override
  public final GetArticlesUseCase get() {
    throw null;
  }
}
