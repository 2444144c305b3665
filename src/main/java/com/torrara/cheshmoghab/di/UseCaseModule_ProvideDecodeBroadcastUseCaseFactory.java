/*
 * Exposes DecodeBroadcastUseCase to the dependency graph through Dagger's Factory interface, and
 * consumers obtain the use case by calling get() on this factory.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UseCaseModule_ProvideDecodeBroadcastUseCaseFactory implements Factory<DecodeBroadcastUseCase> {
  @Override
  public final DecodeBroadcastUseCase get() {
    throw null;
  }
}
