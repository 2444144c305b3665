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
    val channels: List<ChannelSetting>,
    val totalStorageBytes: Long,
    val formattedStorageUsage: String,
    val formattedCacheSize: String,
    val articleCount: Int,
    val isLoading: Boolean,
    val isClearingOldNews: Boolean,
    val isClearingCache: Boolean,
    val isClearingAllData: Boolean,
    val appVersion: String,
    val isDatabaseEncryptionDegraded: Boolean,
    val satelliteInfo: SatelliteInfo,
    val satelliteInfoAvailable: Boolean
)
