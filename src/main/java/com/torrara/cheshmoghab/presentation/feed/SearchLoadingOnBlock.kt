/*
 * Sets isLoading to true through a copy of the view model's UI state, so the other fields keep
 * their values. The collector is not used.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

class SearchLoadingOnBlock(
    private val model: FeedViewModel,
) : suspend (FlowCollector<List<Article>>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<List<Article>>) {
        model._uiState.update { it.copy(isLoading = true) }
    }
}
