/*
 * Previews CircularScanProgress partway through a scan. With 7 of 12 profiles processed, the input
 * ratio is about 0.58.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Circular Progress - Half")
@Composable
fun ScanProgressIndicatorSample3() {
    CircularScanProgress(
        profilesProcessed = 7,
        totalProfiles = 12,
        modifier = Modifier.padding(16.dp)
    )
}
