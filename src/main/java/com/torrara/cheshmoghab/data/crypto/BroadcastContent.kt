/*
 * Carries one broadcast payload as plain data: new items of several kinds, lists of removed items
 * as strings, and optional satellite details.
 */
package com.torrara.cheshmoghab.data.crypto

/**
 * Only articles and alerts are required; every other field defaults to an empty list or to null.
 */
data class BroadcastContent(
    val articles: List<BroadcastArticle>,
    val alerts: List<BroadcastAlert>,
    val channelUpdates: List<BroadcastChannelUpdate> = emptyList(),
    val configs: List<BroadcastConfig> = emptyList(),
    val removedAds: List<String>? = null,
    val removedArticles: List<String> = emptyList(),
    val removedConfigs: List<String>? = null,
    val removedTelegramChannels: List<String>? = null,
    val removedTweetAuthors: List<String>? = null,
    val satelliteInfo: BroadcastSatelliteInfo? = null,
    val tweets: List<BroadcastTweet>? = null,
    val telegram: List<BroadcastTelegram>? = null,
    val ads: List<BroadcastAd>? = null
)
