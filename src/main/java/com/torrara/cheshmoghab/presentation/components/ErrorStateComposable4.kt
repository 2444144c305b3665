package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material.icons.Icons

/**
 * Title, an action and its label; the message is left empty.
 */
internal val ErrorStateComposable4: @Composable () -> Unit = {
    EmptyState(
        icon = Icons.Outlined.Inbox,
        title = "هیچ خبری یافت نشد",
        onAction = {},
        actionLabel = "بروزرسانی",
        message = "",
    )
}
