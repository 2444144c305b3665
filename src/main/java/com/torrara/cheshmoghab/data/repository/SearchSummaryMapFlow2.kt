/*
 * Wraps a summary-list flow so collectors receive domain Article lists, with each summary
 * converted by the repository.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.entity.ArticleSummary
import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SearchSummaryMapFlow2(
    private val flow: Flow<List<ArticleSummary>>,
    private val repository: ArticleRepositoryImpl,
) : Flow<List<Article>> {
    override suspend fun collect(collector: FlowCollector<List<Article>>) {
        // Conversion happens per collection and per emission; nothing is cached, so every new
        // collector re-maps every list it receives.
        flow.collect { list -> collector.emit(list.map { repository.summaryToArticle(it) }) }
    }
}
