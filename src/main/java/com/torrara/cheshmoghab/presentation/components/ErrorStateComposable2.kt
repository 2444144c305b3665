package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The plain Modifier sits second, between onDismiss and onRetry, bound by position.
 */
internal val ErrorStateComposable2: @Composable () -> Unit = {
    SecurityWarningState(
        onDismiss = {},
        Modifier,
        onRetry = {},
    )
}
