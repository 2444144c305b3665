package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.res.StringResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

/**
 * Renders one text from a string resource with the theme typography field n. 65534 is 0xFFFE,
 * every bit but bit 0 set, so only the text argument is supplied and the rest keep their defaults.
 */
internal object CategoryTabsComposable : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the two low bits of changed equal 2 and composer.r()
        // returns true. Otherwise it composes.
        if ((changed and 3) != 2 || !composer.r()) {
            TextKt.b(
                StringResources_androidKt.a(2131755137, composer),
                null,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.b(composer).n,
                composer,
                0,
                0,
                65534
            )
        } else {
            composer.v()
        }
    }
}

object CategoryTabsComposables {
    init {
        // The created lambda instance is not kept
        ComposableLambdaImpl(1312653048, CategoryTabsComposable, false)
    }
}
