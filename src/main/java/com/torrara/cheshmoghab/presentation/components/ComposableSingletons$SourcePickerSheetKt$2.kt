/*
 * Draws the search icon for the source picker, tinted with the theme's onSurfaceVariant color. Its
 * content description is null, so accessibility services treat it as decorative and skip it.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal class `ComposableSingletons$SourcePickerSheetKt$2` {

    @Composable
    fun invoke() {
        Icon(
            imageVector = Icons.Filled.Search,
            contentDescription = null,
            tint = MaterialTheme.colorScheme.onSurfaceVariant
        )
    }

    companion object {
        /**
         * INSTANCE is created once, when the companion initializes, and is then held as a static
         * field.
         */
        @JvmField
        val INSTANCE = `ComposableSingletons$SourcePickerSheetKt$2`()
    }
}
