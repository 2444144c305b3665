/*
 * Models a broadcast JSON object: snake_case keys map to properties, and only version may be
 * absent, defaulting to null.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BroadcastJson(
    @NumberOrString @Json(name="broadcast_id") val broadcastId: String,
    @Json(name="channel_id") val channelId: String,
    val timestamp: Long,
    val content: ContentJson,
    val signature: String,
    val version: Int? = null
)
