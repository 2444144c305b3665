/*
 * Dagger factory that creates ChannelKeyProviderImpl from the default channel set and the channel
 * DAO. Get resolves both providers on every call and delegates to newInstance.
 */
package com.torrara.cheshmoghab.data.crypto;

import com.torrara.cheshmoghab.data.database.dao.ChannelDao;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ChannelKeyProviderImpl_Factory implements Factory<ChannelKeyProviderImpl> {
  /**
   * The fields are public but final, so the providers cannot be swapped after construction.
   */
  public final Provider<ChannelDao> channelDaoProvider;

  public final Provider<DefaultChannels> channelsProvider;

  /**
   * Takes the channels provider first and the DAO second, the same order as create and
   * newInstance. The providers stay unresolved until get.
   */
  public ChannelKeyProviderImpl_Factory(Provider<DefaultChannels> channelsProvider,
      Provider<ChannelDao> channelDaoProvider) {
    this.channelsProvider = channelsProvider;
    this.channelDaoProvider = channelDaoProvider;
  }

  @Override
  public ChannelKeyProviderImpl get() {
    return newInstance(channelsProvider.get(), channelDaoProvider.get());
  }

  public static ChannelKeyProviderImpl_Factory create(Provider<DefaultChannels> channelsProvider,
      Provider<ChannelDao> channelDaoProvider) {
    return new ChannelKeyProviderImpl_Factory(channelsProvider, channelDaoProvider);
  }

  public static ChannelKeyProviderImpl newInstance(DefaultChannels channels, ChannelDao channelDao) {
    return new ChannelKeyProviderImpl(channels, channelDao);
  }
}
