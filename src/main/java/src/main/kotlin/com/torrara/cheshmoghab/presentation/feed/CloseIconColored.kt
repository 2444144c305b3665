package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.CloseKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

import com.torrara.cheshmoghab.presentation.theme.CheshmOghabTheme

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object CloseIconColored : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Takes color field h from CheshmOghabTheme, not MaterialTheme. Its description uses a
            // different string resource than CloseIcon, and its size is fixed at 18 dp.
            IconKt.b(
                CloseKt.a(),
                StringResources_androidKt.a(2131755142, composer),
                SizeKt.m(Modifier.Companion.e, 18f),
                CheshmOghabTheme.a(composer).h,
                composer,
                384,
                0
            )
        } else {
            composer.v()
        }
    }
}
