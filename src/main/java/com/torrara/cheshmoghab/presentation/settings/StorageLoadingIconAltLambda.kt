package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.DeleteKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.torrara.cheshmoghab.R

/**
 * Same content as StorageLoadingIconLambda, except the indicator takes a different theme color.
 * Keep the two in step when changing the layout.
 */
internal class StorageLoadingIconAltLambda(
    val loading: Boolean
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // This lambda also takes a RowScope, so its skip check uses a different mask from the
        // two-argument lambdas.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            if (loading) {
                // Each branch has its own group key, so the indicator and the icon are not treated
                // as the same slot when loading flips.
                composer.K(900783439)
                val indicatorModifier = SizeKt.m(modifier, 16)
                ProgressIndicatorKt.a(2, 0, 390, 24, MaterialTheme.a(composer).f, 0L, composer, indicatorModifier)
                composer.C()
            } else {
                composer.K(901067399)
                IconKt.b(DeleteKt.a(), null, SizeKt.m(modifier, 18), 0L, composer, 432, 8)
                composer.C()
            }
            TextKt.b(
                androidx.compose.animation.core.a_2.m(modifier, 8, composer, R.string.settings_data_clear_button, composer),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0, 131070
            )
        }
    }
}
