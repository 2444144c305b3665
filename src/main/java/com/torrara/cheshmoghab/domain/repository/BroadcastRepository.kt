package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.domain.entity.RawPacket
import kotlinx.coroutines.flow.StateFlow

/**
 * Repository for broadcast reception and assembly operations.
 */
interface BroadcastRepository {

    /**
     * Process an incoming packet.
     *
     * @param packet Raw packet data with header metadata
     * @return Result of processing the packet
     */
    suspend fun processPacket(packet: RawPacket): PacketProcessResult

    /**
     * Clean up stale broadcasts.
     *
     * @param olderThanMs Age threshold in milliseconds
     */
    suspend fun cleanupBroadcast(olderThanMs: Long)

    /**
     * Get current collection status for UI display.
     *
     * Returns information about broadcasts currently being collected:
     * - Active broadcasts
     * - Total packets collected
     * - Whether collection is in progress
     *
     * @return StateFlow of current collection status
     */
    fun getCollectionStatus(): StateFlow<CollectionStatus>

    /** True while a completed broadcast is being verified and stored. */
    fun verificationInProgress(): StateFlow<Boolean>
}
