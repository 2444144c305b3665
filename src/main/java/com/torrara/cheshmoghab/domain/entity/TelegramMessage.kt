/*
 * Immutable value for one Telegram channel post, with optional category and translation data.
 */
package com.torrara.cheshmoghab.domain.entity

/**
 * Id, channel fields, text and both timestamps are required; all other fields default to null or
 * false.
 */
data class TelegramMessage(
    val id: String,
    val channelUsername: String,
    val channelName: String,
    val text: String,
    val forwardedFrom: String? = null,
    val postedAt: Long,
    val receivedAt: Long,
    val category: String? = null,
    val categoryFa: String? = null,
    val categoryTags: List<String>? = null,
    val categoryFaTags: List<String>? = null,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
