/*
 * Holds fixed RowScope composable lambdas in one object, so each property returns the same
 * instance every time it is read.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object ErrorStateSingletons {
    val errorStateContent1: @Composable RowScope.() -> Unit = ErrorStateComposable1

    /**
     * This entry wraps a call in its own lambda, while the others reuse the ErrorStateComposable
     * values as they are.
     */
    val errorStateContent9: @Composable RowScope.() -> Unit = { `ErrorStateContent9`() }

    val errorStateContent10: @Composable RowScope.() -> Unit = ErrorStateComposable10

    val errorStateContent11: @Composable RowScope.() -> Unit = ErrorStateComposable11

    val errorStateContent12: @Composable RowScope.() -> Unit = ErrorStateComposable12
}
