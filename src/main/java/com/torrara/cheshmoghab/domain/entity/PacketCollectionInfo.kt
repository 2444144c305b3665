package com.torrara.cheshmoghab.domain.entity

/**
 * Statistics about current collection progress for a broadcast.
 *
 * @property channelId The channel ID
 * @property broadcastId The broadcast being collected
 * @property totalSize Expected total size in bytes
 * @property collectedPackets Number of packets collected
 * @property uniquePacketIndices Set of which packet indices have been received
 * @property startedAt When first packet of this broadcast was received
 * @property lastPacketAt When last packet was received
 */
data class PacketCollectionInfo(
    val channelId: String,
    val broadcastId: String,
    val totalSize: Int,
    val collectedPackets: Int,
    val uniquePacketIndices: Set<Int>,
    val startedAt: Long,
    val lastPacketAt: Long
) {
    /**
     * Calculates estimated completion fraction based on collected packets.
     * This is an estimate derived from totalSize.
     */
    fun estimatedProgress(): Float {
        // Rounds up to whole packets and keeps the divisor positive. For example, 2500 bytes
        // gives 3 packets and 1024 bytes gives 1.
        val estimatedTotalPackets = ((totalSize / RawPacket.MAX_PAYLOAD_SIZE) +
            (if (totalSize % RawPacket.MAX_PAYLOAD_SIZE != 0) 1 else 0)).coerceAtLeast(1)
        // Duplicate or extra packets can push the count past the estimate, so the result is
        // clamped to 0..1.
        return (collectedPackets.toFloat() / estimatedTotalPackets).coerceIn(0f, 1f)
    }

    /**
     * Duration between the first and the last received packet.
     */
    fun durationSeconds(): Long {
        // Timestamps are in milliseconds and integer division truncates, so 1999 ms gives 1.
        return (lastPacketAt - startedAt) / 1000
    }
}
