/*
 * Fills a RowScope slot with one fixed text label in the theme's labelLarge style.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

internal val ErrorStateComposable10: @Composable RowScope.() -> Unit = {
    Text("اسکن مجدد", style = MaterialTheme.typography.labelLarge)
}
