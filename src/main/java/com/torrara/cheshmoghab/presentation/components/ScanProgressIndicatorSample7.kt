/*
 * Previews ScanProgressCard midway, at 8 of 15 (about 0.53). The card takes processedCount and
 * totalCount rather than the profile-named parameters.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Scan Progress Card")
@Composable
fun ScanProgressIndicatorSample7() {
    ScanProgressCard(
        processedCount = 8,
        totalCount = 15,
        modifier = Modifier.padding(16.dp)
    )
}
