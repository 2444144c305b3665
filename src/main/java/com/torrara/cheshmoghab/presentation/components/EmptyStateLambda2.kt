/*
 * Previews EmptyState with an action: an article icon, Persian title and message, and an
 * actionLabel paired with a no-op onAction.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmptyStateWithCtaPreview() {
    // AutoMirrored icons flip in right-to-left layouts, which suits Persian text.
    EmptyState(
        icon = Icons.AutoMirrored.Outlined.Article,
        title = "خبری وجود ندارد",
        message = "برای دریافت اخبار، کد QR را اسکن کنید.",
        actionLabel = "اسکن کد QR",
        onAction = {},
    )
}
