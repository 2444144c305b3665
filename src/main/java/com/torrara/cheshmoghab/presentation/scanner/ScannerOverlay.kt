package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.platform.LocalDensity

/**
 * The viewfinder over the camera: everything outside the frame dimmed, corner brackets, a sweep
 * line while scanning and the collected share of the broadcast traced along the frame.
 */
@Composable
fun ScannerOverlay(showSweep: Boolean, sweepProgress: Float, modifier: Modifier) {
    val density = LocalDensity.current
    val framePath = remember { Path() }
    val cornerPath = remember { Path() }
    val brushRightEdge = remember { mutableStateOf(-1f) }
    val brushState = remember { mutableStateOf<Brush>(SolidColor(Color.Transparent)) }
    @Suppress("UNCHECKED_CAST")
    val pulse = rememberInfiniteTransition(label = "scanner").animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(tween(2000, easing = LinearEasing), RepeatMode.Reverse),
        label = "sweep",
    ) as InfiniteTransition.TransitionAnimationState<Float, AnimationVector1D>
    val primary = MaterialTheme.colorScheme.primary
    Canvas(modifier) {
        ScannerFrameDrawer(
            density, primary, Color.White, Color.Black.copy(alpha = 0.5f), framePath, Color.White,
            primary, cornerPath, showSweep, sweepProgress, brushRightEdge, brushState, pulse
        )(this)
    }
}

/**
 * An L-shaped bracket whose corner is at (x, y); the flag that is set says which corner of the
 * frame it marks, so its arms run along that corner's two edges.
 */
internal fun DrawScope.drawCorner(
    x: Float, y: Float, length: Float, stroke: Float, color: Color, path: Path,
    topLeft: Boolean, topRight: Boolean, bottomLeft: Boolean, bottomRight: Boolean,
) {
    val dx = if (topLeft || bottomLeft) length else -length
    val dy = if (topLeft || topRight) length else -length
    path.reset()
    path.moveTo(x + dx, y)
    path.lineTo(x, y)
    path.lineTo(x, y + dy)
    drawPath(path, color, style = Stroke(width = stroke, cap = StrokeCap.Round, join = StrokeJoin.Round))
}
