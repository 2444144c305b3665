/*
 * Previews LoadingDots alone, centered in a full-width frame.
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

@Preview(showBackground = true, name = "Loading Dots")
@Composable
fun LoadingIndicatorSample8() {
    // The Box fills the width, adds 32dp of padding and centers its content. This puts the dots in
    // the middle of the preview frame instead of its top-start corner.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(32.dp),
        contentAlignment = Alignment.Center
    ) {
        LoadingDots()
    }
}
