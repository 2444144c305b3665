package com.torrara.cheshmoghab.data.database

/**
 * An articles row as a plain model, field for field with ArticleEntity (see Mappers).
 */
data class Article(
    val id: String,
    val channelId: String,
    val broadcastId: String? = null,
    val title: String,
    val content: String,
    val summary: String? = null,
    val category: String? = null,
    val tags: List<String>? = null,
    val author: String? = null,
    val sourceUrl: String? = null,
    val imageData: ByteArray? = null,
    val imageMimeType: String? = null,
    val publishedAt: Long,
    val receivedAt: Long,
    val isRead: Boolean = false,
    val isBookmarked: Boolean = false,
    val contentHash: String? = null
)
