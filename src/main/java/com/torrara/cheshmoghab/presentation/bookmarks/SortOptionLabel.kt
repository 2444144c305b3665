package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

// Label of one sort option in the sort menu; the selected option is drawn in a different color.
@Composable
internal fun SortOptionLabel(option: BookmarkSortOption, selectedOption: BookmarkSortOption) {
    // A new BookmarkSortOption entry also needs a string resource here.
    val label = when (option) {
        BookmarkSortOption.DATE_SAVED -> stringResource(R.string.bookmarks_sort_newest)
        BookmarkSortOption.PUBLISH_DATE -> stringResource(R.string.bookmarks_sort_oldest)
    }
    // SortMenuContent passes the same selectedOption to every label, so at most one item in the
    // menu gets the highlight color.
    val color = if (option == selectedOption) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
    Text(label, color = color)
}
