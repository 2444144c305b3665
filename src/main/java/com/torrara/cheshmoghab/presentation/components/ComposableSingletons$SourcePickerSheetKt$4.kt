/*
 * Shows the source picker's empty-result message as a lazy list item: full-width, centered, muted
 * text taken from resources.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal class `ComposableSingletons$SourcePickerSheetKt$4` {

    @Composable
    fun invoke(scope: LazyItemScope) {
        // fillMaxWidth comes before padding, so the row spans the full width and the 20dp
        // horizontal and 24dp vertical inset sits inside it. Together with TextAlign.Center, this
        // keeps even a short message centered in the row.
        Text(
            text = stringResource(R.string.source_picker_error_empty),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp, vertical = 24.dp),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium
        )
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$SourcePickerSheetKt$4`()
    }
}
