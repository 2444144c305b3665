package com.torrara.cheshmoghab.data.crypto

/**
 * Represents a decoded broadcast.
 */
data class DecodedBroadcast(
    val broadcastId: String,
    val channelId: String,
    val timestamp: Long,
    val content: BroadcastContent,
    val signature: String,
    val version: Int = 1
)
