/*
 * Emits the library section header inside a lazy list item by passing a localized title to
 * sectionTitle. The LazyItemScope parameter is accepted but never read.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

internal class `ComposableSingletons$SourcePickerSheetKt$3` {

    @Composable
    fun invoke(scope: LazyItemScope) {
        sectionTitle(stringResource(R.string.source_picker_section_library))
    }

    companion object {
        @JvmField
        val INSTANCE = `ComposableSingletons$SourcePickerSheetKt$3`()
    }
}
