/*
 * Holds a typed config payload with its expiry, receipt time and channel id.
 */
package com.torrara.cheshmoghab.data.database

data class ConfigDomain(
    val id: String,
    val type: String,
    val name: String,
    val data: String,
    val expiresAt: Long,
    val receivedAt: Long,
    val channelId: String
)
