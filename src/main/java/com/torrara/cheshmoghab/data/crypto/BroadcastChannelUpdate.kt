/*
 * Carries one channel change: an action plus an optional channel, channel id, reason and key
 * rotation, which defaults to null.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastChannelUpdate(
    val action: ChannelUpdateAction,
    val channel: BroadcastChannelData?,
    val channelId: String?,
    val reason: String?,
    val keyRotation: BroadcastKeyRotation? = null
)
