/*
 * Dagger factory for ChannelUpdateProcessor, which is wired to the channel and article DAOs, the
 * default channel set, the signature verifier and the key rotation manager. Calling get resolves
 * all five providers in constructor order and hands the results to newInstance. Create only stores
 * the providers, so nothing is resolved until get runs.
 */
package com.torrara.cheshmoghab.data.broadcast;

import com.torrara.cheshmoghab.data.crypto.DefaultChannels;
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager;
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier;
import com.torrara.cheshmoghab.data.database.dao.ArticleDao;
import com.torrara.cheshmoghab.data.database.dao.ChannelDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelUpdateProcessor_Factory implements Factory<ChannelUpdateProcessor> {
  private final Provider<ArticleDao> articleDaoProvider;

  private final Provider<ChannelDao> channelDaoProvider;

  private final Provider<DefaultChannels> defaultChannelsProvider;

  private final Provider<KeyRotationManager> keyRotationManagerProvider;

  private final Provider<SignatureVerifier> signatureVerifierProvider;

  /**
   * Providers are stored, not resolved, so building this factory creates no dependency instances.
   */
  public ChannelUpdateProcessor_Factory(Provider<ChannelDao> channelDaoProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<DefaultChannels> defaultChannelsProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<KeyRotationManager> keyRotationManagerProvider) {
    this.channelDaoProvider = channelDaoProvider;
    this.articleDaoProvider = articleDaoProvider;
    this.defaultChannelsProvider = defaultChannelsProvider;
    this.signatureVerifierProvider = signatureVerifierProvider;
    this.keyRotationManagerProvider = keyRotationManagerProvider;
  }

  @Override
  public ChannelUpdateProcessor get() {
    // Each call resolves the providers again. If one of them is unscoped, two get calls yield
    // processors holding distinct instances of that dependency.
    return newInstance(channelDaoProvider.get(), articleDaoProvider.get(), defaultChannelsProvider.get(), signatureVerifierProvider.get(), keyRotationManagerProvider.get());
  }

  /**
   * Returns a new factory on each call rather than a shared holder instance, because this factory
   * carries providers.
   */
  public static ChannelUpdateProcessor_Factory create(Provider<ChannelDao> channelDaoProvider,
      Provider<ArticleDao> articleDaoProvider,
      Provider<DefaultChannels> defaultChannelsProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<KeyRotationManager> keyRotationManagerProvider) {
    return new ChannelUpdateProcessor_Factory(channelDaoProvider, articleDaoProvider, defaultChannelsProvider, signatureVerifierProvider, keyRotationManagerProvider);
  }

  /**
   * Constructs the processor from resolved dependencies. Get and any direct caller both go through
   * this single constructor call, in the order channelDao, articleDao, defaultChannels,
   * signatureVerifier, keyRotationManager.
   */
  public static ChannelUpdateProcessor newInstance(ChannelDao channelDao, ArticleDao articleDao,
      DefaultChannels defaultChannels, SignatureVerifier signatureVerifier,
      KeyRotationManager keyRotationManager) {
    return new ChannelUpdateProcessor(channelDao, articleDao, defaultChannels, signatureVerifier, keyRotationManager);
  }
}
