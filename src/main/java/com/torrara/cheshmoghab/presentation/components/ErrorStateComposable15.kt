/*
 * Shows NetworkErrorState with both its retry and settings callbacks left as no-ops.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

internal val ErrorStateComposable15: @Composable () -> Unit = {
    NetworkErrorState(
        onRetry = {},
        onSettings = {},
    )
}
