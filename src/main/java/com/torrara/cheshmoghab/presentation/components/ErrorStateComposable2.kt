package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * The unnamed null sits second, between onDismiss and onRetry, bound by position.
 */
internal val ErrorStateComposable2: @Composable () -> Unit = {
    SecurityWarningState(
        onDismiss = {},
        null,
        onRetry = {},
    )
}
