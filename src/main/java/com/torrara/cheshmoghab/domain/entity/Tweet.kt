/*
 * Immutable value for one tweet, with the same optional category and translation fields as the
 * Telegram message.
 */
package com.torrara.cheshmoghab.domain.entity

/**
 * Id, author fields, text, isRetweet and both timestamps are required; threadId and the rest
 * default to null or false.
 */
data class Tweet(
    val id: String,
    val authorUsername: String,
    val authorName: String,
    val text: String,
    val threadId: String? = null,
    val isRetweet: Boolean,
    val postedAt: Long,
    val receivedAt: Long,
    val category: String? = null,
    val categoryFa: String? = null,
    val categoryTags: List<String>? = null,
    val categoryFaTags: List<String>? = null,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
