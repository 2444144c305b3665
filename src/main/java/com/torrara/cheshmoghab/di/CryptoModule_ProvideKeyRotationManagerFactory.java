package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.crypto.KeyRotationManager;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds KeyRotationManager to a Dagger Factory in the crypto module, and its get() method is where
 * callers request an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideKeyRotationManagerFactory implements Factory<KeyRotationManager> {
  @Override
  public KeyRotationManager get() {
    throw null;
  }
}
