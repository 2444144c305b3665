package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room cannot store List columns itself, so both tag lists need a registered type converter. The
 * id is the primary key, so each message id holds one row.
 */
@Entity
data class TelegramMessageEntity(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val channelUsername: String,
    @ColumnInfo val channelName: String,
    @ColumnInfo val text: String,
    @ColumnInfo val forwardedFrom: String? = null,
    @ColumnInfo val postedAt: Long,
    @ColumnInfo val receivedAt: Long,
    @ColumnInfo val category: String? = null,
    @ColumnInfo val categoryFa: String? = null,
    @ColumnInfo val categoryTags: List<String>? = null,
    @ColumnInfo val categoryFaTags: List<String>? = null,
    @ColumnInfo val textNormalized: String = "",
    @ColumnInfo val isTranslated: Boolean = false,
    @ColumnInfo val originalLanguage: String? = null
)
