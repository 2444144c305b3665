/*
 * Models each outcome of handling one channel update as a closed set of variants, so a when over
 * it can be exhaustive.
 */
package com.torrara.cheshmoghab.data.broadcast

sealed class ChannelUpdateResult {
    data class Added(val channelId: String, val channelName: String) : ChannelUpdateResult()
    data class Updated(val channelId: String, val channelName: String) : ChannelUpdateResult()
    data class Revoked(val channelId: String, val reason: String?) : ChannelUpdateResult()
    data class KeyRotationApplied(val sequenceNumber: Long) : ChannelUpdateResult()
    data class Skipped(val channelId: String, val reason: String) : ChannelUpdateResult()
    /**
     * The channel id may be null here, unlike in the other variants that carry one.
     */
    data class Error(val channelId: String?, val message: String) : ChannelUpdateResult()
}
