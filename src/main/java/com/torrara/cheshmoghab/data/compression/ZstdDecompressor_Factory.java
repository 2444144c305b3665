/*
 * Dagger factory for ZstdDecompressor, which needs no dependencies, so get constructs a new
 * decompressor on every call.
 */
package com.torrara.cheshmoghab.data.compression;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ZstdDecompressor_Factory implements Factory<ZstdDecompressor> {
  @Override
  public ZstdDecompressor get() {
    return new ZstdDecompressor();
  }

  public static final class InstanceHolder {
  }
}
