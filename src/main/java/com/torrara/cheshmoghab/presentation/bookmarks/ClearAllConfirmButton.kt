package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer

/**
 * Confirm button of the clear-all dialog. onConfirm is passed straight to the button, with
 * ComposableSingletons content h as its label.
 */
internal class ClearAllConfirmButton(@JvmField val onConfirm: () -> Unit) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val content = `ComposableSingletons$BookmarksScreenKt`.h
            ButtonKt.c(
                onConfirm,
                null,
                false,
                null,
                null,
                null,
                null,
                null,
                null,
                content,
                composer,
                805306368,
                510
            )
        }
    }
}
