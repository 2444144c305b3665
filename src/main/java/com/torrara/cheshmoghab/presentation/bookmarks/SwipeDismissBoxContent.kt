package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composable

// Background content of the swipe-to-dismiss box, driven by the state's value.
@Composable
internal fun RowScope.SwipeDismissBoxContent(dismissState: SwipeToDismissBoxState) {
    // Only the value is passed on. The choice of color and side is made in
    // SwipeToDismissBackground.
    SwipeToDismissBackground(dismissState.targetValue)
}
