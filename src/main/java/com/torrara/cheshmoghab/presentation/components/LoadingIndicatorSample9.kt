/*
 * Previews LoadingTextWithDots, centered in a padded, full-width frame.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Loading Text With Dots")
@Composable
fun LoadingIndicatorSample9() {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        // The label is a literal Persian string rather than a resource. It therefore shows the
        // same text whatever locale the preview uses.
        LoadingTextWithDots(text = "در حال بارگذاری")
    }
}
