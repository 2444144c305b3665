package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.crypto.ChannelKeyProvider;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds ChannelKeyProvider to a Dagger Factory in the crypto module, and its get() method is where
 * callers request an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideChannelKeyProviderFactory implements Factory<ChannelKeyProvider> {
  @Override
  public ChannelKeyProvider get() {
    throw null;
  }
}
