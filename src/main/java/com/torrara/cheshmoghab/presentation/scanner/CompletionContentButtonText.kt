package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/**
 * Label of a completion-card button: titleMedium with a bold weight.
 */
@Composable
internal fun RowScope.CompletionContentButtonText(text: String) {
    Text(text, fontWeight = FontWeight.Bold, style = MaterialTheme.typography.titleMedium)
}
