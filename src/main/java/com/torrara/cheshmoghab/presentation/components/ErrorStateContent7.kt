/*
 * Draws NetworkErrorState over a full-size box filled with the theme background color and anchored
 * to the top-start corner, passing a retry callback that does nothing.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

@Composable
private fun ErrorStateContent7() {
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // With the empty lambda, a retry tap has no effect.
            NetworkErrorState(onRetry = {})
        }
    }
