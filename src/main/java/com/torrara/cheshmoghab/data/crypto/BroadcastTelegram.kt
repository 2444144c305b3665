package com.torrara.cheshmoghab.data.crypto

/**
 * Broadcast Telegram message structure
 */
data class BroadcastTelegram(
    val id: String,
    val channelUsername: String,
    val channelName: String,
    val text: String,
    val forwardedFrom: String?,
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
