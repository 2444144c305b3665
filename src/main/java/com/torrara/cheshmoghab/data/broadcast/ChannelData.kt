package com.torrara.cheshmoghab.data.broadcast

// ─── Broadcast Channel Data Models ──────────────────────────────────────────

/** A single broadcast channel definition. */
data class ChannelData(
    val id: String,
    val name: String,
    val nameFa: String?,
    val publicKey: String,
    val description: String?,
    val descriptionFa: String?,
    val priority: Int = 0
)
