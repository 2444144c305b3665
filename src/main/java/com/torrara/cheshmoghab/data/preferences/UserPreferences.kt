package com.torrara.cheshmoghab.data.preferences

// کلاس داده‌ای برای نگهداری تنظیمات کاربر
data class UserPreferences(
    val fontSize: FontSizePreference,
    val isDarkMode: Boolean,
    val followSystemTheme: Boolean,
    val autoMarkAsRead: Boolean,
    val screenshotProtection: Boolean,
    val isOnboardingComplete: Boolean
)
