/*
 * Holds one alert. isExpired defaults to whether expiresAt is set and already earlier than the
 * clock when the alert is constructed.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.torrara.cheshmoghab.data.crypto.AlertSeverity

data class Alert(
    val id: String,
    val title: String,
    val message: String,
    val severity: AlertSeverity,
    val timestamp: Long,
    val expiresAt: Long?,
    val isExpired: Boolean = expiresAt != null && expiresAt < System.currentTimeMillis()
)
