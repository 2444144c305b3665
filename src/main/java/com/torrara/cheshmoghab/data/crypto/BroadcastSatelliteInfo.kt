/*
 * Plain data for satellite reception settings: frequency, polarization, symbol rate, FEC and
 * channel, with optional alternative settings, a note and an update time.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastSatelliteInfo(
    val satelliteName: String,
    val frequency: String,
    val polarization: String,
    val symbolRate: String,
    val fec: String,
    val channelName: String,
    val altFrequency: String? = null,
    val altPolarization: String? = null,
    val altSymbolRate: String? = null,
    val note: String? = null,
    val updatedAt: Long
)
