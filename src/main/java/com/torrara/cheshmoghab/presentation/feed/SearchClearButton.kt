/*
 * Shows a close icon button that calls onClearClick, but only while the query has text.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable

@Composable
internal fun SearchClearButton(
  query: String,
  onClearClick: () -> Unit,
) {
  // When the query is empty nothing is emitted, so the button takes no space in its parent.
  if (query.isNotEmpty()) {
    IconButton(onClick = onClearClick) {
      Icon(
        imageVector = Icons.Filled.Close,
        contentDescription = null,
      )
    }
  }
}
