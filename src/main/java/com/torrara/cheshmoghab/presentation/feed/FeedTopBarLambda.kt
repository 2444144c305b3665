package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torrara.cheshmoghab.data.scanner.QrScannerProvider

@Composable
private fun FeedTopBarLambda() {
    // Both callbacks are separate QrScannerProvider(1) instances, each remembered in its own group.
    val scanQrCode = remember { QrScannerProvider(1) }
    val test = remember { QrScannerProvider(1) }
    FeedTopAppBar(5, false, { scanQrCode() }, { test() }, Modifier)
}
