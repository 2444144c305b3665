package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

internal val QrCodeScannerTintedIcon: @Composable () -> Unit = {
    // Filled variant of the scanner icon, sharing its description resource. With no modifier it
    // takes the default Icon size, tinted primary.
    Icon(Icons.Filled.QrCodeScanner, stringResource(R.string.feed_scan_qr), tint = MaterialTheme.colorScheme.primary)
}
