/*
 * Moshi maps a JSON object onto these fields by the given snake_case names, using a generated
 * adapter instead of reflection.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfigJson(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: String,
    @Json(name = "name") val name: String,
    @Json(name = "data") val data: String,
    @Json(name = "expires_at") val expiresAt: Long
)
