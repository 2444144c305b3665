package com.torrara.cheshmoghab.domain.entity

/**
 * Represents a complete broadcast from a channel
 */
data class Broadcast(
    val id: String,
    val channelId: String,
    val broadcastId: String,
    val edition: Int,
    val timestamp: Long,
    val receivedAt: Long,
    val packetCount: Int,
    val isComplete: Boolean,
    val isVerified: Boolean,
    val rawJson: String? = null
) {
    /**
     * Returns age of broadcast in hours
     */
    fun ageInHours(): Long {
        // Integer division truncates, so 90 minutes gives 1; a timestamp ahead of the local clock
        // gives a negative age.
        return (System.currentTimeMillis() - timestamp) / (60 * 60 * 1000)
    }
    
    /**
     * Check if broadcast is ready for extraction
     */
    fun isReadyForExtraction(): Boolean {
        // All three must hold; a complete, verified broadcast without rawJson still has nothing to
        // extract.
        return isComplete && isVerified && rawJson != null
    }
    
    companion object {
        /**
         * Creates a minimal Broadcast for partially received data
         */
        fun createPending(
            id: String,
            channelId: String,
            broadcastId: String,
            edition: Int,
            timestamp: Long
        ): Broadcast {
            // packetCount 0 and both flags false keep isReadyForExtraction false until a copy with
            // them set exists.
            return Broadcast(
                id = id,
                channelId = channelId,
                broadcastId = broadcastId,
                edition = edition,
                timestamp = timestamp,
                receivedAt = System.currentTimeMillis(),
                packetCount = 0,
                isComplete = false,
                isVerified = false,
                rawJson = null
            )
        }
    }
}
