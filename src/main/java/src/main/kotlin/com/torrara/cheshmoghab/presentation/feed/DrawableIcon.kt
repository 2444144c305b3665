package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object DrawableIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Draws a painter from a drawable resource at 18 dp. The null content description
            // leaves it without an accessibility label.
            IconKt.a(
                PainterResources_androidKt.a(2131165344, composer),
                null,
                SizeKt.m(Modifier.Companion.e, 18f),
                0L,
                composer,
                432,
                8
            )
        } else {
            composer.v()
        }
    }
}
