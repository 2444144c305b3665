/*
 * Returns a composable lambda drawing an error-coloured button, labelled by
 * secondConfirmButtonText, whose click runs a ConfirmResetAction built from the view model, the
 * shared state and 1.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/**
 * Because remember keys only on viewModel, a different state object passed with the same view
 * model keeps the earlier action and its captured state.
 */
internal fun SettingsScreenButtonLambda(
    viewModel: SettingsViewModel,
    state: MutableState<Boolean>
): @Composable () -> Unit = {
        // The click action is remembered and only recreated when the view model instance changes
        val onClick = remember(viewModel) { ConfirmResetAction(viewModel, state, 1) }
        @Suppress("UNCHECKED_CAST")
        val function = onClick as () -> Unit
        Button(
            onClick = function,
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
            content = secondConfirmButtonText
        )
}
