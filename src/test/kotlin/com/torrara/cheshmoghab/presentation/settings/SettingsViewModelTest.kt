/*
 * Builds a SettingsViewModel by hand on the app's own database and preference stores, and records
 * every event it emits into a list through MainScope. viewModelScope work and that collection run
 * on the main looper, while Room works on its own threads. The until helper therefore keeps idling
 * the looper and sleeping until a condition holds. One test checks that switches persist their
 * preferences. Another checks that clearOldNews deletes only unbookmarked articles older than a
 * week and reports the count. A third checks that clearAllData empties and closes the database and
 * asks for a restart, after which a reopened database has its default channels again and the
 * preferences remain.
 */
package com.torrara.cheshmoghab.presentation.settings

import android.os.Looper
import androidkeystore.AndroidKeyStoreStandIn
import androidx.test.core.app.ApplicationProvider
import com.squareup.moshi.Moshi
import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProviderImpl
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.preferences.FontSizePreference
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.data.repository.AdRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ConfigRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TelegramRepositoryImpl
import com.torrara.cheshmoghab.data.repository.TweetRepositoryImpl
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.testutil.Phone
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowStatFs

/** SettingsViewModel on the app's own database and preference stores (MainActivity is not used). */
@RunWith(RobolectricTestRunner::class)
class SettingsViewModelTest {
    /**
     * The test application, whose database and files directory all the fields below share.
     */
    private val app = ApplicationProvider.getApplicationContext<CheshmOghabApplication>()
    init {
        // This init block runs before the fields below it, so the free-space figures are in place
        // before the view model is built.
        ShadowStatFs.registerStats(app.filesDir, 1000, 1000, 1000) // 4 MB free for the article storage check
    }
    private val db = app.database
    private val prefs = UserPreferencesRepository(app)
    private val articles = ArticleRepositoryImpl(db.articleDao(), app)
    /**
     * Events from the view model are collected on MainScope, so they arrive only while the main
     * looper runs, as it does in until.
     */
    private val scope = MainScope()
    private val events = mutableListOf<SettingsEvent>()
    private val day = 86_400_000L

    /**
     * The verifier runs on its own Dispatchers.Default scope and gets its keys from the default
     * channels and the channel table.
     */
    private val viewModel = run {
        val defaults = DefaultChannels()
        val verifier = SignatureVerifier(
            ChannelKeyProviderImpl(defaults, db.channelDao()), db.processedBroadcastDao(),
            CoroutineScope(SupervisorJob() + Dispatchers.Default), KeyRotationManager(app, defaults)
        )
        SettingsViewModel(
            app, ChannelRepositoryImpl(db.channelDao(), defaults, Moshi.Builder().build()), articles,
            ConfigRepositoryImpl(db.configDao()), TweetRepositoryImpl(db.tweetDao()),
            TelegramRepositoryImpl(db.telegramMessageDao()), AdRepositoryImpl(db.adDao()), prefs,
            SatelliteInfoRepository(app), DatabasePassphraseProvider(app), db, verifier
        )
    }.also { vm -> scope.launch { vm.events.collect { events += it } } }

    /**
     * Cancelling the scope stops the event collector; the isOpen check covers the test whose
     * clearAllData already closed the database.
     */
    @After fun close() { scope.cancel(); if (db.isOpen) db.close() }

