/*
 * A private composable-function object that draws an error-coloured button whose click runs an
 * OnboardingNavigateAction over the given view model and Boolean state.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class ResetButtonLambda(
    private val viewModel: SettingsViewModel,
    private val state: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Keyed on viewModel, so the action is rebuilt only when a different view model is passed;
        // a new state object alone does not rebuild it.
        val onClick = remember(viewModel) { OnboardingNavigateAction(viewModel, state, 0) }
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
            ),
        ) { }
    }
}
