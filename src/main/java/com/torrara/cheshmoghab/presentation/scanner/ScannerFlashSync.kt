/*
 * Pushes the UI state's flash flag to the camera torch, and does nothing while the service, its
 * camera or its camera control is null.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.State
import com.torrara.cheshmoghab.data.scanner.QrScannerService

internal suspend fun ScannerFlashSync(
    scannerServiceState: State<QrScannerService?>,
    uiState: State<ScannerUiState>
) {
    val service = scannerServiceState.value
    if (service != null) {
        val isFlashOn = uiState.value.isFlashOn
        service.camera?.cameraControl?.enableTorch(isFlashOn)
    }
}
