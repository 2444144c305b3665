/*
 * Collects the view model's event flow and turns each event into navigation, an undoable removal
 * snackbar, or a snackbar after all bookmarks are cleared.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import com.torrara.cheshmoghab.util.prt
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

// Navigates or shows a snackbar for each event of the view model
internal suspend fun CoroutineScope.collectBookmarkEvents(
    snackbarHostState: SnackbarHostState,
    viewModel: BookmarksViewModel,
    removedMessageFormat: String,
    undoLabel: String,
    clearedMessageFormat: String,
    onNavigate: (String) -> Unit
) {
    // collectLatest cancels the handler for an earlier event when a new one arrives, so a pending
    // undo snackbar is dropped and its restore never runs.
    viewModel.events.collectLatest { event ->
        when (event) {
            is BookmarksEvent.NavigateToArticle -> onNavigate(event.articleId)
            is BookmarksEvent.BookmarkRemoved -> {
                // removedMessageFormat needs one placeholder for the title, such as %s.
                val message = removedMessageFormat.format(event.articleTitle)
                val result = snackbarHostState.showSnackbar(
                    message = message,
                    actionLabel = undoLabel
                )
                // Only a tap on undo restores the bookmark. A dismissal or a timeout leaves it
                // removed.
                if (result == SnackbarResult.ActionPerformed) {
                    viewModel.restoreBookmark(event.articleId)
                }
            }
            is BookmarksEvent.AllBookmarksCleared -> {
                // The count goes through prt first, so the placeholder receives a string, not an
                // Int.
                val message = clearedMessageFormat.format(event.count.prt())
                // This snackbar has no action label, so its result is ignored.
                snackbarHostState.showSnackbar(
                    message = message
                )
            }
        }
    }
}
