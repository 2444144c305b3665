/*
 * Dagger factory that assembles SignatureVerifier from a channel key provider, the
 * processed-broadcast DAO, a coroutine scope and the key rotation manager. Get resolves the four
 * providers in constructor order and delegates to newInstance, while create only captures them.
 */
package com.torrara.cheshmoghab.data.crypto;

import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SignatureVerifier_Factory implements Factory<SignatureVerifier> {
  /**
   * Field order differs from constructor order; only the parameter order of the constructor and
   * newInstance matters for wiring.
   */
  public final Provider<KeyRotationManager> rotationManagerProvider;

  public final Provider<CoroutineScope> scopeProvider;

  public final Provider<ChannelKeyProvider> keyProviderProvider;

  public final Provider<ProcessedBroadcastDao> processedDaoProvider;

  /**
   * Providers are stored unresolved, so the scope and DAO are not obtained until get is called.
   */
  public SignatureVerifier_Factory(Provider<ChannelKeyProvider> keyProviderProvider,
      Provider<ProcessedBroadcastDao> processedDaoProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<KeyRotationManager> rotationManagerProvider) {
    this.keyProviderProvider = keyProviderProvider;
    this.processedDaoProvider = processedDaoProvider;
    this.scopeProvider = scopeProvider;
    this.rotationManagerProvider = rotationManagerProvider;
  }

  @Override
  public SignatureVerifier get() {
    return newInstance(keyProviderProvider.get(), processedDaoProvider.get(), scopeProvider.get(), rotationManagerProvider.get());
  }

  public static SignatureVerifier_Factory create(Provider<ChannelKeyProvider> keyProviderProvider,
      Provider<ProcessedBroadcastDao> processedDaoProvider,
      Provider<CoroutineScope> scopeProvider,
      Provider<KeyRotationManager> rotationManagerProvider) {
    return new SignatureVerifier_Factory(keyProviderProvider, processedDaoProvider, scopeProvider, rotationManagerProvider);
  }

  /**
   * The arguments key provider, DAO, scope and rotation manager go straight to the
   * SignatureVerifier constructor in that order.
   */
  public static SignatureVerifier newInstance(ChannelKeyProvider keyProvider,
      ProcessedBroadcastDao processedDao, CoroutineScope scope, KeyRotationManager rotationManager) {
    return new SignatureVerifier(keyProvider, processedDao, scope, rotationManager);
  }
}
