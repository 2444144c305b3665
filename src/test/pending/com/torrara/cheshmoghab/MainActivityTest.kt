package com.torrara.cheshmoghab

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.WindowManager
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isSelected
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import androidkeystore.AndroidKeyStoreStandIn
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {

    @get:Rule val compose = createEmptyComposeRule()

    private val prefs get() = UserPreferencesRepository(ApplicationProvider.getApplicationContext())

    /** Sets the stored preferences, then starts the app as the launcher would. */
    private fun start(setUp: suspend UserPreferencesRepository.() -> Unit): ActivityScenario<MainActivity> {
        runBlocking { prefs.setUp() }
        return ActivityScenario.launch(MainActivity::class.java).also { compose.waitForIdle() }
    }

    private fun tab(label: String) = compose.onNode(hasText(label) and isSelected())

    @Test fun firstRunShowsOnboardingAndBrowsingReachesTheFeed() {
        start { setOnboardingComplete(false) }
        compose.onNodeWithText("خبر از صفحهٔ تلویزیون").assertExists()
        compose.onNodeWithText("ادامه").performClick()
        compose.onNodeWithText("امضاشده و بررسی‌شده").assertExists()
        compose.onNodeWithText("رفتن به اخبار").performClick()
        compose.waitUntil(5_000) { runBlocking { prefs.userPreferences.first().isOnboardingComplete } }
        tab("اخبار").assertExists()
        compose.onNodeWithText("خبر از صفحهٔ تلویزیون").assertDoesNotExist()
    }

    @Test fun laterRunOpensTheFeed() {
        start { setOnboardingComplete(true) }
        tab("اخبار").assertExists()
        compose.onNodeWithText("ادامه").assertDoesNotExist()
    }

    @Test fun eachBottomTabOpensItsScreenAndBackReturns() {
        val scenario = start { setOnboardingComplete(true) }
        for ((label, screenText) in listOf("ذخیره‌شده" to "ذخیره‌شده‌ها", "ابزارها" to TOOLS_TEXT, "تنظیمات" to SETTINGS_TEXT)) {
            compose.onNodeWithText(label).performClick()
            tab(label).assertExists()
            compose.onNodeWithText(screenText).assertExists()
            scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
            tab("اخبار").assertExists()
        }
        // The Receive tab opens the scanner, where the bar is hidden; back returns to the feed.
        compose.onNodeWithText("دریافت").performClick()
        compose.onNodeWithText("اخبار").assertDoesNotExist()
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        tab("اخبار").assertExists()
    }

    @Test fun darkThemeAndScreenshotProtectionFollowThePreferences() {
        val scenario = start { setOnboardingComplete(true); setFollowSystemTheme(false); setDarkMode(); setScreenshotProtection(true) }
        scenario.onActivity { activity ->
            assertTrue(activity.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0)
            val view = activity.window.decorView
            val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888).also { view.draw(Canvas(it)) }
            val pixel = bitmap.getPixel(view.width / 2, view.height / 2)
            assertTrue("background is dark", Color.red(pixel) + Color.green(pixel) + Color.blue(pixel) < 3 * 96)
        }
        runBlocking { prefs.setScreenshotProtection(false) }
        compose.waitUntil(5_000) {
            var secure = true
            scenario.onActivity { secure = it.window.attributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0 }
            !secure
        }
    }

    companion object {
        /** The device's key store, which security-crypto needs for the database passphrase. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
        const val TOOLS_TEXT = "ابزارها"
        const val SETTINGS_TEXT = "تنظیمات"
    }
}
