/*
 * Packs the query, category and tab into a Triple in that order, unchanged. Null category or tab
 * values pass through as they are.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

class SearchQueryCombiner :
    suspend (String, ArticleCategory?, ChannelTab?) -> Triple<String, ArticleCategory?, ChannelTab?> {
    override suspend fun invoke(
        query: String,
        category: ArticleCategory?,
        tab: ChannelTab?,
    ): Triple<String, ArticleCategory?, ChannelTab?> = Triple(query, category, tab)
}
