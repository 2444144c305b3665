package com.torrara.cheshmoghab.presentation.article

import android.content.ClipboardManager
import android.content.Intent
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult
import com.torrara.cheshmoghab.testutil.Phone
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import java.time.Duration
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast

/** From the app's start: the article screen opened from the feed, then the Saved tab. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ArticleFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
    private val key = TestBroadcasts.Key()

    private fun stored(id: String) = runBlocking { app.database.articleDao().getById(id)!! }
    private fun bookmarked() = runBlocking { app.database.articleDao().getBookmarked().first().map { it.id }.toSet() }
    private fun news(id: String, title: String, hoursAgo: Int) =
        TestBroadcasts.article(id, title = title, body = "متن کامل $title", source = "ایرنا") +
            mapOf("publishedAt" to System.currentTimeMillis() - hoursAgo * 3_600_000L)
    private fun receive(id: Long, vararg articles: Map<String, Any?>) = assertTrue(
        Phone.receive("news", id, TestBroadcasts.json("news", id, TestBroadcasts.content(articles.toList()), key), key) is PacketProcessResult.Complete
    )

    @Test fun articleOpensFromTheFeedIsBookmarkedSharedCopiedAndTheSavedTabListsSearchesDeletesAndClears() {
        // Quake is published last but received first; the market news arrives a minute later.
        receive(1, news("a1", "زلزله در کرمان", 1), news("a3", "هوای آفتابی", 2))
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        receive(2, news("a2", "بازار ارز", 5))
        runBlocking { UserPreferencesRepository(app).setOnboardingComplete(true) }
        val phone = Phone.start()

        // Article: opens from the feed, shows its text, is marked read.
        phone.waitFor("زلزله در کرمان")
        phone.tap("زلزله در کرمان")
        phone.waitFor("متن کامل زلزله در کرمان")
        assertTrue(phone.shows("ایرنا"))
        assertTrue(stored("a1").isRead)

        // Article: bookmark, share (a chooser with the text) and copy (the clipboard holds the same text).
        phone.tap("ذخیره")
        phone.waitFor("حذف از ذخیره‌شده‌ها")
        assertTrue(stored("a1").isBookmarked)
        phone.tap("اشتراک‌گذاری")
        val chooser = shadowOf(phone.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.startsWith("زلزله در کرمان") && "متن کامل زلزله در کرمان" in text)
        phone.tap("کپی لینک")
        assertEquals(text, app.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
        assertEquals("متن خبر کپی شد", ShadowToast.getTextOfLatestToast())

        // Article: back to the feed, then a second one is bookmarked.
        phone.back()
        phone.waitFor("بازار ارز")
        phone.tap("بازار ارز")
        phone.waitFor("متن کامل بازار ارز")
        phone.tap("ذخیره")
        phone.waitFor("حذف از ذخیره‌شده‌ها")
        phone.back()
        assertEquals(setOf("a1", "a2"), bookmarked())

        // Saved: lists the bookmarks, sorted by saved date (received last first), not the unsaved one.
        phone.tap("ذخیره‌شده")
        phone.waitFor("بازار ارز")
        phone.waitFor("زلزله در کرمان")
        phone.waitGone("هوای آفتابی")
        assertTrue(phone.top("بازار ارز") < phone.top("زلزله در کرمان"))

        // Saved: sorted by publish date from the sort menu, the quake (published last) comes first.
        phone.tap("مرتب‌سازی")
        phone.tap("بر اساس تاریخ انتشار")
        phone.settle()
        assertTrue(phone.top("زلزله در کرمان") < phone.top("بازار ارز"))

        // Saved: search narrows the list.
        phone.type("بازار")
        phone.settle()
        phone.waitGone("زلزله در کرمان")
        assertTrue(phone.shows("بازار ارز"))
        phone.tap("پاک کردن جستجو")
        phone.waitFor("زلزله در کرمان")

        // Saved: a swipe deletes one (end to start in RTL), undo brings it back.
        phone.swipe("زلزله در کرمان", 900f)
        phone.waitGone("زلزله در کرمان") // exactly: the snackbar names the removed title too
        assertFalse(stored("a1").isBookmarked)
        phone.tap("بازگردانی")
        phone.waitFor("زلزله در کرمان")
        assertTrue(stored("a1").isBookmarked)

        // Saved: clear all asks first; cancel keeps, confirm empties.
        phone.tap("حذف همه")
        phone.waitFor("حذف همهٔ نشان‌ها؟")
        phone.tap("انصراف")
        assertTrue(phone.shows("زلزله در کرمان"))
        phone.tap("حذف همه")
        phone.waitFor("حذف همهٔ نشان‌ها؟")
        phone.tap("حذف همه") // the dialog's confirm button: the open dialog takes the tap, not the top bar's action of the same words
        phone.waitFor("هنوز خبری ذخیره نکرده‌اید")
        assertEquals(emptySet<String>(), bookmarked())
    }

    private fun Phone.top(text: String) = waitFor(text).boundsInRoot.top

    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
