/*
 * Renders the source picker's search placeholder as one Text. The string comes from resources, so
 * it follows the active locale, and it uses the theme's bodyMedium style.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

internal class `ComposableSingletons$SourcePickerSheetKt$1` {

    @Composable
    fun invoke() {
        Text(
            text = stringResource(R.string.source_picker_search_placeholder),
            style = MaterialTheme.typography.bodyMedium
        )
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$SourcePickerSheetKt$1`()
    }
}
