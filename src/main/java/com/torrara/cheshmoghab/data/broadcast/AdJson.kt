/*
 * Moshi model for one ad entry; the generated adapter maps expires_at to expiresAt, and link and
 * expiresAt default to null when absent.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AdJson(
  @Json(name = "id") val id: String,
  @Json(name = "title") val title: String,
  @Json(name = "text") val text: String,
  @Json(name = "link") val link: String? = null,
  @Json(name = "placement") val placement: String,
  @Json(name = "priority") val priority: Int,
  @Json(name = "expires_at") val expiresAt: Long? = null,
)
