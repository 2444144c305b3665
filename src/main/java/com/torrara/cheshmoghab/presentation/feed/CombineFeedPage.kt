/*
 * Joins a loaded article list with the Triple's page number, tab and category, in that order, into
 * one FeedPageBundle.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

private fun combineFeedPage(
    articles: List<Article>,
    triple: Triple<Int, ChannelTab, ArticleCategory>
): FeedPageBundle = FeedPageBundle(articles, triple.first, triple.second, triple.third)
