/*
 * Supplies the coroutine dispatcher for IO work by returning the DefaultIoScheduler singleton
 * after a non-null check.
 */
package com.torrara.cheshmoghab.di;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.scheduling.DefaultIoScheduler;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideIoDispatcherFactory implements Factory<CoroutineDispatcher> {
  @Override
  public CoroutineDispatcher get() {
    CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
    // The same shared scheduler instance is returned on every call, so no new thread pool is
    // created per request.
    DefaultIoScheduler scheduler = DefaultIoScheduler.INSTANCE;
    // If the value is null, this throws NullPointerException instead of returning it.
    Preconditions.checkNotNullFromProvides(scheduler);
    return scheduler;
  }

  public static final class InstanceHolder {}
}
