package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * The unnamed null fills the parameter directly after onRetry, by position.
 */
internal val ErrorStateComposable16: @Composable () -> Unit = {
    QrCodeErrorState(
        onRetry = {},
        null,
    )
}
