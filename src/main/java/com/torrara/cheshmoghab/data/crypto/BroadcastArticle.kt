/*
 * Holds one broadcast article as an immutable value; author, category and image data may be null,
 * and priority defaults to zero.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastArticle(
    val id: String,
    val title: String,
    val summary: String,
    val body: String,
    val source: String,
    val author: String?,
    val publishedAt: Long,
    val category: String?,
    val imageData: String?,
    val priority: Int = 0,
    val isTranslated: Boolean = false,
    val originalLanguage: String? = null
)
