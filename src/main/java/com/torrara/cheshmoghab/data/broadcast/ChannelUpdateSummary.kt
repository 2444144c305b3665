/*
 * Holds per-outcome counts plus the result list; every field defaults to zero or empty.
 */
package com.torrara.cheshmoghab.data.broadcast

data class ChannelUpdateSummary(
    val added: Int = 0,
    val updated: Int = 0,
    val revoked: Int = 0,
    val skipped: Int = 0,
    val errors: Int = 0,
    val results: List<ChannelUpdateResult> = emptyList()
)
