/*
 * Fills the available space with the theme background color and places RotatingLoadingIndicator in
 * the top-start corner, with the localized subscription-download string as its message.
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
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

@Composable
private fun LoadingIndicatorContent2() {
        // fillMaxSize comes before background so the color spans the full area, and RectangleShape
        // keeps the fill square-cornered.
        Box(
            modifier =
                Modifier
                    .fillMaxSize()
                    .background(MaterialTheme.colorScheme.background, RectangleShape),
            contentAlignment = Alignment.TopStart,
        ) {
            // Only the message is set; every other parameter keeps its default.
            RotatingLoadingIndicator(
                message = stringResource(R.string.downloading_subscription),
            )
        }
    }
