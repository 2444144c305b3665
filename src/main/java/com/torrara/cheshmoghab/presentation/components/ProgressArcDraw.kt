/*
 * Draws a circular progress indicator into a DrawScope, with the drawing chosen by the constructor
 * that built it. The animation-state constructor selects mode 0, a track circle with an optional
 * outer glow. The plain State constructor selects mode 1, an arc starting at the top.
 * progress.value is read on each draw, so every frame shows the current value.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/**
 * Mode-switched draw implementation for the ring. Mode 0 draws a track circle
 * and, unless [trackOnly] is set, an outer glow circle whose alpha follows
 * [progress]. Mode 1 draws an arc from the top whose sweep follows [progress].
 */
class ProgressArcDraw private constructor(
    private val mode: Int,
    private val strokeWidth: Dp,
    private val diameter: Dp,
    private val trackColor: Color,
    private val trackOnly: Boolean,
    private val arcColor: Color,
    private val progress: State<Float>,
) : (DrawScope) -> Unit {

    constructor(
        strokeWidth: Dp,
        diameter: Dp,
        trackColor: Color,
        trackOnly: Boolean,
        arcColor: Color,
        progress: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>,
    ) : this(0, strokeWidth, diameter, trackColor, trackOnly, arcColor, progress)

    /**
     * Selects mode 1. This constructor takes trackOnly before trackColor, the reverse of the
     * mode-0 constructor.
     */
    constructor(
        strokeWidth: Dp,
        diameter: Dp,
        trackOnly: Boolean,
        trackColor: Color,
        arcColor: Color,
        progress: State<Float>,
    ) : this(1, strokeWidth, diameter, trackColor, trackOnly, arcColor, progress)

    override fun invoke(scope: DrawScope) {
        when (mode) {
            // Track circle with an optional pulsing glow
            0 -> {
                val strokePx = with(scope) { strokeWidth.toPx() }
                val ringPx = with(scope) { diameter.toPx() }
                // The radius is measured to the stroke's centre line. With a 48px diameter and a
                // 4px stroke it is 22, so the outer edge lands at 24.
                val radius = (ringPx - strokePx) / 2
                val center = scope.center
                scope.drawCircle(
                    color = trackColor,
                    radius = radius,
                    center = center,
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
                if (!trackOnly) {
                    // The glow's half-width stroke is centred on the track's outer edge, at 24 in
                    // the example above. Its alpha follows the animated value.
                    scope.drawCircle(
                        color = arcColor.copy(alpha = progress.value),
                        radius = radius + strokePx / 2,
                        center = scope.center,
                        style = Stroke(width = strokePx / 2)
                    )
                }
            }

            // Progress arc starting at the top
            else -> {
                val strokePx = with(scope) { strokeWidth.toPx() }
                val basePx = with(scope) { diameter.toPx() }
                // sweep is the side of the arc's bounding square, not an angle. Together with the
                // half-stroke inset, it keeps the stroke inside a diameter-sized box anchored at
                // the scope's top-left rather than at its centre.
                val sweep = basePx - strokePx
                val offset = Offset(strokePx / 2, strokePx / 2)
                // A start angle of -90 begins the arc at the top. A progress of 0.25 sweeps 90
                // degrees clockwise. When trackOnly is set, the arc is drawn in trackColor.
                scope.drawArc(
                    color = if (trackOnly) trackColor else arcColor,
                    startAngle = -90f,
                    sweepAngle = 360f * progress.value,
                    useCenter = false,
                    topLeft = offset,
                    size = Size(sweep, sweep),
                    style = Stroke(width = strokePx, cap = StrokeCap.Round)
                )
            }
        }
    }
}
