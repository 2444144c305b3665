/*
 * Pauses or resumes the scanner service from the UI state: a finished or outcome-halted scan
 * detaches the preview surface and pauses scanning, while otherwise listening starts only once
 * permission is granted.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.State
import com.torrara.cheshmoghab.data.scanner.QrScannerService

internal suspend fun ScannerLifecycleSync(
    scannerServiceState: State<QrScannerService?>,
    uiState: State<ScannerUiState>
) {
    val service = scannerServiceState.value ?: return
    if (uiState.value.isComplete || uiState.value.scannerHaltedByOutcome) {
        service.preview?.setSurfaceProvider(null)
        service.setMode(QrScannerService.ScanMode.PAUSED)
    } else if (uiState.value.hasPermission) {
        service.startListening()
    }
}
