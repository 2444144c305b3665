/*
 * Dagger factory that builds KeyRotationManager from an Android Context and the default channel
 * set. Get resolves both providers on every call and passes them to newInstance, while create only
 * captures the providers.
 */
package com.torrara.cheshmoghab.data.crypto;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class KeyRotationManager_Factory implements Factory<KeyRotationManager> {
  public final Provider<Context> contextProvider;

  public final Provider<DefaultChannels> channelsProvider;

  public KeyRotationManager_Factory(Provider<Context> contextProvider,
      Provider<DefaultChannels> channelsProvider) {
    this.contextProvider = contextProvider;
    this.channelsProvider = channelsProvider;
  }

  @Override
  public KeyRotationManager get() {
    // Each get constructs a new manager; the providers decide whether the Context and channel set
    // are shared.
    return newInstance(contextProvider.get(), channelsProvider.get());
  }

  public static KeyRotationManager_Factory create(Provider<Context> contextProvider,
      Provider<DefaultChannels> channelsProvider) {
    return new KeyRotationManager_Factory(contextProvider, channelsProvider);
  }

  /**
   * Context comes first and the channel set second, matching the KeyRotationManager constructor.
   */
  public static KeyRotationManager newInstance(Context context, DefaultChannels channels) {
    return new KeyRotationManager(context, channels);
  }
}
