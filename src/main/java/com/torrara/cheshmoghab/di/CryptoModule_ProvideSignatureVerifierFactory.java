package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.crypto.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Binds SignatureVerifier to a Dagger Factory in the crypto module, and its get() method is where
 * callers request an instance.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideSignatureVerifierFactory implements Factory<SignatureVerifier> {
  @Override
  public SignatureVerifier get() {
    throw null;
  }
}
