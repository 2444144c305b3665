/*
 * Checks the smaller repositories on the application's database. It covers ChannelRepositoryImpl's
 * enabled flag, followed list and reset; ad and config filtering by time; and lookups of tweets
 * and Telegram messages by author, channel and normalized search text. Rows go in through the
 * DAOs, so each repository is checked only by what it reads back.
 */
package com.torrara.cheshmoghab.data.repository

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.data.database.entity.AdEntity
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity
import com.torrara.cheshmoghab.data.database.entity.TweetEntity
import com.torrara.cheshmoghab.CheshmOghabApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ContentRepositoriesTest {
    private val db = ApplicationProvider.getApplicationContext<CheshmOghabApplication>().database
    private val now = System.currentTimeMillis()

    @After fun close() = db.close()

    @Test
    fun channelsListEnableDisableAndReset() = runBlocking {
        val channels = ChannelRepositoryImpl(db.channelDao(), DefaultChannels(), Moshi.Builder().build())
        db.channelDao().insert(ChannelEntity(id = "news", name = "News", publicKey = "k"))
        channels.updateChannelEnabled("news", false)
        // Disabling hides "news" from this list but not from the followed list below.
        assertEquals(listOf("cheshmoghab_tv"), channels.getChannels().first().map { it.id })
        assertEquals(setOf("cheshmoghab_tv", "news"), channels.getFollowedChannels().first().map { it.id }.toSet())
        assertEquals(false, channels.getChannel("news")!!.isActive)
        // Reset drops every channel and seeds the built-in ones.
        assertEquals(2, channels.refreshChannels())
        // After the reset only the root channel is followed again.
        assertEquals(listOf("cheshmoghab_tv"), channels.getFollowedChannels().first().map { it.id })
    }

    @Test
    fun adsConfigsTweetsAndTelegram() = runBlocking {
        // ad1 has null in the seventh field, ad2 a time already past, and ad3 a time a minute
        // ahead.
        db.adDao().replaceAll(listOf(
            AdEntity("ad1", "t", "x", null, "tweets", 1, null, now),
            AdEntity("ad2", "t", "x", null, "tweets", 9, now - 1, now),
            AdEntity("ad3", "t", "x", null, "articles", 5, now + 60_000, now),
        ))
        val ads = AdRepositoryImpl(db.adDao())
        // ad2 is left out because its time has passed, while ad1, with null there, is kept.
        assertEquals(listOf("ad1"), ads.getAdsByPlacement("tweets").first().map { it.id })
        assertEquals(listOf("ad3"), ads.getAdsByPlacement("articles").first().map { it.id })

        db.configDao().insertAll(listOf(
            ConfigEntity("c1", "vless", "A", "vless://a", now + 60_000, now, "cheshmoghab_tv"),
            ConfigEntity("c2", "vmess", "B", "vmess://b", now - 1, now, "cheshmoghab_tv"),
        ))
        val configs = ConfigRepositoryImpl(db.configDao())
        // c2's time is already past, so only c1 is listed.
        assertEquals(listOf("c1"), configs.getConfigs().first().map { it.id })
        configs.refreshConfig()
        // After refreshConfig, one config is counted as active.
        assertEquals(1, db.configDao().getActiveCount(0).first())

        // The display name is the upper-cased username, and the search column is filled with
        // PersianNormalizer so search queries match it.
        fun tweet(id: String, author: String, text: String) = TweetEntity(id, author, author.uppercase(), text, null, false, now, now,
            textNormalized = PersianNormalizer.normalizeForSearch(text))
        db.tweetDao().replaceAll(listOf(tweet("t1", "ali", "سلام دنیا"), tweet("t2", "sara", "خبر فوری"), tweet("t3", "ali", "خبر دیگر")))
        val tweets = TweetRepositoryImpl(db.tweetDao())
        // The upper-case query still finds ali's two tweets.
        assertEquals(setOf("t1", "t3"), tweets.getByAuthor("ALI").first().map { it.id }.toSet())
        assertEquals(setOf("t2", "t3"), tweets.search("خبر").first().map { it.id }.toSet())
        // Both filters apply together: the author must be ali and the text must contain the term.
        assertEquals(listOf("t3"), tweets.searchByAuthor("ali", "خبر").first().map { it.id })
        // Per-author counts, keyed by username.
        assertEquals(mapOf("ali" to 2, "sara" to 1), tweets.getAuthorsWithStats().first().associate { it.username to it.totalCount })

        fun message(id: String, channel: String, text: String) = TelegramMessageEntity(id, channel, "کانال $channel", text, null, now, now,
            textNormalized = PersianNormalizer.normalizeForSearch(text))
        db.telegramMessageDao().replaceAll(listOf(message("m1", "iran", "هوا سرد است"), message("m2", "world", "هوا گرم است")))
        val telegram = TelegramRepositoryImpl(db.telegramMessageDao())
        assertEquals(listOf("m1"), telegram.getByChannelUsername("iran").first().map { it.id })
        assertEquals(listOf("m2"), telegram.searchByChannelUsername("world", "هوا").first().map { it.id })
        // The term appears in both messages, so a search across all channels finds two.
        assertEquals(2, telegram.search("هوا").first().size)
        assertEquals(setOf("iran", "world"), telegram.getChannelsWithStats().first().map { it.username }.toSet())
        telegram.deleteAll()
        // After deleteAll no message is left.
        assertEquals(0, telegram.getAll().first().size)
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
