package com.torrara.cheshmoghab.presentation.settings

import android.app.Activity
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Kinds 0 to 2 pass the negated flag to a boolean callback; any other kind
 * updates the system bar appearance of the given view's window.
 */
class BooleanToggleAction(
    private val kind: Int,
    private val target: Any,
    private val enabled: Boolean
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            // Kinds 0 to 2 require a (Boolean) -> Unit target; any other target throws
            // ClassCastException.
            0 -> (target as (Boolean) -> Unit).invoke(!enabled)
            1 -> (target as (Boolean) -> Unit).invoke(!enabled)
            2 -> (target as (Boolean) -> Unit).invoke(!enabled)
            else -> {
                val view = target as View
                // The view's context must itself be an Activity; a wrapped context throws
                // ClassCastException here.
                val window = (view.context as Activity).window
                val controller = WindowInsetsControllerCompat(window, view)
                // Light bar icons on a light theme, dark ones otherwise.
                controller.isAppearanceLightStatusBars = !enabled
                controller.isAppearanceLightNavigationBars = !enabled
            }
        }
    }
}
