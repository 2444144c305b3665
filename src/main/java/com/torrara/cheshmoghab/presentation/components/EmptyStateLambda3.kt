/*
 * Previews ScanQrEmptyState with a no-op onScan callback.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmptyStateQrScanPreview() {
    ScanQrEmptyState(
        onScan = {},
    )
}
