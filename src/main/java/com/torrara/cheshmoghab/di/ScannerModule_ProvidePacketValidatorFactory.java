/*
 * Supplies the PacketValidator to the dependency graph through get(). get() returns the existing
 * PacketValidator.INSTANCE object rather than constructing one, so every consumer receives that
 * same instance.
 */
package com.torrara.cheshmoghab.di;

import com.torrara.cheshmoghab.data.scanner.PacketValidator;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ScannerModule_ProvidePacketValidatorFactory implements Factory<PacketValidator> {
  @Override
  public final PacketValidator get() {
    return PacketValidator.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}
