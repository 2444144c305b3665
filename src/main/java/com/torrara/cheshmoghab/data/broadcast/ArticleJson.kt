package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * One article of a broadcast, as read from JSON.
 */
@JsonClass(generateAdapter = true)
data class ArticleJson(
    val id: String,
    val title: String,
    val summary: String,
    val body: String,
    val source: String,
    val author: String?,
    @Json(name = "published_at") val publishedAt: Long,
    val category: String?,
    @Json(name = "image_data")   val imageData: String?,
    val priority: Int = 0,
    @Json(name = "is_translated")     val isTranslated: Boolean = false,
    @Json(name = "original_language") val originalLanguage: String? = null
)
