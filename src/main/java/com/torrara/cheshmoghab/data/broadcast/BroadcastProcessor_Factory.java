/*
 * Dagger factory that builds a BroadcastProcessor from three providers: the decompressor, the
 * signature verifier and the channel update processor. Each get call pulls a value from every
 * provider and passes the results to newInstance. Whether instances are shared therefore depends
 * on the providers, not on this class.
 */
package com.torrara.cheshmoghab.data.broadcast;

import com.torrara.cheshmoghab.data.compression.ZstdDecompressor;
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class BroadcastProcessor_Factory implements Factory<BroadcastProcessor> {
  /**
   * Providers are held unresolved, so creating the factory builds none of the three dependencies.
   */
  private final Provider<ChannelUpdateProcessor> channelUpdateProcessorProvider;

  private final Provider<ZstdDecompressor> decompressorProvider;

  private final Provider<SignatureVerifier> signatureVerifierProvider;

  /**
   * The parameter order decompressor, verifier, update processor matches the BroadcastProcessor
   * constructor. The differing field declaration order has no effect.
   */
  public BroadcastProcessor_Factory(Provider<ZstdDecompressor> decompressorProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<ChannelUpdateProcessor> channelUpdateProcessorProvider) {
    this.decompressorProvider = decompressorProvider;
    this.signatureVerifierProvider = signatureVerifierProvider;
    this.channelUpdateProcessorProvider = channelUpdateProcessorProvider;
  }

  @Override
  public BroadcastProcessor get() {
    // Every call resolves all three providers again before constructing a new processor.
    return newInstance(decompressorProvider.get(), signatureVerifierProvider.get(), channelUpdateProcessorProvider.get());
  }

  public static BroadcastProcessor_Factory create(Provider<ZstdDecompressor> decompressorProvider,
      Provider<SignatureVerifier> signatureVerifierProvider,
      Provider<ChannelUpdateProcessor> channelUpdateProcessorProvider) {
    return new BroadcastProcessor_Factory(decompressorProvider, signatureVerifierProvider, channelUpdateProcessorProvider);
  }

  /**
   * Builds the processor directly from ready dependencies. Because get delegates here, both paths
   * construct it through the same call.
   */
  public static BroadcastProcessor newInstance(ZstdDecompressor decompressor,
      SignatureVerifier signatureVerifier, ChannelUpdateProcessor channelUpdateProcessor) {
    return new BroadcastProcessor(decompressor, signatureVerifier, channelUpdateProcessor);
  }
}
