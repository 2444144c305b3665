package com.torrara.cheshmoghab.domain.entity

/**
 * Represents a single news article extracted from a broadcast
 */
data class Article(
    val id: String,
    val broadcastId: String,
    val channelId: String,
    val headlineId: String? = null,
    val title: String,
    val summary: String,
    val body: String,
    val source: String? = null,
    val author: String? = null,
    val category: ArticleCategory = ArticleCategory.GENERAL,
    val tags: List<String> = emptyList(),
    val publishedAt: Long,
    val receivedAt: Long,
    val imageData: ByteArray? = null,
    val isRead: Boolean = false,
    val isBookmarked: Boolean = false,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
) {
    /**
     * Check if the article was received less than 24 hours ago
     */
    fun isRecent(): Boolean {
        // Milliseconds in a day: 24 * 60 * 60 * 1000 = 86,400,000; the trailing L keeps the
        // product a Long.
        val twentyFourHours = 24 * 60 * 60 * 1000L
        // Measured from receivedAt, not publishedAt; a receivedAt ahead of the clock also counts
        // as recent.
        return System.currentTimeMillis() - receivedAt < twentyFourHours
    }
}
