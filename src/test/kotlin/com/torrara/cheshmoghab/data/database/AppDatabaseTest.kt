/*
 * Opens the application's own database, seeded with the root channel, and checks that an article
 * upsert updates its content while keeping the stored bookmark flag. It also checks that
 * DatabasePassphraseProvider gives the same passphrase across instances but throws once the
 * AndroidKeyStore provider is removed.
 */
package com.torrara.cheshmoghab.data.database

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.CheshmOghabApplication
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.security.Security

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The database the application builds at start, so its creation callback has already run.
     */
    private val db = ApplicationProvider.getApplicationContext<CheshmOghabApplication>().database

    @After fun close() = db.close()

    @Test
    fun opensSeededDatabaseAndStoresArticles() = runBlocking {
        // The creation callback seeds the root channel; articles reference it.
        assertNotNull(db.channelDao().getById("cheshmoghab_tv"))
        val article = ArticleEntity(
            id = "a1", channelId = "cheshmoghab_tv", title = "تیتر", content = "متن",
            tags = listOf("x", "y"), publishedAt = 10, receivedAt = 20, searchNormalized = "تیتر متن"
        )
        db.articleDao().upsertAll(listOf(article))
        // The second upsert asks for a bookmark, but the stored row keeps false.
        db.articleDao().upsertAll(listOf(article.copy(title = "تیتر تازه", isBookmarked = true)))
        val stored = db.articleDao().getById("a1")!!
        assertEquals("تیتر تازه", stored.title)
        assertEquals(listOf("x", "y"), stored.tags)
        assertEquals(false, stored.isBookmarked) // upsert keeps the stored bookmark flag
        // The single stored article is unread, so the unread count is 1.
        assertEquals(1, db.articleDao().getUnreadCount().first())
    }

    @Test
    fun passphraseIsKeptAndRefusedWithoutKeystore() {
        val provider = DatabasePassphraseProvider(context)
        // A second provider returns the same bytes, so the passphrase outlives the instance that
        // made it.
        assertArrayEquals(provider.getOrCreatePassphrase(), DatabasePassphraseProvider(context).getOrCreatePassphrase())
        // Removes the key store for this test only.
        Security.removeProvider("AndroidKeyStore")
        try {
            val degraded = DatabasePassphraseProvider(context)
            assertThrows(EncryptionUnavailableException::class.java) { degraded.getOrCreatePassphrase() }
            assertTrue(degraded.isEncryptionDegraded)
        } finally {
            // Restores the key store so the class's remaining tests can open the database.
            AndroidKeyStoreStandIn.install()
        }
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
