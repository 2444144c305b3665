package com.torrara.cheshmoghab.data.crypto

import android.util.Base64

import com.torrara.cheshmoghab.data.database.dao.ChannelDao

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Implementation of [ChannelKeyProvider] that combines hardcoded trusted
 * channels with Room-stored channels.
 *
 * Resolution order (priority):
 * 1. Check hardcoded app-shipped channels ([DefaultChannels]). These are
 *    always returned as verified.
 * 2. Check Room database for stored/user-added channels. These are
 *    returned as not verified. Inactive channels and channels with an
 *    invalid key are skipped.
 * 3. Return null if no channel key for the requested ID.
 *
 * Key format in Room stores Base64-encoded Ed25519 public keys, validated
 * at load time.
 */
@Singleton
class ChannelKeyProviderImpl @Inject constructor(
    private val defaultChannels: DefaultChannels,
    private val channelDao: ChannelDao
) : ChannelKeyProvider {

    override suspend fun getPublicKey(channelId: String): String? {
        return getChannel(channelId)?.publicKeyBase64
    }

    /**
     * An active hardcoded ID always wins, so a Room row with the same ID is never read. A shipped
     * channel marked inactive yields null here and falls through to Room.
     */
    override suspend fun getChannel(channelId: String): ChannelInfo? {
        // Hardcoded first — always verified, validation not applicable.
        defaultChannels.getChannel(channelId)?.let { trusted ->
            return ChannelInfo(
                trusted.id,
                trusted.name,
                trusted.nameFa,
                trusted.publicKeyBase64,
                trusted.isActive,
                true
            )
        }

        // Then check Room — validate Base64 format.
        channelDao.getById(channelId)?.let { entity ->
            if (!entity.isActive) return null

            // Validate the key is proper Base64 encoding.
            if (!isValidBase64Key(entity.publicKey)) {
                // A rejected row yields null rather than falling through, so a stored channel with
                // a bad key counts as unknown to every caller.
                return null
            }

            // The final flag is false for every Room channel and true only on the hardcoded path
            // above.
            return ChannelInfo(
                entity.id,
                entity.name,
                entity.nameFa,
                entity.publicKey,
                entity.isActive,
                false
            )
        }

        return null
    }

    /**
     * This non-suspending path consults only the hardcoded channels. A Room-only channel returns
     * null here even when getChannel would find it.
     */
    override fun getChannelBlocking(channelId: String): ChannelInfo? {
        return defaultChannels.getChannel(channelId)?.let { trusted ->
            ChannelInfo(
                trusted.id,
                trusted.name,
                trusted.nameFa,
                trusted.publicKeyBase64,
                trusted.isActive,
                true
            )
        }
    }

    /**
     * True for any shipped ID, including one marked inactive, which getChannel would hide.
     */
    override fun isHardcodedChannel(channelId: String): Boolean {
        return defaultChannels.isKnownChannel(channelId)
    }

    /**
     * Uses the full lookup, so inactive Room rows or rows with malformed keys count as unknown.
     */
    override suspend fun isKnownChannel(channelId: String): Boolean {
        return getChannel(channelId) != null
    }

    /**
     * Validates that the input string is Base64 that decodes to a raw
     * (32-byte) or SubjectPublicKeyInfo (44-byte) public key.
     */
    private fun isValidBase64Key(key: String): Boolean {
        return try {
            val decoded = Base64.decode(key, Base64.NO_WRAP)
            // 32 bytes is the raw form and 44 the SPKI form. For example, a 44-character Base64
            // string with one '=' pad decodes to 32 bytes.
            decoded.size == 32 || decoded.size == 44
        } catch (e: Exception) {
            // Malformed Base64 makes decode throw, and that is treated as an invalid key.
            false
        }
    }
}
