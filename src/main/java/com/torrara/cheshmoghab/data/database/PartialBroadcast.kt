/*
 * Holds a broadcast's packet state with two required byte arrays and an optional signature array.
 * A data class's generated equality would compare those arrays by reference, so equals and
 * hashCode are overridden to compare and hash them by content. This keeps the two methods
 * consistent for sets, maps and value comparisons.
 */
package com.torrara.cheshmoghab.data.database

/**
 * When omitted, createdAt and lastUpdatedAt are each read from the clock separately, so they can
 * differ by a millisecond.
 */
data class PartialBroadcast(
    val id: Long = 0,
    val channelId: String,
    val broadcastId: String,
    val totalPackets: Int,
    val receivedPackets: ByteArray,
    val packetData: ByteArray,
    val receivedCount: Int = 0,
    val contentType: String? = null,
    val compressionType: String? = null,
    val signature: ByteArray? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val lastUpdatedAt: Long = System.currentTimeMillis(),
    val expiresAt: Long? = null
) {
    // Byte arrays are compared by content, not by reference
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PartialBroadcast

        if (id != other.id) return false
        if (channelId != other.channelId) return false
        if (broadcastId != other.broadcastId) return false
        if (totalPackets != other.totalPackets) return false
        if (!receivedPackets.contentEquals(other.receivedPackets)) return false
        if (!packetData.contentEquals(other.packetData)) return false
        if (receivedCount != other.receivedCount) return false
        if (contentType != other.contentType) return false
        if (compressionType != other.compressionType) return false
        // If both signatures are null, they count as equal; if only one is null, they are unequal;
        // otherwise the bytes decide.
        if (signature != null) {
            if (other.signature == null) return false
            if (!signature.contentEquals(other.signature)) return false
        } else if (other.signature != null) return false
        if (createdAt != other.createdAt) return false
        if (lastUpdatedAt != other.lastUpdatedAt) return false
        if (expiresAt != other.expiresAt) return false

        return true
    }

    /**
     * Hashes every field that equals compares, arrays by content and null fields as 0, so equal
     * instances always get the same hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + channelId.hashCode()
        result = 31 * result + broadcastId.hashCode()
        result = 31 * result + totalPackets
        result = 31 * result + receivedPackets.contentHashCode()
        result = 31 * result + packetData.contentHashCode()
        result = 31 * result + receivedCount
        result = 31 * result + (contentType?.hashCode() ?: 0)
        result = 31 * result + (compressionType?.hashCode() ?: 0)
        result = 31 * result + (signature?.contentHashCode() ?: 0)
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + lastUpdatedAt.hashCode()
        result = 31 * result + (expiresAt?.hashCode() ?: 0)
        return result
    }
}
