package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal val RefreshIcon: @Composable () -> Unit = {
    // Refresh icon at 28 dp, the same size as QrCodeScannerIcon. It is tinted onPrimaryContainer
    // and has a spoken description from a string resource.
    Icon(Icons.Filled.Refresh, stringResource(R.string.feed_refresh), Modifier.size(28.dp), tint = MaterialTheme.colorScheme.onPrimaryContainer)
}
