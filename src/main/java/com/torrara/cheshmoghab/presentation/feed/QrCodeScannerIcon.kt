/*
 * Provides the outlined scanner icon as a composable value, sized 28 dp, with a spoken description
 * from a string resource.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * stringResource resolves the description during composition, so it follows the current
 * configuration's locale.
 */
internal val QrCodeScannerIcon: @Composable () -> Unit = {
    Icon(Icons.Outlined.QrCodeScanner, stringResource(R.string.feed_scan_qr), Modifier.size(28.dp))
}
