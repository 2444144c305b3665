/*
 * Runs ArticleRepositoryImpl and the bookmark and get-articles use cases on the application's
 * database, seeded with three articles of known age, channel and category. The tests read feeds,
 * filters, search and counts; toggle bookmarks and read state; and delete by age or wholesale
 * while bookmarked rows survive. Free space is set through ShadowStatFs, because insertArticles
 * throws InsufficientStorageException when too little is left.
 */
package com.torrara.cheshmoghab.data.repository

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowStatFs

@RunWith(RobolectricTestRunner::class)
class ArticleRepositoryTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    private val db = ApplicationProvider.getApplicationContext<CheshmOghabApplication>().database
    /**
     * The repository takes the context to check free storage before it writes.
     */
    private val repo = ArticleRepositoryImpl(db.articleDao(), context)
    private val getArticles = GetArticlesUseCase(repo)
    private val bookmarks = BookmarkArticleUseCase(repo)
    private val day = 24 * 60 * 60 * 1000L
    /**
     * Fixed once per test instance, so article ages and the deletion cutoff share one reference
     * time.
     */
    private val now = System.currentTimeMillis()

    /**
     * publishedAt and receivedAt are both now minus age, so a larger age sorts later in
     * newest-first lists.
     */
    private fun article(id: String, channel: String, title: String, category: ArticleCategory, age: Long) =
        Article(id = id, broadcastId = "b1", channelId = channel, title = title, summary = "خلاصه", body = "متن خبر",
            category = category, publishedAt = now - age, receivedAt = now - age)

    private fun seed() = runBlocking<Unit> {
        ShadowStatFs.registerStats(context.filesDir, 1000, 1000, 1000) // 4 MB free
        // Channel "news" must exist before its articles; a1 uses the seeded root channel.
        db.channelDao().insert(ChannelEntity(id = "news", name = "News", nameFa = "خبر", publicKey = "k"))
        // Ages of 1 s, 2 s and 10 days give the newest-first order a1, a2, a3.
        repo.insertArticles(listOf(
            article("a1", "cheshmoghab_tv", "افزایش قیمت", ArticleCategory.ECONOMY, 1000),
            article("a2", "news", "گزارش ورزشی", ArticleCategory.SPORTS, 2000),
            article("a3", "news", "خبر قدیمی", ArticleCategory.ECONOMY, 10 * day),
        ))
    }

    @After fun close() = db.close()

    @Test
    fun readsFeedsSearchAndCounts() = runBlocking<Unit> {
        seed()
        assertEquals(listOf("a1", "a2", "a3"), repo.getLatestArticles(10, null).first().map { it.id })
        assertEquals(listOf("a2", "a3"), repo.getLatestArticles(10, "news").first().map { it.id })
        assertEquals(listOf("a3"), repo.getArticlesByCategory("news", ArticleCategory.ECONOMY, 10).first().map { it.id })
        // a1 and a3 are both ECONOMY across all channels.
        assertEquals(2, repo.countByCategory(null, ArticleCategory.ECONOMY))
        assertEquals(setOf(ArticleCategory.ECONOMY, ArticleCategory.SPORTS), repo.getAvailableCategories(null).first().toSet())
        // The call with 1 and 1 returns only the second-newest article, a2.
        assertEquals(listOf("a2"), repo.getArticlesPaginated(1, 1).first().map { it.id })
        // Stored with Persian yeh/keheh, searched with Arabic yeh (U+064A) and kaf (U+0643).
        assertEquals(listOf("a2"), repo.searchArticles(null, "\u0648\u0631\u0632\u0634\u064A").first().map { it.id })
        val news = repo.getChannelsWithStats().first().single { it.id == "news" }
        // Both of the channel's articles are counted in the total and as unread.
        assertEquals(Triple("خبر", 2, 2), Triple(news.nameFa, news.totalCount, news.unreadCount))
        assertEquals(3, repo.getUnreadCount().first())
        // Opening an article marks it read; the returned copy is the one read before.
        assertEquals("متن خبر", getArticles.getById("a1", true)!!.body)
        // Reading a1 left two unread.
        assertEquals(2, repo.getUnreadCount().first())
    }

    @Test
    fun bookmarksAndReadState() = runBlocking<Unit> {
        seed()
        // a1 was not bookmarked, so the toggle sets it and returns true.
        assertEquals(true, bookmarks.toggleBookmark("a1"))
        assertTrue(bookmarks.setBookmarked("a3", true))
        // No such row, so false.
        assertFalse(bookmarks.setBookmarked("missing", true))
        assertEquals(setOf("a1", "a3"), repo.getBookmarkedArticles().first().map { it.id }.toSet())
        assertEquals(false, bookmarks.toggleBookmark("a3"))
        // Only a1 is still bookmarked after a3's toggle, so one is cleared.
        assertEquals(1, repo.clearAllBookmarks())
        assertTrue(repo.getBookmarkedArticles().first().isEmpty())

        repo.markAllAsRead()
        repo.markAsUnread("a2")
        // Everything was marked read, then a2 alone was set back to unread.
        assertEquals(listOf("a2"), repo.getUnreadArticles().first().map { it.id })
    }

    @Test
    fun deletesOldNewsAndAllNewsButKeepsBookmarks() = runBlocking<Unit> {
        seed()
        // Twenty days old and bookmarked, so both deletions below must keep it.
        repo.insertArticles(listOf(article("a4", "news", "خبر نشان‌شده", ArticleCategory.GENERAL, 20 * day)))
        repo.setBookmark("a4", true)
        // The cutoff is a time: older articles go, bookmarked ones stay.
        assertEquals(1, repo.deleteArticlesOlderThan(now - 7 * day))
        assertEquals(setOf("a1", "a2", "a4"), repo.getArticles().first().map { it.id }.toSet())
        // a1 and a2 go; the bookmarked a4 stays.
        assertEquals(2, repo.deleteAllArticles())
        assertEquals(listOf("a4"), repo.getAllArticles().first().map { it.id })
        // Under 1 MB free, nothing is written.
        ShadowStatFs.registerStats(context.filesDir, 100, 100, 100)
        assertThrows(InsufficientStorageException::class.java) {
            runBlocking { repo.insertArticles(listOf(article("a5", "news", "تازه", ArticleCategory.GENERAL, 0))) }
        }
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
