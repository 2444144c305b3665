package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.domain.entity.Channel
import kotlinx.coroutines.flow.Flow

/**
 * Repository for managing channel configurations.
 */
interface ChannelRepository {

    /**
     * Get all available channels configured in the app.
     * Emits updates when channel list changes.
     */
    fun getChannels(): Flow<List<Channel>>

    /**
     * Channel list changes reach observers through getChannels rather than through a return value.
     */
    suspend fun refreshChannels(): Int

    /**
     * Get a specific channel by ID.
     */
    suspend fun getChannel(channelId: String): Channel?

    /**
     * Get channels that the user has explicitly enabled.
     */
    fun getFollowedChannels(): Flow<List<Channel>>

    /**
     * Enable or disable a channel.
     */
    suspend fun updateChannelEnabled(channelId: String, enabled: Boolean)
}
