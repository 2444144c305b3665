package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Renders DefaultEmptyState with a plain Modifier as its positional argument.
 */
internal val EmptyStateComposable5: @Composable () -> Unit = {
    DefaultEmptyState(Modifier)
}
