package com.torrara.cheshmoghab.domain.entity

/**
 * Represents a single raw broadcast packet.
 *
 * Wire Format (big-endian):
 *   [0:16]   channelId   - UTF-8 string, whitespace and null characters trimmed
 *   [16:24]  broadcastId - 64-bit integer, kept as its decimal string
 *   [24:28]  packetIndex - 32-bit integer
 *   [28:32]  totalSize   - 32-bit integer
 *   [32:]    payload     - variable length, must not be empty
 *
 * Header total: 32 bytes
 *
 * @property channelId The ID of the channel this packet belongs to
 * @property broadcastId Identifies which broadcast this packet is from
 * @property packetIndex The index of this packet in the broadcast sequence
 * @property totalSize Total size of the broadcast
 * @property payload The packet's data fragment (raw bytes)
 */
data class RawPacket(
    val channelId: String,
    val broadcastId: String,
    val packetIndex: Int,
    val totalSize: Int,
    val payload: ByteArray
) {
    /**
     * Size of the payload in bytes.
     */
    val payloadSize: Int
        get() = payload.size

    /**
     * Overridden because data-class equality would compare the payload array by reference. Here
     * payload bytes are compared by content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as RawPacket

        if (channelId != other.channelId) return false
        if (broadcastId != other.broadcastId) return false
        if (packetIndex != other.packetIndex) return false
        if (totalSize != other.totalSize) return false
        if (!payload.contentEquals(other.payload)) return false

        return true
    }

    /**
     * This must stay consistent with equals, so the payload is hashed by content too.
     */
    override fun hashCode(): Int {
        var result = channelId.hashCode()
        result = 31 * result + broadcastId.hashCode()
        result = 31 * result + packetIndex
        result = 31 * result + totalSize
        result = 31 * result + payload.contentHashCode()
        return result
    }

    /**
     * Prints the payload size instead of the raw bytes.
     */
    override fun toString(): String {
        return "RawPacket(channelId='$channelId', broadcastId='$broadcastId', packetIndex=$packetIndex, " +
                "totalSize=$totalSize, payloadSize=$payloadSize)"
    }

    companion object {
        /**
         * Payload bytes start at this offset.
         */
        const val HEADER_SIZE = 32

        /**
         * Used to estimate packet counts. fromBytes does not enforce it on incoming payloads.
         */
        const val MAX_PAYLOAD_SIZE = 1024

        fun fromBytes(bytes: ByteArray): RawPacket? {
            // Rejects short input before any fixed-offset indexing.
            if (bytes.size < HEADER_SIZE) return null
            return try {
                // Trailing zero bytes padding the 16-byte field are stripped along with
                // whitespace.
                val channelId = String(bytes.sliceArray(0 until 16), Charsets.UTF_8).trim().trim('\u0000')
                // Broadcast ID is a big-endian 64-bit integer kept as its decimal string
                val broadcastId = (((bytes[16].toLong() and 0xFF) shl 56) or
                                   ((bytes[17].toLong() and 0xFF) shl 48) or
                                   ((bytes[18].toLong() and 0xFF) shl 40) or
                                   ((bytes[19].toLong() and 0xFF) shl 32) or
                                   ((bytes[20].toLong() and 0xFF) shl 24) or
                                   ((bytes[21].toLong() and 0xFF) shl 16) or
                                   ((bytes[22].toLong() and 0xFF) shl 8)  or
                                   (bytes[23].toLong() and 0xFF)).toString()
                // Read as signed, so FF FF FF FF becomes -1. fromBytes accepts it and isValid
                // rejects it.
                val packetIndex = toInt(bytes.sliceArray(24 until 28))
                val totalSize = toInt(bytes.sliceArray(28 until 32))

                val payloadOffset = HEADER_SIZE
                // Header-only input yields an empty payload, which the next check rejects.
                val payload = if (bytes.size > payloadOffset) bytes.sliceArray(payloadOffset until bytes.size) else byteArrayOf()

                if (payload.isEmpty()) return null

                // A field of padding or whitespace leaves an empty ID or one not starting with a
                // letter or digit, so it is rejected.
                if (channelId.isEmpty() || !channelId[0].isLetterOrDigit()) return null

                RawPacket(
                    channelId = channelId,
                    broadcastId = broadcastId,
                    packetIndex = packetIndex,
                    totalSize = totalSize,
                    payload = payload
                )
            } catch (e: Exception) {
                // Any parse failure returns null instead of throwing to the caller.
                null
            }
        }

        private fun toInt(bytes: ByteArray): Int {
            // Big-endian: 00 00 04 00 decodes to 1024.
            require(bytes.size == 4) { "ByteArray must be exactly 4 bytes" }
            return ((bytes[0].toInt() and 0xFF) shl 24) or
                    ((bytes[1].toInt() and 0xFF) shl 16) or
                    ((bytes[2].toInt() and 0xFF) shl 8) or
                    (bytes[3].toInt() and 0xFF)
        }
    }

    /**
     * Validates this packet's fields.
     */
    fun isValid(): Boolean {
        // Index sign and totalSize are checked here, not in fromBytes.
        return channelId.isNotBlank() &&
               broadcastId.isNotBlank() &&
               packetIndex >= 0 &&
               totalSize > 0 &&
               payload.isNotEmpty()
    }

    /**
     * Creates a unique key for deduplication purposes.
     */
    fun uniqueKey(): String = "$channelId:$broadcastId:$packetIndex"
}
