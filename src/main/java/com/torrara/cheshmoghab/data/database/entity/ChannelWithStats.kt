package com.torrara.cheshmoghab.data.database.entity

/**
 * Article counts of one channel; result columns carry these property names.
 */
data class ChannelWithStats(
    val channelId: String,
    val articleCount: Int,
    val unreadCount: Int
)
