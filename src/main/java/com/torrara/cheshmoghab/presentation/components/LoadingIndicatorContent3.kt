/*
 * Stacks three small loading widgets, each under a short label, in a full-size column centered
 * horizontally inside 16 dp of padding.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
private fun LoadingIndicatorContent3() {
        // spacedBy adds space between each adjacent pair of children, so a label sits 32 dp from
        // its own widget too. Six children give five gaps, which is 160 dp in all.
        Column(
            modifier =
                Modifier
                    .fillMaxSize()
                    .padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(32.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The label texts are hard-coded and do not come from string resources, so they stay
            // the same in every locale.
            Text("Compact", style = MaterialTheme.typography.labelSmall)
            SmallProgressIndicator()

            Text("Dots", style = MaterialTheme.typography.labelSmall)
            LoadingDots()

            Text("With Dots", style = MaterialTheme.typography.labelSmall)
            LoadingTextWithDots()
        }
    }
