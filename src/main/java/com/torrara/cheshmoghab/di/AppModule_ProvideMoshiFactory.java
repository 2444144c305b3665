/*
 * Supplies a Moshi instance built from a bare builder with no added adapters, so only Moshi's
 * built-in adapters apply, and each call builds a separate instance.
 */
package com.torrara.cheshmoghab.di;

import com.squareup.moshi.Moshi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class AppModule_ProvideMoshiFactory implements Factory<Moshi> {
  @Override
  public Moshi get() {
    Moshi.Builder builder = new Moshi.Builder();
    return builder.build();
  }

  public static final class InstanceHolder {}
}
