/*
 * Turns one raw broadcast packet into a DecodeResult by checking, in order, the packet's own
 * validity, that its channel is known, and that the channel is active. Only a packet passing all
 * three reaches the broadcast repository. The repository's PacketProcessResult is then mapped
 * one-to-one onto DecodeResult, with Invalid, UnknownChannel and Error folded into
 * DecodeResult.Error with the matching DecodeError. This class keeps no state of its own, so any
 * packet collection happens behind BroadcastRepository.
 */
package com.torrara.cheshmoghab.domain.usecase

import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.repository.BroadcastRepository
import com.torrara.cheshmoghab.domain.repository.ChannelRepository
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult

/**
 * Use case for processing incoming broadcast packets.
 */
class DecodeBroadcastUseCase(
    val broadcastRepository: BroadcastRepository,
    private val channelRepository: ChannelRepository
) {
    /**
     * Process an incoming broadcast packet.
     * 
     * @param packet Raw packet to process
     * @return Processing result indicating status
     */
    suspend fun processPacket(packet: RawPacket): DecodeResult {
        // 1. Validate packet structure
        if (!packet.isValid()) {
            // Local validation failures always carry this fixed reason, while Invalid results from
            // the repository carry the repository's own reason.
            return DecodeResult.Error(DecodeError.InvalidPacket("Packet failed validation"))
        }

        // 2. Verify we know this channel
        val channel = channelRepository.getChannel(packet.channelId)
            ?: return DecodeResult.Error(DecodeError.UnknownChannel(packet.channelId))

        // Returning here means packets for an inactive channel never reach the repository, so they
        // are never collected or decoded.
        if (!channel.isActive) {
            return DecodeResult.Error(DecodeError.ChannelInactive(packet.channelId))
        }

        // 3. Process through repository
        return when (val result = broadcastRepository.processPacket(packet)) {
            is PacketProcessResult.Collecting -> {
                // Both ids come from the incoming packet, while the count and progress come from
                // the repository's running collection.
                DecodeResult.Collecting(
                    channelId = packet.channelId,
                    broadcastId = packet.broadcastId,
                    packetsCollected = result.collectedCount,
                    estimatedProgress = result.estimatedProgress
                )
            }
            is PacketProcessResult.Complete -> {
                // The broadcast id is taken from the repository result rather than from the
                // packet.
                DecodeResult.Complete(
                    channelId = packet.channelId,
                    broadcastId = result.broadcastId,
                    totalPackets = result.totalPackets,
                    decodedData = result.decodedData,
                    signatureStatus = result.signatureStatus,
                    articleCount = result.articleCount,
                    tweetCount = result.tweetCount,
                    telegramCount = result.telegramCount
                )
            }
            is PacketProcessResult.Duplicate -> DecodeResult.Duplicate(packet.channelId, packet.broadcastId)
            is PacketProcessResult.Invalid -> DecodeResult.Error(DecodeError.InvalidPacket(result.reason))
            is PacketProcessResult.UnknownChannel -> DecodeResult.Error(DecodeError.UnknownChannel(result.channelId))
            is PacketProcessResult.Error -> DecodeResult.Error(DecodeError.ProcessingFailed(result.error))
        }
    }
}
