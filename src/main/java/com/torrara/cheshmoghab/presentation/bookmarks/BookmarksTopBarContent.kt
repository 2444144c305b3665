/*
 * Builds the top bar lambda for the bookmarks screen, connecting the dialog flags and the view
 * model's count, sort and clear actions to BookmarksTopBar.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

// Top bar slot of the bookmarks screen
@Composable
internal fun bookmarksTopBarContent(
    viewModel: BookmarksViewModel,
    uiState: MutableState<BookmarksUiState>,
    showDeleteDialog: MutableState<Boolean>,
    showSortDialog: MutableState<Boolean>
): @Composable () -> Unit {
    return {
        // getTotalBookmarksCount is called twice per composition. One call supplies the badge and
        // the other sets canDeleteAll, so a count of 0 disables delete-all. Confirming hides the
        // dialog before clearAllBookmarks runs and ignores the callback's argument.
        BookmarksTopBar(
            bookmarksCount = viewModel.getTotalBookmarksCount(),
            sortOption = uiState.value.sortOption,
            showDeleteDialog = showDeleteDialog.value,
            onShowDeleteDialog = { showDeleteDialog.value = true },
            onConfirmDeleteAll = { _ ->
                showDeleteDialog.value = false
                viewModel.clearAllBookmarks()
            },
            onShowSortDialog = { showSortDialog.value = true },
            canDeleteAll = viewModel.getTotalBookmarksCount() > 0
        )
    }
}
