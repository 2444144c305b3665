/*
 * Draws SecurityWarningState over a full-size box filled with the theme background color and
 * anchored to the top-start corner, passing empty lambdas for both dismiss and retry.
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
private fun ErrorStateContent8() {
        // fillMaxSize comes before background, so the color covers the whole available area and
        // not just the child's measured size.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            SecurityWarningState(onDismiss = {}, onRetry = {})
        }
    }
