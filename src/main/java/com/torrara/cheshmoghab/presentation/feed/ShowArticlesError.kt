/*
 * Reports a failed article load: both loading flags go off, the error text is stored, then an
 * empty list is emitted.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

private suspend fun FeedViewModel.showArticlesError(
    collector: FlowCollector<List<Article>>,
    e: Throwable
) {
    // The text falls back to toString() when the throwable has no message, so error is set to a
    // non-null string.
    _uiState.update { it.copy(isLoading = false, isRefreshing = false, error = e.message ?: e.toString()) }
    collector.emit(emptyList())
}
