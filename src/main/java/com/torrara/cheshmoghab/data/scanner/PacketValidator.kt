package com.torrara.cheshmoghab.data.scanner

import java.nio.ByteBuffer
import java.nio.ByteOrder

/**
 * Packet validation and parsing for scanned QR payloads.
 *
 * Centralizes all binary packet format knowledge in one place:
 * - Header field parsing (CID, BID, index, size)
 * - Size/index bounds validation
 */
object PacketValidator {

    // ══════════════════════════════════════════════════════
    // Result types
    // ══════════════════════════════════════════════════════

    sealed class ValidationResult {
        data class Valid(val packet: RawPacket) : ValidationResult()
        data class InvalidChannelId(val channelId: String) : ValidationResult()
        data class InvalidTotalSize(val totalSize: Int) : ValidationResult()
        data class TooSmall(val size: Int) : ValidationResult()
        data class TooLarge(val size: Int) : ValidationResult()
        data class ParseError(val message: String) : ValidationResult()
        object EmptyData : ValidationResult()
    }

    /**
     * Parsed packet header with extracted fields.
     */
    data class PacketHeader(
        val channelId: String,
        val broadcastId: String,
        val packetIndex: Int,
        val totalSize: Int
    )

    /**
     * Raw packet with header + payload separated.
     */
    data class RawPacket(
        val channelId: String,
        val broadcastId: String,
        val packetIndex: Int,
        val totalSize: Int,
        val payload: ByteArray
    ) {
        /**
         * Identity is broadcast ID plus packet index only. Channel, size and payload are ignored,
         * so a rescanned chunk equals its earlier copy.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false
            other as RawPacket
            return broadcastId == other.broadcastId && packetIndex == other.packetIndex
        }

        /**
         * Hashes the same two fields that equals compares, so hash-based sets stay consistent.
         */
        override fun hashCode(): Int = broadcastId.hashCode() * 31 + packetIndex

        override fun toString(): String =
            "RawPacket(channel=$channelId, broadcast=$broadcastId, index=$packetIndex, totalSize=$totalSize, payloadSize=${payload.size})"
    }

    // ══════════════════════════════════════════════════════
    // Validation & Parsing
    // ══════════════════════════════════════════════════════

    /**
     * Parses and validates a raw binary QR code payload.
     *
     * Header structure (32 bytes): CID(16) + BID(8) + Index(4) + TotalSize(4)
     */
    fun parse(bytes: ByteArray): ValidationResult {
        return try {
            // Input under 16 bytes throws here and returns as ParseError from the catch below.
            // Trailing NUL padding is stripped first.
            val channelId = String(bytes, 0, 16, Charsets.UTF_8)
                .trimEnd('\u0000').trim()

            // Channel ID validation (must start with alphanumeric)
            if (channelId.isEmpty() || !channelId[0].isLetterOrDigit()) {
                return ValidationResult.InvalidChannelId(channelId)
            }

            // Bytes 16-23 hold the broadcast ID, 24-27 the index and 28-31 the total size, all
            // big-endian. Input under 32 bytes underflows and ends as ParseError.
            val buffer = ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN)
            buffer.position(16)
            // Read as a signed long, so the ID text may start with '-'.
            val broadcastId = buffer.long.toString()
            val packetIndex = buffer.int
            val totalSize = buffer.int

            // Packet index bounds check
            if (packetIndex < 0) {
                return ValidationResult.ParseError("Negative packet index: $packetIndex")
            }
            // Indices 0 through 1,000,000 inclusive pass.
            if (packetIndex > 1_000_000) {
                return ValidationResult.ParseError("Packet index exceeds maximum: $packetIndex")
            }

            // Must be a positive total size for a valid transfer
            if (totalSize <= 0 || totalSize > 500_000) {
                return ValidationResult.InvalidTotalSize(totalSize)
            }

            // Must have minimum payload
            if (bytes.size - 32 < 1) {
                return ValidationResult.TooSmall(bytes.size)
            }

            val payload = bytes.copyOfRange(32, bytes.size)

            ValidationResult.Valid(
                RawPacket(
                    channelId = channelId,
                    broadcastId = broadcastId,
                    packetIndex = packetIndex,
                    totalSize = totalSize,
                    payload = payload
                )
            )
        } catch (e: Exception) {
            ValidationResult.ParseError("Parse error: ${e.message}")
        }
    }
}
