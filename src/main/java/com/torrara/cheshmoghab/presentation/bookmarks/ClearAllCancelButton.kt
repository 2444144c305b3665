package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.ButtonKt
import androidx.compose.runtime.Composer

/**
 * Cancel button of the clear-all dialog. onDismiss is passed straight to the button, with
 * ComposableSingletons content i as its label.
 */
internal class ClearAllCancelButton(@JvmField val onDismiss: () -> Unit) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.r()) {
            composer.v()
        } else {
            val content = `ComposableSingletons$BookmarksScreenKt`.i
            ButtonKt.c(
                onDismiss,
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
