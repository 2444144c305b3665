package com.torrara.cheshmoghab.presentation.scanner

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.data.scanner.PacketValidator
import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.repository.SignatureStatus
import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase
import com.torrara.cheshmoghab.domain.usecase.DecodeError
import com.torrara.cheshmoghab.domain.usecase.DecodeResult
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * ViewModel مسئول تمام منطق وضعیت اسکنر.
 *
 * Scan progress can be written to [SavedStateHandle] via [saveState] and is
 * restored from it when the ViewModel is created.
 *
 * State updates via [update] are atomic.
 */
@HiltViewModel
class ScannerViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val savedStateHandle: SavedStateHandle,
    private val decodeBroadcastUseCase: DecodeBroadcastUseCase
) : ViewModel() {

    companion object {
        /**
         * A value of 1 shows the clock warning on the first clock-drift rejection.
         */
        private const val CLOCK_DRIFT_WARNING_THRESHOLD = 1
        private const val MAX_SAVED_SESSIONS = 10

        private const val KEY_BROADCAST_ID = "broadcast_id"
        private const val KEY_PACKETS_RECEIVED = "packets_received"

        /**
         * Maximum number of in-progress broadcasts to track simultaneously.
         */
        private const val MAX_TRACKED_BROADCASTS = 3

        /**
         * Maximum total unique packet indices tracked across all broadcasts.
         */
        private const val MAX_PROCESSED_PACKETS = 10_000
    }

    // ── Session state (persisted via SavedStateHandle across config changes) ──

    private val savedBroadcastId: StateFlow<String?> =
        savedStateHandle.getStateFlow<String?>(KEY_BROADCAST_ID, null)

    private val savedPacketsReceived: StateFlow<Int> =
        savedStateHandle.getStateFlow(KEY_PACKETS_RECEIVED, 0)

    // ── UI state ──

    private val _uiState = MutableStateFlow(ScannerUiState())
    val uiState: StateFlow<ScannerUiState> = _uiState.asStateFlow()

    /**
     * SharedFlow has no replay, so events emitted while nothing is collecting are dropped. Up to
     * 16 events are buffered for slow collectors before emit suspends.
     */
    private val _events = MutableSharedFlow<ScannerEvent>(
        extraBufferCapacity = 16
    )
    val events: SharedFlow<ScannerEvent> = _events.asSharedFlow()

    /**
     * LRU ordered map: broadcastId → set of 0-based packet indices received.
     *
     * Uses LinkedHashMap with accessOrder=true so that the least-recently-accessed
     * entry is always at the front. When adding a new broadcastId beyond the limit,
     * the eldest (least recently used) entry is removed via [removeEldestEntry].
     *
     * This prevents unbounded growth while evicting the OLDEST broadcast — not a
     * random one — so the broadcast currently being decoded is never dropped prematurely.
     *
     * The inner sets are synchronized; the outer map is locked on itself in [registerPacket].
     */
    private val processedPacketsByBroadcast: MutableMap<String, MutableSet<Int>> =
        Collections.synchronizedMap(
            object : LinkedHashMap<String, MutableSet<Int>>(
                /* initialCapacity = */ MAX_TRACKED_BROADCASTS,
                /* loadFactor = */ 0.75f,
                /* accessOrder = */ true
            ) {
                // This runs after every insertion. Returning true drops the least recently
                // accessed broadcast, so at most MAX_TRACKED_BROADCASTS (3) entries remain.
                override fun removeEldestEntry(
                    eldest: MutableMap.MutableEntry<String, MutableSet<Int>>?
                ): Boolean = size > MAX_TRACKED_BROADCASTS
            }
        )

    // ── Adaptive auto-retry state ──

    private val signalQualityWindowSize = 20
    /**
     * True marks a successful scan and false a failed one. The oldest entry is at the front.
     */
    private val recentScanAttempts = ArrayDeque<Boolean>(signalQualityWindowSize)
    // Tracks recent scan successes for signal quality adaptation
    private val successCount = AtomicInteger(0)
    private var consecutiveFailures = 0
    private val maxRetryAttempts = 3
    private val retryDelayMs = 500L
    private val interferenceThreshold = 5

    /**
     * LRU ordered map: broadcastId → packet ids received, kept for session resume.
     * At most [MAX_SAVED_SESSIONS] broadcasts are kept.
     */
    private val savedPackets: MutableMap<String, MutableSet<String>> =
        Collections.synchronizedMap(
            object : LinkedHashMap<String, MutableSet<String>>(
                /* initialCapacity = */ 2,
                /* loadFactor = */ 0.75f,
                /* accessOrder = */ true
            ) {
                // Same rule as the packet-index map, with a limit of MAX_SAVED_SESSIONS (10)
                // sessions.
                override fun removeEldestEntry(
                    eldest: MutableMap.MutableEntry<String, MutableSet<String>>?
                ): Boolean = size > MAX_SAVED_SESSIONS
            }
        )

    // ── Adaptive auto-retry logic ──

    private fun calculateSignalQuality(): Int {
        synchronized(recentScanAttempts) {
            if (recentScanAttempts.isEmpty()) return 100
            // Integer division rounds down: 7 successes in 13 attempts gives 700 / 13 = 53. The empty
            // check above avoids dividing by zero and reports full quality before any attempt.
            val successRate = (successCount.get() * 100) / recentScanAttempts.size
            return successRate
        }
    }

    private suspend fun detectInterference() {
        val quality = calculateSignalQuality()
        // Severity is the inverse of quality on a 0 to 1 scale. A quality of 35 gives a severity
        // of 0.65.
        val severity = 1f - (quality / 100f)
        _uiState.update {
            it.copy(
                lastPacketResult = PacketScanResult.INTERFERENCE,
                interferenceDetected = true,
                userSuggestion = getSuggestionForQuality(quality)
            )
        }
        _events.emit(ScannerEvent.InterferenceDetected(severity))
        _events.emit(ScannerEvent.UserSuggestion(getSuggestionForQuality(quality)))
    }

    /**
     * The bands are half-open on the upper side. A quality of 35 falls into the "< 40" band, and
     * exactly 80 reaches the last branch.
     */
    private fun getSuggestionForQuality(quality: Int): String = when {
        quality < 20 -> context.getString(R.string.scanner_error_timeout)
        quality < 40 -> context.getString(R.string.scanner_error_no_qr)
        quality < 60 -> context.getString(R.string.scanner_error_corrupted)
        quality < 80 -> context.getString(R.string.scanner_error_unstable)
        else -> context.getString(R.string.scanner_error_perfect)
    }

    // ── Decode error handling ──

    private suspend fun handleDecodeError(error: DecodeError) {
        val message = when (error) {
            is DecodeError.InvalidPacket -> error.reason
            is DecodeError.UnknownChannel -> "Unknown channel: ${error.channelId}"
            is DecodeError.ChannelInactive -> "Channel inactive: ${error.channelId}"
            is DecodeError.ProcessingFailed -> error.cause.message ?: "Processing failed"
        }
        _uiState.update {
            it.copy(
                error = message
            )
        }
        _events.emit(ScannerEvent.Error(message))
    }

    // ── Packet tracking ──

    private fun registerPacket(broadcastId: String, packetIndex: Int): Boolean {
        // getOrPut() on a synchronized LinkedHashMap, under the map's own lock.
        // The LinkedHashMap's access-order semantics ensure that the eldest entry
        // is always evicted when MAX_TRACKED_BROADCASTS is exceeded.
        synchronized(processedPacketsByBroadcast) {
            // With accessOrder = true, getOrPut also counts as an access and moves this broadcast
            // to the newest position. Inserting a fourth broadcast then evicts the one touched
            // least recently.
            val packets = processedPacketsByBroadcast.getOrPut(broadcastId) {
                Collections.synchronizedSet(mutableSetOf())
            }
            // Set.add returns false when the index is already present for this broadcast, and the
            // caller treats that as a duplicate.
            return packets.add(packetIndex)
        }
    }

    private fun unregisterPacket(broadcastId: String, packetIndex: Int) {
        synchronized(processedPacketsByBroadcast) {
            processedPacketsByBroadcast[broadcastId]?.remove(packetIndex)
        }
    }

    init {
        restoreFromSavedState()
        observeVerificationInProgress()
    }

    private fun restoreFromSavedState() {
        val savedId = savedBroadcastId.value
        val savedCount = savedPacketsReceived.value
        // State is restored only when a broadcast id was saved and at least one packet counted.
        // The processed indices and the saved packet ids are not part of the saved state and start
        // empty.
        if (savedId != null && savedCount > 0) {
            _uiState.update { state ->
                state.copy(
                    packetsReceived = savedCount,
                    currentBroadcastId = savedId,
                    canResume = true,
                    savedSessionId = savedId
                )
            }
        }
    }

    private fun observeVerificationInProgress() {
        viewModelScope.launch {
            // This collection lasts as long as viewModelScope and is cancelled when the ViewModel
            // is cleared.
            decodeBroadcastUseCase.broadcastRepository.verificationInProgress().collect { inProgress ->
                _uiState.update { it.copy(isVerifying = inProgress) }
            }
        }
    }

    /**
     * Records the packet in the in-memory saved session of its broadcast so the
     * session can be resumed later, and marks the session as active.
     *
     * Call this after each successfully processed packet.
     *
     * @param broadcastId The broadcast being scanned.
     * @param packetId The packet identifier that was just processed.
     */
    private fun saveSessionProgress(broadcastId: String, packetId: String) {
        // Accessing the entry also makes this broadcast the most recent one, which keeps it from
        // being the next one evicted.
        synchronized(savedPackets) {
            savedPackets.getOrPut(broadcastId) { Collections.synchronizedSet(mutableSetOf()) }.add(packetId)
        }
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    canResume = true,
                    savedSessionId = broadcastId
                )
            }
        }
    }

    /**
     * Clears saved session data and packet tracking for the given broadcast after successful decode.
     *
     * Called when the final packet has been received and the broadcast is complete.
     *
     * @param broadcastId The broadcast to clear.
     */
    private fun clearSavedSession(broadcastId: String) {
        // Both the resume data and the duplicate-tracking indices for this broadcast are dropped.
        savedPackets.remove(broadcastId)
        forgetBroadcast(broadcastId)
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(canResume = false, savedSessionId = null)
            }
        }
    }

    /**
     * Clears all processed packet tracking for a complete or abandoned broadcast.
     *
     * Should be called when a broadcast has been fully collected and verified,
     * so that its packet indices can be reused if the same broadcast is ever
     * re-scanned.
     *
     * @param broadcastId The broadcast whose tracking should be cleared.
     */
    private fun forgetBroadcast(broadcastId: String) {
        synchronized(processedPacketsByBroadcast) {
            processedPacketsByBroadcast.remove(broadcastId)
        }
    }

    fun requestPermission() {
        viewModelScope.launch {
            _events.emit(ScannerEvent.RequestPermission)
        }
    }

    /**
     * Emits [ScannerEvent.SessionSaved] for the current broadcast if any packets
     * of it have been received.
     */
    fun saveCurrentSession() {
        viewModelScope.launch {
            val state = _uiState.value
            // Nothing is emitted when there is no current broadcast.
            val broadcastId = state.currentBroadcastId ?: return@launch
            val progress = state.packetsReceived
            if (progress > 0) {
                _events.emit(
                    ScannerEvent.SessionSaved(broadcastId, progress)
                )
            }
        }
    }

    /**
     * Writes the current broadcast id and packet count to [SavedStateHandle].
     */
    fun saveState() {
        // A null broadcast id is written as well, and that makes the next restore skip the
        // session.
        savedStateHandle[KEY_BROADCAST_ID] = _uiState.value.currentBroadcastId
        savedStateHandle[KEY_PACKETS_RECEIVED] = _uiState.value.packetsReceived
    }

    fun onPermissionResult(granted: Boolean, permanentlyDenied: Boolean = false) {
        _uiState.update { state ->
            state.copy(
                hasPermission = granted,
                permissionPermanentlyDenied = permanentlyDenied
            )
        }
        // OpenSettings is emitted only when permission is denied for good.
        if (!granted && permanentlyDenied) {
            viewModelScope.launch {
                _events.emit(ScannerEvent.OpenSettings)
            }
        }
    }

    fun onScannerStateChanged(scannerState: QrScannerService.ScannerState) {
        _uiState.update { state ->
            state.copy(
                scannerState = scannerState,
                isScanning = scannerState == QrScannerService.ScannerState.SCANNING
            )
        }
    }

    fun processPacket(packet: PacketValidator.RawPacket) {
        val broadcastId = packet.broadcastId
        // This id has the form "<broadcastId>_<packetIndex>", for example "b1_4". resumeSession
        // relies on that shape to parse the index back out.
        val packetId = "${broadcastId}_${packet.packetIndex}"

        // The duplicate check runs synchronously on the calling thread, before any coroutine is
        // launched, so a repeated index is rejected even while an earlier packet of the same
        // broadcast is still being decoded.
        if (!registerPacket(broadcastId, packet.packetIndex)) {
            handleDuplicatePacket(packet.packetIndex)
            return
        }

        // Decoding runs on Dispatchers.Default, off the main thread. State is published through
        // update, which is atomic.
        viewModelScope.launch(Dispatchers.Default) {
            try {
                // The scanner's totalSize becomes totalPackets in the domain packet.
                val domainPacket = RawPacket(
                    channelId = packet.channelId,
                    broadcastId = packet.broadcastId,
                    packetIndex = packet.packetIndex,
                    totalSize = packet.totalSize,
                    payload = packet.payload
                )
                when (val result = decodeBroadcastUseCase.processPacket(domainPacket)) {
                    is DecodeResult.Collecting -> {
                        recordScanSuccess()
                        // A successful packet ends the run of consecutive failures used for
                        // interference detection.
                        synchronized(recentScanAttempts) { consecutiveFailures = 0 }
                        _uiState.update { state ->
                            state.copy(
                                progress = result.estimatedProgress,
                                packetsReceived = result.packetsCollected,
                                error = null,
                                currentBroadcastId = result.broadcastId,
                                lastPacketResult = PacketScanResult.SUCCESS,
                                isRetrying = false,
                                retryCount = 0,
                                interferenceDetected = false,
                                lastPacketTimestamp = System.currentTimeMillis()
                            )
                        }
                        _events.emit(
                            ScannerEvent.PacketSuccess(
                                packetIndex = packet.packetIndex,
                                totalCollected = result.packetsCollected
                            )
                        )
                        // Save progress for resume capability
                        saveSessionProgress(result.broadcastId, packetId)
                    }
                    is DecodeResult.Complete -> {
                        // The saved session and the processed indices are both cleared here. A
                        // later re-scan of the same broadcast therefore starts fresh instead of
                        // reporting every packet as a duplicate.
                        recordScanSuccess()
                        // Decode is complete; the saved session is no longer needed
                        clearSavedSession(result.broadcastId)
                        // Any signature outcome other than VALID or NOT_VERIFIED stops the
                        // scanner and surfaces either a tampering alert or a benign rejection.
                        onSignatureStatus(result.signatureStatus)
                        val tampering = when (result.signatureStatus) {
                            SignatureStatus.INVALID ->
                                TamperingAlert(
                                    messageRes = R.string.scanner_tampering_invalid,
                                    severity = TamperingSeverity.CRITICAL
                                )
                            SignatureStatus.SUSPICIOUS_CHAIN ->
                                TamperingAlert(
                                    messageRes = R.string.scanner_tampering_suspicious_chain,
                                    severity = TamperingSeverity.WARNING
                                )
                            SignatureStatus.CONTENT_MISMATCH ->
                                TamperingAlert(
                                    messageRes = R.string.scanner_tampering_content_mismatch,
                                    severity = TamperingSeverity.CRITICAL
                                )
                            SignatureStatus.REPLAY_OR_CONFUSED ->
                                TamperingAlert(
                                    messageRes = R.string.scanner_tampering_replay_confused,
                                    severity = TamperingSeverity.WARNING
                                )
                            else -> null
                        }
                        // The benign card is built only when there is no tampering alert. Once a
                        // tampering alert is set, at most one of the two cards is shown.
                        val benign =
                            if (tampering == null) {
                                when (result.signatureStatus) {
                                    SignatureStatus.FUTURE_TIMESTAMP ->
                                        BenignRejection(
                                            titleRes = R.string.scanner_benign_rejection_future_timestamp_title,
                                            bodyRes = R.string.scanner_benign_rejection_future_timestamp_body
                                        )
                                    SignatureStatus.SIGNING_NOT_CONFIGURED ->
                                        BenignRejection(
                                            titleRes = R.string.scanner_benign_rejection_signing_not_configured_title,
                                            bodyRes = R.string.scanner_benign_rejection_signing_not_configured_body
                                        )
                                    SignatureStatus.CLOCK_SKEW ->
                                        BenignRejection(
                                            titleRes = R.string.scanner_benign_rejection_clock_skew_title,
                                            bodyRes = R.string.scanner_benign_rejection_clock_skew_body
                                        )
                                    // Generic rejection for any other failed verification.
                                    else ->
                                        BenignRejection(
                                            titleRes = R.string.scanner_benign_rejection_generic_title,
                                            bodyRes = R.string.scanner_benign_rejection_generic_body
                                        )
                                }
                            } else {
                                null
                            }
                        // Every outcome other than VALID or NOT_VERIFIED discards progress and
                        // clears the current broadcast id. It also sets scannerHaltedByOutcome,
                        // which stays true until the dismiss and clear methods find nothing left
                        // on screen.
                        if (result.signatureStatus != SignatureStatus.VALID &&
                            result.signatureStatus != SignatureStatus.NOT_VERIFIED
                        ) {
                            _uiState.update { state ->
                                state.copy(
                                    progress = 0f,
                                    packetsReceived = 0,
                                    packetsTotal = null,
                                    isComplete = false,
                                    error = null,
                                    tamperingAlert = tampering,
                                    benignRejection = benign,
                                    scannerHaltedByOutcome = true,
                                    currentBroadcastId = null,
                                    lastPacketResult = PacketScanResult.FAILURE,
                                    lastPacketTimestamp = System.currentTimeMillis()
                                )
                            }
                            // Fire a terminal event with the most specific message available:
                            // the benign body, else the tampering message, else the generic one.
                            val message: String = benign?.let { context.getString(it.bodyRes) }
                                ?: tampering?.let { context.getString(it.messageRes) }
                                ?: context.getString(R.string.scanner_benign_rejection_generic_body)
                            _events.emit(ScannerEvent.Error(message))
                        } else {
                        // Determine broadcast destination for post-scan navigation
                        val destination = when {
                            // Articles win over tweets, and tweets win over telegram. When all
                            // three counts are zero, the destination still falls back to ARTICLES.
                            result.articleCount > 0 -> BroadcastDestination.ARTICLES
                            result.tweetCount > 0 -> BroadcastDestination.TWEETS
                            result.telegramCount > 0 -> BroadcastDestination.TELEGRAM
                            else -> BroadcastDestination.ARTICLES
                        }
                        _uiState.update { state ->
                            state.copy(
                                progress = 1f,
                                packetsReceived = result.totalPackets,
                                packetsTotal = result.totalPackets,
                                isComplete = true,
                                currentBroadcastId = result.broadcastId,
                                lastPacketResult = PacketScanResult.SUCCESS,
                                lastPacketTimestamp = System.currentTimeMillis(),
                                // Store broadcast content for post-scan navigation
                                destination = destination,
                                articlesReceived = result.articleCount,
                                tweetsReceived = result.tweetCount,
                                telegramReceived = result.telegramCount
                            )
                        }

                        _events.emit(
                            ScannerEvent.PacketSuccess(
                                packetIndex = packet.packetIndex,
                                totalCollected = result.totalPackets
                            )
                        )
                        }
                    }
                    is DecodeResult.Duplicate -> {
                        // handleDuplicatePacket bumps the duplicatePackets counter.
                        handleDuplicatePacket(packet.packetIndex)
                    }
                    is DecodeResult.Error -> {
                        val errorMessage = context.getString(R.string.scanner_error_packet_status)
                        // The specific reason goes to the error field and an Error event. The
                        // corrupted-packet counter and the PacketCorrupted event get the generic
                        // status string.
                        unregisterPacket(broadcastId, packet.packetIndex)
                        handleDecodeError(result.error)
                        handlePacketFailure(errorMessage)
                    }
                }
            } catch (e: Exception) {
                // Exceptions without a message fall back to the generic decode string. The failure
                // is counted as a corrupted packet, just like a decode error.
                val errorMessage = e.message ?: context.getString(R.string.scanner_error_packet_decode)
                unregisterPacket(broadcastId, packet.packetIndex)
                handlePacketFailure(errorMessage)
                _uiState.update { it.copy(error = errorMessage) }
                _events.emit(ScannerEvent.Error(errorMessage))
            }
        }
    }

    fun onFrameQualityIssue(issue: QualityIssueType) {
        viewModelScope.launch {
            val message = when (issue) {
                QualityIssueType.OUT_OF_FRAME -> context.getString(R.string.scanner_out_of_frame)
                QualityIssueType.TOO_FAR -> context.getString(R.string.scanner_too_far)
                QualityIssueType.TOO_CLOSE -> context.getString(R.string.scanner_too_close)
                QualityIssueType.BLUR -> context.getString(R.string.scanner_blur)
                QualityIssueType.GLARE -> context.getString(R.string.scanner_glare)
                QualityIssueType.NO_QR_DETECTED -> context.getString(R.string.scanner_no_qr_detected)
                QualityIssueType.LOW_LIGHT -> context.getString(R.string.scanner_low_light)
                QualityIssueType.OVEREXPOSED -> context.getString(R.string.scanner_overexposed)
                QualityIssueType.FLICKER -> context.getString(R.string.scanner_flicker)
                QualityIssueType.INTERFERENCE -> context.getString(R.string.scanner_interference)
            }
            _uiState.update { it.copy(
                userSuggestion = message,
                glareDetected = (issue == QualityIssueType.GLARE),
                blurDetected = (issue == QualityIssueType.BLUR)
            ) }
            _events.emit(ScannerEvent.QualityIssue(issue, message))
        }
    }

    fun onCameraError(message: String?) {
        _uiState.update { it.copy(error = message) }
        viewModelScope.launch {
            _events.emit(ScannerEvent.Error(message))
        }
    }

    private fun handleDuplicatePacket(packetIndex: Int) {
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    duplicatePackets = state.duplicatePackets + 1,
                    lastPacketResult = PacketScanResult.DUPLICATE
                )
            }
            _events.emit(ScannerEvent.PacketDuplicate(packetIndex))
        }
    }

    private fun handlePacketFailure(reason: String) {
        synchronized(recentScanAttempts) { consecutiveFailures++ }
        recordScanFailure()
        viewModelScope.launch {
            _uiState.update { state ->
                state.copy(
                    corruptedPackets = state.corruptedPackets + 1,
                    lastPacketResult = PacketScanResult.CORRUPTED
                )
            }
            _events.emit(ScannerEvent.PacketCorrupted(reason))

            // Adaptive interference detection
            if (consecutiveFailures >= interferenceThreshold) {
                detectInterference()
            }

            // Auto-retry logic for corrupted packets
            if (_uiState.value.retryCount < maxRetryAttempts) {
                triggerRetry()
            }
        }
    }

    private suspend fun triggerRetry() {
        // The next retry number is read before the update. The retry only shows isRetrying for
        // retryDelayMs (500 ms) and then clears it.
        val currentRetry = _uiState.value.retryCount + 1
        _uiState.update { it.copy(isRetrying = true, retryCount = currentRetry) }
        _events.emit(ScannerEvent.RetryStarted(currentRetry))
        delay(retryDelayMs)
        _uiState.update { it.copy(isRetrying = false) }
    }

    private fun recordScanFailure() {
        // This keeps a sliding window of the last 20 attempts. When the window is full, the oldest
        // entry is dropped, and successCount is decremented if that entry was a success, so the
        // counter always equals the number of true entries.
        synchronized(recentScanAttempts) {
            if (recentScanAttempts.size >= signalQualityWindowSize) {
                if (recentScanAttempts.removeFirst()) {
                    successCount.decrementAndGet()
                }
            }
            recentScanAttempts.addLast(false)
            updateSignalQuality()
        }
    }

    private fun recordScanSuccess() {
        // Same window rule as recordScanFailure. The oldest attempt is removed before the new
        // success is counted, so successCount never exceeds the window size.
        synchronized(recentScanAttempts) {
            if (recentScanAttempts.size >= signalQualityWindowSize) {
                if (recentScanAttempts.removeFirst()) {
                    successCount.decrementAndGet()
                }
            }
            recentScanAttempts.addLast(true)
            successCount.incrementAndGet()
            updateSignalQuality()
        }
    }

    private fun updateSignalQuality() {
        val score = calculateSignalQuality()
        // The comparisons are strict. A score of exactly 80 is GOOD, 60 is FAIR and 20 is
        // VERY_POOR.
        val quality = when {
            score > 80 -> SignalQuality.EXCELLENT
            score > 60 -> SignalQuality.GOOD
            score > 40 -> SignalQuality.FAIR
            score > 20 -> SignalQuality.POOR
            else -> SignalQuality.VERY_POOR
        }
        _uiState.update {
            it.copy(signalQuality = quality, signalQualityPercent = score)
        }
    }

    fun startScanning() {
        // Without permission, this only requests it and leaves the error field untouched.
        if (!_uiState.value.hasPermission) {
            requestPermission()
            return
        }
        _uiState.update { it.copy(error = null) }
    }

    fun stopScanning() {
        _uiState.update { it.copy(isFlashOn = false) }
    }

    fun reset() {
        synchronized(processedPacketsByBroadcast) {
            processedPacketsByBroadcast.clear()
        }
        recentScanAttempts.clear()
        savedPackets.clear()
        successCount.set(0)
        consecutiveFailures = 0
        consecutiveClockRejects = 0
        // This keeps permission, scanner state and camera settings. Everything else, including
        // counters, cards and progress, goes back to the defaults.
        _uiState.update { current ->
            ScannerUiState(
                isScanning = current.isScanning,
                hasPermission = current.hasPermission,
                scannerState = current.scannerState,
                exposureLevel = current.exposureLevel,
                tvModeEnabled = current.tvModeEnabled
            )
        }
    }

    /**
     * Resumes a previously saved scan session.
     *
     * Loads the saved packet tracking data into ViewModel state so that
     * duplicate packets are still detected correctly after the resume.
     *
     * @param broadcastId The broadcast to resume.
     */
    fun resumeSession(broadcastId: String) {
        viewModelScope.launch {
            // The local name shadows the field, so the field is read through the qualified this.
            val savedPackets = this@ScannerViewModel.savedPackets[broadcastId]
            if (savedPackets != null) {
                // Restore processed packet set for deduplication
                for (packetId in savedPackets) {
                    // The index is the text after the last underscore, so ids like "a_b_7" still
                    // give 7. When there is no underscore, the whole id is tried instead, and any
                    // part that is not an integer is skipped.
                    packetId.substringAfterLast('_', packetId).toIntOrNull()
                        ?.let { index ->
                            registerPacket(broadcastId, index)
                        }
                }
                _uiState.update { state ->
                    state.copy(
                        packetsReceived = savedPackets.size,
                        currentBroadcastId = broadcastId
                    )
                }
            }
        }
    }

    fun toggleFlash() {
        _uiState.update { it.copy(isFlashOn = !it.isFlashOn) }
    }

    /**
     * Adjust exposure level for low-light scanning
     * @param level Exposure level (-2 to +2)
     */
    fun adjustExposure(level: Int) {
        // Values outside the range are clamped. For example, 5 becomes 2 and -9 becomes -2.
        val clampedLevel = level.coerceIn(-2, 2)
        _uiState.update { it.copy(exposureLevel = clampedLevel) }
    }

    fun setTvModeEnabled(enabled: Boolean) {
        _uiState.update { it.copy(tvModeEnabled = enabled) }
    }

    fun clearError() {
        _uiState.update {
            it.copy(
                error = null,
                // Safe to resume the scanner only when there is nothing security-relevant
                // or user-blocking left on screen.
                scannerHaltedByOutcome = it.tamperingAlert != null || it.benignRejection != null
            )
        }
    }

    /**
     * Clears the tampering alert. The scanner stays halted while an error or a
     * benign rejection is still shown.
     */
    fun dismissTamperingAlert() {
        _uiState.update {
            it.copy(
                tamperingAlert = null,
                scannerHaltedByOutcome = it.error != null || it.benignRejection != null
            )
        }
    }

    /**
     * Clears the benign-rejection card. Like [dismissTamperingAlert], the scanner
     * stays halted while an error or a tampering alert is still shown.
     */
    fun dismissBenignRejection() {
        _uiState.update {
            it.copy(
                benignRejection = null,
                scannerHaltedByOutcome = it.error != null || it.tamperingAlert != null
            )
        }
    }

    // --- Clock-drift detection ---------------------

    /**
     * Consecutive clock-drift rejections (EXPIRED / FUTURE_TIMESTAMP) observed in
     * this ViewModel's lifetime. Any other signature outcome resets it.
     */
    private var consecutiveClockRejects: Int = 0

    /**
     * Reacts to the [SignatureStatus] of a completed broadcast: clock-drift outcomes
     * increment the counter and show the clock warning once
     * [CLOCK_DRIFT_WARNING_THRESHOLD] is reached; any other outcome resets the
     * counter, and VALID also hides the warning.
     */
    fun onSignatureStatus(status: SignatureStatus) {
        when (status) {
            SignatureStatus.EXPIRED,
            SignatureStatus.FUTURE_TIMESTAMP -> {
                consecutiveClockRejects++
                if (consecutiveClockRejects >= CLOCK_DRIFT_WARNING_THRESHOLD) {
                    _uiState.update { it.copy(clockSuspect = true) }
                }
            }
            SignatureStatus.VALID -> {
                consecutiveClockRejects = 0
                // A VALID outcome clears the clock-drift banner.
                _uiState.update { it.copy(clockSuspect = false) }
            }
            else -> {
                // Any other outcome breaks the run of clock-drift rejections.
                consecutiveClockRejects = 0
            }
        }
    }

    /**
     * Clear the clock-drift banner and reset the counter. Called when the user
     * acknowledges the warning card; if the drift persists the warning will
     * re-arm on the next clock-drift rejection.
     */
    fun dismissClockWarning() {
        consecutiveClockRejects = 0
        _uiState.update { it.copy(clockSuspect = false) }
    }

    override fun onCleared() {
        super.onCleared()
        // Clean up all processed packet tracking to free memory.
        synchronized(processedPacketsByBroadcast) {
            processedPacketsByBroadcast.clear()
        }
    }
}
