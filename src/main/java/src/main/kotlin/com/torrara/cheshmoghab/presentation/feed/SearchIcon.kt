package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.filled.SearchKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object SearchIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Filled search icon tinted with theme color s. It has no description and no modifier,
            // so it renders at default size as decoration.
            IconKt.b(
                SearchKt.a(),
                null,
                null,
                MaterialTheme.a(composer).s,
                composer,
                48,
                4
            )
        } else {
            composer.v()
        }
    }
}
