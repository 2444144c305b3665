/*
 * Immutable broadcast alert record with severity, timestamp and nullable expiry.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastAlert(
    val id: String,
    val title: String,
    val message: String,
    val severity: AlertSeverity,
    val timestamp: Long,
    val expiresAt: Long?
)
