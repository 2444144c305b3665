package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.unit.dp

internal class FeedScreenFabLambda(
    private val pagerState: PagerState,
    private val onClick: () -> Unit
) {
    @Composable
    public operator fun invoke() {
        // The button is only shown on the first page and shrinks away on the others.
        var targetScale: Float = 0.0f
        if (pagerState.currentPage == 0) {
            targetScale = 1.0f
        }
        val fabScale: State<Float> = animateFloatAsState(targetScale, animationSpec = tween(200), label = "fab_scale")
        if (fabScale.value > 0f) {
            FloatingActionButton(onClick, modifier = Modifier.scale(fabScale.value), containerColor = MaterialTheme.colorScheme.primary, contentColor = MaterialTheme.colorScheme.onPrimary, elevation = FloatingActionButtonDefaults.elevation(6.dp, 12.dp, 12.dp), content = FeedScreenComposables.qrCodeScannerIconLambda)
        }
    }

}
