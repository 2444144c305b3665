/*
 * Draws a 16dp filled circle in the given colour, centred in a Box that wraps it.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

class SignalQualityDotContent(private val backgroundColor: Color) {
    @Composable
    operator fun invoke() {
        Box(
            contentAlignment = Alignment.Center
        ) {
            // Clipping to CircleShape before painting the RectangleShape background keeps the fill
            // inside the circle; putting background before clip would paint a square instead.
            Box(
                modifier = Modifier
                    .size(16.dp)
                    .clip(CircleShape)
                    .background(backgroundColor, RectangleShape)
            )
        }
    }
}
