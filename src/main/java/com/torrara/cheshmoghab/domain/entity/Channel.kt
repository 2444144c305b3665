package com.torrara.cheshmoghab.domain.entity

import android.util.Base64

/**
 * Represents a broadcast channel.
 *
 * @property id Internal unique identifier
 * @property name Human-readable channel name in English
 * @property nameFa Human-readable channel name in Persian
 * @property publicKey Base64-encoded public key (32 bytes when decoded)
 * @property isActive Whether the channel is active
 * @property createdAt Timestamp when the channel was created
 * @property updatedAt Timestamp when channel data was last modified
 */
data class Channel(
    val id: String,
    val name: String,
    val nameFa: String,
    val publicKey: String,
    val isActive: Boolean = true,
    val createdAt: Long,
    val updatedAt: Long
) {
    /**
     * Returns the display name, preferring the Persian name if it is
     * not blank and Persian is requested.
     */
    fun getDisplayName(isPersian: Boolean = true): String {
        // A Persian name that is only whitespace counts as missing, so the English name is
        // returned even when Persian is requested.
        return if (isPersian && nameFa.isNotBlank()) nameFa else name
    }

    /**
     * Validates that the public key is Base64 that decodes to 32 bytes.
     *
     * Note: This is a format validation only.
     */
    fun hasValidKeyFormat(): Boolean {
        return try {
            // Malformed Base64 makes decode throw IllegalArgumentException. That case is reported
            // as an invalid format rather than propagated.
            val keyBytes = Base64.decode(publicKey, Base64.DEFAULT)
            // 32 decoded bytes correspond to 44 Base64 characters with padding.
            keyBytes.size == 32
        } catch (e: IllegalArgumentException) {
            false
        }
    }

    companion object {
        /**
         * Creates a new Channel with both timestamps set to the current time.
         */
        fun create(
            id: String,
            name: String,
            nameFa: String,
            publicKey: String,
            isActive: Boolean = true
        ): Channel {
            // The clock is read once so createdAt and updatedAt start exactly equal.
            val now = System.currentTimeMillis()
            return Channel(
                id = id,
                name = name,
                nameFa = nameFa,
                publicKey = publicKey,
                isActive = isActive,
                createdAt = now,
                updatedAt = now
            )
        }
    }
}
