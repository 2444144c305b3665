/*
 * Creates the scanner service lazily, when permission is granted and no service exists yet, wires
 * its packet and quality-issue callbacks to the view model, and stores it in the given state
 * holder.
 */
package com.torrara.cheshmoghab.presentation.scanner

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.torrara.cheshmoghab.data.scanner.PacketValidator
import com.torrara.cheshmoghab.data.scanner.QrScannerService
import com.torrara.cheshmoghab.presentation.components.ComponentCallbackLambda

internal suspend fun ScannerServiceInit(
    context: Context,
    uiState: State<ScannerUiState>,
    scannerServiceState: MutableState<QrScannerService?>,
    viewModel: ScannerViewModel
) {
    // The null check keeps repeated calls from replacing a service that already exists, and
    // without permission no service is built.
    if (uiState.value.hasPermission && scannerServiceState.value == null) {
        val service = QrScannerService(context).apply {
            // Each valid packet goes to the view model, which decodes the broadcast.
            onPacket = ComponentCallbackLambda(4, viewModel) as (PacketValidator.RawPacket) -> Unit
            onQualityIssue = QualityIssueCallback(0, viewModel) as (QrScannerService.QualityIssueType, String) -> Unit
        }
        scannerServiceState.value = service
    }
}
