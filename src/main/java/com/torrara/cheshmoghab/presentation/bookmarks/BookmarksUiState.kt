/*
 * Immutable bookmarks screen state: the displayed list, loading and error flags, and the chosen
 * query and sort.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import com.torrara.cheshmoghab.domain.entity.Article

data class BookmarksUiState(
    val bookmarkedArticles: List<Article> = emptyList(),
    val isLoading: Boolean = false,
    val error: BookmarksError? = null,
    val searchQuery: String = "",
    val sortOption: BookmarkSortOption = BookmarkSortOption.DATE_SAVED
) {
    /**
     * Also needs a blank query, so an empty search result doesn't count as empty.
     */
    val isEmptyState: Boolean
        get() = bookmarkedArticles.isEmpty() && !isLoading && error == null && searchQuery.isBlank()
}
