/*
 * Holds one post record as read from JSON, with snake_case keys mapped to properties and optional
 * fields defaulting to null or false.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi reads and writes this class through TweetJsonJsonAdapter. Of the thirteen properties, six
 * have no default, and that adapter requires all six in every input object.
 */
@JsonClass(generateAdapter = true)
data class TweetJson(
    @Json(name = "id")                 val id: String,
    @Json(name = "author_username")    val authorUsername: String,
    @Json(name = "author_name")        val authorName: String,
    @Json(name = "text")               val text: String,
    @Json(name = "thread_id")          val threadId: String? = null,
    @Json(name = "is_retweet")         val isRetweet: Boolean,
    @Json(name = "posted_at")          val postedAt: Long,
    @Json(name = "category")           val category: String? = null,
    @Json(name = "category_fa")        val categoryFa: String? = null,
    @Json(name = "category_tags")      val categoryTags: List<String>? = null,
    @Json(name = "category_fa_tags")   val categoryFaTags: List<String>? = null,
    @Json(name = "is_translated")      val isTranslated: Boolean = false,
    @Json(name = "original_language")  val originalLanguage: String? = null,
)
