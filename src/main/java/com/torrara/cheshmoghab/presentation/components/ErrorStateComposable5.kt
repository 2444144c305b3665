package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The plain Modifier binds to the parameter declared right after onRetry.
 */
internal val ErrorStateComposable5: @Composable () -> Unit = {
    ErrorStateWithDetails(
        onRetry = {},
        Modifier,
    )
}
