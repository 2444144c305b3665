/*
 * Defines one lazy list item that serves as a loading indicator, drawn in the primary colour with
 * a thin 2 dp stroke.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The LazyItemScope receiver is unused in the body but limits where this value can be invoked.
 */
internal val LazyProgressItem: @Composable LazyItemScope.() -> Unit = {
    // A full-width row, padded 16 dp, with a small 24 dp spinner in its centre.
    Box(Modifier.fillMaxWidth().padding(16.dp), contentAlignment = Alignment.Center) {
        // Padding of 16 dp on each side plus the 24 dp spinner gives the row a height of 56 dp.
        CircularProgressIndicator(Modifier.size(24.dp), color = MaterialTheme.colorScheme.primary, strokeWidth = 2.dp)
    }
}
