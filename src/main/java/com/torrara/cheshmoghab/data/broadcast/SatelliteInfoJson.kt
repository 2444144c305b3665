/*
 * Maps one satellite broadcast entry to and from JSON through Moshi, pairing snake_case keys with
 * Kotlin properties and keeping frequency-related values as strings.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Six strings and updatedAt are required, and the four nullable fields default to null when their
 * keys are absent.
 */
@JsonClass(generateAdapter = true)
data class SatelliteInfoJson(
    @Json(name = "satellite_name") val satelliteName: String,
    @Json(name = "frequency") val frequency: String,
    @Json(name = "polarization") val polarization: String,
    @Json(name = "symbol_rate") val symbolRate: String,
    @Json(name = "fec") val fec: String,
    @Json(name = "channel_name") val channelName: String,
    @Json(name = "alt_frequency") val altFrequency: String? = null,
    @Json(name = "alt_polarization") val altPolarization: String? = null,
    @Json(name = "alt_symbol_rate") val altSymbolRate: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "updated_at") val updatedAt: Long
)
