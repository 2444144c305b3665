package com.torrara.cheshmoghab.presentation.settings

import android.content.ClipboardManager
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.preferences.FontSizePreference
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.presentation.licenses.LicenseData
import com.torrara.cheshmoghab.testutil.Phone
import com.torrara.cheshmoghab.testutil.TestBroadcasts
import com.torrara.cheshmoghab.testutil.TestBroadcasts.article
import com.torrara.cheshmoghab.testutil.TestBroadcasts.content
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Tools, Settings and Licenses in one session from the app's start (one start a class, see MainActivityTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ToolsSettingsFromStartTest {
    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
    private val prefs = UserPreferencesRepository(app)
    private val day = 86_400_000L

    @Test fun toolsListFilterAndCopySettingsStoreAndClearLicensesListAndGoBack() {
        val now = System.currentTimeMillis()
        val key = TestBroadcasts.Key()
        runBlocking { prefs.setOnboardingComplete(true) }
        Phone.receive("news", 1, TestBroadcasts.json("news", 1, content(
            articles = listOf(
                article("fresh", title = "خبر تازه"),
                article("old", title = "خبر کهنه") + ("publishedAt" to now - 8 * day),
                article("saved", title = "خبر ماندنی") + ("publishedAt" to now - 9 * day),
            ),
            extra = mapOf("configs" to listOf(
                mapOf("id" to "c1", "type" to "VLESS", "name" to "سرور یک", "data" to "vless://one", "expiresAt" to now + day),
                mapOf("id" to "c2", "type" to "vmess", "name" to "سرور دو", "data" to "vmess://two", "expiresAt" to now + day),
                mapOf("id" to "old", "type" to "vmess", "name" to "منقضی", "data" to "vmess://old", "expiresAt" to now - day),
            ))
        ), key), key)
        val phone = Phone.start()

        // The old "saved" article is bookmarked from its page, so the clearing below must keep it.
        phone.waitFor("خبر ماندنی")
        phone.tap("خبر ماندنی")
        phone.waitFor("متن saved")
        phone.tap("ذخیره")
        phone.waitFor("حذف از ذخیره‌شده‌ها")
        phone.back()

        // Tools: lists the live configs, a type chip narrows them, copy puts one on the clipboard.
        phone.tap("ابزارها")
        phone.waitFor("سرور یک")
        assertTrue(phone.shows("سرور دو"))
        assertFalse(phone.shows("منقضی"))
        phone.tap("VMESS") // the filter chip comes before the cards' type labels
        assertTrue(phone.isSelected("VMESS"))
        phone.waitGone("سرور یک")
        assertTrue(phone.shows("سرور دو"))
        phone.tap("همه")
        phone.waitFor("سرور یک")
        phone.tap("کپی")
        val clipboard = app.getSystemService(ClipboardManager::class.java)!!
        eventually(phone) { clipboard.primaryClip?.getItemAt(0)?.text?.toString() == "vless://one" }

        // Settings: font size, dark mode (once the system theme is not followed) and auto-mark-read are stored.
        phone.tap("تنظیمات")
        phone.waitFor("اندازهٔ متن")
        phone.tap("آ", FontSizePreference.entries.size)
        eventually(phone) { stored().fontSize == FontSizePreference.EXTRA_LARGE }
        phone.tap("هماهنگ با تم سیستم")
        eventually(phone) { !stored().followSystemTheme }
        phone.tap("حالت تاریک")
        eventually(phone) { stored().isDarkMode }
        phone.scrollTo("علامت‌گذاری خودکار خوانده‌شده‌ها")
        phone.tap("علامت‌گذاری خودکار خوانده‌شده‌ها")
        eventually(phone) { !stored().autoMarkAsRead }

        // Clear old news, after its dialog: only unbookmarked articles older than a week go.
        phone.scrollTo("پاک کردن اخبار قدیمی")
        phone.tap("پاک کردن", 2) // the cache row's button comes first
        phone.waitFor("اخبار قدیمی‌تر از ۷ روز پاک می‌شوند. خبرهای ذخیره‌شده می‌مانند. ادامه می‌دهید؟")
        phone.tap("پاک کردن") // the dialog's confirm
        val articles = app.database.articleDao()
        eventually(phone) { runBlocking { articles.getById("old") } == null }
        runBlocking { assertNotNull(articles.getById("fresh")); assertNotNull(articles.getById("saved")) }

        // Licenses: lists the libraries with their licences; back returns to Settings.
        phone.scrollTo("مجوزهای متن‌باز")
        phone.tap("مجوزهای متن‌باز")
        phone.waitFor(LicenseData.licenses.first().name)
        val last = LicenseData.licenses.last()
        phone.scrollTo(last.name)
        assertTrue(phone.shows(last.licenseType))
        phone.tap("بازگشت")
        phone.waitFor("حذف همهٔ داده‌ها")
        phone.waitGone(last.name)

        // Delete all data, after its dialog: articles, bookmarks, configs and received channels go, settings stay, the app restarts.
        phone.scrollTo("حذف همهٔ داده‌ها")
        phone.tap("حذف")
        phone.waitFor("حذف همهٔ داده‌ها؟")
        // Its button then spins until the process ends (under Robolectric the process lives on).
        phone.tap("حذف")
        eventually(phone) { shadowOf(app).peekNextStartedActivity() != null }
        val restart = shadowOf(app).nextStartedActivity
        assertEquals(app.packageName, restart.component?.packageName)
        // The app closed its database before the restart: read it afresh, as the restarted app does.
        Phone.newProcess(app)
        val db = app.database
        runBlocking {
            // As its dialog warns, bookmarks go too: the articles go with their channel (foreign key cascade).
            assertNull(db.articleDao().getById("fresh"))
            assertNull(db.articleDao().getById("saved"))
            assertTrue(db.configDao().getActiveConfigs().first().isEmpty())
            assertFalse(db.channelDao().exists("news"))
        }
        with(stored()) { assertEquals(FontSizePreference.EXTRA_LARGE, fontSize); assertTrue(isDarkMode); assertFalse(autoMarkAsRead) }
    }

    private fun stored() = runBlocking { prefs.userPreferences.first() }

    /** Polls [done] while the app runs, up to 10 s. */
    private fun eventually(phone: Phone, done: () -> Boolean) {
        repeat(50) { if (done()) return; phone.settle(0.2) }
        assertTrue("still not so after 10 s", done())
    }

    companion object {
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
