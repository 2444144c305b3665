package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * onStartScan does nothing here; the plain Modifier binds to the second parameter.
 */
internal val EmptyStateComposable6: @Composable () -> Unit = {
    ScanEmptyState(onStartScan = {}, Modifier)
}
