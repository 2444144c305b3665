package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun NoSearchLambda() {
    // Fixed query text. The component is shown with a plain modifier, at its default layout.
    NoSearchResults(query = "اقتصاد", modifier = Modifier)
}
