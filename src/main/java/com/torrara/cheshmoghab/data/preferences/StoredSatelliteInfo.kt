/*
 * Immutable record of one satellite channel's tuning settings, with optional alternate tuning
 * values, a note and an update timestamp.
 */
package com.torrara.cheshmoghab.data.preferences

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StoredSatelliteInfo(
    val satelliteName: String,
    val frequency: String,
    val polarization: String,
    val symbolRate: String,
    val fec: String,
    val channelName: String,
    val altFrequency: String?,
    val altPolarization: String?,
    val altSymbolRate: String?,
    val note: String?,
    val updatedAt: Long
)
