/*
 * Turns a flow of article summary lists into a flow of domain Article lists, converting each
 * summary through the repository.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.entity.ArticleSummary
import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchSummaryMapFlow1(
    private val flow: Flow<List<ArticleSummary>>,
    private val repository: ArticleRepositoryImpl,
) : Flow<List<Article>> {
    override suspend fun collect(collector: FlowCollector<List<Article>>) {
        // Each upstream list produces exactly one emitted list of the same length and order, so an
        // empty summary list emits an empty article list.
        flow.collect { list -> collector.emit(list.map { repository.summaryToArticle(it) }) }
    }
}
