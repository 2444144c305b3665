package com.torrara.cheshmoghab.presentation.tools

import com.torrara.cheshmoghab.domain.entity.Config

/** Forwards a value to [ToolsViewModel]: kind 0 sets the type filter, any other kind copies a config. */
internal class ToolsCallbacks(
    private val viewModel: ToolsViewModel,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // A value of the wrong type for this kind throws ClassCastException.
            0 -> viewModel.setTypeFilter(value as String?)
            else -> viewModel.copyConfig(value as Config)
        }
    }
}
