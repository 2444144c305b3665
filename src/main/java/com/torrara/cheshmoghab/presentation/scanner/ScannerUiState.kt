/*
 * Holds one immutable snapshot of the scanner screen's state. ScannerEffectHandler's lifecycle
 * observer reads hasPermission, isComplete and scannerHaltedByOutcome from it to decide whether
 * listening restarts on resume. The defaults describe a fresh screen: no permission, nothing
 * received, full signal quality, TV mode on, flash off and articles as the destination.
 */
package com.torrara.cheshmoghab.presentation.scanner

import com.torrara.cheshmoghab.data.scanner.QrScannerService

/**
 * Being a data class, it is changed through copy(), and equality compares every field, so any
 * single field change produces a distinct state.
 */
data class ScannerUiState(
    val isScanning: Boolean = false,
    val progress: Float = 0f,
    val packetsReceived: Int = 0,
    val packetsTotal: Int? = null,
    val error: String? = null,
    val isComplete: Boolean = false,
    val scannerHaltedByOutcome: Boolean = false,
    val currentBroadcastId: String? = null,
    val hasPermission: Boolean = false,
    val permissionPermanentlyDenied: Boolean = false,
    val scannerState: QrScannerService.ScannerState = QrScannerService.ScannerState.IDLE,
    val signalQuality: SignalQuality = SignalQuality.GOOD,
    val signalQualityPercent: Int = 100,
    val lastPacketResult: PacketScanResult? = null,
    val duplicatePackets: Int = 0,
    val corruptedPackets: Int = 0,
    val interferenceDetected: Boolean = false,
    val userSuggestion: String? = null,
    val isRetrying: Boolean = false,
    val retryCount: Int = 0,
    val glareDetected: Boolean = false,
    val blurDetected: Boolean = false,
    val exposureLevel: Int = 0,
    val tvModeEnabled: Boolean = true,
    val isFlashOn: Boolean = false,
    val lastPacketTimestamp: Long = 0L,
    val canResume: Boolean = false,
    val savedSessionId: String? = null,
    val clockSuspect: Boolean = false,
    val isVerifying: Boolean = false,
    val tamperingAlert: TamperingAlert? = null,
    val benignRejection: BenignRejection? = null,
    val destination: BroadcastDestination = BroadcastDestination.ARTICLES,
    val articlesReceived: Int = 0,
    val tweetsReceived: Int = 0,
    val telegramReceived: Int = 0,
)
