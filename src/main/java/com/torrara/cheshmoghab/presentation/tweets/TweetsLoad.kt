package com.torrara.cheshmoghab.presentation.tweets

import com.torrara.cheshmoghab.domain.entity.Tweet

/**
 * Loaded tweets together with the query, category and author they were loaded for.
 */
internal data class TweetsLoad(
    val tweets: List<Tweet>,
    val query: String,
    val categoryFa: String?,
    val author: String?,
)
