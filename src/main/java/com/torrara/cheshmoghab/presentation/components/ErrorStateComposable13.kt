/*
 * Shows ErrorState with a fixed message literal and a retry callback that does nothing.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

internal val ErrorStateComposable13: @Composable () -> Unit = {
    ErrorState(
        message = "خطایی رخ داده است. لطفا دوباره تلاش کنید.",
        onRetry = {},
    )
}
