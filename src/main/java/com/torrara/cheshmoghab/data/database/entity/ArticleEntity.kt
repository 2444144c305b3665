/*
 * Defines the Room row for the articles table, where each ArticleEntity is keyed by id and tied to
 * a ChannelEntity through channel_id. The cascade rule means a channel deletion also deletes the
 * channel's articles. Most composite indices pair a filter column with a time column: is_read with
 * received_at, and channel_id or is_bookmarked with published_at. These serve queries that filter
 * on the first column and order or range on the second. tags is a List<String>, which Room can
 * store only through a type converter. The defaultValue settings apply to SQL inserts that omit a
 * column, while the Kotlin defaults apply when the object is constructed.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A stored article; deleting its channel deletes it. search_normalized holds the Persian-normalized
 * title and body that searches match against.
 */
@Entity(
    tableName = "articles",
    foreignKeys = [ForeignKey(
        entity = ChannelEntity::class,
        parentColumns = ["id"],
        childColumns = ["channel_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index("category"), Index("published_at"),
        Index(value = ["is_read", "received_at"], name = "idx_unread_recent"),
        Index("broadcast_id"),
        Index(value = ["channel_id", "published_at"], name = "idx_channel_time"),
        Index(value = ["is_bookmarked", "published_at"], name = "idx_bookmarked_recent"),
        Index(value = ["content_hash"], name = "idx_content_hash"),
        Index(value = ["search_normalized"], name = "idx_search_normalized")
    ]
)
/**
 * Data-class equality compares imageData by array reference, so two articles holding equal image
 * bytes in separate arrays are not equal.
 */
data class ArticleEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "broadcast_id") val broadcastId: String? = null,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "content") val content: String,
    @ColumnInfo(name = "summary") val summary: String? = null,
    @ColumnInfo(name = "category") val category: String? = null,
    @ColumnInfo(name = "tags") val tags: List<String>? = null,
    @ColumnInfo(name = "author") val author: String? = null,
    @ColumnInfo(name = "source_url") val sourceUrl: String? = null,
    @ColumnInfo(name = "image_data", typeAffinity = ColumnInfo.BLOB) val imageData: ByteArray? = null,
    @ColumnInfo(name = "image_mime_type") val imageMimeType: String? = null,
    @ColumnInfo(name = "published_at") val publishedAt: Long,
    @ColumnInfo(name = "received_at") val receivedAt: Long,
    @ColumnInfo(name = "is_read", defaultValue = "0") val isRead: Boolean = false,
    @ColumnInfo(name = "is_bookmarked", defaultValue = "0") val isBookmarked: Boolean = false,
    @ColumnInfo(name = "content_hash") val contentHash: String? = null,
    @ColumnInfo(name = "search_normalized", defaultValue = "") val searchNormalized: String = "",
    @ColumnInfo(name = "is_translated", defaultValue = "0") val isTranslated: Boolean = false,
    @ColumnInfo(name = "original_language") val originalLanguage: String? = null
)
