package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * The unnamed null binds to the second parameter; onRetry is empty.
 */
internal val ErrorStateComposable3: @Composable () -> Unit = {
    DataProcessingErrorState(
        onRetry = {},
        null,
    )
}
