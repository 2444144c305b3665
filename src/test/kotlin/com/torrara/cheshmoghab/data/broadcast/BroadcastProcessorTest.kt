/*
 * Pushes bytes through BroadcastProcessor.processCompressedData in a BroadcastGraph on the
 * Robolectric application and checks each ProcessResult case. Payloads come from TestBroadcasts,
 * signed by a key registered through graph.addChannel, so each result turns on format, signature,
 * replay, age, channel state or JSON shape. Calls pass distinct broadcast ids unless a repeat is
 * the point, since a repeated id is refused as a replay.
 */
package com.torrara.cheshmoghab.data.broadcast

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.crypto.InvalidSignatureReason
import com.torrara.cheshmoghab.data.crypto.VerificationResult
import com.torrara.cheshmoghab.testutil.BroadcastGraph
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BroadcastProcessorTest {
    private val graph = BroadcastGraph(ApplicationProvider.getApplicationContext())
    private val key = TestBroadcasts.Key()
    /**
     * One hour in milliseconds, for the age and future-time cases.
     */
    private val hour = 3_600_000L

    /**
     * Each test gets its own graph, so its database is closed after every test.
     */
    @After fun close() = graph.db.close()

    /**
     * The id goes in as a string beside the bytes; runBlocking bridges the suspend call.
     */
    private fun process(bytes: ByteArray, id: Long) = runBlocking { graph.broadcastProcessor.processCompressedData(bytes, id.toString()) }

    /**
     * The casts throw if the result is another case, which fails the calling test with a
     * ClassCastException.
     */
    private fun reason(result: ProcessResult) =
        ((result as ProcessResult.SignatureInvalid).verificationResult as VerificationResult.InvalidSignature).reason

    @Test
    fun decompressesVerifiesAndSanitizes() = runBlocking {
        graph.addChannel("news", key)
        val long = "ت".repeat(600)
        val json = TestBroadcasts.json("news", 1, content(listOf(article("a1", title = long))), key)
        val zstd = process(TestBroadcasts.zstd(json), 1) as ProcessResult.Success
        // A 600-character title comes back cut to 500 characters.
        assertEquals(500, zstd.broadcast.articles.single().title.length)
        assertEquals("Channel news", zstd.channelName)
        // gzip and raw JSON take the same path; another format is refused by its first bytes.
        assertTrue(process(TestBroadcasts.gzip(TestBroadcasts.json("news", 2, content(), key)), 2) is ProcessResult.Success)
        assertTrue(process(TestBroadcasts.json("news", 3, content(listOf(article("a3"))), key), 3) is ProcessResult.Success)
        // Four bytes that match no handled format give DecompressionFailed, whose reason shows
        // them as space-separated upper-case hex.
        assertEquals("Unknown format. First 4 bytes: 50 4B 03 04",
            (process(byteArrayOf(0x50, 0x4B, 3, 4), 4) as ProcessResult.DecompressionFailed).reason)
    }

    @Test
    fun rejectsForgedReplayedStaleAndFutureBroadcasts() = runBlocking {
        graph.addChannel("news", key)
        val now = System.currentTimeMillis()
        // Signed by a fresh key the channel doesn't hold, so the signature fails to match.
        val forged = TestBroadcasts.json("news", 1, content(), key, signWith = TestBroadcasts.Key())
        assertEquals(InvalidSignatureReason.SIGNATURE_MISMATCH, reason(process(forged, 1)))
        val good = TestBroadcasts.json("news", 2, content(), key)
        assertTrue(process(good, 2) is ProcessResult.Success)
        // The very same bytes and id a second time count as a replay.
        assertEquals(InvalidSignatureReason.REPLAY, reason(process(good, 2)))
        // Same content under a new id (v1 signs the content alone): replay by content hash.
        val same = content(listOf(article("v")))
        assertTrue(process(TestBroadcasts.json("news", 3, same, key, version = 1), 3) is ProcessResult.Success)
        assertEquals(InvalidSignatureReason.REPLAY, reason(process(TestBroadcasts.json("news", 4, same, key, version = 1), 4)))
        // Eight days old is past the accepted age.
        assertEquals(InvalidSignatureReason.EXPIRED, reason(process(TestBroadcasts.json("news", 5, content(), key, timestamp = now - 8 * 24 * hour), 5)))
        // Seven hours ahead is refused as a future timestamp.
        assertEquals(InvalidSignatureReason.FUTURE_TIMESTAMP, reason(process(TestBroadcasts.json("news", 6, content(), key, timestamp = now + 7 * hour), 6)))
    }

    @Test
    fun rejectsUnknownAndRevokedChannelsAndMalformedJson() = runBlocking {
        graph.addChannel("gone", key, active = false)
        val unknown = process(TestBroadcasts.json("nobody", 1, content(), key), 1) as ProcessResult.SignatureInvalid
        assertTrue(unknown.verificationResult is VerificationResult.UnknownChannel)
        val revoked = process(TestBroadcasts.json("gone", 2, content(), key), 2) as ProcessResult.SignatureInvalid
        // A channel marked inactive is reported the same way as one never added.
        assertTrue(revoked.verificationResult is VerificationResult.UnknownChannel)
        assertTrue(process("{\"broadcast_id\": 3}".toByteArray(), 3) is ProcessResult.JsonParseFailed)
        // Channel "news" is not added here, so a parse that succeeded would give UnknownChannel;
        // the id 9 inside disagrees with the 4 passed, and that alone makes it a parse failure.
        assertTrue(process(TestBroadcasts.json("news", 9, content(), key), 4) is ProcessResult.JsonParseFailed)
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
