/*
 * Describes the broadcast content payload that Moshi maps from JSON with a generated adapter,
 * using @Json names to map snake_case keys to camelCase properties.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * articles and alerts are non-null and have no default, so a payload missing either fails to
 * parse; every other property may be absent and is then null.
 */
@JsonClass(generateAdapter = true)
public data class ContentJson(
  val articles: List<ArticleJson>,
  val alerts: List<AlertJson>,
  @Json(name = "channel_updates")
  val channelUpdates: List<ChannelUpdateJson>? = null,
  val configs: List<ConfigJson>? = null,
  @Json(name = "removed_ads")
  val removedAds: List<String>? = null,
  @Json(name = "removed_articles")
  val removedArticles: List<String>? = null,
  @Json(name = "removed_configs")
  val removedConfigs: List<String>? = null,
  @Json(name = "removed_telegram_channels")
  val removedTelegramChannels: List<String>? = null,
  @Json(name = "removed_tweet_authors")
  val removedTweetAuthors: List<String>? = null,
  @Json(name = "satellite_info")
  val satelliteInfo: SatelliteInfoJson? = null,
  @Json(name = "tweets")
  val tweets: List<TweetJson>? = null,
  @Json(name = "telegram")
  val telegram: List<TelegramJson>? = null,
  @Json(name = "ads")
  val ads: List<AdJson>? = null,
)
