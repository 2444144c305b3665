package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torrara.cheshmoghab.data.crypto.ActionCallback

// Action icons of the bookmarks top bar: the sort button with its dropdown menu and a second action button.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun RowScope.BookmarksTopBarActions(
    showActions: Boolean,
    onSecondaryActionClick: () -> Unit,
    onSortMenuToggle: () -> Unit,
    sortMenuExpanded: Boolean,
    onSortOptionSelected: (BookmarkSortOption) -> Unit,
    selectedSortOption: BookmarkSortOption
) {
    if (showActions) {
        // The sort button and its menu share this box. The secondary button comes after it.
        Box {
            // onSortMenuToggle serves both the sort button click and, wrapped in ActionCallback,
            // the menu's dismiss callback. The caller's toggle must therefore close the menu when
            // it is open.
            IconButton(onClick = onSortMenuToggle, content = sortIcon)
            val onDismiss = remember(onSortMenuToggle) { ActionCallback(2, onSortMenuToggle) }
            // The menu's visibility comes only from sortMenuExpanded. This keeps no state of its
            // own.
            DropdownMenu(expanded = sortMenuExpanded, onDismissRequest = onDismiss as () -> Unit) {
                SortMenuContent(onSortOptionSelected, selectedSortOption)
            }
        }
        IconButton(onClick = onSecondaryActionClick, content = deleteSweepIcon)
    }
}
