/*
 * Previews ScanStartPrompt with 16dp padding.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

@Preview(showBackground = true, name = "Scan Start Prompt")
@Composable
fun ScanProgressIndicatorSample6() {
    // The first parameter is given positionally as null, so the preview shows the prompt in its
    // null-argument state.
    ScanStartPrompt(
        null,
        modifier = Modifier.padding(16.dp)
    )
}
