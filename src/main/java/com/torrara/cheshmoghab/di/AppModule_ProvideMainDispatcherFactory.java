/*
 * Supplies the main-thread coroutine dispatcher, read from MainDispatcherLoader, through Dagger
 * after confirming that it is non-null.
 */
package com.torrara.cheshmoghab.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.internal.MainDispatcherLoader;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMainDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // The loader holds one dispatcher object shared across the process, and get() returns it
    // without creating a new one.
    MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
    // A null dispatcher throws NullPointerException here rather than reaching callers.
    Preconditions.checkNotNullFromProvides(mainDispatcher);
    return mainDispatcher;
  }

  public static final class InstanceHolder {}
}
