package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

/**
 * Renders one button whose click runs a ConfirmResetAction built from viewModel and state.
 */
internal class SettingsScreenButtonLambda(
    val viewModel: SettingsViewModel,
    val state: MutableState<Boolean>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed flags mark the inputs as unchanged and the composer allows skipping,
        // the earlier output is reused.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.K(-1434913919)
            val viewModelChanged = composer.k(viewModel)
            // The click action is remembered and only recreated when the view model instance changes
            var onClick = composer.rememberedValue()
            // Composer.Empty means nothing has been remembered yet, which is the case on first
            // composition.
            if (viewModelChanged || onClick === Composer.Empty) {
                onClick = ConfirmResetAction(viewModel, state, 1)
                composer.updateRememberedValue(onClick)
            }
            @Suppress("UNCHECKED_CAST")
            val function = onClick as () -> Unit
            composer.C()
            val contentPadding: PaddingValuesImpl = ButtonDefaults.a
            ButtonKt.a(
                function, null, false, null,
                ButtonDefaults.a(MaterialTheme.a(composer).w, 0L, composer, 14),
                null, null, null, null, `ComposableSingletons$SettingsScreenKt`.h, composer, 805306368, 494
            )
        }
    }
}
