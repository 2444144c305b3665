/*
 * Centers SmallProgressIndicator in a box that fills the available space, inside 16 dp of padding.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LoadingIndicatorContent6() {
        // padding follows fillMaxSize, so the box takes the full size and its content area shrinks
        // by 16 dp on each side.
        Box(
            modifier = Modifier.fillMaxSize().padding(16.dp),
            contentAlignment = Alignment.Center
        ) {
            SmallProgressIndicator()
        }
    }
