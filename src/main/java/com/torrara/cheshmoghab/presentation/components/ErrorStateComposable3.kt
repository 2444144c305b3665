package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The plain Modifier binds to the second parameter; onRetry is empty.
 */
internal val ErrorStateComposable3: @Composable () -> Unit = {
    DataProcessingErrorState(
        onRetry = {},
        Modifier,
    )
}
