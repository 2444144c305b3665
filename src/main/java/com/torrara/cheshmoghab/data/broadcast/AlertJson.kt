/*
 * The Moshi wire form of an alert. Severity stays a raw string, and expiresAt is read from the
 * nullable expires_at key.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlertJson(
    val id: String,
    val title: String,
    val message: String,
    val severity: String,
    val timestamp: Long,
    @Json(name = "expires_at") val expiresAt: Long?
)
