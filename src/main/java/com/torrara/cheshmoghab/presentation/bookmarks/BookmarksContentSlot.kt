/*
 * Builds the content lambda for the bookmarks screen. The caller supplies PaddingValues, which
 * become padding on BookmarksContent, and the view model's handlers are passed through unchanged.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier

// Content slot of the bookmarks screen
@Composable
internal fun bookmarksContentSlot(
    viewModel: BookmarksViewModel,
    uiState: MutableState<BookmarksUiState>
): @Composable (PaddingValues) -> Unit {
    // uiState.value is read inside the returned lambda rather than when it is built, so each
    // recomposition of the slot shows the latest state.
    return { paddingValues ->
        BookmarksContent(
            state = uiState.value,
            onOpenArticle = viewModel::onOpenArticle,
            onRemoveBookmark = viewModel::onRemoveBookmark,
            onActivateTrial = viewModel::onActivateTrial,
            onSetExpiryDays = viewModel::onSetExpiryDays,
            modifier = Modifier.padding(paddingValues)
        )
    }
}
