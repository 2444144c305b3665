package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.broadcast.ChannelUpdateProcessor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds ChannelUpdateProcessor to a Dagger Factory in the crypto module, and its get() method is
 * where callers request an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideChannelUpdateProcessorFactory implements Factory<ChannelUpdateProcessor> {
  @Override
  public ChannelUpdateProcessor get() {
    throw null;
  }
}
