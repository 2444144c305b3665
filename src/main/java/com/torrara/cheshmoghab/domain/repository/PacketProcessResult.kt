/*
 * Models each outcome of handling one broadcast packet as a sealed set of cases, so a when over it
 * can be exhaustive: still collecting, complete with a decoded payload, invalid, failed,
 * duplicate, or from an unknown channel.
 */
package com.torrara.cheshmoghab.domain.repository

sealed class PacketProcessResult {
    data class Collecting(val collectedCount: Int, val estimatedProgress: Float) : PacketProcessResult()
    data class Complete(
        val broadcastId: String,
        val totalPackets: Int,
        val decodedData: ByteArray,
        val signatureStatus: SignatureStatus,
        val articleCount: Int,
        val tweetCount: Int,
        val telegramCount: Int,
    ) : PacketProcessResult() {
        /**
         * Equality compares only broadcastId, totalPackets and decodedData by content, so
         * signatureStatus and the three counts are ignored.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Complete

            if (broadcastId != other.broadcastId) return false
            if (totalPackets != other.totalPackets) return false
            if (!decodedData.contentEquals(other.decodedData)) return false

            return true
        }

        /**
         * Mixes the same three fields with factor 31, keeping hashes consistent with equals.
         */
        override fun hashCode(): Int {
            var result = broadcastId.hashCode()
            result = 31 * result + totalPackets
            result = 31 * result + decodedData.contentHashCode()
            return result
        }
    }

    data class Invalid(
        val reason: String
    ) : PacketProcessResult()

    data class Error(val error: Exception) : PacketProcessResult()

    data object Duplicate : PacketProcessResult()

    data class UnknownChannel(
        val channelId: String
    ) : PacketProcessResult()
}
