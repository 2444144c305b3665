package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.crypto.DefaultChannels;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies DefaultChannels by calling its no-argument constructor, so every get() call returns a
 * new instance. The nested InstanceHolder class holds no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideDefaultChannelsFactory implements Factory<DefaultChannels> {
  @Override
  public DefaultChannels get() {
    return new DefaultChannels();
  }

  public static final class InstanceHolder {}
}
