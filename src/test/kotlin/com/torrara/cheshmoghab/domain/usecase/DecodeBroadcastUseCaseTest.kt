/*
 * Runs broadcasts made by TestBroadcasts through BroadcastGraph's scan and scanUntilComplete on a
 * Robolectric database. Each test registers its channel and key first. The tests check the
 * DecodeResult of single packets, what ends up stored, and the SignatureStatus for forged, stale,
 * future, replayed and unparseable broadcasts. They also cover saved partial progress, article
 * removal by a later broadcast, cleanup of unfinished broadcasts and gating by channel. JUnit
 * builds a new instance for each test, so every test gets its own graph, and @After closes that
 * graph's database.
 */
package com.torrara.cheshmoghab.domain.usecase

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.domain.repository.SignatureStatus
import com.torrara.cheshmoghab.testutil.BroadcastGraph
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlin.random.Random
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DecodeBroadcastUseCaseTest {
    private val graph = BroadcastGraph(ApplicationProvider.getApplicationContext())
    private val key = TestBroadcasts.Key()
    /**
     * Milliseconds in one day: 24 × 3600 × 1000.
     */
    private val day = 86_400_000L

    @After fun close() = graph.db.close()

    /**
     * Casts the last result to Complete; if the last result is anything else, the cast throws and
     * the test fails.
     */
    private fun complete(results: List<DecodeResult>) = results.last() as DecodeResult.Complete

    @Test
    fun packetsOfASignedBroadcastBecomeStoredContent() = runBlocking {
        graph.addChannel("news", key)
        val random = Random(1)
        // 12,000 characters drawn from the fixed set with seed 1, so every run gets the same body.
        // Random text keeps compression from shrinking the data below the size check further down.
        val body = String(CharArray(12_000) { "ابپتثجچحخدذرزسشصضطظعغفقکگلمنوهی ".let { it[random.nextInt(it.length)] } })
        val now = System.currentTimeMillis()
        val content = content(
            articles = listOf(article("a1", body = body), article("a2")),
            alerts = listOf(mapOf("id" to "al1", "title" to "هشدار", "message" to "پیام", "severity" to "WARNING", "timestamp" to now)),
            extra = mapOf(
                "configs" to listOf(mapOf("id" to "c1", "type" to "vless", "name" to "سرور", "data" to "vless://x", "expiresAt" to now + day)),
                "tweets" to listOf(mapOf("id" to "t1", "authorUsername" to "user", "authorName" to "کاربر", "text" to "توییت", "isRetweet" to false, "postedAt" to now)),
                "telegram" to listOf(mapOf("id" to "m1", "channelUsername" to "chan", "channelName" to "کانال", "text" to "پیام تلگرام", "postedAt" to now)),
                "ads" to listOf(mapOf("id" to "ad1", "title" to "آگهی", "text" to "متن آگهی", "placement" to "feed", "priority" to 1, "expiresAt" to now + day))
            )
        )
        // The JSON is signed with the channel key, then compressed with zstd, then split into
        // packets.
        val data = TestBroadcasts.zstd(TestBroadcasts.json("news", 77, content, key))
        val packets = TestBroadcasts.packets("news", 77, data)
        // More than 6 KB of compressed data gives at least six packets, so packets[5] and the
        // sublists below exist.
        assertTrue(data.size > 6 * 1024)

        // The first packet starts a collection with a count of 1, and the same packet again is
        // reported as a Duplicate.
        val first = graph.scan(packets[0]) as DecodeResult.Collecting
        assertEquals(1, first.packetsCollected)
        assertTrue(graph.scan(packets[0]) is DecodeResult.Duplicate)
        // Packets 1 to 4 bring the count to five.
        for (p in packets.subList(1, 5)) graph.scan(p)
        // Progress is saved at the 5th packet, with every index received so far.
        assertEquals(listOf("77" to 5), graph.db.partialBroadcastDao().getAll().map { it.broadcastId to it.receivedCount })
        // A cut-off copy of a packet is refused, and its clean copy is then taken.
        assertTrue(graph.scan(packets[5].copyOf(32 + 512)) is DecodeResult.Error)
        assertTrue(graph.scan(packets[5]) is DecodeResult.Collecting)
        // The repository reports an ongoing collection until the broadcast completes.
        assertTrue(graph.broadcastRepository.getCollectionStatus().value.isCollecting)

        // The remaining packets, from index 6 on, finish the broadcast.
        val done = complete(graph.scanUntilComplete(packets.drop(6)))
        assertEquals(SignatureStatus.VALID, done.signatureStatus)
        // Two articles, one tweet and one Telegram message from the content above.
        assertEquals(listOf(2, 1, 1), listOf(done.articleCount, done.tweetCount, done.telegramCount))
        assertEquals(body, graph.db.articleDao().getById("a1")!!.content)
        // The alert's WARNING severity is stored as priority 5.
        assertEquals(5, graph.db.alertDao().getById("al1")!!.priority)
        // The config expires a day from now, so it is among the active ones.
        assertEquals("vless://x", graph.db.configDao().getActiveConfigs().first().single().data)
        assertEquals("توییت", graph.db.tweetDao().getAll().first().single().text)
        assertEquals("پیام تلگرام", graph.db.telegramMessageDao().getAll().first().single().text)
        assertEquals("feed", graph.db.adDao().getAll().first().single().placement)
        // Completion removes the partial record and clears the collecting flag.
        assertTrue(graph.db.partialBroadcastDao().getAll().isEmpty())
        assertTrue(!graph.broadcastRepository.getCollectionStatus().value.isCollecting)
    }

    @Test
    fun rejectedBroadcastsReportTheirStatusAndStoreNothing() = runBlocking {
        graph.addChannel("news", key)
        val now = System.currentTimeMillis()
        fun packets(id: Long, json: ByteArray) = TestBroadcasts.packets("news", id, json)
        // Scans a whole broadcast and returns only its signature status.
        suspend fun status(id: Long, json: ByteArray) = complete(graph.scanUntilComplete(packets(id, json))).signatureStatus

        // Signed with a fresh key instead of the channel's key.
        assertEquals(SignatureStatus.INVALID, status(1, TestBroadcasts.json("news", 1, content(listOf(article("x1"))), key, signWith = TestBroadcasts.Key())))
        // Eight days old gives EXPIRED, and one day ahead gives FUTURE_TIMESTAMP.
        assertEquals(SignatureStatus.EXPIRED, status(2, TestBroadcasts.json("news", 2, content(listOf(article("x2"))), key, timestamp = now - 8 * day)))
        assertEquals(SignatureStatus.FUTURE_TIMESTAMP, status(3, TestBroadcasts.json("news", 3, content(listOf(article("x3"))), key, timestamp = now + day)))
        // Gzip instead of zstd; this broadcast is still accepted as VALID.
        val good = TestBroadcasts.gzip(TestBroadcasts.json("news", 4, content(listOf(article("x4"))), key))
        assertEquals(SignatureStatus.VALID, status(4, good))
        // The same broadcast id 4 a second time is a replay.
        assertEquals(SignatureStatus.REPLAY_OR_CONFUSED, status(4, good))
        // Bytes that are not JSON still complete, but they cannot be verified.
        assertEquals(SignatureStatus.NOT_VERIFIED, status(5, "not json".toByteArray()))
        // Only the VALID broadcast's article is stored, not the forged one's.
        assertNull(graph.db.articleDao().getById("x1"))
        assertNotNull(graph.db.articleDao().getById("x4"))
    }

    @Test
    fun aLaterBroadcastRemovesStoredArticles() = runBlocking {
        graph.addChannel("news", key)
        // Broadcast 1 stores r1 and r2, and broadcast 2 lists r1 under removedArticles.
        for ((id, c) in listOf(1L to content(listOf(article("r1"), article("r2"))), 2L to content(extra = mapOf("removedArticles" to listOf("r1"))))) {
            val done = complete(graph.scanUntilComplete(TestBroadcasts.packets("news", id, TestBroadcasts.zstd(TestBroadcasts.json("news", id, c, key)))))
            assertEquals(SignatureStatus.VALID, done.signatureStatus)
        }
        assertNull(graph.db.articleDao().getById("r1"))
        assertNotNull(graph.db.articleDao().getById("r2"))
    }

    @Test
    fun cleanupDropsIncompleteBroadcasts() = runBlocking {
        graph.addChannel("news", key)
        // Only five packets are scanned, enough for a partial record to be saved as in the first
        // test.
        val data = Random(2).nextBytes(8 * 1024) // not a broadcast: collected, never completed
        TestBroadcasts.packets("news", 9, data, 0 until 5).forEach { graph.scan(it) }
        assertEquals(1, graph.db.partialBroadcastDao().getAll().size)
        // The time given is just past now, so the partial saved earlier falls before it and is
        // dropped.
        graph.broadcastRepository.cleanupBroadcast(System.currentTimeMillis() + 1)
        assertTrue(graph.db.partialBroadcastDao().getAll().isEmpty())
    }

    @Test
    fun gatesPacketsByChannelAndValidity() = runBlocking {
        // "gone" is registered but inactive, and "nobody" is never registered.
        graph.addChannel("gone", key, active = false)
        val json = TestBroadcasts.json("nobody", 1, content(), key)
        assertTrue((graph.scan(TestBroadcasts.packets("nobody", 1, json)[0]) as DecodeResult.Error).error is DecodeError.UnknownChannel)
        assertTrue((graph.scan(TestBroadcasts.packets("gone", 1, json)[0]) as DecodeResult.Error).error is DecodeError.ChannelInactive)
        // Byte 24 is the first byte of the big-endian index (16 channel bytes plus 8 id bytes).
        // 0xFF there sets the sign bit.
        val bad = TestBroadcasts.packets("gone", 1, json)[0].also { it[24] = 0xFF.toByte() } // negative packet index
        assertTrue((graph.scan(bad) as DecodeResult.Error).error is DecodeError.InvalidPacket)
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
