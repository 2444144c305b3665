/*
 * Sealed set of settings events, so a when over them can be exhaustive without else.
 */
package com.torrara.cheshmoghab.presentation.settings

// --- رویدادها (Events) ---
sealed class SettingsEvent {
    data class StorageCleared(val deletedCount: Int) : SettingsEvent()
    data class AllDataCleared(val deletedCount: Int) : SettingsEvent()
    /**
     * Object variants carry no payload; each is a single instance.
     */
    data object CacheCleared : SettingsEvent()
    data object RestartApp : SettingsEvent()
    data object NavigateToHelp : SettingsEvent()
    data class ShowMessage(val message: String) : SettingsEvent()
}
