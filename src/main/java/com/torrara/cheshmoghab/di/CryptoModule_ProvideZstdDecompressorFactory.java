package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.compression.ZstdDecompressor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Supplies ZstdDecompressor by calling its no-argument constructor, so each get() call yields a
 * separate decompressor object. The nested InstanceHolder class holds no state.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CryptoModule_ProvideZstdDecompressorFactory implements Factory<ZstdDecompressor> {
  @Override
  public ZstdDecompressor get() {
    return new ZstdDecompressor();
  }

  public static final class InstanceHolder {}
}
