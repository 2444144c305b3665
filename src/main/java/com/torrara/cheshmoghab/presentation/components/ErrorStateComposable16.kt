package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The plain Modifier fills the parameter directly after onRetry, by position.
 */
internal val ErrorStateComposable16: @Composable () -> Unit = {
    QrCodeErrorState(
        onRetry = {},
        Modifier,
    )
}
