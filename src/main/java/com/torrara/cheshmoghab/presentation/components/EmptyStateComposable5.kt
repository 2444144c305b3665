package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * Renders DefaultEmptyState with null as its first positional argument.
 */
internal val EmptyStateComposable5: @Composable () -> Unit = {
    DefaultEmptyState(null)
}
