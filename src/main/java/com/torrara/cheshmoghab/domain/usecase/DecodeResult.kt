/*
 * Models the outcomes of decoding as four cases: a finished payload with its metadata, progress
 * while packets are still collected, a repeated broadcast, or a failure wrapping a DecodeError.
 * Callers can branch exhaustively with when.
 */
package com.torrara.cheshmoghab.domain.usecase

import com.torrara.cheshmoghab.domain.repository.SignatureStatus

sealed class DecodeResult {
    data class Complete(
        val channelId: String,
        val broadcastId: String,
        val totalPackets: Int,
        val decodedData: ByteArray,
        val signatureStatus: SignatureStatus,
        val articleCount: Int,
        val tweetCount: Int,
        val telegramCount: Int
    ) : DecodeResult() {
        /**
         * Only channel, broadcast, packet count and payload bytes decide equality; signatureStatus
         * and the three counts are ignored. contentEquals compares bytes, since array == compares
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || this::class != other::class) return false
            other as Complete
            return channelId == other.channelId &&
                    broadcastId == other.broadcastId &&
                    totalPackets == other.totalPackets &&
                    decodedData.contentEquals(other.decodedData)
        }

        /**
         * Uses the same four fields as equals, so equal results hash alike.
         */
        override fun hashCode(): Int {
            var result = channelId.hashCode()
            result = 31 * result + broadcastId.hashCode()
            result = 31 * result + totalPackets
            result = 31 * result + decodedData.contentHashCode()
            return result
        }
    }
    
    data class Collecting(
        val channelId: String,
        val broadcastId: String,
        val packetsCollected: Int,
        val estimatedProgress: Float
    ) : DecodeResult()
    
    data class Duplicate(
        val channelId: String,
        val broadcastId: String
    ) : DecodeResult()
    
    data class Error(
        val error: DecodeError
    ) : DecodeResult()
}