    /** Runs the main looper (viewModelScope) until [done] holds; Room works on its own threads. */
    private fun until(done: () -> Boolean) {
        // Waits at most 10 s; check then throws "timed out".
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            // Running the queued main-looper tasks moves the view model's coroutines on, and the
            // short sleep gives Room's threads time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /**
     * age is in milliseconds and is subtracted from now; every article belongs to broadcast "1" of
     * the same channel.
     */
    private fun article(id: String, age: Long, bookmarked: Boolean = false) = Article(
        id = id, broadcastId = "1", channelId = "cheshmoghab_tv", title = "تیتر $id", summary = "خلاصه",
        body = "متن $id", publishedAt = System.currentTimeMillis() - age, receivedAt = System.currentTimeMillis(),
        isBookmarked = bookmarked
    )

    /**
     * Only ShowMessage texts, in the order they were emitted.
     */
    private fun messages() = events.filterIsInstance<SettingsEvent.ShowMessage>().map { it.message }

    @Test
    fun switchesStoreThePreferencesAndTheStateFollows() {
        // The stored value is set to true first, and the test waits for the loaded state to show
        // it, so the later switch to false is a real change.
        runBlocking { prefs.setScreenshotProtection(true) }
        until { !viewModel.uiState.value.isLoading && viewModel.uiState.value.screenshotProtection }
        viewModel.setScreenshotProtection(false)
        viewModel.setAutoMarkAsRead(false)
        viewModel.setFollowSystemTheme(false)
        // With following the system theme off, the toggle turns dark mode on, as the stored value
        // below confirms.
        viewModel.toggleDarkMode()
        viewModel.setFontSize(FontSizePreference.LARGE)
        // The test reads the store only after all three fields have reached the UI state.
        until { viewModel.uiState.value.let { it.isDarkMode && it.fontSize == FontSizePreference.LARGE && !it.screenshotProtection } }
        val stored = runBlocking { prefs.userPreferences.first() }
        assertFalse(stored.screenshotProtection)
        assertFalse(stored.autoMarkAsRead)
        assertFalse(stored.followSystemTheme)
        assertTrue(stored.isDarkMode)
        assertEquals(FontSizePreference.LARGE, stored.fontSize)
    }

    @Test
    fun clearOldNewsRemovesUnsavedNewsOlderThanAWeek() {
        runBlocking {
            // "old" and "saved" are eight days old and "new" is one day old; only "saved" is
            // bookmarked.
            articles.insertArticles(listOf(article("old", 8 * day), article("saved", 8 * day, bookmarked = true), article("new", day)))
            articles.setBookmark("saved", true)
        }
        viewModel.clearOldNews()
        until { messages().isNotEmpty() }
        // One article is removed: "saved" is kept because it is bookmarked, and "new" because it
        // is under a week old.
        assertEquals(listOf("۱ خبر قدیمی پاک شد"), messages())
        // The StorageCleared event with the count comes before the message.
        assertEquals(SettingsEvent.StorageCleared(1), events.first())
        runBlocking {
            assertNull(db.articleDao().getById("old"))
            assertNotNull(db.articleDao().getById("saved"))
            assertNotNull(db.articleDao().getById("new"))
        }
        // Nothing older is left: the second run says so.
        viewModel.clearOldNews()
        // The second run's message is the second one in the list.
        until { messages().size == 2 }
        assertEquals("خبر قدیمی‌ای برای پاک کردن نیست", messages()[1])
    }

    @Test
    fun deleteAllDataEmptiesTheDatabaseKeepsSettingsAndRestarts() {
        val now = System.currentTimeMillis()
        runBlocking {
            articles.insertArticles(listOf(article("a", day), article("b", 2 * day)))
            // Expires a day from now, so before the reset this config counts as active.
            db.configDao().insertAll(listOf(ConfigEntity("c", "vless", "سرور", "vless://x", now + day, now, "cheshmoghab_tv")))
            // The preference is set before the reset so the test can check afterwards that it was
            // kept.
            prefs.setScreenshotProtection(false)
        }
        viewModel.clearAllData()
        // RestartApp is the last step the test waits for; AllDataCleared counts both stored
        // articles.
        until { events.contains(SettingsEvent.RestartApp) }
        assertEquals(SettingsEvent.AllDataCleared(2), events.first())
        // The message starts with the number of deleted articles, followed by more text.
        assertTrue(messages().single().startsWith("۲ خبر پاک شد و "))
        // clearAllData closes the database itself.
        assertFalse(db.isOpen)

        // The restarted app opens the database afresh.
        Phone.newProcess(app)
        // Reads app.database again instead of the closed db field.
        val reopened = app.database
        runBlocking {
            // The articles and configs are gone.
            assertEquals(0, reopened.articleDao().getTotalCount())
            assertTrue(reopened.configDao().getActiveConfigs().first().isEmpty())
            // The default channels are seeded again; the user's settings stay.
            assertFalse(reopened.channelDao().getAll().first().isEmpty())
            assertFalse(prefs.userPreferences.first().screenshotProtection)
        }
    }

    companion object {
        /** The phone's key store, which the app's database passphrase needs, is there before the app starts. */
        @BeforeClass @JvmStatic fun keyStore() = AndroidKeyStoreStandIn.install()
    }
}
