/*
 * Sets the feed's UI state to loading and clears any earlier error; the collector it receives is
 * never emitted to.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun FeedViewModel.markArticlesLoading(collector: FlowCollector<List<Article>>) {
    _uiState.update { it.copy(isLoading = true, error = null) }
}
