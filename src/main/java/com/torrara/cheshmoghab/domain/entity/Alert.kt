package com.torrara.cheshmoghab.domain.entity

/**
 * Freshness cutoff is 6 h = 21,600,000 ms; a timestamp in the future gives a negative age, so it
 * counts as fresh.
 */
data class Alert(
    val id: String,
    val broadcastId: String,
    val channelId: String,
    val type: AlertType,
    val message: String,
    val timestamp: Long,
    val receivedAt: Long,
    val isRead: Boolean = false
) {
    /** True when this alert's timestamp lies within the last six hours */
    fun isFresh(): Boolean = (System.currentTimeMillis() - timestamp) < 6 * 60 * 60 * 1000L

    /** True for breaking and emergency alerts */
    fun isHighPriority(): Boolean = type in listOf(AlertType.BREAKING, AlertType.EMERGENCY)

    /** Age in minutes since the alert's timestamp */
    fun ageInMinutes(): Long = (System.currentTimeMillis() - timestamp) / 60_000L
}
