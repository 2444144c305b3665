/*
 * Drives ChannelUpdateProcessor.processUpdates with add, revoke and key-rotation updates and reads
 * the effects back from the DAOs and the KeyRotationManager of one BroadcastGraph. The first test
 * shows only the root channel's updates apply, whether passed directly or carried in another
 * channel's signed broadcast. The second shows that a rotation due later stays pending beside the
 * active key, that a repeated sequence is skipped and that a due rotation leaves only its own key
 * for verification.
 */
package com.torrara.cheshmoghab.data.broadcast

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.crypto.BroadcastKeyRotation
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.testutil.BroadcastGraph
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ChannelUpdateProcessorTest {
    private val graph = BroadcastGraph(ApplicationProvider.getApplicationContext())
    /**
     * The root channel, the one sender whose updates the processor applies.
     */
    private val root = DefaultChannels.CHANNEL_CHESHMOGHAB_TV
    private val key = TestBroadcasts.Key()

    @After fun close() = graph.db.close()

    /**
     * Every added channel carries the test key, so broadcasts it signs verify for the new channel.
     */
    private fun channel(id: String) = ChannelData(id, "Channel $id", "کانال", key.publicKeyBase64, null, null, 3)

    @Test
    fun rootChannelAddsAndRevokesChannelsAndOthersAreIgnored() = runBlocking {
        graph.addChannel("old", key)
        // An article under "old", so revoking that channel can be seen to remove its articles.
        graph.db.articleDao().upsertAll(listOf(ArticleEntity(id = "o1", channelId = "old", title = "t", content = "c", publishedAt = 1, receivedAt = 1)))
        val ignored = graph.channelUpdateProcessor.processUpdates("old", listOf(ChannelUpdate.Add(channel("sneaky"))))
        // An update from a channel other than the root is counted as skipped and not applied.
        assertEquals(1, ignored.skipped)
        assertNull(graph.db.channelDao().getById("sneaky"))

        val summary = graph.channelUpdateProcessor.processUpdates(root, listOf(
            ChannelUpdate.Add(channel("fresh")), ChannelUpdate.Revoke("old", "منسوخ"), ChannelUpdate.Revoke(root, null)
        ))
        // The root may not revoke itself, so that third update is the one skipped.
        assertEquals(listOf(1, 1, 1), listOf(summary.added, summary.revoked, summary.skipped))
        assertTrue(graph.db.channelDao().getById("fresh")!!.isActive)
        val old = graph.db.channelDao().getById("old")!!
        assertFalse(old.isActive)
        assertEquals("منسوخ", old.revokeReason)
        // Revoking the channel also deleted its article.
        assertNull(graph.db.articleDao().getById("o1"))
        // The added channel's broadcasts now verify; a channel's own broadcast cannot carry updates.
        val update = mapOf("action" to "add", "channel" to mapOf("id" to "evil", "name" to "Evil", "priority" to 0, "publicKey" to key.publicKeyBase64))
        val json = TestBroadcasts.json("fresh", 1, content() + ("channelUpdates" to listOf(update)), key)
        // The broadcast verifies because "fresh" was added above with the test key.
        assertTrue(graph.broadcastProcessor.processCompressedData(json, "1") is ProcessResult.Success)
        assertNull(graph.db.channelDao().getById("evil"))
    }

    @Test
    fun keyRotationIsPendingUntilDueAndRefusesOldSequences() = runBlocking {
        val next = TestBroadcasts.Key().publicKeyBase64
        // Sequence 1, due an hour from now, so it is stored as pending rather than applied.
        val rotation = BroadcastKeyRotation(1, next, null, System.currentTimeMillis() + 3_600_000, false)
        val summary = graph.channelUpdateProcessor.processUpdates(root, listOf(ChannelUpdate.KeyRotation(rotation)))
        assertEquals(1, summary.updated)
        val manager = graph.keyRotationManager
        assertEquals(next, manager.getPendingPublicKey())
        assertEquals(graph.defaultChannels.initialActiveKey, manager.getActivePublicKey())
        assertTrue(next in manager.getKeysForVerification())
        // Not due yet, so checking applies nothing.
        assertFalse(manager.checkAndApplyPendingRotation())
        // Sending sequence 1 again is skipped.
        assertEquals(1, graph.channelUpdateProcessor.processUpdates(root, listOf(ChannelUpdate.KeyRotation(rotation))).skipped)

        val appliedKey = TestBroadcasts.Key().publicKeyBase64
        // Sequence 2 with time 0 is already due and replaces the active key at once.
        graph.channelUpdateProcessor.processUpdates(root, listOf(ChannelUpdate.KeyRotation(BroadcastKeyRotation(2, appliedKey, null, 0, true))))
        assertEquals(appliedKey, manager.getActivePublicKey())
        // The applied rotation retires the shipped keys.
        assertEquals(listOf(appliedKey), manager.getKeysForVerification())
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
