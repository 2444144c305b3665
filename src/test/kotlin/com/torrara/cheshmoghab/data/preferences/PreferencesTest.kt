/*
 * Exercises two DataStore repositories on a plain Application. UserPreferencesRepository is
 * checked for its defaults, its setters and how toggling dark mode turns off following the system
 * theme. SatelliteInfoRepository.applyIfNewer stores an info only when its updatedAt is newer than
 * the stored one.
 */
package com.torrara.cheshmoghab.data.preferences

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.torrara.cheshmoghab.data.crypto.BroadcastSatelliteInfo
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// One test method per DataStore: each file's DataStore lives once per process.
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PreferencesTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun userPreferencesDefaultsAndChanges() = runBlocking {
        val repo = UserPreferencesRepository(context)
        assertEquals(
            UserPreferences(FontSizePreference.MEDIUM, isDarkMode = false, followSystemTheme = true, autoMarkAsRead = true,
                screenshotProtection = true, isOnboardingComplete = false),
            repo.userPreferences.first()
        )
        repo.setFontSize(FontSizePreference.LARGE)
        repo.setFollowSystemTheme(true)
        // Toggling sets dark on and switches following the system off, even though it was just set
        // true.
        repo.toggleDarkMode()
        repo.setAutoMarkAsRead(false)
        repo.setScreenshotProtection(false)
        repo.setOnboardingComplete(true)
        assertEquals(
            UserPreferences(FontSizePreference.LARGE, isDarkMode = true, followSystemTheme = false, autoMarkAsRead = false,
                screenshotProtection = false, isOnboardingComplete = true),
            repo.userPreferences.first()
        )
        repo.toggleDarkMode()
        // Toggled back to light, then set dark explicitly.
        repo.setDarkMode(true)
        assertTrue(repo.userPreferences.first().isDarkMode)
    }

    @Test
    fun satelliteInfoNewestWins() = runBlocking {
        val repo = SatelliteInfoRepository(context)
        assertNull(repo.satelliteInfoFlow.first())
        val info = BroadcastSatelliteInfo("Sat", "10762", "V", "27500", "2/3", "TV", updatedAt = 200)
        // Nothing stored yet, so the first info is taken.
        assertTrue(repo.applyIfNewer(info))
        assertFalse(repo.applyIfNewer(info.copy(frequency = "11000", updatedAt = 100)))
        // An equal updatedAt is refused as well; only a strictly newer one replaces the stored
        // info.
        assertFalse(repo.applyIfNewer(info.copy(frequency = "11000", updatedAt = 200)))
        assertEquals(info, repo.satelliteInfoFlow.first())
        assertTrue(repo.applyIfNewer(info.copy(frequency = "12000", updatedAt = 300)))
        assertEquals("12000", repo.satelliteInfoFlow.first()!!.frequency)
    }
}
