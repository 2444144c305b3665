package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.PainterResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object DrawableIconAlt : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Matches DrawableIcon in size, null description and flags. Only the drawable resource
            // differs, so keep both in step when changing one.
            IconKt.a(
                PainterResources_androidKt.a(2131165343, composer),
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
