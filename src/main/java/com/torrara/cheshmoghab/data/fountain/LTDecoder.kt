package com.torrara.cheshmoghab.data.fountain

import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger

/**
 * Luby Transform (LT) Fountain Code Decoder
 * 
 * This decoder reconstructs the original data from a stream of encoded packets
 * using belief propagation (peeling decoder).
 * 
 * Thread-safe: This class uses synchronization to ensure thread-safe access.
 * 
 * @param totalBlocks The total number of original data blocks (k)
 * @param blockSize The size of each block in bytes (m)
 */
class LTDecoder(
    val totalBlocks: Int,
    val blockSize: Int
) {
    init {
        // Runs before decodedBlocks is created below, so a negative count fails here with a clear
        // message instead of inside arrayOfNulls.
        require(totalBlocks > 0) { "totalBlocks must be positive, got $totalBlocks" }
        require(blockSize > 0) { "blockSize must be positive, got $blockSize" }
    }

    /**
     * Result of adding a packet to the decoder.
     */
    sealed class AddResult {
        /** Decoding is complete */
        object Complete : AddResult()
        /** More packets needed */
        data class Progress(val blocksDecoded: Int, val totalBlocks: Int) : AddResult()
        /** Packet was a duplicate */
        object Duplicate : AddResult()
        /** Packet could not be used */
        data class Error(val message: String) : AddResult()
    }

    /**
     * Internal representation of an encoded packet for processing.
     */
    data class EncodedPacket(
        val packetIndex: Int,
        val data: ByteArray,
        val neighbors: MutableSet<Int>,
        val timestamp: Long = System.currentTimeMillis()
    ) {
        /**
         * Identity is packetIndex alone; data, neighbors and timestamp are ignored, and hashCode
         * matches that.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is EncodedPacket) return false
            return packetIndex == other.packetIndex
        }

        override fun hashCode(): Int = packetIndex
    }

    // Decoded blocks storage - index -> data
    private val decodedBlocks = arrayOfNulls<ByteArray?>(totalBlocks)
    
    // Pending packets waiting to be processed
    private val pendingPackets = ArrayDeque<EncodedPacket>()
    
    // Track processed packet indices to detect duplicates
    private val processedPacketIndices = ConcurrentHashMap<Int, Boolean>()
    
    // Statistics
    private val blockCounter = AtomicInteger(0)
    private val totalPacketsReceived = AtomicInteger(0)
    private val duplicatePackets = AtomicInteger(0)
    
    // Lock for thread-safe decoding
    private val decodeLock = Any()
    
    companion object {
        private const val TAG = "LTDecoder"
        // Maximum pending packets to prevent memory issues
        private const val MAX_PENDING_PACKETS = 500
        private const val PENDING_PACKET_TTL_MS = 60_000L // 1 minute TTL
        private const val STALL_THRESHOLD = 100
        
        /**
         * Creates a decoder configured for a specific data size.
         * 
         * @param dataSize The expected size of the original data in bytes
         * @param blockSize The size of each block (default: 1024)
         * @return A configured LTDecoder
         */
        fun forDataSize(dataSize: Int, blockSize: Int = FountainDecoder.DEFAULT_BLOCK_SIZE): LTDecoder {
            require(dataSize > 0) { "dataSize must be positive" }
            require(blockSize > 0) { "blockSize must be positive" }
            // Ceiling division: 2500 bytes at 1024 per block gives (2500 + 1023) / 1024 = 3
            // blocks.
            val totalBlocks = (dataSize + blockSize - 1) / blockSize
            return LTDecoder(
                totalBlocks = totalBlocks,
                blockSize = blockSize
            )
        }
    }
    private val consecutiveNoProgress = AtomicInteger(0)

    /**
     * Processes an incoming encoded packet.
     * 
     * Thread-safe operation.
     * 
     * @param packetIndex The index of this packet
     * @param packetData The packet data (size must match blockSize)
     * @param copyData If true, the packet data will be copied; if false, reference is stored
     * @return The result of adding the packet
     */
    fun addPacket(packetIndex: Int, packetData: ByteArray, copyData: Boolean = true): AddResult {
        // Update statistics atomically
        totalPacketsReceived.incrementAndGet()
        
        // Check for duplicate
        if (processedPacketIndices.putIfAbsent(packetIndex, true) != null) {
            duplicatePackets.incrementAndGet()
            return AddResult.Duplicate
        }
        
        // The index was already recorded as processed above, so a packet rejected here or at the
        // empty-neighbor check is reported as Duplicate if it is sent again, until reset.
        if (packetData.size != blockSize) {
            return AddResult.Error(
                "Invalid data size: expected $blockSize, got ${packetData.size}"
            )
        }

        // Neighbors are derived only from packetIndex and totalBlocks; no neighbor list arrives
        // with the packet.
        val neighbors = SolitonDistribution.generateNeighbors(packetIndex, totalBlocks)

        if (neighbors.isEmpty()) {
            return AddResult.Error("Empty neighbor set for packet $packetIndex")
        }

        // With copyData false the caller's array is stored as is: it is later XORed in place, may
        // become a decoded block itself, and is zeroed by reset or expiry.
        val dataToStore = if (copyData) packetData.copyOf() else packetData

        val packet = EncodedPacket(
            packetIndex = packetIndex,
            data = dataToStore,
            neighbors = neighbors.toMutableSet()
        )
        
        // Read outside the lock, so a block decoded by another thread between this read and the
        // one below also counts as progress for this call.
        val decodedBefore = blockCounter.get()
        
        val result = synchronized(decodeLock) {
            // This return leaves addPacket from inside the inline synchronized block, so the
            // no-progress bookkeeping below is skipped once decoding is complete.
            if (isComplete) {
                return AddResult.Complete
            }

            processPacketWithPropagation(packet)

            if (isComplete) {
                AddResult.Complete
            } else {
                AddResult.Progress(blockCounter.get(), totalBlocks)
            }
        }
        
        val decodedAfter = blockCounter.get()
        if (decodedAfter == decodedBefore) {
            consecutiveNoProgress.incrementAndGet()
        } else {
            consecutiveNoProgress.set(0)
        }

        return result
    }

    /**
     * Clean up expired pending packets to prevent memory leaks.
     * 
     * Securely wipes expired packets before removal.
     */
    private fun cleanExpiredPendingPackets() {
        val now = System.currentTimeMillis()
        val iterator = pendingPackets.iterator()

        while (iterator.hasNext()) {
            val packet = iterator.next()
            if (now - packet.timestamp > PENDING_PACKET_TTL_MS) {
                secureWipePacket(packet)
                iterator.remove()
            }
        }
    }

    /**
     * Stores a decoded block if its slot is still empty.
     *
     * @param blockIndex Index into [decodedBlocks] (0 until [totalBlocks])
     * @param data Decoded block data (must be of [blockSize] bytes)
     */
    private fun decodeBlockTransferring(blockIndex: Int, data: ByteArray) {
        // Gateway: only transfer if slot is empty.
        if (decodedBlocks[blockIndex] != null) return
        // The packet's own array becomes the block, with no copy. The counter only rises when a
        // slot goes from null to filled, so it never exceeds totalBlocks.
        decodedBlocks[blockIndex] = data
        blockCounter.incrementAndGet() // Thread-safe
    }

    /**
     * Processes a packet with full belief propagation.
     * 
     * When the pending queue is full, the oldest packet is securely wiped
     * and dropped.
     */
    private fun processPacketWithPropagation(packet: EncodedPacket) {
        // Runs on every packet. Age is measured from EncodedPacket construction, and expired
        // packets are zeroed before removal.
        cleanExpiredPendingPackets()
        
        // Reducing first means the degree below counts only blocks not yet decoded. A degree of 0
        // means every neighbor was already known.
        reducePacket(packet)
        
        when (packet.neighbors.size) {
            0 -> return
            1 -> {
                val blockIndex = packet.neighbors.first()
                decodeBlockTransferring(blockIndex, packet.data)
                propagateDecodedBlocks()
            }
            else -> {
                // Queue order is arrival order, so the packet dropped here is the earliest still
                // pending. Its index stays recorded, so a resend of it counts as Duplicate.
                if (pendingPackets.size >= MAX_PENDING_PACKETS) {
                    val oldest = pendingPackets.removeFirst()
                    secureWipePacket(oldest)
                }
                pendingPackets.add(packet)
            }
        }
    }

    /**
     * Propagates decoded blocks through pending packets using belief propagation.
     */
    private fun propagateDecodedBlocks() {
        var foundNewDecode = true
        
        // Blocks found in one pass are applied only after it, so packets earlier in the queue see
        // them only on the next pass; looping until a pass finds nothing new covers that.
        while (foundNewDecode && !isComplete) {
            foundNewDecode = false
            val iterator = pendingPackets.iterator()
            val newlyDecoded = mutableListOf<Pair<Int, ByteArray>>()
            
            while (iterator.hasNext()) {
                val packet = iterator.next()
                reducePacket(packet)
                
                when (packet.neighbors.size) {
                    0 -> {
                        iterator.remove()
                    }
                    1 -> {
                        val blockIndex = packet.neighbors.first()
                        // This checks decodedBlocks only, so two packets reducing to the same
                        // block in one pass are both queued; decodeBlockTransferring keeps the
                        // first and ignores the second.
                        if (decodedBlocks[blockIndex] == null) {
                            newlyDecoded.add(blockIndex to packet.data)
                            foundNewDecode = true
                        }
                        iterator.remove()
                    }
                }
            }
            
            for ((blockIndex, data) in newlyDecoded) {
                decodeBlockTransferring(blockIndex, data)
            }
        }
    }

    /**
     * Reduces a packet by XORing out all known decoded blocks.
     * Out-of-range neighbor indices are dropped as well.
     */
    private fun reducePacket(packet: EncodedPacket) {
        val toRemove = mutableListOf<Int>()
        
        for (blockIndex in packet.neighbors) {
            // Out-of-range indices are dropped without any XOR, so they never touch the packet
            // data.
            if (blockIndex >= 0 && blockIndex < decodedBlocks.size) {
                val decodedBlock = decodedBlocks[blockIndex]
                if (decodedBlock != null) {
                    xorInPlace(packet.data, decodedBlock)
                    toRemove.add(blockIndex)
                }
            } else {
                toRemove.add(blockIndex)
            }
        }
        
        // Removal is deferred because the set cannot be changed while it is being iterated.
        packet.neighbors.removeAll(toRemove.toSet())
    }

    /**
     * Optimized XOR operation for two ByteArrays.
     * 
     * The result is stored in 'target' which is modified in-place.
     * Uses Long operations for better performance.
     * 
     * @param target The array to be modified (result stored here)
     * @param source The array to XOR with
     */
    private fun xorInPlace(target: ByteArray, source: ByteArray) {
        // XOR works byte by byte, so the big-endian order of ByteBuffer makes no difference. For
        // 1030 bytes, 128 longs cover bytes 0 to 1023 and the tail loop handles the last 6.
        val n = minOf(target.size, source.size)
        val longCount = n / 8
        val targetBuffer = ByteBuffer.wrap(target).asLongBuffer()
        val sourceBuffer = ByteBuffer.wrap(source).asLongBuffer()
        for (j in 0 until longCount) {
            targetBuffer.put(j, targetBuffer.get(j) xor sourceBuffer.get(j))
        }
        for (j in (longCount * 8) until n) {
            target[j] = (target[j].toInt() xor source[j].toInt()).toByte()
        }
    }

    /**
     * Checks if all original blocks have been decoded.
     * 
     * Thread-safe query.
     * 
     * @return true if decoding is complete
     */
    val isComplete: Boolean
        get() = blockCounter.get() == totalBlocks
    
    /**
     * Gets the number of blocks successfully decoded.
     *
     * Thread-safe query.
     *
     * @return Number of decoded blocks
     */
    val decodedBlockCount: Int
        get() = blockCounter.get()

    /**
     * Securely destroys all data in the decoder, overwriting it with zeros
     * before clearing.
     *
     * This MUST be called when the decoded data is no longer needed to prevent
     * decoded plaintext from persisting in process heap memory.
     */
    fun destroy() {
        reset()  // reset() handles all secure wiping
    }
    
    /**
     * Gets set of indices for blocks that have been decoded.
     * 
     * @return Set of decoded block indices
     */
    fun getDecodedBlockIndices(): Set<Int> {
        return decodedBlocks.indices.filter { decodedBlocks[it] != null }.toSet()
    }
    
    /**
     * Gets the number of packets waiting in the pending queue.
     * 
     * Thread-safe query.
     * 
     * @return Number of pending packets
     */
    fun getPendingPacketCount(): Int = synchronized(decodeLock) { pendingPackets.size }
    
    /**
     * Checks if a specific block has been decoded.
     * 
     * @param index The block index to check
     * @return true if the block is decoded, false otherwise
     */
    fun isBlockDecoded(index: Int): Boolean {
        return index in 0 until totalBlocks && decodedBlocks[index] != null
    }
    
    /**
     * Gets the decoded data if decoding is complete.
     * 
     * @param originalSize Optional: specify the original data size to trim padding
     * @return The decoded data, or null if not complete
     */
    fun getDecoded(originalSize: Int? = null): ByteArray? {
        if (!isComplete) return null

        val totalSize = blockSize * totalBlocks
        val result = ByteArray(totalSize)

        for (i in 0 until totalBlocks) {
            // reset clears slots before zeroing the counter and this method takes no lock, so a
            // slot can be null here even after isComplete returned true.
            val block = decodedBlocks[i] ?: return null
            // The result is a fresh array, so a later reset does not zero data already returned.
            System.arraycopy(block, 0, result, i * blockSize, blockSize)
        }

        // With dataSize 2500 and blockSize 1024 there are 3 blocks, so 3072 bytes are trimmed to
        // 2500. An originalSize at or above totalSize returns the padded array untrimmed.
        val finalSize = originalSize ?: totalSize
        return if (finalSize < totalSize) {
            result.copyOf(finalSize)
        } else {
            result
        }
    }
    
    /**
     * Resets the decoder to initial state.
     * 
     * SECURITY: Securely wipes all decoded blocks and pending packets before
     * releasing them for garbage collection. This prevents sensitive data from
     * remaining in memory after decoding.
     * 
     * Thread-safe operation.
     */
    fun reset() {
        synchronized(decodeLock) {
            // Securely wipe decoded blocks before clearing
            for (i in decodedBlocks.indices) {
                val block = decodedBlocks[i]
                if (block != null) {
                    secureWipe(block)
                    decodedBlocks[i] = null
                }
            }
            
            // Securely wipe pending packets before clearing
            for (packet in pendingPackets) {
                secureWipePacket(packet)
            }
            pendingPackets.clear()
            // Clearing the indices lets previously seen packets be accepted again after reset.
            processedPacketIndices.clear()
            blockCounter.set(0)
            totalPacketsReceived.set(0)
            duplicatePackets.set(0)
            consecutiveNoProgress.set(0)
        }
    }
    
    /**
     * Securely wipes a byte array by overwriting it with zeros.
     * 
     * This prevents sensitive data from remaining in memory after the
     * reference is released for garbage collection.
     * 
     * @param data The byte array to wipe
     */
    private fun secureWipe(data: ByteArray?) {
        data?.fill(0.toByte())
    }
    
    /**
     * Securely wipes an EncodedPacket before discarding it.
     * 
     * Overwrites packet data and clears neighbor sets before the packet
     * object becomes eligible for garbage collection.
     * 
     * @param packet The packet to wipe
     */
    private fun secureWipePacket(packet: EncodedPacket) {
        secureWipe(packet.data)
        packet.neighbors.clear()
    }
    
    /**
     * Gets decoder statistics.
     * 
     * Thread-safe query.
     * 
     * @return Statistics about the decoding process
     */
    fun getStatistics(): DecoderStatistics {
        val pending = synchronized(decodeLock) { pendingPackets.size }
        return DecoderStatistics(
            totalBlocks = totalBlocks,
            decodedBlocks = blockCounter.get(),
            packetsReceived = totalPacketsReceived.get(),
            duplicatePackets = duplicatePackets.get(),
            pendingPackets = pending,
            progress = getProgress(),
            isComplete = isComplete
        )
    }
    
    /**
     * Gets the decoding progress as a value between 0 and 1.
     * 
     * Thread-safe query.
     * 
     * @return Progress as a float (0.0 to 1.0)
     */
    fun getProgress(): Float {
        return if (totalBlocks == 0) 0f else blockCounter.get().toFloat() / totalBlocks
    }

    /**
     * Statistics about the decoding process.
     */
    data class DecoderStatistics(
        val totalBlocks: Int,
        val decodedBlocks: Int,
        val packetsReceived: Int,
        val duplicatePackets: Int,
        val pendingPackets: Int,
        val progress: Float,
        val isComplete: Boolean
    ) {
        /**
         * Calculates efficiency (ideal is 1.0, meaning each packet contributed).
         */
        fun getEfficiency(): Float {
            return if (packetsReceived > 0) {
                // Duplicates and rejected packets are in the denominator: 100 blocks from 125
                // received packets gives 0.8.
                decodedBlocks.toFloat() / packetsReceived
            } else 0f
        }
        
        /**
         * Calculates overhead: non-duplicate packets per block minus one,
         * or 0 while decoding is incomplete.
         */
        fun getOverhead(): Float {
            // Only duplicates are subtracted, so rejected packets still count. 130 received with
            // 10 duplicates for 100 blocks gives 0.2.
            return if (totalBlocks > 0 && isComplete) {
                (packetsReceived - duplicatePackets).toFloat() / totalBlocks - 1f
            } else 0f
        }
    }
}
