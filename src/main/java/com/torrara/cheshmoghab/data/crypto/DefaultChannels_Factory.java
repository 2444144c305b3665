/*
 * Dagger factory for DefaultChannels, which has no dependencies. Create returns one shared factory
 * instance held in InstanceHolder.
 */
package com.torrara.cheshmoghab.data.crypto;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DefaultChannels_Factory implements Factory<DefaultChannels> {
  @Override
  public DefaultChannels get() {
    return newInstance();
  }

  public static DefaultChannels_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultChannels newInstance() {
    return new DefaultChannels();
  }

  /**
   * The nested class is initialized only when INSTANCE is first read, so the shared factory is
   * built once, on demand.
   */
  public static final class InstanceHolder {
    public static final DefaultChannels_Factory INSTANCE = new DefaultChannels_Factory();
  }
}
