/*
 * Immutable value grouping satellite tuning parameters for one channel, all as strings; the alt
 * fields and note are nullable, so they may be absent.
 */
package com.torrara.cheshmoghab.presentation.settings

data class SatelliteInfo(
    val satelliteName: String,
    val frequency: String,
    val polarization: String,
    val symbolRate: String,
    val fec: String,
    val channelName: String,
    val altFrequency: String?,
    val altPolarization: String?,
    val altSymbolRate: String?,
    val note: String?
)
