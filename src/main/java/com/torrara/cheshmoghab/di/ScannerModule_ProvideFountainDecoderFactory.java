/*
 * Supplies a FountainDecoder to the dependency graph through get(). Each get() call constructs a
 * new decoder, so this factory shares no decoder state between consumers.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.fountain.FountainDecoder;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerModule_ProvideFountainDecoderFactory implements Factory<FountainDecoder> {
  @Override
  public final FountainDecoder get() {
    // Uses the decoder's default constructor arguments.
    return new FountainDecoder();
  }

  public static final class InstanceHolder {
  }
}
