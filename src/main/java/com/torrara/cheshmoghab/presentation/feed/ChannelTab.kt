package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

/** A channel the feed can be filtered by; isDefault marks the built-in trusted channels. */
data class ChannelTab(
    val channelId: String,
    val name: String,
    val nameFa: String,
    val isDefault: Boolean,
)

/** One emission of the article query with the page, channel and category it was built for. */
data class FeedPageBundle(
    val articles: List<Article>,
    val page: Int,
    val channel: ChannelTab?,
    val category: ArticleCategory?,
)
