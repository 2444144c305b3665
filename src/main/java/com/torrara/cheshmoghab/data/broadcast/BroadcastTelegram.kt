/*
 * Holds one channel post as an immutable value, with optional category labels and translation
 * details.
 */
package com.torrara.cheshmoghab.data.broadcast

/**
 * forwardedFrom has no default and must always be passed, even as null.
 */
data class BroadcastTelegram(
    val id: String,
    val channelUsername: String,
    val channelName: String,
    val text: String,
    val forwardedFrom: String?,
    val postedAt: Long,
    val category: String? = null,
    val categoryFa: String? = null,
    val categoryTags: List<String>? = null,
    val categoryFaTags: List<String>? = null,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
