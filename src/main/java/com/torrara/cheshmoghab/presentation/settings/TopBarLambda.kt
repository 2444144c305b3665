/*
 * Builds the settings top bar as a composable lambda: a TopAppBar with the localized settings
 * title in titleMedium and the default font family, and a back-arrow IconButton that calls the
 * supplied onClick. The file-wide opt-in is required because TopAppBar is marked experimental in
 * Material 3. WindowInsets(0) gives the bar zero insets, so it adds no system-bar padding of its
 * own. Container and title colours are pinned to surface and onSurface.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import com.torrara.cheshmoghab.R

// ─── Top bar ──────────────────────────────────────────────────────────────────
internal fun TopBarLambda(
    onClick: () -> Unit,
): @Composable () -> Unit = {
        TopAppBar(
            title = {
                Text(
                    text = stringResource(R.string.settings_title),
                    style = MaterialTheme.typography.titleMedium,
                    fontFamily = FontFamily.Default,
                )
            },
            navigationIcon = {
                IconButton(onClick = onClick) {
                    // The AutoMirrored arrow flips in right-to-left layouts, and its description
                    // comes from a string resource, so screen readers announce it in the app's
                    // language.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = stringResource(R.string.content_desc_back),
                    )
                }
            },
            windowInsets = WindowInsets(0),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.surface,
                titleContentColor = MaterialTheme.colorScheme.onSurface,
            ),
        )
}
