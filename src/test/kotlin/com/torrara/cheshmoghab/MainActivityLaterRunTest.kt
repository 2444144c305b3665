/*
 * Starts the app with onboarding finished, dark mode toggled and screenshot protection on, all
 * stored before Phone.start so the activity reads them at launch. It checks that the feed opens
 * directly, that the right-to-left layout places News on the right, that the window is secure and
 * that the screen draws dark. The Settings switch then turns protection off in both the store and
 * the window.
 */
package com.torrara.cheshmoghab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManager
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.testutil.Phone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A later run with stored preferences (one start a class, see MainActivityTest). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityLaterRunTest {
    private val prefs = UserPreferencesRepository(ApplicationProvider.getApplicationContext())

    @Test fun laterRunOpensTheFeedRightToLeftInTheStoredThemeAndScreenshotProtection() {
        // From the defaults in PreferencesTest (dark off, follow system on), one toggle makes the
        // theme dark and stops following the system, so the pixel check does not depend on the
        // emulated night mode.
        runBlocking { prefs.setOnboardingComplete(true); prefs.toggleDarkMode(); prefs.setScreenshotProtection(true) }
        val phone = Phone.start()
        phone.waitFor("هنوز خبری دریافت نشده است")
        assertFalse(phone.shows("ادامه"))
        val window = phone.activity.window
        // fa-IR lays out right to left: the first tab, News, is on the right.
        val news = phone.find("اخبار").first()
        // A left edge past half the decor width places the tab wholly in the right half.
        assertTrue(news.boundsInRoot.left > window.decorView.width / 2)
        assertTrue(window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
        val view = window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
        val pixel = bitmap.getPixel(view.width / 2, view.height / 3)
        // The three channels must sum under 288, an average under 96 of 255; the sample sits
        // mid-width, a third of the way down.
        assertTrue("background is dark", Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 96)

        // The Settings switch turns the protection off, and the window follows.
        phone.tap("تنظیمات")
        phone.tap("جلوگیری از عکس صفحه")
        assertFalse(runBlocking { prefs.userPreferences.first().screenshotProtection })
        assertEquals(0, phone.activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE)
    }

    companion object {
        /**
         * Runs once before the class, ahead of Phone.start, so the database passphrase can be made
         * at launch.
         */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
