package com.torrara.cheshmoghab.data.database.entity

/**
 * One channel with its article counts and the time its newest article arrived; result columns
 * carry these property names.
 */
data class ChannelWithStats(
    val id: String,
    val name: String,
    val nameFa: String?,
    val lastReceivedAt: Long,
    val totalCount: Int,
    val unreadCount: Int
)
