/*
 * Stacks the linear and circular scan progress views in one preview so the two can be compared.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Linear vs Circular")
@Composable
fun ScanProgressIndicatorSample8()
{
    // The Column paints the theme's background before padding, so the 16dp inset shares that
    // color. Children align to the top-start edge.
    Column(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    )
    {
        // Both indicators get the same 8 of 15 input, about 0.53. This keeps any difference
        // between them down to their styling.
        ScanProgressIndicator(
            profilesProcessed = 8,
            totalProfiles = 15
        )

        // Modifier is written fully qualified here but is the same type as the import. The 24dp
        // Spacer keeps the two indicators apart.
        Spacer(modifier = androidx.compose.ui.Modifier.height(24.dp))

        CircularScanProgress(
            profilesProcessed = 8,
            totalProfiles = 15
        )
    }
}
