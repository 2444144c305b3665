/*
 * Wraps a source of article lists so that each collection runs it through SearchCategoryCollector
 * with the fixed category. Every collect call starts its own collection of the source.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchCategoryFlow(
    private val source: Flow<@JvmSuppressWildcards List<Article>>,
    private val category: ArticleCategory?,
) : Flow<@JvmSuppressWildcards List<Article>> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards List<Article>>) {
        source.collect(SearchCategoryCollector(collector, category))
    }
}
