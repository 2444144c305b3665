/*
 * The JSON form of one channel update. Only action is required, and every other field falls back
 * to null when the key is absent.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelUpdateJson(
    val action: String,
    val channel: ChannelDataJson? = null,
    @Json(name = "channel_id") val channelId: String? = null,
    val reason: String? = null,
    @Json(name = "key_rotation") val keyRotation: KeyRotationJson? = null,
)
