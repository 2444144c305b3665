package com.torrara.cheshmoghab

import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.testutil.Phone
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The first run. One start a class: the app's DataStore lives once per process (a fresh JVM per test class). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MainActivityTest {
    private val prefs get() = UserPreferencesRepository(ApplicationProvider.getApplicationContext())

    @Test fun firstRunShowsOnboardingThenTheFeedWhoseTabsOpenTheirScreensAndBackReturns() {
        val phone = Phone.start()
        phone.waitFor("خبر از صفحهٔ تلویزیون")
        phone.tap("ادامه")
        phone.waitFor("امضاشده و بررسی‌شده")
        phone.tap("رفتن به اخبار")
        phone.waitFor("هنوز خبری دریافت نشده است")
        assertTrue(runBlocking { prefs.userPreferences.first().isOnboardingComplete })
        assertTrue(phone.isSelected("اخبار"))
        phone.waitGone("خبر از صفحهٔ تلویزیون")

        val screens = listOf(
            "ذخیره‌شده" to "هنوز خبری ذخیره نکرده‌اید",
            "ابزارها" to "هنوز پیکربندی‌ای دریافت نشده است",
            "تنظیمات" to "اندازهٔ متن",
        )
        for ((tab, screenText) in screens) {
            phone.tap(tab)
            assertTrue(tab, phone.isSelected(tab))
            phone.waitFor(screenText)
            phone.back()
            phone.waitFor("هنوز خبری دریافت نشده است")
        }
        // The Receive tab opens the scanner, where the bar is hidden; back returns to the feed.
        phone.tap("دریافت")
        phone.waitFor("اجازهٔ دسترسی به دوربین")
        phone.waitGone("ذخیره‌شده") // the bar slides away
        phone.back()
        phone.waitFor("هنوز خبری دریافت نشده است")
        assertTrue(phone.isSelected("اخبار"))
    }

    companion object {
        /** The device's key store, which the database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
