/*
 * Defines the Room table telegram_messages, with one row per channel message keyed by id, holding
 * its text, when it was posted and received, and optional category and translation data.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store the two List<String> columns directly, so the database needs a type converter
 * for them. The defaults let a message be built from just id, channel, text and the two times,
 * with textNormalized empty and isTranslated false.
 */
@Entity(tableName = "telegram_messages")
data class TelegramMessageEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "channel_username") val channelUsername: String,
    @ColumnInfo(name = "channel_name") val channelName: String,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "forwarded_from") val forwardedFrom: String? = null,
    @ColumnInfo(name = "posted_at") val postedAt: Long,
    @ColumnInfo(name = "received_at") val receivedAt: Long,
    @ColumnInfo(name = "category") val category: String? = null,
    @ColumnInfo(name = "category_fa") val categoryFa: String? = null,
    @ColumnInfo(name = "category_tags") val categoryTags: List<String>? = null,
    @ColumnInfo(name = "category_fa_tags") val categoryFaTags: List<String>? = null,
    @ColumnInfo(name = "text_normalized") val textNormalized: String = "",
    @ColumnInfo(name = "is_translated") val isTranslated: Boolean = false,
    @ColumnInfo(name = "original_language") val originalLanguage: String? = null
)
