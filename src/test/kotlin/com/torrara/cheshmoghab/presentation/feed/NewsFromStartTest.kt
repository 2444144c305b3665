package com.torrara.cheshmoghab.presentation.feed

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult
import com.torrara.cheshmoghab.testutil.Phone
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The News tab (articles, Tweets and Telegram pages) from the app's start, content received as a broadcast. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class NewsFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
    private val now = System.currentTimeMillis()

    private fun news(id: String, title: String, category: String, minutesAgo: Int) =
        article(id, title = title) + mapOf("category" to category, "publishedAt" to now - minutesAgo * 60_000L)

    private fun tweet(id: String, user: String, name: String, text: String, category: String) = mapOf(
        "id" to id, "authorUsername" to user, "authorName" to name, "text" to text, "isRetweet" to false,
        "postedAt" to now, "categoryFa" to category
    )

    private fun message(id: String, user: String, name: String, text: String, category: String) = mapOf(
        "id" to id, "channelUsername" to user, "channelName" to name, "text" to text, "postedAt" to now, "categoryFa" to category
    )

    /** Whether stored article [id] is marked read. */
    private fun isRead(id: String) = runBlocking { app.database.articleDao().getById(id)!!.isRead }

    @Test
    fun newsTabListsFiltersSearchesAndOpensTheReceiveTab() {
        val key = TestBroadcasts.Key()
        val articles = (1..31).map { news("a$it", "خبر شماره $it", "politics", minutesAgo = it + 1) } +
            news("s1", "فوتبال امشب", "sports", 10) + news("b1", "زلزله در شهر", "breaking", 0)
        val ad = mapOf("id" to "ad1", "title" to "آگهی آزمایشی", "text" to "متن آگهی", "placement" to "articles", "priority" to 1)
        // The signature covers the canonical form, whose lists are sorted by id.
        assertTrue(Phone.receive("news", 1, TestBroadcasts.json("news", 1, TestBroadcasts.content(articles.sortedBy { it["id"] as String }, extra = mapOf("ads" to listOf(ad))), key), key) is PacketProcessResult.Complete)
        val social = mapOf(
            "tweets" to listOf(tweet("t1", "ali", "علی", "توییت اقتصادی", "اقتصاد"), tweet("t2", "sara", "سارا", "توییت ورزشی", "ورزش")),
            "telegram" to listOf(message("m1", "one", "کانال یک", "پیام اول", "سیاست"), message("m2", "two", "کانال دو", "پیام دوم", "فرهنگ"))
        )
        assertTrue(Phone.receive("news", 2, TestBroadcasts.json("news", 2, TestBroadcasts.content(emptyList(), extra = social), key), key) is PacketProcessResult.Complete)
        runBlocking { UserPreferencesRepository(app).setOnboardingComplete(true) }
        val phone = Phone.start()

        // The feed lists its articles and the ad; the 31st comes with the next page, at the list's end.
        phone.waitFor("خبر شماره 1")
        phone.scrollTo("آگهی آزمایشی")
        phone.scrollTo("خبر شماره 31")
        phone.scrollTo("خبر شماره 1")

        // A category chip filters the articles.
        phone.tap("ورزشی")
        phone.waitGone("خبر شماره 1")
        phone.waitFor("فوتبال امشب")
        phone.tap("همه")
        phone.waitFor("خبر شماره 1")

        // The search finds one article.
        phone.tap("جستجو")
        phone.type("فوتبال")
        phone.waitGone("خبر شماره 1")
        phone.waitFor("فوتبال امشب")
        phone.tap("بستن جستجو") // closing the search clears it (the clear icon has no label)
        phone.waitFor("خبر شماره 1")

        // The breaking banner shows and is dismissed; its article is marked read.
        phone.waitFor("خبر فوری")
        assertFalse(isRead("b1"))
        phone.tap("بستن خبر فوری")
        phone.waitGone("بستن خبر فوری")
        assertTrue(isRead("b1"))

        // The Tweets page lists its posts and filters them by category.
        phone.tap("توییت‌ها")
        phone.waitFor("توییت ورزشی")
        phone.waitFor("توییت اقتصادی")
        phone.tap("اقتصاد")
        phone.waitGone("توییت ورزشی")
        phone.waitFor("توییت اقتصادی")

        // The Telegram page lists its messages and filters them by channel.
        phone.tap("تلگرام")
        phone.waitFor("پیام اول")
        phone.waitFor("پیام دوم")
        phone.tap("همه کانال‌ها")
        phone.tap("کانال یک") // the sheet's row
        phone.waitGone("پیام دوم")
        phone.waitFor("پیام اول")

        // The scan action (the articles page's floating button; the top bar's scan icon has no label)
        // opens the Receive tab: the camera permission content, no bottom bar.
        phone.tap("اخبار") // the pager's tab, above the bottom bar's
        phone.waitFor("خبر شماره 1")
        phone.tap("اسکن کد QR")
        phone.waitFor("اجازهٔ دسترسی به دوربین")
        phone.waitGone("تنظیمات")
    }

    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
