package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.delay

/**
 * Shows the Verifying indicator while [ScannerUiState.isVerifying] is set and,
 * once it clears, keeps the indicator visible until at least 600 ms have passed
 * since it appeared.
 */
internal suspend fun ScannerTimestampEffect(
    uiState: State<ScannerUiState>,
    verifyingStartedAtState: MutableState<Long?>,
    showVerifyingIndicatorState: MutableState<Boolean>
) {
    if (uiState.value.isVerifying) {
        verifyingStartedAtState.value = System.currentTimeMillis()
        showVerifyingIndicatorState.value = true
        // No fixed delay here; wait for the State to become false
    } else {
        val startedAt = verifyingStartedAtState.value
        if (startedAt != null) {
            // Example: shown at 1000 ms and cleared at 1250 ms gives elapsed 250, so the hide
            // waits another 350 ms.
            val elapsed = System.currentTimeMillis() - startedAt
            val remainingMs = 600L - elapsed
            if (remainingMs > 0) {
                delay(remainingMs)
            }
        }
        // If no start time was recorded, the indicator hides at once.
        showVerifyingIndicatorState.value = false
        verifyingStartedAtState.value = null
    }
}
