/*
 * Carries one article's fields as read by a Room query; it has no entity annotation, so it
 * describes a result shape, not a table.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo

/**
 * Unannotated fields bind to same-named columns; the last two default to false and null when
 * omitted.
 */
data class ArticleSummary(
    val id: String,
    val title: String,
    val summary: String?,
    val category: String?,
    val author: String?,
    @ColumnInfo(name = "source_url") val sourceUrl: String?,
    @ColumnInfo(name = "published_at") val publishedAt: Long,
    @ColumnInfo(name = "received_at") val receivedAt: Long,
    @ColumnInfo(name = "is_read") val isRead: Boolean,
    @ColumnInfo(name = "is_bookmarked") val isBookmarked: Boolean,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "is_translated") val isTranslated: Boolean = false,
    @ColumnInfo(name = "original_language") val originalLanguage: String? = null
)
