package com.torrara.cheshmoghab.data.fountain

import android.app.ActivityManager
import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * Device-aware packet buffer for Fountain Code streams.
 *
 * Responsibilities:
 * - Buffers received packets by broadcast_id and channel_id
 * - Detects duplicate packets (same broadcast_id + packet_index)
 * - Enforces memory limits with device tier detection
 * - Thread-safe operations using atomic types and concurrent collections
 *
 * MEMORY TIERS:
 * - LOW_TIER (<2GB RAM): 16MB max buffer
 * - MEDIUM_TIER (<4GB RAM): 32MB max buffer
 * - HIGH_TIER (>=4GB RAM): 64MB max buffer
 */
class PacketBuffer(
    context: Context? = null,
    memoryLimitMb: Int? = null
) {

    enum class DeviceTier {
        LOW,      // <2GB RAM
        MEDIUM,   // <4GB RAM
        HIGH      // >=4GB RAM
    }

    companion object {
        // Memory thresholds in GB
        const val LOW_RAM_THRESHOLD_GB = 2.0
        const val MEDIUM_RAM_THRESHOLD_GB = 4.0

        // Memory limits in MB
        const val LOW_TIER_MEMORY_MB = 16
        const val MEDIUM_TIER_MEMORY_MB = 32
        const val HIGH_TIER_MEMORY_MB = 64
    }

    /**
     * Represents a buffered packet.
     */
    data class BufferedPacket(
        val broadcastId: Long,
        val channelId: String,
        val packetIndex: Int,
        val payload: ByteArray,
        val receivedAt: Long = System.currentTimeMillis()
    ) {
        /** Memory size estimate (payload + overhead) */
        val memorySizeBytes: Int
            get() = payload.size + PACKET_OVERHEAD

        companion object {
            const val PACKET_OVERHEAD = 64 // Estimated overhead per packet (object headers, collections)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as BufferedPacket
            return broadcastId == other.broadcastId && packetIndex == other.packetIndex
        }

        /**
         * Identity is broadcastId plus packetIndex only, matching equals; channelId, payload and
         * receivedAt are ignored.
         */
        override fun hashCode(): Int = broadcastId.hashCode() * 31 + packetIndex
    }

    /**
     * Buffer entry for a specific broadcast.
     */
    class BroadcastBuffer(
        val broadcastId: Long,
        val channelId: String
    ) {
        /** Packets indexed by packet_index for O(1) access */
        val packets = ConcurrentHashMap<Int, BufferedPacket>()

        /** Set of received packet indices for duplicate detection */
        val receivedIndices = ConcurrentHashMap<Int, Boolean>()

        /** Last access time for LRU eviction */
        var lastAccessTime: AtomicLong = AtomicLong(System.currentTimeMillis())

        /** Total packets expected (from encoder) */
        val totalSize: AtomicInteger = AtomicInteger(0)

        /** Memory usage in bytes */
        private val _cachedMemoryUsage: AtomicLong = AtomicLong(0)

        /**
         * Add a packet if not already present.
         * Returns true if packet was added, false if duplicate.
         */
        fun addPacket(packet: BufferedPacket): Boolean {
            // Only adding a packet refreshes this time; reads do not, so eviction order follows
            // the most recent write.
            lastAccessTime.set(System.currentTimeMillis())

            // Duplicate detection using atomic PUT_IF_ABSENT
            if (receivedIndices.putIfAbsent(packet.packetIndex, true) != null) {
                return false // Already exists
            }

            packets[packet.packetIndex] = packet
            _cachedMemoryUsage.addAndGet(packet.memorySizeBytes.toLong())
            return true
        }

        /**
         * Check if a packet with given index exists.
         */
        fun hasPacket(packetIndex: Int): Boolean = receivedIndices.containsKey(packetIndex)

        /**
         * Get packet by index.
         */
        fun getPacket(packetIndex: Int): BufferedPacket? = packets[packetIndex]

        /**
         * Get all packets.
         */
        fun getAllPackets(): List<BufferedPacket> = packets.values.toList()

        /**
         * Get packet count.
         */
        fun getPacketCount(): Int = packets.size

        /**
         * Get memory usage in bytes.
         */
        fun getMemoryUsage(): Long = _cachedMemoryUsage.get()

        /**
         * Clear all packets and reset memory tracking.
         */
        fun clear() {
            packets.clear()
            receivedIndices.clear()
            _cachedMemoryUsage.set(0)
        }
    }

    // Device configuration
    private val deviceTier: DeviceTier = detectDeviceTier(context)
    /**
     * An explicit memoryLimitMb overrides the tier default. With no context, MEDIUM gives 32 *
     * 1024 * 1024 = 33554432 bytes.
     */
    private val maxMemoryBytes: Long = (memoryLimitMb?.toLong() ?: getDefaultMemoryLimit(deviceTier)) * 1024 * 1024

    // Coroutine scope for async operations
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    // LRU eviction notification flow
    private val _evictionEvents = MutableSharedFlow<Long>(extraBufferCapacity = 16)
    val evictionEvents: SharedFlow<Long> = _evictionEvents.asSharedFlow()

    /**
     * Get default memory limit based on device tier.
     */
    private fun getDefaultMemoryLimit(tier: DeviceTier): Long {
        return when (tier) {
            DeviceTier.LOW -> LOW_TIER_MEMORY_MB.toLong()
            DeviceTier.MEDIUM -> MEDIUM_TIER_MEMORY_MB.toLong()
            DeviceTier.HIGH -> HIGH_TIER_MEMORY_MB.toLong()
        }
    }

    /**
     * Detect device tier based on total RAM.
     */
    private fun detectDeviceTier(context: Context?): DeviceTier {
        if (context == null) {
            // Default to medium tier if no context available
            return DeviceTier.MEDIUM
        }

        return try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)

            // Binary gigabytes: a device reporting 3 GiB of totalMem falls in MEDIUM.
            val totalRamGb = memoryInfo.totalMem / (1024.0 * 1024.0 * 1024.0)

            when {
                totalRamGb < LOW_RAM_THRESHOLD_GB -> DeviceTier.LOW
                totalRamGb < MEDIUM_RAM_THRESHOLD_GB -> DeviceTier.MEDIUM
                else -> DeviceTier.HIGH
            }
        } catch (e: Exception) {
            // Fallback to medium tier on error
            DeviceTier.MEDIUM
        }
    }

    /** Active broadcast buffers */
    private val broadcastBuffers = ConcurrentHashMap<Long, BroadcastBuffer>()

    /** Global duplicate detection set (broadcast_id, packet_index) -> true */
    private val globalDuplicateSet = ConcurrentHashMap<Long, Boolean>()

    /** Lock for memory pressure handling */
    private val evictionLock = ReentrantLock()

    /** Statistics */
    private val totalPacketsReceived = AtomicInteger(0)
    private val duplicatePackets = AtomicInteger(0)
    private val evictedPackets = AtomicInteger(0)
    private val currentMemoryUsage = AtomicLong(0)

    /**
     * Result of adding a packet to the buffer.
     */
    sealed class AddResult {
        data class Added(val broadcastId: Long, val packetIndex: Int) : AddResult()
        data class Duplicate(val broadcastId: Long, val packetIndex: Int) : AddResult()
        data class Invalid(val reason: String) : AddResult()
        object BufferFull : AddResult()
    }

    /**
     * Add a received packet to the buffer.
     *
     * Thread-safe: Uses atomic operations and concurrent collections.
     * DUPLICATE DETECTION: Atomically checks (broadcast_id, packet_index) pair.
     * MEMORY PRESSURE: Evicts oldest broadcasts if memory limit exceeded.
     */
    fun addPacket(
        broadcastId: Long,
        channelId: String,
        packetIndex: Int,
        payload: ByteArray,
        totalSize: Int = 0
    ): AddResult {
        // Counted before validation, so empty, duplicate and BufferFull packets all count here and
        // in the denominator of duplicateRate.
        totalPacketsReceived.incrementAndGet()

        // Validate input
        if (payload.isEmpty()) {
            return AddResult.Invalid("Empty payload")
        }

        // Create unique key for duplicate detection
        val packetKey = createFingerprint(broadcastId, packetIndex)

        // Atomic duplicate check using PUT_IF_ABSENT
        if (globalDuplicateSet.putIfAbsent(packetKey, true) != null) {
            duplicatePackets.incrementAndGet()
            return AddResult.Duplicate(broadcastId, packetIndex)
        }

        // Calculate packet size
        val packetSize = payload.size + BufferedPacket.PACKET_OVERHEAD

        // Check memory limit
        if (currentMemoryUsage.get() + packetSize.toLong() > maxMemoryBytes) {
            // Try to evict oldest broadcasts
            if (!evictOldBroadcasts(packetSize)) {
                globalDuplicateSet.remove(packetKey)
                return AddResult.BufferFull
            }
        }

        // Add packet to buffer
        val packet = BufferedPacket(
            broadcastId = broadcastId,
            channelId = channelId,
            packetIndex = packetIndex,
            payload = payload
        )

        // Get or create broadcast buffer; a new buffer records the given total size
        // The packet is added inside compute, so an eviction cannot drop the buffer in between.
        var added = false
        broadcastBuffers.compute(broadcastId) { _, current ->
            // Only the first packet of a broadcast creates the buffer, so channelId and totalSize
            // from later packets of the same broadcast are ignored.
            (current ?: BroadcastBuffer(broadcastId, channelId).apply { this.totalSize.set(totalSize) })
                .also { added = it.addPacket(packet) }
        }

        return if (added) {
            // Memory is charged only after the packet is actually stored, so a rejected packet
            // never changes the usage total.
            currentMemoryUsage.addAndGet(packetSize.toLong())
            AddResult.Added(broadcastId, packetIndex)
        } else {
            duplicatePackets.incrementAndGet()
            AddResult.Duplicate(broadcastId, packetIndex)
        }
    }

    /**
     * Get the set of active broadcast IDs in the buffer.
     */
    fun getActiveBroadcastIds(): Set<Long> = broadcastBuffers.keys.toSet()

    /**
     * Get packet count for a specific broadcast.
     */
    fun getPacketCount(broadcastId: Long): Int = broadcastBuffers[broadcastId]?.getPacketCount() ?: 0

    /**
     * Get all packets for a broadcast.
     */
    fun getPacketsForBroadcast(broadcastId: Long): List<BufferedPacket> =
        broadcastBuffers[broadcastId]?.getAllPackets() ?: emptyList()

    /**
     * Get buffer statistics.
     */
    fun getStatistics(): BufferStatistics {
        return BufferStatistics(
            deviceTier = deviceTier,
            maxMemoryBytes = maxMemoryBytes,
            currentMemoryBytes = currentMemoryUsage.get(),
            activeBroadcasts = broadcastBuffers.size,
            totalPackets = broadcastBuffers.values.sumOf { it.getPacketCount() },
            totalPacketsReceived = totalPacketsReceived.get(),
            duplicatePackets = duplicatePackets.get(),
            evictedPackets = evictedPackets.get(),
            memoryUsagePercent = (currentMemoryUsage.get().toDouble() / maxMemoryBytes * 100).toFloat()
        )
    }

    /**
     * Check if a specific packet is already buffered.
     */
    fun isDuplicate(broadcastId: Long, packetIndex: Int): Boolean =
        globalDuplicateSet.containsKey(createFingerprint(broadcastId, packetIndex))

    /**
     * Remove a specific broadcast from the buffer.
     */
    fun removeBroadcast(broadcastId: Long) {
        val buffer = broadcastBuffers.remove(broadcastId)
        if (buffer != null) {
            val memoryUsage = buffer.getMemoryUsage()
            currentMemoryUsage.addAndGet(-memoryUsage)

            // Clean up duplicate set
            for (packetIndex in buffer.packets.keys) {
                globalDuplicateSet.remove(createFingerprint(broadcastId, packetIndex))
            }

            buffer.clear()
        }
    }

    /**
     * Stop pending eviction notifications.
     */
    fun cancel() {
        // Buffers and counters are kept; only the scope that emits eviction events stops.
        scope.cancel()
    }

    /**
     * Zero out all buffered payloads and drop all buffers.
     */
    fun clear() {
        // Payload arrays are the same ones passed to addPacket, so callers still holding them or
        // lists from getPacketsForBroadcast see zeros afterwards.
        broadcastBuffers.values.forEach { buffer ->
            buffer.packets.values.forEach { it.payload.fill(0) }
        }
        broadcastBuffers.clear()
        globalDuplicateSet.clear()
        currentMemoryUsage.set(0)
    }

    /**
     * Reset all state including statistics. Use with caution.
     */
    fun clearAll() {
        // clear() leaves the counters untouched; this also resets them, so duplicateRate restarts
        // from zero.
        clear()
        totalPacketsReceived.set(0)
        duplicatePackets.set(0)
        evictedPackets.set(0)
    }

    /**
     * Create a unique packet key from broadcast_id and packet_index.
     */
    private fun createFingerprint(broadcastId: Long, packetIndex: Int): Long {
        // Spread the packet index with a multiplicative hash and mix it into broadcast_id
        return broadcastId xor (packetIndex * 0x9E3779B9L)
    }

    /**
     * Evict oldest broadcasts to free memory.
     * Uses LRU policy, guarded by a lock for thread safety.
     *
     * @param requiredBytes Bytes needed for the incoming packet
     * @return true if enough memory was freed
     */
    private fun evictOldBroadcasts(requiredBytes: Int): Boolean {
        evictionLock.withLock {
            // Sort by last access time (oldest first)
            val sortedBroadcasts = broadcastBuffers.values
                .sortedBy { it.lastAccessTime.get() }

            var projectedMemory = currentMemoryUsage.get()

            val toEvict = mutableListOf<Pair<Long, Int>>()

            for (buffer in sortedBroadcasts) {
                // Stops as soon as the projection fits; if it never fits, every buffer is evicted.
                if (requiredBytes + projectedMemory <= maxMemoryBytes) {
                    break
                }

                // The count is taken now because removeBroadcast clears the buffer.
                toEvict.add(Pair(buffer.broadcastId, buffer.getPacketCount()))
                projectedMemory -= buffer.getMemoryUsage()
            }

            // Remove evicted broadcasts
            for ((broadcastId, packetCount) in toEvict) {
                removeBroadcast(broadcastId)
                // Emitted from a separate coroutine so the lock holder never suspends when
                // subscribers lag. After cancel() no further eviction events are delivered.
                scope.launch {
                    _evictionEvents.emit(broadcastId)
                }
                evictedPackets.addAndGet(packetCount)
            }

            // Rechecks the real total rather than the projection, since other threads may add
            // packets without taking this lock.
            return (currentMemoryUsage.get() + requiredBytes) <= maxMemoryBytes
        }
    }

    /**
     * Buffer statistics.
     */
    data class BufferStatistics(
        val deviceTier: DeviceTier,
        val maxMemoryBytes: Long,
        val currentMemoryBytes: Long,
        val activeBroadcasts: Int,
        val totalPackets: Int,
        val totalPacketsReceived: Int,
        val duplicatePackets: Int,
        val evictedPackets: Int,
        val memoryUsagePercent: Float
    ) {
        val duplicateRate: Float
            get() = if (totalPacketsReceived > 0) {
                // For example, 5 duplicates among 100 received gives 0.05.
                duplicatePackets.toFloat() / totalPacketsReceived
            } else 0f
    }
}
