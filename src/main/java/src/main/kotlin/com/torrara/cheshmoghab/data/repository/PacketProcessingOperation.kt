package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.repository.BroadcastRepositoryImpl.DecoderSession
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult
import kotlinx.coroutines.sync.withLock

internal class PacketProcessingOperation(
    private val packet: RawPacket,
    private val repository: BroadcastRepositoryImpl
) {
    @Suppress("TooGenericExceptionCaught")
    suspend operator fun invoke(): PacketProcessResult {
        return try {
            if (!packet.isValid()) {
                return PacketProcessResult.Invalid("Packet failed validation")
            }

            // The decoder needs a numeric id, but sessions stay keyed by the original string.
            val broadcastId = packet.broadcastId.toLongOrNull()
                ?: return PacketProcessResult.Invalid("Invalid broadcastId format")

            // Use mutex to prevent concurrent state mutation during packet processing
            var session: DecoderSession
            var isDuplicate: Boolean
            // The lookup and the index record share one lock, so two concurrent copies of the same
            // index cannot both pass the duplicate check.
            repository.mutex.withLock {
                session = repository.sessions.getOrPut(packet.broadcastId) {
                    DecoderSession(
                        channelId = packet.channelId,
                        broadcastId = packet.broadcastId,
                        startedAt = System.currentTimeMillis(),
                        lastPacketAt = System.currentTimeMillis()
                    )
                }

                // Check for duplicate packet
                isDuplicate = packet.packetIndex in session.packetIndices
                if (!isDuplicate) {
                    session.packetIndices.add(packet.packetIndex)
                }
            }

            // Duplicates return before reaching the decoder, so packetsCollected counts only
            // distinct packet indices.
            if (isDuplicate) {
                return PacketProcessResult.Duplicate
            }

            // Feed to fountain decoder
            val decodeResult = repository.fountainDecoder.addPacket(
                FountainDecoder.RawPacket(
                    channelId = packet.channelId,
                    broadcastId = broadcastId,
                    packetIndex = packet.packetIndex,
                    totalDataSize = packet.totalSize,
                    payload = packet.payload
                )
            )

            // Update session state (within mutex for consistency)
            repository.mutex.withLock {
                session.packetsCollected++
                session.lastPacketAt = System.currentTimeMillis()
                session.estimatedProgress = decodeResult.progress
                // Set once, from the first packet with a positive size, treating each packet as
                // 1024 bytes. For example, a size of 5000 gives 5 required packets, and 5 * 1.1
                // truncates to 5, raised to 6. A size of 20480 gives 20, then 22.
                if (session.expectedPacketTotal == 0 && packet.totalSize > 0) {
                    val minRequired = (packet.totalSize + 1023) / 1024  // Ceiling division
                    session.expectedPacketTotal = (minRequired * 1.1).toInt().coerceAtLeast(minRequired + 1)
                }
            }

            // Update collection status
            repository.updateCollectionStatus()

            // Save partial progress every 5 packets
            if (session.packetsCollected % 5 == 0) {
                // Fires on the 5th, 10th, 15th and later distinct packets.
                repository.savePartialProgress(session, packet)
            }

            when (decodeResult.status) {
                FountainDecoder.Status.COMPLETE -> {
                    val decodedData = decodeResult.data
                        ?: return PacketProcessResult.Error(
                            IllegalStateException("Decode complete but data is null")
                        )

                    // Set isActive while the decoded broadcast is being handled
                    repository.isActive.value = true
                    // The finally clears isActive even when handling throws. The exception then
                    // reaches the outer catch, before cleanupSession runs.
                    val result = try {
                        repository.handleCompletebroadcast(
                            packet.channelId,
                            packet.broadcastId,
                            decodedData,
                            session.packetsCollected
                        )
                    } finally {
                        // Clear isActive once the broadcast has been handled
                        repository.isActive.value = false
                    }

                    // Clean up session
                    repository.cleanupSession(packet.broadcastId)

                    // The local session reference still holds the count after the session is
                    // removed from the map.
                    PacketProcessResult.Complete(
                        broadcastId = packet.broadcastId,
                        packetsCollected = session.packetsCollected,
                        decodedData = decodedData,
                        signatureStatus = result.signatureStatus,
                        articleCount = result.articleCount,
                        tweetCount = result.tweetCount,
                        telegramCount = result.telegramCount
                    )
                }

                FountainDecoder.Status.COLLECTING -> {
                    // Progress is the larger of the decoder's estimate and the share of
                    // expected packets collected, kept below completion
                    val estimated = session.expectedPacketTotal
                    // For example, 11 of 22 expected packets gives 0.5. A decoder estimate of 0.4
                    // then shows 0.5. The cap keeps full progress for Complete only.
                    val progressValue = if (estimated > 0) {
                        session.packetsCollected.toFloat() / estimated
                    } else 0f
                    val displayProgress = maxOf(session.estimatedProgress, progressValue).coerceIn(0f, 0.99f)
                    PacketProcessResult.Collecting(
                        session.packetsCollected,
                        displayProgress
                    )
                }

                // A missing decoder message falls back to generic text.
                FountainDecoder.Status.ERROR -> {
                    PacketProcessResult.Error(
                        IllegalStateException(decodeResult.error ?: "Unknown decode error")
                    )
                }

                // IDLE always reports zero progress, whatever was collected.
                FountainDecoder.Status.IDLE -> {
                    PacketProcessResult.Collecting(session.packetsCollected, 0f)
                }
            }
        } catch (e: Exception) {
            PacketProcessResult.Error(e)
        }
    }
}
