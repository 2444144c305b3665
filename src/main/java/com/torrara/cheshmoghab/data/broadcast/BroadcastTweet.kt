/*
 * Holds one author's post as an immutable value, with optional category labels and translation
 * details.
 */
package com.torrara.cheshmoghab.data.broadcast

/**
 * Only the last six fields have defaults, so threadId and isRetweet must be passed.
 */
data class BroadcastTweet(
    val id: String,
    val authorUsername: String,
    val authorName: String,
    val text: String,
    val threadId: String?,
    val isRetweet: Boolean,
    val postedAt: Long,
    val category: String? = null,
    val categoryFa: String? = null,
    val categoryTags: List<String>? = null,
    val categoryFaTags: List<String>? = null,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
