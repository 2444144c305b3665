/*
 * Previews the linear ScanProgressIndicator at its end state. Processed equals total (12 of 12),
 * so the input ratio is exactly 1.0.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Scan Progress - Complete")
@Composable
fun ScanProgressIndicatorSample2() {
    ScanProgressIndicator(
        profilesProcessed = 12,
        totalProfiles = 12,
        modifier = Modifier.padding(16.dp)
    )
}
