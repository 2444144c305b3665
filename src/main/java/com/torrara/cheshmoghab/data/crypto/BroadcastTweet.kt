package com.torrara.cheshmoghab.data.crypto

/**
 * Broadcast Tweet structure
 */
data class BroadcastTweet(
    val id: String,
    val authorUsername: String,
    val authorName: String,
    val text: String,
    val threadId: String?,
    val isRetweet: Boolean,
    val postedAt: Long,
    // Category fields
    val category: String? = null,
    val categoryFa: String? = null,
    val categoryTags: List<String>? = null,
    val categoryFaTags: List<String>? = null,
    // Translation fields
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
