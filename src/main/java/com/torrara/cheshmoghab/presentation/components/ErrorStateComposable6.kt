/*
 * Shows ErrorState with a fixed message over a full-size box painted in the theme's background
 * color.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/**
 * fillMaxSize is applied before background, so the rectangle is painted over all the space the
 * parent allows.
 */
internal val ErrorStateComposable6: @Composable () -> Unit = {
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background, RectangleShape)
    ) {
        // onRetry is empty, so triggering retry here changes nothing.
        ErrorState(
            message = "خطایی رخ داده است. لطفا دوباره تلاش کنید.",
            onRetry = {},
        )
    }
}
