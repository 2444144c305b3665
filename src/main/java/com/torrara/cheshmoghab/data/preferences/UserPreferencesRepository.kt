/*
 * Keeps user settings in the "app_settings" Preferences DataStore and exposes them as a Flow of
 * UserPreferences, filling in defaults for absent keys. An IOException while reading is recovered
 * by emitting empty preferences, so the flow shows defaults; any other exception is rethrown.
 * Every setter writes through an atomic edit and returns IOException as Result.failure instead of
 * throwing it.
 */
package com.torrara.cheshmoghab.data.preferences

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.IOException
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map

// متغیر Property delegate برای DataStore
val Context.dataStore: DataStore<Preferences> by preferencesDataStore("app_settings")

@Singleton
class UserPreferencesRepository @Inject constructor(
    @ApplicationContext private val context: Context
) {
    // These strings are the stored key names. Renaming one orphans any value already saved under
    // it.
    private object PreferenceKeys {
        val FONT_SIZE = stringPreferencesKey("font_size")
        val DARK_MODE = booleanPreferencesKey("dark_mode")
        val FOLLOW_SYSTEM_THEME = booleanPreferencesKey("follow_system_theme")
        val AUTO_MARK_AS_READ = booleanPreferencesKey("auto_mark_as_read")
        val SCREENSHOT_PROTECTION = booleanPreferencesKey("screenshot_protection")
        val ONBOARDING_COMPLETE = booleanPreferencesKey("onboarding_complete")
    }

    // catch runs before map, so the empty preferences it emits pass through the same default
    // mapping.
    val userPreferences: Flow<UserPreferences> = context.dataStore.data
        .catch { exception ->
            if (exception is IOException) {
                emit(emptyPreferences())
            } else {
                throw exception
            }
        }
        .map { preferences ->
            val fontSizeName = preferences[PreferenceKeys.FONT_SIZE] ?: FontSizePreference.MEDIUM.name
            // The font size is stored by enum name. A name with no matching constant, such as one
            // left behind after renaming a constant, falls back to MEDIUM.
            val fontSize = FontSizePreference.entries.firstOrNull { it.name == fontSizeName } ?: FontSizePreference.MEDIUM

            // Defaults for absent keys: dark mode off, follow system on, auto mark as read on,
            // screenshot protection on, onboarding incomplete.
            UserPreferences(
                fontSize = fontSize,
                isDarkMode = preferences[PreferenceKeys.DARK_MODE] ?: false,
                followSystemTheme = preferences[PreferenceKeys.FOLLOW_SYSTEM_THEME] ?: true,
                autoMarkAsRead = preferences[PreferenceKeys.AUTO_MARK_AS_READ] ?: true,
                screenshotProtection = preferences[PreferenceKeys.SCREENSHOT_PROTECTION] ?: true,
                isOnboardingComplete = preferences[PreferenceKeys.ONBOARDING_COMPLETE] ?: false
            )
        }

    // Only IOException is converted to a failure. Other exceptions from edit propagate to the
    // caller.
    suspend fun setOnboardingComplete(isComplete: Boolean): Result<Unit> {
        return try {
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.ONBOARDING_COMPLETE] = isComplete
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    suspend fun toggleDarkMode(): Result<Unit> {
        return try {
            // The read and the write happen inside one edit, so a concurrent edit cannot
            // interleave. For example, an absent key is read as false, true is written, and
            // following the system theme is switched off.
            context.dataStore.edit { preferences ->
                val currentMode = preferences[PreferenceKeys.DARK_MODE] ?: false
                preferences[PreferenceKeys.DARK_MODE] = !currentMode
                // Toggling the theme stops following the system theme.
                preferences[PreferenceKeys.FOLLOW_SYSTEM_THEME] = false
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
    
    suspend fun setDarkMode(enabled: Boolean): Result<Unit> {
        return try {
            // Unlike toggleDarkMode, this leaves the follow system theme setting unchanged.
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.DARK_MODE] = enabled
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    suspend fun setFollowSystemTheme(follow: Boolean): Result<Unit> {
        return try {
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.FOLLOW_SYSTEM_THEME] = follow
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }

    suspend fun setFontSize(size: FontSizePreference): Result<Unit> {
        return try {
            // Writes the enum name, which the userPreferences flow matches back against
            // FontSizePreference.entries.
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.FONT_SIZE] = size.name
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
    
    suspend fun setAutoMarkAsRead(autoMark: Boolean): Result<Unit> {
        return try {
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.AUTO_MARK_AS_READ] = autoMark
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
    
    suspend fun setScreenshotProtection(protect: Boolean): Result<Unit> {
        return try {
            context.dataStore.edit { preferences ->
                preferences[PreferenceKeys.SCREENSHOT_PROTECTION] = protect
            }
            Result.success(Unit)
        } catch (e: IOException) {
            Result.failure(e)
        }
    }
}
