/*
 * One-time events for the bookmarks screen, each holding only the data its handling needs.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

// One-shot events sent to the bookmarks screen.
sealed class BookmarksEvent {
    data class NavigateToArticle(val articleId: String) : BookmarksEvent()
    data class BookmarkRemoved(
        val articleId: String,
        val articleTitle: String,
    ) : BookmarksEvent()

    /**
     * count is the number of bookmarks removed by a single clear.
     */
    data class AllBookmarksCleared(val count: Int) : BookmarksEvent()
}
