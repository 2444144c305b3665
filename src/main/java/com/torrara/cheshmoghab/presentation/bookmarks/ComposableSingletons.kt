package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Sort
import androidx.compose.material.icons.filled.Bookmark
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.DeleteSweep
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * Each lambda lives in a top-level val, created once and shared by every caller. The sort and
 * clear icons are the AutoMirrored.Filled.Sort and Filled.Clear vectors (the sort arrow flips in
 * right-to-left layouts).
 */
internal val sortIcon: @Composable () -> Unit = {
    Icon(Icons.AutoMirrored.Filled.Sort, stringResource(R.string.bookmarks_sort), tint = MaterialTheme.colorScheme.onSurface)
}

/**
 * This icon carries a content description, unlike clearDialogIcon, which draws the same image
 * without one. It uses the same text resource as confirmClearLabel, so the icon's description and
 * the confirm button read alike.
 */
internal val deleteSweepIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.DeleteSweep, stringResource(R.string.bookmarks_delete_all), tint = MaterialTheme.colorScheme.onSurface)
}

// The placeholder uses the same style slot as the dialog body text.
internal val searchPlaceholder: @Composable () -> Unit = {
    Text(stringResource(R.string.bookmarks_search_hint), style = MaterialTheme.typography.bodyMedium)
}

internal val searchIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Search, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

// This uses the same color slot as the search icon, so the two icons match.
internal val clearIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.Clear, stringResource(R.string.bookmarks_clear_search), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}

internal val actionButtonLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.feed_refresh))
}

// The icon is fixed at 20 units square, inside the 16-unit padding of the row.
internal val bookmarkCardContent: @Composable ColumnScope.() -> Unit = {
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(Icons.Filled.Bookmark, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.bookmarks_hint), color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.bodySmall)
    }
}

internal val confirmClearLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.bookmarks_delete_all), color = MaterialTheme.colorScheme.error)
}

internal val dismissClearLabel: @Composable RowScope.() -> Unit = {
    Text(stringResource(R.string.button_cancel))
}

// Same image as deleteSweepIcon, without a description, in the confirm label's color.
internal val clearDialogIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.DeleteSweep, null, tint = MaterialTheme.colorScheme.error)
}

// The title and body pass the same TextAlign value, so both line up alike.
internal val clearDialogTitle: @Composable () -> Unit = {
    Text(stringResource(R.string.bookmarks_delete_all_title), textAlign = TextAlign.Center, style = MaterialTheme.typography.titleLarge)
}

internal val clearDialogText: @Composable () -> Unit = {
    Text(stringResource(R.string.bookmarks_delete_all_message), textAlign = TextAlign.Center, style = MaterialTheme.typography.bodyMedium)
}
