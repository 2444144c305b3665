/*
 * Defines one row of the Room table tweets: a post keyed by its string id, with author fields,
 * text, an optional thread link, a retweet flag, two Long timestamps, optional category labels and
 * tag lists, translation details and a normalized text copy.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room entity for local tweet storage.
 */
@Entity(
    tableName = "tweets"
)
/**
 * Nullable fields default to null and textNormalized to an empty string, so callers may omit them;
 * Room can store the two List columns only through a registered type converter.
 */
data class TweetEntity(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,

    @ColumnInfo(name = "author_username")
    val authorUsername: String,

    @ColumnInfo(name = "author_name")
    val authorName: String,

    @ColumnInfo(name = "text")
    val text: String,

    @ColumnInfo(name = "thread_id")
    val threadId: String? = null,

    @ColumnInfo(name = "is_retweet")
    val isRetweet: Boolean,

    @ColumnInfo(name = "posted_at")
    val postedAt: Long,

    @ColumnInfo(name = "received_at")
    val receivedAt: Long,

    @ColumnInfo(name = "category")
    val category: String? = null,

    @ColumnInfo(name = "category_fa")
    val categoryFa: String? = null,

    @ColumnInfo(name = "category_tags")
    val categoryTags: List<String>? = null,

    @ColumnInfo(name = "category_fa_tags")
    val categoryFaTags: List<String>? = null,

    @ColumnInfo(name = "is_translated")
    val isTranslated: Boolean = false,

    @ColumnInfo(name = "original_language")
    val originalLanguage: String? = null,

    @ColumnInfo(name = "text_normalized")
    val textNormalized: String = ""
)
