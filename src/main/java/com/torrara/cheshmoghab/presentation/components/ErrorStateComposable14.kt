package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

internal val ErrorStateComposable14: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(16.dp)
    ) {
        // The plain Modifier binds to the parameter after onRetry; the Box adds 16dp padding.
        ErrorStateCompact(onRetry = {}, Modifier)
    }
}
