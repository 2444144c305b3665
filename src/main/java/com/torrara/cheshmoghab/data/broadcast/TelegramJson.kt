/*
 * Holds one broadcast post decoded from JSON, with one property per snake_case key. The id,
 * channel fields, text and posting time are required, and the rest default to null or false.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The adapter finds the constructor by this parameter order and uses each position as a
 * default-mask bit, so reordering here breaks it.
 */
@JsonClass(generateAdapter = true)
data class TelegramJson(
    @Json(name = "id")               val id: String,
    @Json(name = "channel_username") val channelUsername: String,
    @Json(name = "channel_name")     val channelName: String,
    @Json(name = "text")             val text: String,
    @Json(name = "forwarded_from")   val forwardedFrom: String? = null,
    @Json(name = "posted_at")        val postedAt: Long,
    @Json(name = "category")         val category: String? = null,
    @Json(name = "category_fa")      val categoryFa: String? = null,
    @Json(name = "category_tags")    val categoryTags: List<String>? = null,
    @Json(name = "category_fa_tags") val categoryFaTags: List<String>? = null,
    // ── فیلدهای ترجمه ─────────────────────────────────────────────────────
    @Json(name = "is_translated")    val isTranslated: Boolean = false,
    @Json(name = "original_language") val originalLanguage: String? = null,
)
