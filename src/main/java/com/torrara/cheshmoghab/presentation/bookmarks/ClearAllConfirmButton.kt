package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * Confirm button of the clear-all dialog. onConfirm is passed straight to the button, with
 * confirmClearLabel as its label.
 */
@Composable
internal fun ClearAllConfirmButton(onConfirm: () -> Unit) {
    TextButton(onClick = onConfirm, content = confirmClearLabel)
}
