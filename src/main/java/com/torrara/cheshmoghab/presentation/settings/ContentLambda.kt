/*
 * Returns the settings screen body as a lambda that takes the host's padding and reads
 * uiState.value during composition, so each new SettingsUiState value recomposes it. While
 * isLoading is true it shows just a centred spinner. Otherwise it lays out a scrolling column: an
 * optional warning banner, then the display, reading, channels, storage, satellite-info and about
 * sections in that order. Each section gets plain values copied from the state and callbacks of
 * three kinds: SettingsViewModel method references, remembered toggles over the three Boolean
 * states, or the caller's onNavigateUp.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.presentation.bookmarks.MutableStateToggle

/**
 * Body of the settings screen, taking the padding its host passes in as innerPadding. The three Boolean
 * states are only handed to remembered MutableStateToggle instances. Those are created once per
 * composition position, so the section callbacks keep the same identity across recompositions.
 */
internal fun ContentLambda(
    uiState: State<SettingsUiState>,
    viewModel: SettingsViewModel,
    onNavigateUp: () -> Unit,
    dialogState: MutableState<Boolean>,
    pendingState: MutableState<Boolean>,
    confirmState: MutableState<Boolean>,
): @Composable (PaddingValues) -> Unit = { innerPadding ->
        val state = uiState.value
            if (state.isLoading) {
                // The loading box fills the whole area inside innerPadding, so the spinner is
                // centred in the space left between the host's bars rather than behind them.
                Box(
                    modifier = Modifier.fillMaxSize().padding(innerPadding),
                    contentAlignment = Alignment.Center,
                ) {
                    // No progress value is passed, so the spinner is indeterminate and keeps
                    // turning until isLoading becomes false.
                    CircularProgressIndicator(color = MaterialTheme.colorScheme.primary)
                }
            } else {
                // Padding is applied before verticalScroll, so the inset stays fixed while the
                // content scrolls inside it. The scroll state is remembered, so the offset is kept
                // across recompositions. Delete-all, reset-pending-queue and about clicks each go
                // to their own remembered toggle, over dialogState, pendingState and confirmState
                // respectively, while the storage, display, reading and channel actions call the
                // view model directly.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(innerPadding)
                        .verticalScroll(rememberScrollState()),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {

                    // ── 0. Degraded-encryption warning ────────────────────
                    if (state.isDatabaseEncryptionDegraded) {
                        // The banner is composed only while isDatabaseEncryptionDegraded is true.
                        // The errorContainer colour and the 16/8 dp inset set it apart from the
                        // sections below, and its row content comes from warningRow.
                        Surface(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 16.dp, vertical = 8.dp),
                            shape = RoundedCornerShape(8.dp),
                            color = MaterialTheme.colorScheme.errorContainer,
                            tonalElevation = 2.dp,
                            content = warningRow,
                        )
                    }

                    // ── 1. Display ────────────────────────────────────────
                    DisplaySection(
                        fontSize = state.fontSize,
                        isDarkMode = state.isDarkMode,
                        followSystemTheme = state.followSystemTheme,
                        onFontSizeChange = viewModel::setFontSize,
                        onDarkModeToggle = viewModel::toggleDarkMode,
                        onFollowSystemTheme = viewModel::setFollowSystemTheme,
                    )

                    // ── 2. Reading ────────────────────────────────────────
                    ReadingSettingsSection(
                        autoMarkAsRead = state.autoMarkAsRead,
                        onAutoMarkAsReadToggle = viewModel::setAutoMarkAsRead,
                        screenshotProtection = state.screenshotProtection,
                        onScreenshotProtectionToggle = viewModel::setScreenshotProtection,
                    )

                    // ── 3. Channels ───────────────────────────────────────
                    ChannelsSection(
                        channels = state.channels,
                        onToggleChannel = viewModel::toggleChannel,
                    )

                    // ── 4. Storage ────────────────────────────────────────
                    StorageSection(
                        storageUsed = state.formattedStorageUsage,
                        cacheSize = state.formattedCacheSize,
                        isClearingStorage = state.isClearingOldNews,
                        isClearingCache = state.isClearingCache,
                        isDeletingAllData = state.isClearingAllData,
                        onDeleteAllDataClick = remember { MutableStateToggle(dialogState, 11) },
                        onClearCache = viewModel::clearCache,
                        onResetPendingQueueClick = remember { MutableStateToggle(pendingState, 12) },
                    )

                    // ── 5. Satellite Info ─────────────────────────────────
                    SatelliteInfoSection(
                        satelliteInfo = state.satelliteInfo,
                        isInfoLoaded = state.satelliteInfoAvailable,
                    )

                    // ── 6. About ──────────────────────────────────────────
                    AboutSection(
                        version = state.appVersion,
                        onAboutClick = remember { MutableStateToggle(confirmState, 13) },
                        onLicensesClick = onNavigateUp,
                    )

                    // A trailing 24 dp gap keeps the last section from ending flush with the
                    // bottom of the scrolled content.
                    Spacer(Modifier.height(24.dp))
                }
            }

}
