package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable

/**
 * A positional null after three named arguments binds to the fourth parameter.
 */
internal val ErrorStateComposable4: @Composable () -> Unit = {
    EmptyState(
        message = "هیچ خبری یافت نشد",
        onAction = {},
        actionText = "بروزرسانی",
        null,
    )
}
