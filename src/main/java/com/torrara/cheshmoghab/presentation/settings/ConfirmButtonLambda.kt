/*
 * Builds the composable for a text button whose click runs a MutableStateToggle over confirmState,
 * remembered once so the handler keeps its identity across recompositions.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.torrara.cheshmoghab.presentation.bookmarks.MutableStateToggle

internal fun ConfirmButtonLambda(
    confirmState: MutableState<Boolean>,
): @Composable () -> Unit = {
        val onClick = remember { MutableStateToggle(confirmState, 14) }
        TextButton(onClick = { onClick() }, content = textButtonText)
}
