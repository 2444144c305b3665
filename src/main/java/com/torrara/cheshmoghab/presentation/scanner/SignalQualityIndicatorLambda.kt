/*
 * Shows a signal level as a coloured dot on a round, half-transparent black 36dp surface, composed
 * inside an AnimatedVisibility content scope. The level picks one of three colours, and the
 * surface carries a text description built from a string resource with the level passed through
 * prt, so screen readers get the number too.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.util.prt

class SignalQualityIndicatorLambda(private val signalLevel: Int) {
    @Composable
    operator fun AnimatedVisibilityScope.invoke() {
        // Bands are checked highest first: 85 gives green, exactly 40 gives amber since the bounds
        // are inclusive, and 39 or any negative value gives red; values above 100 are not clamped
        // and stay green.
        val dotColor = when {
            signalLevel >= 70 -> androidx.compose.ui.graphics.Color(0xFF4CAF50) // Green
            signalLevel >= 40 -> androidx.compose.ui.graphics.Color(0xFFFFC107) // Amber
            else -> androidx.compose.ui.graphics.Color(0xFFF44336) // Red
        }
        // The numeric level goes into the accessibility description through prt, because
        // the colour alone only shows which band it is in.
        val description = stringResource(R.string.scanner_a11y_signal_quality, signalLevel.prt())
        // The semantics modifier sits on the Surface, so the description covers the whole badge
        // rather than just the inner dot.
        Surface(
            modifier = Modifier
                .size(36.dp)
                .semantics { contentDescription = description },
            shape = CircleShape,
            color = androidx.compose.ui.graphics.Color.Black.copy(alpha = 0.5f)
        ) {
            Box(
                contentAlignment = Alignment.Center
            ) {
                // Clip comes before background so the fill stays circular, the same as in
                // SignalQualityDotContent.
                Box(
                    modifier = Modifier
                        .size(16.dp)
                        .clip(CircleShape)
                        .background(dotColor, RectangleShape)
                )
            }
        }
    }
}
