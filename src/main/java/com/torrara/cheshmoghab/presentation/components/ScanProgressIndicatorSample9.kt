/*
 * Previews ScanProgressCard at 10 of 12 (about 0.83) on the theme's background.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "RTL Layout - هر با")
@Composable
fun ScanProgressIndicatorSample9()
{
    // TopStart, unlike TopLeft, follows layout direction. Under a right-to-left direction the card
    // anchors at the top-right; otherwise it anchors at the top-left.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart
    ) {
        ScanProgressCard(
            processedCount = 10,
            totalCount = 12
        )
    }
}
