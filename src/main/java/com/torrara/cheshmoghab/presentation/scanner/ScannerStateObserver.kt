/*
 * Forwards each scanner state emitted by the current service to the view model; with no service it
 * returns immediately.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.MutableState
import com.torrara.cheshmoghab.data.scanner.QrScannerService

internal suspend fun ScannerStateObserver(
    scannerServiceState: MutableState<QrScannerService?>,
    viewModel: ScannerViewModel
) {
    scannerServiceState.value?.scannerState?.collect { state ->
        viewModel.onScannerStateChanged(state)
    }
}
