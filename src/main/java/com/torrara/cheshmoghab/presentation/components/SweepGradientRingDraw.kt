package com.torrara.cheshmoghab.presentation.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.dp

/**
 * Draws a ring stroked with a sweep gradient that fades in from a transparent
 * primary color through the primary color to the secondary color.
 */
class SweepGradientRingDraw(
    private val primaryColor: Color,
    private val secondaryColor: Color,
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // Fixed 4dp stroke, converted with the scope's density so its physical thickness stays the
        // same.
        val strokePx = with(scope) { 4f.dp.toPx() }
        val minDimension = scope.size.minDimension

        // With no size given, the oval fills the whole scope, and half the stroke lies outside the
        // bounds. The sweep starts at 3 o'clock with colours spread evenly: transparent at 0°, 30%
        // alpha at 120°, full primary at 240°, secondary at 360°.
        scope.drawOval(
            brush = Brush.sweepGradient(
                listOf(
                    primaryColor.copy(alpha = 0f),
                    primaryColor.copy(alpha = 0.3f),
                    primaryColor,
                    secondaryColor
                )
            ),
            style = Stroke(width = strokePx, cap = StrokeCap.Round)
        )
    }
}
