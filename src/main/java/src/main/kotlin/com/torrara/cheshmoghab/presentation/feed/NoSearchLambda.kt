package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

private class NoSearchLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Fixed query text. The component is shown with no modifier, at its default layout.
            NoSearchResults(
                query = "اقتصاد",
                modifier = null,
                composer = composer,
                changed = 6
            )
        } else {
            composer.v()
        }
    }
}
