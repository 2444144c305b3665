/*
 * Renders the query as text in the medium body style and the surface-variant colour; only this
 * file can call it.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
private fun SearchQueryText(query: String) {
  Text(
    text = query,
    style = MaterialTheme.typography.bodyMedium,
    color = MaterialTheme.colorScheme.onSurfaceVariant
  )
}
