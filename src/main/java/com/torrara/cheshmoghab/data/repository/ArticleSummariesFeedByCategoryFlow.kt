/*
 * Turns a flow of article summary lists into a flow of domain article lists, converting each list
 * element by element through the repository.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.entity.ArticleSummary
import com.torrara.cheshmoghab.domain.entity.Article

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ArticleSummariesFeedByCategoryFlow(
    private val upstream: Flow<List<ArticleSummary>>,
    private val repository: ArticleRepositoryImpl
): Flow<List<Article>> {
    override suspend fun collect(collector: FlowCollector<List<Article>>) {
        // Every upstream list becomes one downstream emission, in the same order, and emits run in
        // the collecting coroutine.
        upstream.collect { k ->
            collector.emit(k.map { repository.summaryToArticle(it) })
        }
    }
}
