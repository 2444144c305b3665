/*
 * Picks the feed body from one FeedUiState snapshot: a loading indicator, an error with retry, a
 * search no-results view, an empty-feed prompt with a scan action, or the paged article list.
 * Callbacks passed down are built from FeedViewModel and remembered, so recomposition reuses them.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torrara.cheshmoghab.presentation.components.ErrorState
import com.torrara.cheshmoghab.presentation.components.LoadingIndicator

internal class ArticlesContentLambda(private val uiState: FeedUiState, private val viewModel: FeedViewModel, private val onScanClick: () -> Unit, private val listState: LazyListState, private val onArticleClick: (String) -> Unit) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        // Branches run in order, so loading beats an error when the list is empty. Any non-empty
        // list skips every placeholder, even while loading or with an error set.
        if (uiState.isLoading && uiState.articles.isEmpty()) {
            LoadingIndicator()
        } else if (uiState.error != null && uiState.articles.isEmpty()) {
            ErrorState(
                message = uiState.error,
                onRetry = remember(viewModel) { FeedActionCallback(viewModel, 2) }
            )
        } else if (uiState.searchQuery.isNotEmpty() && uiState.articles.isEmpty()) {
            // A non-empty query with no matches shows the no-results view rather than the scan
            // prompt.
            NoSearchResults(query = uiState.searchQuery, modifier = Modifier)
        } else if (uiState.articles.isEmpty()) {
            EmptyFeedState(
                onScan = onScanClick,
                modifier = Modifier
            )
        } else {
            // onArticleClick is also a remember key, so passing a new navigation lambda rebuilds
            // the read handler.
            ArticleList(
                articles = uiState.articles,
                ads = uiState.ads,
                lastScanTime = uiState.lastScanTime,
                listState = listState,
                hasMoreArticles = uiState.hasMoreArticles,
                isLoadingMore = uiState.isLoadingMore,
                onLoadMore = remember(viewModel) { FeedActionCallback(viewModel, 3) },
                onArticleClick = remember(viewModel, onArticleClick) { ArticleReadHandler(viewModel, onArticleClick) },
                onBookmarkClick = remember(viewModel) { FeedActionHandler(viewModel, 2) },
                modifier = Modifier
            )
        }
    }
}
