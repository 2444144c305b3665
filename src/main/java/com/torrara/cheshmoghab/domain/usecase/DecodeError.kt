/*
 * Reasons a packet decode can fail, each carrying the message, channel id or exception that
 * DecodeResult.Error reports.
 */
package com.torrara.cheshmoghab.domain.usecase

sealed class DecodeError {
    data class InvalidPacket(val reason: String) : DecodeError()
    data class UnknownChannel(val channelId: String) : DecodeError()
    data class ChannelInactive(val channelId: String) : DecodeError()
    data class ProcessingFailed(val cause: Exception) : DecodeError()
}
