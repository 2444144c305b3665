/*
 * Drives the settings screen by keeping one SettingsUiState in a StateFlow and sending one-off
 * results such as messages, navigation and restart through a SharedFlow of SettingsEvent. On
 * construction it launches coroutines that collect user preferences, followed channels and
 * satellite info into that state, measure database and cache size, and read the encryption flag.
 * Most setters only write to repositories and let the collectors bring the new values back into
 * the state. The clear operations delete data, recompute storage and report counts as messages
 * with Persian digits, all resolved through a fa-IR context.
 */
package com.torrara.cheshmoghab.presentation.settings

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.AppDatabase
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.preferences.FontSizePreference
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.preferences.UserPreferencesRepository
import com.torrara.cheshmoghab.domain.repository.AdRepository
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import com.torrara.cheshmoghab.domain.repository.ChannelRepository
import com.torrara.cheshmoghab.domain.repository.ConfigRepository
import com.torrara.cheshmoghab.domain.repository.TelegramRepository
import com.torrara.cheshmoghab.domain.repository.TweetRepository
import com.torrara.cheshmoghab.util.toPersianDigits
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Settings ViewModel
 * Manages all settings logic including data deletion and preferences.
 */
@HiltViewModel
class SettingsViewModel @Inject constructor(
    private val application: Application,
    private val channelRepository: ChannelRepository,
    private val articleRepository: ArticleRepository,
    private val configRepository: ConfigRepository,
    private val tweetRepository: TweetRepository,
    private val telegramRepository: TelegramRepository,
    private val adRepository: AdRepository,
    private val userPreferencesRepository: UserPreferencesRepository,
    private val satelliteInfoRepository: SatelliteInfoRepository,
    private val passphraseProvider: DatabasePassphraseProvider,
    private val database: AppDatabase,
    private val signatureVerifier: SignatureVerifier
) : ViewModel() {

    companion object {
        private const val TAG = "SettingsViewModel"
        /**
         * Articles older than seven days count as old; MILLIS_PER_DAY is 86,400,000, so the cutoff
         * lies 604,800,000 ms before the current time.
         */
        private const val OLD_NEWS_THRESHOLD_DAYS = 7L
        private const val MILLIS_PER_DAY = 24 * 60 * 60 * 1000L

        @JvmStatic
        fun resolveLocalizedContext(viewModel: SettingsViewModel): Context = viewModel.localizedContext
    }

    private fun getString(@StringRes resId: Int): String {
        return localizedContext.getString(resId)
    }

    private fun getString(@StringRes resId: Int, vararg formatArgs: Any): String {
        return localizedContext.getString(resId, *formatArgs)
    }

    /**
     * Must stay declared above _uiState: its initializer calls getString, and if this delegate
     * were declared later it would not yet exist when that call runs. The Configuration copy keeps
     * the application's own configuration unchanged, so only strings read through this context are
     * forced to fa-IR.
     */
    private val localizedContext: Context by lazy {
        val config = Configuration(application.resources.configuration)
        config.setLocale(Locale.forLanguageTag("fa-IR"))
        application.createConfigurationContext(config)
    }

    /**
     * Initial state shown until the collectors emit: isLoading is true, both storage texts show
     * the calculating string, articleCount is 0 (passed by position), and satelliteInfo holds
     * built-in defaults with satelliteInfoAvailable false.
     */
    private val _uiState = MutableStateFlow(
        SettingsUiState(
            fontSize = FontSizePreference.MEDIUM,
            isDarkMode = false,
            followSystemTheme = true,
            autoMarkAsRead = true,
            screenshotProtection = true,
            channels = emptyList(),
            totalStorageBytes = 0L,
            formattedStorageUsage = getString(R.string.settings_storage_calculating),
            formattedCacheSize = getString(R.string.settings_storage_calculating),
            0,
            isLoading = true,
            isClearingOldNews = false,
            isClearingCache = false,
            isClearingAllData = false,
            appVersion = "",
            isDatabaseEncryptionDegraded = false,
            satelliteInfo = SatelliteInfo("Turkmen\u00c4lem", "10762", "V", "27500", "2/3", "Cheshm E Oghab", null, null, null, null),
            satelliteInfoAvailable = false
        )
    )
    val uiState: StateFlow<SettingsUiState> = _uiState.asStateFlow()

    /**
     * With the default settings of no replay and no buffer, emit suspends until current collectors
     * receive the event, and an event emitted while nobody collects is dropped.
     */
    private val _events = MutableSharedFlow<SettingsEvent>()
    val events: SharedFlow<SettingsEvent> = _events.asSharedFlow()

    /**
     * Each call launches its own coroutine, so the five loads run concurrently and finish in no
     * fixed order; each uses update to change only its own fields.
     */
    init {
        loadSettings()
        observeChannels()
        observeSatelliteInfo()
        calculateStorageUsage()
        checkEncryptionStatus()
    }

    private fun calculateStorageUsage() {
        viewModelScope.launch {
            try {
                // File sizes are read on the IO dispatcher, and the block returns (database bytes,
                // cache bytes).
                val (dbSize, cacheSize) = withContext(Dispatchers.IO) {
                    val sizes = object {
                        var database = 0L
                        var cache = 0L
                    }

                    // The database total includes the -wal and -shm files that SQLite keeps beside
                    // the main file; if the main file is missing, all three count as 0.
                    val dbPath = application.getDatabasePath("cheshmoghab_database")
                    if (dbPath.exists()) {
                        sizes.database += dbPath.length()
                        val walFile = File(dbPath.path + "-wal")
                        if (walFile.exists()) sizes.database += walFile.length()
                        val shmFile = File(dbPath.path + "-shm")
                        if (shmFile.exists()) sizes.database += shmFile.length()
                    }

                    application.cacheDir?.let { sizes.cache = calculateDirectorySize(it) }

                    Pair(sizes.database, sizes.cache)
                }
                // Example: 3,000,000 database bytes plus 200,000 cache bytes give 3,200,000, which
                // is below 1 GiB and so is shown as MB.
                val totalSize = dbSize + cacheSize

                _uiState.update {
                    it.copy(
                        totalStorageBytes = totalSize,
                        formattedStorageUsage = formatStorageSize(totalSize),
                        formattedCacheSize = formatStorageSize(cacheSize)
                    )
                }
            } catch (e: Exception) { }
        }
    }

    private fun checkEncryptionStatus() {
        viewModelScope.launch {
            // The flag is read once at startup and is not observed again afterwards.
            _uiState.update { it.copy(isDatabaseEncryptionDegraded = passphraseProvider.isEncryptionDegraded) }
        }
    }

    /**
     * Recursive sum of file lengths; a listFiles result of null counts as 0, and directories add
     * only the sizes of their contents.
     */
    private fun calculateDirectorySize(directory: File): Long {
        var size = 0L
        directory.listFiles()?.forEach { file ->
            size += if (file.isDirectory) calculateDirectorySize(file) else file.length()
        }
        return size
    }

    /**
     * Thresholds are 1024-based: below 1024 the raw count is used, below 1 MiB KB with one
     * decimal, below 1 GiB MB with one decimal, otherwise GB with two decimals. For example, 1536
     * bytes gives "1.5" in the KB string, converted to Persian digits.
     */
    private fun formatStorageSize(bytes: Long): String {
        return when {
            bytes < 1024 -> getString(R.string.settings_storage_format_b, bytes.toString().toPersianDigits())
            bytes < 1024 * 1024 -> getString(R.string.settings_storage_format_kb, String.format("%.1f", bytes / 1024.0).toPersianDigits())
            bytes < 1024 * 1024 * 1024 -> getString(R.string.settings_storage_format_mb, String.format("%.1f", bytes / (1024.0 * 1024.0)).toPersianDigits())
            else -> getString(R.string.settings_storage_format_gb, String.format("%.2f", bytes / (1024.0 * 1024.0 * 1024.0)).toPersianDigits())
        }
    }

    /**
     * Uses "1.0.0" when versionName is null or the lookup throws; both results are converted to
     * Persian digits.
     */
    private fun getAppVersion(): String {
        return try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            (packageInfo.versionName ?: "1.0.0").toPersianDigits()
        } catch (e: Exception) {
            "1.0.0".toPersianDigits()
        }
    }

    /**
     * The collect keeps running for as long as viewModelScope does; each preferences emission
     * overwrites the five preference fields, clears isLoading and reads the app version again.
     */
    private fun loadSettings() {
        viewModelScope.launch {
            try {
                userPreferencesRepository.userPreferences.collect { prefs ->
                    _uiState.update {
                        it.copy(
                            fontSize = prefs.fontSize,
                            isDarkMode = prefs.isDarkMode,
                            followSystemTheme = prefs.followSystemTheme,
                            autoMarkAsRead = prefs.autoMarkAsRead,
                            screenshotProtection = prefs.screenshotProtection,
                            isLoading = false,
                            appVersion = getAppVersion()
                        )
                    }
                }
            } catch (e: Exception) {
                // If collecting fails, loading is still ended so the screen stops waiting, and the
                // preference fields keep their last values.
                _uiState.update { it.copy(isLoading = false) }
            }
        }
    }

    /**
     * Each emission replaces the whole channel list, including any value that toggleChannel
     * patched in earlier.
     */
    private fun observeChannels() {
        viewModelScope.launch {
            channelRepository.getFollowedChannels().collect { channels ->
                val channelSettings = channels.map {
                    ChannelSetting(
                        id = it.id,
                        name = it.name,
                        nameFa = it.nameFa,
                        isActive = it.isActive
                    )
                }
                _uiState.update { it.copy(channels = channelSettings) }
            }
        }
    }

    /**
     * A null emission only clears satelliteInfoAvailable, so the previous satelliteInfo stays in
     * the state; otherwise the repository object is copied field by field into the presentation
     * SatelliteInfo.
     */
    private fun observeSatelliteInfo() {
        viewModelScope.launch {
            satelliteInfoRepository.satelliteInfoFlow.collect { info ->
                if (info == null) {
                    _uiState.update { it.copy(satelliteInfoAvailable = false) }
                } else {
                    val domainInfo = SatelliteInfo(
                        satelliteName = info.satelliteName,
                        frequency = info.frequency,
                        polarization = info.polarization,
                        symbolRate = info.symbolRate,
                        fec = info.fec,
                        channelName = info.channelName,
                        altFrequency = info.altFrequency,
                        altPolarization = info.altPolarization,
                        altSymbolRate = info.altSymbolRate,
                        note = info.note
                    )
                    _uiState.update { it.copy(satelliteInfo = domainInfo, satelliteInfoAvailable = true) }
                }
            }
        }
    }

    /**
     * These setters leave _uiState alone; the new value reaches the screen through the
     * loadSettings collector once the repository emits it.
     */
    fun setFontSize(fontSize: FontSizePreference) {
        viewModelScope.launch { userPreferencesRepository.setFontSize(fontSize) }
    }

    /**
     * Flips the value stored in the repository, not isDarkMode in the state.
     */
    fun toggleDarkMode() {
        viewModelScope.launch { userPreferencesRepository.toggleDarkMode() }
    }

    fun setFollowSystemTheme(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setFollowSystemTheme(enabled) }
    }

    fun setAutoMarkAsRead(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setAutoMarkAsRead(enabled) }
    }

    fun setScreenshotProtection(enabled: Boolean) {
        viewModelScope.launch { userPreferencesRepository.setScreenshotProtection(enabled) }
    }

    /**
     * Reads the current flag from the state; an unknown id returns without writing anything. After
     * the repository write, the state is patched so the switch reflects the change even before
     * observeChannels emits again.
     */
    fun toggleChannel(channelId: String) { // Accepts channel ID
        viewModelScope.launch {
            val currentState = _uiState.value.channels.find { it.id == channelId }?.isActive ?: return@launch
            val newState = !currentState
            channelRepository.updateChannelEnabled(channelId, newState)

            // Optimistic update of UI state
            _uiState.update { currentState ->
                currentState.copy(
                    channels = currentState.channels.map { channel ->
                        if (channel.id == channelId) channel.copy(isActive = newState) else channel
                    }
                )
            }
        }
    }

    /**
     * Deletes depth-first so each subdirectory is emptied before its own delete call; the
     * directory passed in is kept, and the method returns true in every case.
     */
    private fun deleteDirectory(directory: File): Boolean {
        directory.listFiles()?.forEach { file ->
            if (file.isDirectory) {
                deleteDirectory(file)
            }
            file.delete()
        }
        return true
    }

    /**
     * The busy flag is set before any work, and the outer finally clears it on success, on error
     * and on cancellation; the inner catch only turns a failure into an error message.
     */
    fun clearCache() {
        viewModelScope.launch {
            _uiState.update { it.copy(isClearingCache = true) }

            try {
                try {
                    withContext(Dispatchers.IO) {
                        application.cacheDir?.let { cacheDir ->
                            deleteDirectory(cacheDir)
                        }
                    }
                    // calculateStorageUsage starts its own coroutine, so the events below are
                    // emitted without waiting for the new sizes; CacheCleared is sent before the
                    // text message.
                    calculateStorageUsage()
                    _events.emit(SettingsEvent.CacheCleared)
                    _events.emit(SettingsEvent.ShowMessage(getString(R.string.settings_msg_cache_cleared)))
                } catch (e: Exception) {
                    _events.emit(SettingsEvent.ShowMessage(getString(R.string.settings_msg_cache_clear_error)))
                }
            } finally {
                _uiState.update { it.copy(isClearingCache = false) }
            }
        }
    }

    fun clearOldNews() {
        viewModelScope.launch {
            _uiState.update { it.copy(isClearingOldNews = true) }
            try {
                val cutoffDate = System.currentTimeMillis() - (OLD_NEWS_THRESHOLD_DAYS * MILLIS_PER_DAY)
                // The returned count drives both the StorageCleared event and the choice of
                // message below.
                val deletedCount = articleRepository.deleteArticlesOlderThan(cutoffDate)
                calculateStorageUsage()
                _events.emit(SettingsEvent.StorageCleared(deletedCount))

                val message = if (deletedCount > 0) {
                    getString(R.string.settings_msg_old_news_cleared, deletedCount.toString().toPersianDigits())
                } else {
                    getString(R.string.settings_msg_no_old_news)
                }
                _events.emit(SettingsEvent.ShowMessage(message))
            } catch (e: Exception) {
                _events.emit(SettingsEvent.ShowMessage(getString(R.string.settings_msg_old_news_clear_error)))
            } finally {
                _uiState.update { it.copy(isClearingOldNews = false) }
            }
        }
    }

    fun refreshStorageUsage() {
        calculateStorageUsage()
    }

    fun openHelp() {
        viewModelScope.launch { _events.emit(SettingsEvent.NavigateToHelp) }
    }

    /**
     * Clears all data in this sequence:
     * 1. Clear/Delete all entity data via the repositories.
     * 2. Perform VACUUM operation to reclaim disk space.
     * 3. Close the database connections safely (db.close()).
     * 4. Delete all files from cacheDir.
     */
    fun clearAllData() {
        // Each step is wrapped in runCatching, so a failing repository does not stop the rest; if
        // deleteAllArticles or refreshChannels fails, its count becomes 0.
        viewModelScope.launch {
            _uiState.update { it.copy(isClearingAllData = true) }

            // --- PHASE 1: Database Entity Deletion ---
            val deletedArticles = runCatching { articleRepository.deleteAllArticles() }.getOrDefault(0)
            runCatching { configRepository.deleteAll() }
            runCatching { tweetRepository.deleteAll() }
            runCatching { telegramRepository.deleteAll() }
            runCatching { adRepository.deleteAll() }
            val refreshedChannels = runCatching { channelRepository.refreshChannels() }.getOrDefault(0)

            // Don't fail - continue with data cleanup
            runCatching { signatureVerifier.clearAllData() }

            // --- PHASE 2: Database Cleanup (VACUUM, Close, File System) ---
            withContext(Dispatchers.IO) {
                runCatching {
                    // The TRUNCATE checkpoint moves the WAL contents into the main file and
                    // empties the WAL, and use closes the cursor before VACUUM rebuilds the file
                    // to give free pages back. Both run in one runCatching, so a failed checkpoint
                    // also skips VACUUM.
                    val db = database.openHelper.writableDatabase
                    db.query("PRAGMA wal_checkpoint(TRUNCATE);", arrayOf()).use { cursor ->
                        if (cursor.moveToFirst() && cursor.columnCount >= 1) {
                            cursor.getInt(0)
                        }
                    }
                    db.execSQL("VACUUM;")
                }

                // Closed before the -wal and -shm files are removed; after this the database
                // instance is unusable, which is why the method ends with RestartApp.
                runCatching { database.close() }

                val dbFile = application.getDatabasePath("cheshmoghab_database")
                // Also delete WAL and SHM files
                runCatching { File(dbFile.path + "-wal").delete() }
                runCatching { File(dbFile.path + "-shm").delete() }

                // The cache is emptied with the same helper as clearCache.
                application.cacheDir?.let {
                    runCatching { deleteDirectory(it) }
                }
            }

            // --- PHASE 3: Event Emission ---

            _events.emit(SettingsEvent.AllDataCleared(deletedArticles))

            // Prepare the final message based on results
            val message = StringBuilder()
            // Example: 12 articles and 3 channels give the article text, then common_and, then the
            // channel text, then a space and the restart text; when both counts are 0 only the
            // empty-cache text is used.
            if (deletedArticles > 0) message.append(getString(R.string.settings_msg_clear_articles_count, deletedArticles.toString().toPersianDigits()))
            if (refreshedChannels > 0) {
                if (deletedArticles > 0) message.append(getString(R.string.common_and))
                message.append(getString(R.string.settings_msg_clear_channels_count, refreshedChannels.toString().toPersianDigits()))
            }

            if (deletedArticles <= 0 && refreshedChannels <= 0) {
                message.append(getString(R.string.settings_msg_empty_cache))
            } else {
                message.append(" ")
                message.append(getString(R.string.settings_msg_clear_success_restart))
            }
            
            // Show message and trigger app restart
            _events.emit(SettingsEvent.ShowMessage(message.toString()))
            // RestartApp is emitted last, after the message has been sent.
            _events.emit(SettingsEvent.RestartApp)
        }
    }

    /**
     * Only calls the superclass implementation; all coroutines started here run in viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
    }
}
