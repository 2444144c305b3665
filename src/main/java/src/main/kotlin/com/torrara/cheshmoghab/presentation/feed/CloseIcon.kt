package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object CloseIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Uses the same theme color s as SearchIcon but, unlike it, has a spoken description
            // from a string resource. No modifier is given.
            IconKt.b(
                CloseKt.a(),
                StringResources_androidKt.a(2131755194, composer),
                null,
                MaterialTheme.a(composer).s,
                composer,
                0,
                4
            )
        } else {
            composer.v()
        }
    }
}
