package com.torrara.cheshmoghab.presentation.scanner

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torrara.cheshmoghab.data.scanner.QrScannerService

internal suspend fun ScannerServiceInit(
    context: Context,
    uiState: State<ScannerUiState>,
    scannerServiceState: MutableState<QrScannerService?>,
    viewModel: ScannerViewModel,
    sessionId: String,
    payloadSessionKey: String
) {
    // Checking for null stops repeated runs from building a second service while one is held.
    if (uiState.value.hasPermission && scannerServiceState.value == null) {
        val service = QrScannerService(context).apply {
            onFrameAnalyzed = { machine, count, unique ->
                viewModel.onFrameAnalyzed(machine, count, unique)
            }
            // sessionId and payloadSessionKey are captured when the service is built; later values
            // never reach it.
            onVerificationComplete = { payload ->
                viewModel.onVerificationComplete(sessionId, payloadSessionKey, payload)
            }
            onQualityIssue = { quality ->
                viewModel.onQualityIssue(quality)
            }
        }
        scannerServiceState.value = service
    }
}
