package com.torrara.cheshmoghab.data.broadcast

import com.torrara.cheshmoghab.data.crypto.BroadcastSatelliteInfo

/**
 * Represents a broadcast containing articles and alerts.
 */
data class Broadcast(
    val id: String,
    val channelId: String,
    val channelName: String,
    val timestamp: Long,
    val articles: List<Article>,
    val alerts: List<Alert>,
    val configs: List<BroadcastConfigDomain> = emptyList(),
    val removedArticles: List<String> = emptyList(),
    val removedAds: List<String> = emptyList(),
    val removedConfigs: List<String> = emptyList(),
    val removedTweetAuthors: List<String> = emptyList(),
    val removedTelegramChannels: List<String> = emptyList(),
    val satelliteInfo: BroadcastSatelliteInfo? = null,
    val tweets: List<BroadcastTweet>? = null,
    val telegram: List<BroadcastTelegram>? = null,
    val ads: List<BroadcastAdDomain>? = null,
    val receivedAt: Long = System.currentTimeMillis()
)
