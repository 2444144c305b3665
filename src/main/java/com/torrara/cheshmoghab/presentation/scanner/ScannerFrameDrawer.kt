/*
 * Draws the scanner viewfinder overlay on every draw pass. It fits a centred square frame into the
 * canvas, dims everything outside it, then draws a faint border and four corner brackets.
 * Depending on showSweep and sweepProgress it adds an animated sweep line and a clockwise progress
 * trace. The caller supplies Path objects that are reused across passes, plus MutableStates that
 * cache the sweep gradient between passes; brushRightEdge acts as that cache's key.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

import kotlin.math.min

class ScannerFrameDrawer(
    private val density: Density,
    private val strokeColor: Color,
    private val centerColor: Color,
    private val baseColor: Color,
    private val framePath: Path,
    private val borderColor: Color,
    private val cornerColor: Color,
    private val cornerPath: Path,
    private val showSweep: Boolean,
    private val sweepProgress: Float,
    private val brushRightEdge: MutableState<Float>,
    private val brushState: MutableState<Brush>,
    private val pulseAnimation: InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        val height = drawScope.size.height
        // The frame is capped at 240dp. Example: a 1080x1920 px canvas at density 3 gives min(864,
        // 1152) = 864, capped to 720 px, so left = 180 and top = 600.
        val frameSize = min(width * 0.8f, 0.6f * height).coerceAtMost(with(density) { 240.dp.toPx() })
        val left = (width - frameSize) / 2
        val top = (height - frameSize) / 2
        // At density 3 this is 48 px, and the same radius is used for the cutout, the border, the
        // sweep inset and the progress trace.
        val cornerRadius = with(density) { 16.dp.toPx() }
        val right = left + frameSize

        // The sweep brush depends only on the frame's horizontal bounds, so rebuild it when they move.
        if (brushRightEdge.value != right) {
            // The gradient stops half a corner radius inside each side, the same inset the sweep
            // line uses, so the line's transparent ends line up with the gradient.
            val inset = cornerRadius / 2
            brushState.value = Brush.horizontalGradient(
                listOf(
                    Color.Transparent,
                    strokeColor.copy(alpha = 0.8f),
                    centerColor,
                    strokeColor.copy(alpha = 0.8f),
                    Color.Transparent
                ),
                startX = left + inset,
                endX = right - inset
            )
            // Only the right edge is stored and compared, so a change that leaves right unchanged
            // keeps the old brush.
            brushRightEdge.value = right
        }

        // Dim everything outside the frame by cutting the rounded frame out of the full-screen rect.
        framePath.reset()
        // Both shapes are wound in the same direction, so nonzero filling would also fill the
        // hole; even-odd leaves the overlap inside the frame undimmed.
        framePath.fillType = PathFillType.EvenOdd
        framePath.addRect(Rect(0f, 0f, width, height), Path.Direction.CounterClockwise)
        val bottom = top + frameSize
        framePath.addRoundRect(
            RoundRect(left, top, right, bottom, CornerRadius(cornerRadius, cornerRadius)),
            Path.Direction.CounterClockwise
        )
        drawScope.drawPath(framePath, baseColor)
        // The stroke width is 2 raw pixels, not dp.
        drawScope.drawRoundRect(
            color = borderColor.copy(alpha = 0.3f),
            topLeft = Offset(left, top),
            size = Size(frameSize, frameSize),
            cornerRadius = CornerRadius(cornerRadius, cornerRadius),
            style = Stroke(width = 2f)
        )

        val cornerLength = with(density) { 32.dp.toPx() }
        val cornerStroke = with(density) { 4.dp.toPx() }
        // Moves each bracket 2dp outward from the frame, so the brackets sit outside the border
        // stroke.
        val cornerOffset = with(density) { 2.dp.toPx() }
        val outerLeft = left - cornerOffset
        val outerTop = top - cornerOffset
        // The single true flag matches the corner coordinates: top-left here, then top-right,
        // bottom-left and bottom-right.
        drawScope.drawCorner(outerLeft, outerTop, cornerLength, cornerStroke, cornerColor, cornerPath, true, false, false, false)
        val outerRight = right + cornerOffset
        drawScope.drawCorner(outerRight, outerTop, cornerLength, cornerStroke, cornerColor, cornerPath, false, true, false, false)
        val outerBottom = bottom + cornerOffset
        drawScope.drawCorner(outerLeft, outerBottom, cornerLength, cornerStroke, cornerColor, cornerPath, false, false, true, false)
        drawScope.drawCorner(outerRight, outerBottom, cornerLength, cornerStroke, cornerColor, cornerPath, false, false, false, true)

        // The sweep stops once progress reaches 1.
        if (showSweep && sweepProgress < 1f) {
            val pulse = pulseAnimation.value
            val brush = brushState.value
            // The line moves from top + r to bottom − r as the pulse goes from 0 to 1. Example:
            // frame 720, r 48, pulse 0.5 gives 600 + 48 + 312 = 960.
            val y = top + cornerRadius + (frameSize - 2 * cornerRadius) * pulse
            val inset = cornerRadius / 2
            val startX = left + inset
            val endX = right - inset
            drawScope.drawLine(brush, Offset(startX, y), Offset(endX, y), strokeWidth = 3f, cap = StrokeCap.Round)
            // A wider, translucent stroke at the same position forms a glow under the thin line
            // above.
            drawScope.drawLine(brush, Offset(startX, y), Offset(endX, y), strokeWidth = 12f, cap = StrokeCap.Round, alpha = 0.3f)
        }

        // Progress traced clockwise along the frame's straight edges, starting at the top-left.
        if (sweepProgress > 0f && sweepProgress < 1f) {
            val side = frameSize - 2 * cornerRadius
            // Quarter-circle corner lengths count toward the perimeter but are never drawn, so the
            // trace pauses while progress crosses a corner.
            val arc = cornerRadius * 3.1415927f / 2
            // Example: side = 720 − 96 = 624 and arc ≈ 75.4, so the perimeter is ≈ 2797.6. At
            // progress 0.3, drawn ≈ 839.3: the top edge is full, and the right edge gets 839.3 −
            // 699.4 ≈ 139.9.
            val drawn = (4 * arc + 4 * side) * sweepProgress
            val topStartX = left + cornerRadius
            if (drawn > 0f) {
                val length = min(drawn, side)
                // The top edge grows left to right, starting just after the top-left corner's
                // curve.
                drawScope.drawLine(centerColor, Offset(topStartX, top), Offset(topStartX + length, top), strokeWidth = 4f, cap = StrokeCap.Round)
            }
            val rightStart = side + arc
            if (drawn > rightStart) {
                val length = min(drawn - rightStart, side)
                val startY = top + cornerRadius
                // The right edge grows downward from the end of the top-right curve.
                drawScope.drawLine(centerColor, Offset(right, startY), Offset(right, startY + length), strokeWidth = 4f, cap = StrokeCap.Round)
            }
            val bottomStart = 2 * arc + 2 * side
            if (drawn > bottomStart) {
                val length = min(drawn - bottomStart, side)
                val startX = right - cornerRadius
                // The bottom edge grows right to left.
                drawScope.drawLine(centerColor, Offset(startX, bottom), Offset(startX - length, bottom), strokeWidth = 4f, cap = StrokeCap.Round)
            }
            val leftStart = 3 * arc + 3 * side
            if (drawn > leftStart) {
                val length = min(drawn - leftStart, side)
                val startY = bottom - cornerRadius
                // The left edge grows upward, ending where the top edge began.
                drawScope.drawLine(centerColor, Offset(left, startY), Offset(left, startY - length), strokeWidth = 4f, cap = StrokeCap.Round)
            }
        }
    }
}
