package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

/**
 * Each lambda is created once here, so callers pass the same instance on every recomposition.
 */
internal object ErrorStateSingletons {
    val errorStateContent1: @Composable () -> Unit = { ErrorStateContent1() }

    /**
     * Typed with a RowScope receiver because ErrorStateContent9 requires one.
     */
    val errorStateContent9: @Composable RowScope.() -> Unit = { `ErrorStateContent9`() }

    val errorStateContent10: @Composable () -> Unit = { ErrorStateContent10() }

    val errorStateContent11: @Composable () -> Unit = { ErrorStateContent11() }

    val errorStateContent12: @Composable () -> Unit = { ErrorStateContent12() }
}
