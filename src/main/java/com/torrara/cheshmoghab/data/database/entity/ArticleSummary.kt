package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo

data class ArticleSummary(
    val id: String,
    val title: String,
    val summary: String?,
    val category: String?,
    val author: String?,
    @ColumnInfo val sourceUrl: String?,
    @ColumnInfo val publishedAt: Long,
    @ColumnInfo val receivedAt: Long,
    @ColumnInfo val isRead: Boolean,
    @ColumnInfo val isBookmarked: Boolean,
    @ColumnInfo val channelId: String,
    @ColumnInfo val isTranslated: Boolean = false,
    @ColumnInfo val originalLanguage: String? = null
)
