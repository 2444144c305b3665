package com.torrara.cheshmoghab.presentation.settings

import com.torrara.cheshmoghab.data.preferences.FontSizePreference

/**
 * State object for the Settings screen.
 */
data class SettingsUiState(
    val fontSize: FontSizePreference,
    val isDarkMode: Boolean,
    val followSystemTheme: Boolean,
    val autoMarkAsRead: Boolean,
    val screenshotProtection: Boolean,
    val channels: List<String>,
    val storageUsedBytes: Long,
    val storageUsedFormatted: String,
    val cacheSize: String,
    val articleCount: Int,
    val isLoading: Boolean,
    val isClearingStorage: Boolean,
    val isClearingCache: Boolean,
    val isDeletingAllData: Boolean,
    val appVersion: String,
    val isEncryptionDegraded: Boolean,
    val satelliteInfo: SatelliteInfo,
    val satelliteInfoLoaded: Boolean
)
