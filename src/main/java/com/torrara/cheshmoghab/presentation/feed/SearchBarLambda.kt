/*
 * Renders the feed's search bar, choosing placeholder text from the pager's current page and
 * sending query edits and clearing to FeedViewModel through remembered handlers. The query text is
 * read from uiState.value, so this recomposes when that State changes.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

@OptIn(ExperimentalFoundationApi::class)
internal class SearchBarLambda(private val pagerState: PagerState, private val viewModel: FeedViewModel, private val uiState: State<FeedUiState>) {
    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        // Pages 0 to 2 each get their own hint; any other page, such as 3, falls back to the news
        // hint.
        val placeholderRes =
            when (pagerState.currentPage) {
                0 -> R.string.search_news
                1 -> R.string.search_breaking
                2 -> R.string.search_alerts
                else -> R.string.search_news
            }

        // Both handlers are remembered with viewModel as the key, so the same instances persist
        // across recompositions.
        SearchBar(
            searchQuery = uiState.value.searchQuery,
            onSearchQueryChanged = remember(viewModel) { FeedActionHandler(viewModel, 3) },
            onClear = remember(viewModel) { FeedActionCallback(viewModel, 5) },
            placeholderText = stringResource(placeholderRes),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}
