package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * onStartScan does nothing here; the unnamed null binds to the second parameter.
 */
internal val EmptyStateComposable6: @Composable () -> Unit = {
    ScanEmptyState(onStartScan = {}, null)
}
