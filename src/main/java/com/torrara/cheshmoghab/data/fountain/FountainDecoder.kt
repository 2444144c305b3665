package com.torrara.cheshmoghab.data.fountain

import android.content.Context
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * FountainDecoder
 *
 * Main decoding class that processes LT encoded packets, keeping one session per broadcast.
 *
 * Responsibilities:
 * - Receive raw packets (payload + broadcast_id + packet_index)
 * - Validate total size and payload size (must equal blockSize)
 * - Detect broadcast_id changes and switch to the new session
 * - Handle duplicate packets
 * - Expose decode progress and result
 */
class FountainDecoder(
    context: Context? = null,
    private val blockSize: Int = DEFAULT_BLOCK_SIZE
) {
    companion object {
        private const val TAG = "FountainDecoder"

        /** Default block size */
        const val DEFAULT_BLOCK_SIZE = 1024

        /** Maximum allowed payload size for memory protection */
        const val MAX_PACKET_SIZE = 2048
        /**
         * At the default block size, 500000 bytes gives at most (500000 + 1023) / 1024 = 489
         * blocks.
         */
        const val MAX_TOTAL_SIZE = 500000

        /** How long to keep a session inactive before cleanup (10 minutes) */
        private const val STALE_SESSION_TIMEOUT_MS = 10 * 60 * 1000L

        /** The test cleanupStaleSessions applies to each session entry: drops it when timed out. */
        fun isStaleEntry(currentTime: Long, decoder: FountainDecoder, entry: Map.Entry<Long, BroadcastSession>): Boolean {
            val (broadcastId, session) = entry
            val isTimedOut = (currentTime - session.lastPacketTime) > STALE_SESSION_TIMEOUT_MS
            if (isTimedOut) {
                session.ltDecoder.destroy()
                decoder.packetBuffer.removeBroadcast(broadcastId)
            }
            return isTimedOut
        }
    }

    // ══════════════════════ DECODE STATUS ══════════════════════

    /**
     * Decode result status.
     */
    enum class Status {
        /** Waiting for more packets */
        COLLECTING,
        /** Decode is complete */
        COMPLETE,
        /** Decode failed */
        ERROR,
        /** Idle — no active decode session */
        IDLE
    }

    /**
     * Result of a decode operation.
     *
     * Equality and hash code only consider status, progress and broadcastId.
     *
     * @param status Current decode status
     * @param progress Decode progress (0.0 to 1.0)
     * @param broadcastId Broadcast session ID (0 if idle)
     * @param channelId Channel identifier (empty if idle)
     * @param data Decoded payload (non-null only when status == COMPLETE)
     * @param error Error message (non-null only when status == ERROR)
     * @param packetsReceived Total packets received in this session
     * @param packetsNeeded Estimated total packets needed
     */
    data class DecodeResult(
        val status: Status,
        val progress: Float,
        val broadcastId: Long = 0L,
        val channelId: String = "",
        val data: ByteArray? = null,
        val error: String? = null,
        val packetsReceived: Int = 0,
        val packetsNeeded: Int = 0
    ) {
        /**
         * StateFlow skips a new value equal to the current one, so a result that differs only in
         * packetsReceived, packetsNeeded, channelId, data or error does not reach decodeState
         * collectors.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as DecodeResult
            return status == other.status && progress == other.progress && broadcastId == other.broadcastId
        }

        override fun hashCode(): Int {
            var result = status.hashCode()
            result = 31 * result + progress.hashCode()
            result = 31 * result + broadcastId.hashCode()
            return result
        }

        companion object {
            fun idle(): DecodeResult = DecodeResult(
                status = Status.IDLE,
                progress = 0f
            )

            fun collecting(broadcastId: Long, channelId: String, progress: Float,
                          packetsReceived: Int, packetsNeeded: Int): DecodeResult = DecodeResult(
                status = Status.COLLECTING,
                broadcastId = broadcastId,
                channelId = channelId,
                progress = progress,
                packetsReceived = packetsReceived,
                packetsNeeded = packetsNeeded
            )

            fun complete(broadcastId: Long, channelId: String, data: ByteArray): DecodeResult = DecodeResult(
                status = Status.COMPLETE,
                broadcastId = broadcastId,
                channelId = channelId,
                progress = 1.0f,
                data = data
            )

            fun error(message: String, broadcastId: Long = 0L): DecodeResult = DecodeResult(
                status = Status.ERROR,
                broadcastId = broadcastId,
                progress = 0f,
                error = message
            )
        }
    }

    // ══════════════════════ CURRENT SESSION STATE ══════════════════════

    // Atomic multi-field session state
    data class CurrentSession(val broadcastId: Long, val channelId: String)
    /**
     * Keeping broadcastId and channelId in one reference means readers never see one of them
     * updated without the other.
     */
    private val currentSession = AtomicReference<CurrentSession?>(null)

    /** Decoding state of a single broadcast */
    class BroadcastSession(
        val broadcastId: Long,
        val channelId: String,
        val totalSize: Int,
        blockSize: Int
    ) {
        /**
         * Ceiling division: totalSize 2500 with blockSize 1024 gives (2500 + 1023) / 1024 = 3
         * blocks.
         */
        val totalBlocks: Int = (totalSize + blockSize - 1) / blockSize
        val ltDecoder: LTDecoder = LTDecoder(totalBlocks, blockSize)
        val packetsReceived: AtomicInteger = AtomicInteger(0)
        val estimatedPacketsNeeded: Int = SolitonDistribution.expectedPacketsNeeded(totalBlocks)
        /**
         * This is written by addPacket and read by cleanupStaleSessions, which may run on another
         * thread.
         */
        @Volatile var lastPacketTime: Long = System.currentTimeMillis()
        var isComplete: Boolean = false
        var decodedData: ByteArray? = null

        fun addPacket(
            packetIndex: Int,
            payload: ByteArray,
            copyData: Boolean = true
        ): LTDecoder.AddResult {
            packetsReceived.incrementAndGet()
            lastPacketTime = System.currentTimeMillis()
            return ltDecoder.addPacket(packetIndex, payload, copyData)
        }

        /**
         * Once complete, this reports 1.0 without asking the LT decoder.
         */
        val progress: Float
            get() = if (isComplete) 1.0f else ltDecoder.getProgress()
    }

    /** All active broadcast sessions keyed by broadcastId */
    private val sessions = ConcurrentHashMap<Long, BroadcastSession>()

    /** Temporary packet buffer */
    private val packetBuffer = PacketBuffer(context)

    // ══════════════════════ STATE FLOW ══════════════════════

    private val _decodeState = MutableStateFlow(DecodeResult.idle())
    val decodeState: StateFlow<DecodeResult> = _decodeState.asStateFlow()

    // ══════════════════════ CALLBACK ══════════════════════

    /** Optional callback when decode completes */
    @Volatile
    private var onDecodeComplete: ((broadcastId: Long, data: ByteArray) -> Unit)? = null

    // ══════════════════════ CORRUPT PACKET TRACKING ══════════════════════

    /** Count of packets rejected because their payload size did not match the block size */
    private val truncationCount = AtomicInteger(0)

    // ══════════════════════ RAW PACKET TYPE ══════════════════════

    /**
     * Raw packet as received from the demodulator.
     *
     * @param channelId Channel identifier
     * @param broadcastId Broadcast session ID
     * @param packetIndex LT packet index within the broadcast
     * @param totalSize Total original data size in bytes
     * @param payload Encoded packet data (must be exactly blockSize bytes)
     */
    data class RawPacket(
        val channelId: String,
        val broadcastId: Long,
        val packetIndex: Int,
        val totalSize: Int,
        val payload: ByteArray
    ) {
        // Packets with the same broadcastId and packetIndex are equal whatever their payload, so
        // hashed collections keep only one of them.
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as RawPacket
            return broadcastId == other.broadcastId && packetIndex == other.packetIndex
        }

        override fun hashCode(): Int {
            var result = broadcastId.hashCode()
            result = 31 * result + packetIndex
            return result
        }
    }

    // ══════════════════════ CORE API ══════════════════════

    /**
     * Add a raw packet to the decoder.
     *
     * Handles:
     * - Total size and payload size validation (payload must equal blockSize)
     * - broadcast_id change detection
     * - Duplicate packet detection
     * - LT decoder integration
     * - Decode completion detection
     *
     * @param packet Raw packet to add
     * @return DecodeResult with current status
     */
    fun addPacket(packet: RawPacket): DecodeResult {
        // 1. Validate size
        if (packet.totalSize <= 0 || packet.totalSize > MAX_TOTAL_SIZE) {
            // Error results are only returned and never written to _decodeState, so decodeState
            // keeps its last COLLECTING or COMPLETE value.
            return DecodeResult.error("Invalid total size: ${packet.totalSize}")
        }

        // This runs before the block-size check, so oversized packets are rejected without raising
        // truncationCount.
        if (packet.payload.size > MAX_PACKET_SIZE) {
            return DecodeResult.error("Packet too large: ${packet.payload.size}")
        }

        // 2. Validate payload size
        if (packet.payload.size != blockSize) {
            // Every packet sent to LTDecoder is exactly blockSize bytes. Any other size is counted
            // here and dropped.
            truncationCount.incrementAndGet()
            return DecodeResult.error(
                "Corrupt packet: payload size ${packet.payload.size} != block size $blockSize",
                packet.broadcastId
            )
        }

        // 3. Detect broadcast_id change via CurrentSession state
        val activeSession = currentSession.get()
        // A missing session reads as 0, so a packet with broadcastId 0 and no current session
        // never triggers a switch, and currentSession stays null.
        val activeBroadcastId = activeSession?.broadcastId ?: 0L

        if (packet.broadcastId != activeBroadcastId) {
            // This runs before the duplicate check, so any packet of the right size with a new
            // broadcastId makes it current, even if packetBuffer then reports it as a duplicate.
            // Stale cleanup runs only here or when called from outside.
            handleBroadcastChange(packet)
        }

        // A broadcast that has already decoded keeps reporting its finished result.
        if (sessions[packet.broadcastId]?.isComplete == true) {
            return getCurrentResult()
        }

        // 4. Check whether the packet is a duplicate in PacketBuffer
        val sessionAddResult = packetBuffer.addPacket(
            broadcastId = packet.broadcastId,
            channelId = packet.channelId,
            packetIndex = packet.packetIndex,
            payload = packet.payload,
            totalSize = packet.totalSize
        )
        // These duplicates return before the LT session is touched, so packetsReceived and
        // lastPacketTime count only packets that pass this check.
        if (sessionAddResult is PacketBuffer.AddResult.Duplicate) {
            return getCurrentResult()
        }

        // 5. Get or create decode session thread-safely
        val session = sessions.computeIfAbsent(packet.broadcastId) {
            BroadcastSession(packet.broadcastId, packet.channelId, packet.totalSize, blockSize)
        }

        // 6. Add to LT decoder
        val result = session.addPacket(
            packetIndex = packet.packetIndex,
            payload = packet.payload,
            copyData = false
        )

        // 7. Handle result
        return when (result) {
            is LTDecoder.AddResult.Duplicate -> {
                getCurrentResult()
            }

            is LTDecoder.AddResult.Progress -> {
                val result = DecodeResult.collecting(
                    broadcastId = session.broadcastId,
                    channelId = session.channelId,
                    progress = session.progress,
                    packetsReceived = session.packetsReceived.get(),
                    packetsNeeded = session.estimatedPacketsNeeded
                )
                // Only Progress updates decodeState here. Duplicate and Error leave it unchanged.
                _decodeState.value = result
                result
            }

            is LTDecoder.AddResult.Complete -> {
                // The session stays in sessions marked complete, so getCurrentResult,
                // getDecodedData, getProgress and isComplete report the finished result. The
                // decoded bytes also reach callers through this return value, decodeState and the
                // callback.
                handleDecodeComplete(session)
            }

            is LTDecoder.AddResult.Error -> {
                DecodeResult.error(result.message, session.broadcastId)
            }
        }
    }

    /**
     * Handle broadcast_id change: switch to the new session and clean up stale sessions.
     */
    private fun handleBroadcastChange(packet: RawPacket) {
        val oldBroadcastId = currentSession.get()?.broadcastId ?: 0L

        // Switch to the new session
        currentSession.set(CurrentSession(packet.broadcastId, packet.channelId))

        // Clean up stale sessions
        cleanupStaleSessions()

        // Check the previous session, which stays in the session map
        if (oldBroadcastId != 0L && oldBroadcastId != packet.broadcastId) {
            sessions[oldBroadcastId]?.let { session ->
                session.isComplete
            }
        }
    }

    /**
     * Handle decode completion: store the decoded data, notify and release resources.
     */
    private fun handleDecodeComplete(session: BroadcastSession): DecodeResult {
        val decodedData = session.ltDecoder.getDecoded(session.totalSize)

        if (decodedData != null) {
            session.isComplete = true
            session.decodedData = decodedData

            // Notify callback
            notifyDecodeComplete(session.broadcastId, decodedData)

            // Clean up decoder state to free memory
            packetBuffer.removeBroadcast(session.broadcastId)
            session.ltDecoder.destroy()

            val result = DecodeResult.complete(
                broadcastId = session.broadcastId,
                channelId = session.channelId,
                data = decodedData
            )
            _decodeState.value = result

            return result
        }

        // The session stays in sessions with isComplete false, and nothing is published to
        // decodeState.
        return DecodeResult.error("Decode reported complete but data is null", session.broadcastId)
    }

    /**
     * Notify the decode completion callback (thread-safe).
     */
    private fun notifyDecodeComplete(broadcastId: Long, data: ByteArray) {
        // The volatile field is read once, so a concurrent setOnDecodeComplete cannot change the
        // callback between the null check and the call.
        val callback = onDecodeComplete
        callback?.invoke(broadcastId, data)
    }

    /** Clean up sessions that are stale (no packet received for a long time) */
    fun cleanupStaleSessions() {
        val currentTime = System.currentTimeMillis()
        // The current session is removed too if it has been idle for more than 600000 ms. Each
        // decoder is destroyed and its buffered packets are dropped before the entry goes.
        sessions.entries.removeIf { isStaleEntry(currentTime, this, it) }
    }

    /** Clear all active sessions, releasing decoder resources */
    fun clearAll() {
        // Decoders are destroyed before the map is cleared, because once it is cleared nothing
        // references them.
        sessions.values.forEach { session ->
            session.ltDecoder.destroy()
        }
        sessions.clear()
        packetBuffer.clearAll()
        currentSession.set(null)
        _decodeState.value = DecodeResult.idle()
        truncationCount.set(0)
    }

    /** Get the current broadcast ID (0 if no active session) */
    fun getCurrentBroadcastId(): Long = currentSession.get()?.broadcastId ?: 0L

    /** Get the current channel ID (empty if no active session) */
    fun getCurrentChannelId(): String = currentSession.get()?.channelId ?: ""

    /** Get the current decode result */
    fun getCurrentResult(): DecodeResult {
        val activeSession = currentSession.get() ?: return DecodeResult.idle()
        val broadcastId = activeSession.broadcastId
        // A current broadcastId of 0 is treated the same as no session.
        if (broadcastId == 0L) return DecodeResult.idle()

        val session = sessions[broadcastId] ?: return DecodeResult.idle()
        return if (session.isComplete) {
            DecodeResult.complete(
                broadcastId = session.broadcastId,
                channelId = session.channelId,
                data = session.decodedData ?: ByteArray(0)
            )
        } else {
            DecodeResult.collecting(
                broadcastId = session.broadcastId,
                channelId = session.channelId,
                progress = session.progress,
                packetsReceived = session.packetsReceived.get(),
                packetsNeeded = session.estimatedPacketsNeeded
            )
        }
    }

    /** Get the decoded data if decode is complete, null otherwise */
    fun getDecodedData(): ByteArray? {
        val broadcastId = currentSession.get()?.broadcastId ?: return null
        return sessions[broadcastId]?.decodedData
    }

    /** Get the current decode progress (0.0 to 1.0) */
    fun getProgress(): Float {
        val broadcastId = currentSession.get()?.broadcastId ?: return 0f
        return sessions[broadcastId]?.progress ?: 0f
    }

    /** Get current session statistics */
    fun getStatistics(): DecoderStatistics {
        val activeSession = currentSession.get()
        val broadcastId = activeSession?.broadcastId ?: 0L
        val channelId = activeSession?.channelId ?: ""
        // With no current session this looks up key 0, and every session field falls back to zero,
        // false or empty.
        val session = sessions[broadcastId]

        val bufferStats = packetBuffer.getStatistics()
        return DecoderStatistics(
            broadcastId = broadcastId,
            channelId = channelId,
            totalSize = session?.totalSize ?: 0,
            totalBlocks = session?.totalBlocks ?: 0,
            decodedBlocks = session?.ltDecoder?.decodedBlockCount ?: 0,
            packetsReceived = session?.packetsReceived?.get() ?: 0,
            estimatedPacketsNeeded = session?.estimatedPacketsNeeded ?: 0,
            progress = session?.progress ?: 0f,
            isComplete = session?.isComplete ?: false,
            activeSessions = sessions.size,
            bufferMemoryUsed = bufferStats.currentMemoryBytes,
            duplicateRate = bufferStats.duplicateRate
        )
    }

    /** Get the number of packets rejected because of a payload size mismatch */
    fun getTruncationCount(): Int = truncationCount.get()

    /** Check if there is an active broadcast session that is complete */
    val isComplete: Boolean
        get() {
            val broadcastId = currentSession.get()?.broadcastId ?: return false
            return sessions[broadcastId]?.isComplete == true
        }

    /** Reset the decoder manually for the current session */
    fun reset() {
        // With no current session this uses key 0, so the removals below only touch an entry
        // stored under broadcastId 0.
        val broadcastId = currentSession.get()?.broadcastId ?: 0L
        val session = sessions[broadcastId]
        session?.ltDecoder?.destroy()
        packetBuffer.removeBroadcast(broadcastId)
        sessions.remove(broadcastId)
        currentSession.set(null)
        _decodeState.value = DecodeResult.idle()
    }

    /** Set a callback for when decoding completes */
    @Synchronized
    fun setOnDecodeComplete(callback: (broadcastId: Long, data: ByteArray) -> Unit) {
        onDecodeComplete = callback
    }

    // ══════════════════════ STATISTICS TYPE ══════════════════════

    data class DecoderStatistics(
        val broadcastId: Long,
        val channelId: String,
        val totalSize: Int,
        val totalBlocks: Int,
        val decodedBlocks: Int,
        val packetsReceived: Int,
        val estimatedPacketsNeeded: Int,
        val progress: Float,
        val isComplete: Boolean,
        val activeSessions: Int,
        val bufferMemoryUsed: Long,
        val duplicateRate: Float
    )
}
