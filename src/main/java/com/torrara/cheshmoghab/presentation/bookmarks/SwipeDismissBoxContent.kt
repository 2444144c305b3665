package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.runtime.Composer

// Background content of the swipe-to-dismiss box, driven by the state's current value.
internal class SwipeDismissBoxContent(
    @JvmField val dismissState: SwipeToDismissBoxState
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.r()) {
            composer.v()
        } else {
            // Only the current value is passed on. The choice of color and side is made in
            // SwipeToDismissBackground.
            SwipeToDismissBackground(dismissState.b.g.value, composer, 0)
        }
    }
}
