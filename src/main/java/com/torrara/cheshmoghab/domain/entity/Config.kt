package com.torrara.cheshmoghab.domain.entity

/**
 * Represents a configuration received over a channel.
 *
 * @property id Unique identifier
 * @property type Config category
 * @property name Display name for UI
 * @property data Config content
 * @property expiresAt Expiry time
 * @property receivedAt Time the config was received
 * @property channelId References Channel.id
 */
data class Config(
    val id: String,
    val type: String,
    val name: String,
    val data: String,
    val expiresAt: Long,
    val receivedAt: Long,
    val channelId: String
)
