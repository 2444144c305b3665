package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torrara.cheshmoghab.data.scanner.QrScannerProvider

@Composable
private fun FeedEmptyLambda() {
    // The scan callback is made once and remembered, so later passes reuse it.
    val onScan = remember { QrScannerProvider(1) }
    EmptyFeedState(onScan = { onScan() }, modifier = Modifier)
}
