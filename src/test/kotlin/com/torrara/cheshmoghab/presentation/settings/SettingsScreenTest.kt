package com.torrara.cheshmoghab.presentation.settings

import android.app.Application
import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProviderImpl
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.data.repository.AdRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ConfigRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TelegramRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TweetRepositoryImpl
import com.torrara.cheshmoghab.di.DatabaseModule
import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowStatFs

/** The Settings screen on the app's own stores, shown in a bare activity (MainActivity is not used). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SettingsScreenTest {
    @get:Rule
    val compose = createComposeRule()

    private val app = ApplicationProvider.getApplicationContext<Application>()
    init {
        AndroidKeyStoreStandIn.install()
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000)
    }
    private val db = DatabaseModule().provideAppDatabase(app, DatabasePassphraseProvider(app))
    private val prefs = UserPreferencesRepository(app)
    private val articles = ArticleRepositoryImpl(db.articleDao(), app)

    @After fun close() { if (db.isOpen) db.close() }

    private fun viewModel(): SettingsViewModel {
        val defaults = DefaultChannels()
        val verifier = SignatureVerifier(
            ChannelKeyProviderImpl(defaults, db.channelDao()), db.processedBroadcastDao(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default), KeyRotationManager(app, defaults)
        )
        return SettingsViewModel(
            app, ChannelRepositoryImpl(db.channelDao(), defaults, Moshi.Builder().build()), articles,
            ConfigRepositoryImpl(db.configDao()), TweetRepositoryImpl(db.tweetDao()),
            TelegramRepositoryImpl(db.telegramMessageDao()), AdRepositoryImpl(db.adDao()), prefs,
            SatelliteInfoRepository(app), DatabasePassphraseProvider(app), db, verifier
        )
    }

    // viewModelScope runs on the main looper: let it run while waiting.
    private fun waitUntil(done: () -> Boolean) =
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); done() }

    @Test
    fun switchesConfirmedClearingLicencesAndBack() {
        val now = System.currentTimeMillis()
        runBlocking {
            prefs.setScreenshotProtection(true)
            articles.insertArticles(listOf(
                Article(id = "old", broadcastId = "1", channelId = "cheshmoghab_tv", title = "قدیمی", summary = "", body = "متن", publishedAt = now - 8 * 86_400_000L, receivedAt = now),
                Article(id = "new", broadcastId = "1", channelId = "cheshmoghab_tv", title = "تازه", summary = "", body = "متن", publishedAt = now, receivedAt = now),
            ))
        }
        var back = 0
        var licences = 0
        val vm = viewModel()
        compose.setContent { SettingsScreen(onBack = { back++ }, onNavigateLicenses = { licences++ }, viewModel = vm) }
        waitUntil { compose.onAllNodesWithText("جلوگیری از عکس صفحه").fetchSemanticsNodes().isNotEmpty() }

        compose.onNodeWithText("جلوگیری از عکس صفحه").performScrollTo().performClick()
        waitUntil { runBlocking { !prefs.userPreferences.first().screenshotProtection } }

        // Clear old news asks first; the dialog's confirm clears what is older than a week.
        compose.onAllNodesWithText("پاک کردن")[1].performScrollTo().performClick()
        compose.onNode(hasText("پاک کردن") and hasAnyAncestor(isDialog())).performClick()
        waitUntil { runBlocking { db.articleDao().getById("old") == null } }
        runBlocking { assertNotNull(db.articleDao().getById("new")) }

        compose.onNodeWithText("مجوزهای متن‌باز").performScrollTo().performClick()
        compose.onNodeWithContentDescription("بازگشت").performClick()
        assertEquals(1, licences)
        assertEquals(1, back)
    }
}
