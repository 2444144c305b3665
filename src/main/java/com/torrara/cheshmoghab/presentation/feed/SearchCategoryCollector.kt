/*
 * Forwards each article list to the downstream collector, filtered to the chosen category. A null
 * category passes lists unchanged, and a list with no match is still emitted, but empty.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import kotlinx.coroutines.flow.FlowCollector

class SearchCategoryCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards List<Article>>,
    private val category: ArticleCategory?,
) : FlowCollector<@JvmSuppressWildcards List<Article>> {
    override suspend fun emit(value: List<Article>) {
        downstream.emit(category?.let { selected -> value.filter { it.category == selected } } ?: value)
    }
}
