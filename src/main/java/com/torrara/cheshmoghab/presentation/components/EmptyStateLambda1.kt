/*
 * Previews EmptyState with an outlined inbox icon, a Persian title and a longer message. No action
 * label or callback is passed, so those parameters keep their defaults.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmptyStateNoActionPreview() {
    EmptyState(
        icon = Icons.Outlined.Inbox,
        title = "عنوان وضعیت",
        message = "توضیحات مربوط به این وضعیت در اینجا نمایش داده می‌شود و می‌تواند چند خطی باشد.",
    )
}
