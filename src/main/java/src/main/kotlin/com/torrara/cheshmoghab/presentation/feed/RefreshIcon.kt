package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.filled.RefreshKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object RefreshIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Refresh icon at 28 dp, the same size as QrCodeScannerIcon. It is tinted with theme
            // color d and has a spoken description from a string resource.
            IconKt.b(
                RefreshKt.a(),
                StringResources_androidKt.a(2131755206, composer),
                SizeKt.m(Modifier.Companion.e, 28f),
                MaterialTheme.a(composer).d,
                composer,
                384,
                0
            )
        } else {
            composer.v()
        }
    }
}
