/*
 * Holds the app-shipped trusted channel table as one map keyed by channel id, built when the
 * instance is created. getChannel and allChannels hide entries whose isActive is false, while
 * allChannelIds, getPublicKey, getDormantKeys and isKnownChannel read the map unfiltered. The
 * initial keys come from the first entry in insertion order.
 */
package com.torrara.cheshmoghab.data.crypto

import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DefaultChannels @Inject constructor() {

    companion object {
        const val CHANNEL_CHESHMOGHAB_TV = "cheshmoghab_tv"
        const val BACKUP_KEY_CHESHMOGHAB_TV = "MCowBQYDK2VwAyEAZ6CYKYudbLYwDOKs73VeW7erTXGz+Oj+47RhYxOUb1Q="

        const val CHANNEL_COUNT = 1

        /**
         * Every index, in range or not, maps to the same id, so callers never get an unknown
         * channel.
         */
        fun mapChannelId(index: Int): String {
            return when (index) {
                0 -> CHANNEL_CHESHMOGHAB_TV
                else -> CHANNEL_CHESHMOGHAB_TV
            }
        }
    }

    private val channels: Map<String, TrustedChannel> = buildMap {
        put(
            CHANNEL_CHESHMOGHAB_TV,
            TrustedChannel(
                CHANNEL_CHESHMOGHAB_TV,
                "CheshmOghab TV",
                "تلویزیون چشم عقاب",
                "MCowBQYDK2VwAyEAwEVVKCdEFw3teRnxt3aid3iAsGZjxvYLSGNsW95aQ6o=",
                "CheshmOghab satellite broadcast channel",
                null,
                true,
                listOf(BACKUP_KEY_CHESHMOGHAB_TV)
            )
        )
    }

    fun getChannel(channelId: String): TrustedChannel? {
        val chan = channels[channelId] ?: return null
        // An inactive entry reads as absent here, though isKnownChannel still reports it.
        return if (chan.isActive) chan else null
    }

    val allChannels: List<TrustedChannel>
        get() = channels.values.filter { it.isActive }

    val allChannelIds: Set<String>
        get() = channels.keys

    fun getPublicKey(channelId: String): String? = channels[channelId]?.publicKeyBase64

    fun getDormantKeys(channelId: String): List<String> =
        channels[channelId]?.dormantBackupKeys ?: emptyList()

    val initialActiveKey: String
        get() = channels.values.first().publicKeyBase64

    val initialBackupKey: String?
        get() = channels.values.first().dormantBackupKeys?.firstOrNull()

    fun isKnownChannel(channelId: String): Boolean = channels.containsKey(channelId)
}
