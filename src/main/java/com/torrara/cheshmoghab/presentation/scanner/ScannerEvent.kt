/*
 * Declares every one-off event the scanner screen can send: state-free signals as objects and
 * data-carrying events as data classes.
 */
package com.torrara.cheshmoghab.presentation.scanner

/** One-off events of the scanner screen, sent through [ScannerViewModel.events]. */
sealed class ScannerEvent {
    /**
     * Objects carry no data, so each of these exists as one instance and is compared by identity.
     */
    object RequestPermission : ScannerEvent()
    object OpenSettings : ScannerEvent()
    object BroadcastComplete : ScannerEvent()
    data class InterferenceDetected(val severity: Float) : ScannerEvent()
    data class UserSuggestion(val message: String) : ScannerEvent()
    data class Error(val message: String?) : ScannerEvent()
    /**
     * Reports a saved session with its broadcast id and how many packets had been received.
     */
    data class SessionSaved(val broadcastId: String, val packetsReceived: Int) : ScannerEvent()
    data class PacketSuccess(val packetIndex: Int, val totalCollected: Int) : ScannerEvent()
    data class PacketDuplicate(val packetIndex: Int) : ScannerEvent()
    data class PacketCorrupted(val reason: String) : ScannerEvent()
    data class RetryStarted(val retryCount: Int) : ScannerEvent()
    data class QualityIssue(val type: QualityIssueType, val message: String) : ScannerEvent()
}
