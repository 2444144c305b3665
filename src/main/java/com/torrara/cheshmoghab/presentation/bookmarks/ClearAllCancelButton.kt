package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Cancel button of the clear-all dialog. onDismiss is passed straight to the button, with
 * dismissClearLabel as its label.
 */
@Composable
internal fun ClearAllCancelButton(onDismiss: () -> Unit) {
    TextButton(onClick = onDismiss, content = dismissClearLabel)
}
