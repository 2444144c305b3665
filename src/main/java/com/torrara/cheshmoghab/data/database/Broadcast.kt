package com.torrara.cheshmoghab.data.database

/**
 * A broadcasts row as a plain model, field for field with BroadcastEntity (see Mappers).
 */
data class Broadcast(
    val id: Long = 0,
    val channelId: String,
    val broadcastId: String,
    val totalPackets: Int,
    val receivedPacketsCount: Int,
    val isComplete: Boolean = false,
    val payload: ByteArray? = null,
    val signature: ByteArray? = null,
    val isVerified: Boolean = false,
    val contentType: String? = null,
    val compressionType: String? = null,
    val receivedAt: Long,
    val completedAt: Long? = null,
    val processedAt: Long? = null,
    val errorMessage: String? = null
)
