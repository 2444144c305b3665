/*
 * Draws two icon buttons in a top bar row: a search toggle and a scan button. The toggle's icon,
 * label and tint all follow isSearchActive. Neither button keeps any state. Each only reports its
 * click through its callback, so the caller owns the search flag and passes it back in to update
 * the icon.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

@Composable
internal fun RowScope.FeedTopAppBarActions(
  onSearchToggle: () -> Unit,
  onScanClick: () -> Unit,
  isSearchActive: Boolean,
) {
  IconButton(onClick = onSearchToggle) {
    // While search is active this becomes a close icon in the primary colour, so a second tap on
    // the same button ends search.
    Icon(
      imageVector = if (isSearchActive) Icons.Filled.Close else Icons.Filled.Search,
      contentDescription = if (isSearchActive) 
        stringResource(R.string.cd_close) 
      else 
        stringResource(R.string.feed_search_placeholder),
      tint = if (isSearchActive) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant
    )
  }

  IconButton(onClick = onScanClick) {
    Icon(
      imageVector = Icons.Filled.QrCodeScanner,
      contentDescription = null,
    )
  }
}
