package com.torrara.cheshmoghab.domain.repository

/**
 * Information about a broadcast being collected.
 */
data class BroadcastCollectionInfo(
    val channelId: String,
    val broadcastId: String,
    val packetsCollected: Int,
    val estimatedProgress: Float,
    val startedAt: Long,
    val lastPacketAt: Long,
)
