/*
 * Fills a RowScope slot with one fixed, parenthesized label, drawn in labelMedium with the
 * lower-emphasis onSurfaceVariant color.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ErrorStateComposable11: @Composable RowScope.() -> Unit = {
    Text("نادیده گرفتن (پیشنهاد نمی‌شود)",
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium
    )
}
