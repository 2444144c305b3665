package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal suspend fun ScannerVisibilityEffect(
    uiState: State<ScannerUiState>,
    showVerifyingIndicatorState: MutableState<Boolean>
) {
    // Force immediate hide when clock suspect is detected — even if isVerifying is true.
    if (uiState.value.clockSuspect) {
        // This only hides; clearing clockSuspect never shows the indicator again here.
        showVerifyingIndicatorState.value = false
    }
}
