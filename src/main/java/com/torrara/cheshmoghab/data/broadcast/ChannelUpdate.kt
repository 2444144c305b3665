/*
 * Represents four kinds of broadcast channel change as a sealed set: full channel add or update,
 * revoke by id with optional reason, key rotation.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.torrara.cheshmoghab.data.crypto.BroadcastKeyRotation

sealed class ChannelUpdate {

    data class Add(val channel: ChannelData) : ChannelUpdate()

    data class Update(val channel: ChannelData) : ChannelUpdate()

    data class Revoke(
        val channelId: String,
        val reason: String?,
    ) : ChannelUpdate()

    data class KeyRotation(val keyRotation: BroadcastKeyRotation) : ChannelUpdate()
}
