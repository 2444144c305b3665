package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds BroadcastProcessor to a Dagger Factory in the crypto module, and its get() method is where
 * callers request an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideBroadcastProcessorFactory implements Factory<BroadcastProcessor> {
  @Override
  public BroadcastProcessor get() {
    throw null;
  }
}
