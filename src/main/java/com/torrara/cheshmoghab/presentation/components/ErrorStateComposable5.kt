package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * The unnamed null binds to the parameter declared right after onRetry.
 */
internal val ErrorStateComposable5: @Composable () -> Unit = {
    ErrorStateWithDetails(
        onRetry = {},
        null,
    )
}
