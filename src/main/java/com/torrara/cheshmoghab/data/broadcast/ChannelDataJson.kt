package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** JSON form of a single broadcast channel. */
@JsonClass(generateAdapter = true)
data class ChannelDataJson(
    val id: String,
    val name: String,
    @Json(name = "name_fa") val nameFa: String? = null,
    @Json(name = "public_key") val publicKey: String,
    val description: String? = null,
    @Json(name = "description_fa") val descriptionFa: String? = null,
    val priority: Int = 0
)
