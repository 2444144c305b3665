package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torrara.cheshmoghab.presentation.article.ArticleActionHandler

// Items of the sort dropdown menu, one per sort option.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SortMenuContent(
    onSortOptionSelected: (BookmarkSortOption) -> Unit,
    selectedOption: BookmarkSortOption
) {
    // Menu items follow the declaration order of BookmarkSortOption.entries, so reordering the
    // enum reorders the menu.
    for (option in BookmarkSortOption.entries) {
        // A new ArticleActionHandler is built only when onSortOptionSelected or option changed.
        val onClick = remember(onSortOptionSelected, option) { ArticleActionHandler(onSortOptionSelected, 2, option) }
        DropdownMenuItem(text = { SortOptionLabel(option, selectedOption) }, onClick = onClick as () -> Unit)
    }
}
