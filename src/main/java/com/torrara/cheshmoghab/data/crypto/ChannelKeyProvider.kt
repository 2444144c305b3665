package com.torrara.cheshmoghab.data.crypto

/**
 * ChannelKeyProvider - supplies channel info and public keys
 */
interface ChannelKeyProvider {
    /**
     * Get public key by channel ID
     */
    suspend fun getPublicKey(channelId: String): String?
    
    /**
     * Check if channel is hardcoded
     */
    fun isHardcodedChannel(channelId: String): Boolean
    
    /**
     * Check if channel is known
     */
    suspend fun isKnownChannel(channelId: String): Boolean
    
    /**
     * Get channel info
     */
    suspend fun getChannel(channelId: String): ChannelInfo?
    
    /**
     * Get channel info synchronously
     */
    fun getChannelBlocking(channelId: String): ChannelInfo?
}
