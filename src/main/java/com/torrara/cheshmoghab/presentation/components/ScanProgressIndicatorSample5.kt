/*
 * Previews the linear ScanProgressIndicator near its low end. With 1 of 20 profiles processed, the
 * input ratio is 0.05.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Scan Progress - No Results")
@Composable
fun ScanProgressIndicatorSample5() {
    ScanProgressIndicator(
        profilesProcessed = 1,
        totalProfiles = 20,
        modifier = Modifier.padding(16.dp)
    )
}
