package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.filled.QrCodeScannerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.StringResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object QrCodeScannerTintedIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Filled variant of the scanner icon, sharing its description resource. With no
            // modifier it takes the default Icon size, and its tint comes from theme color a.
            IconKt.b(
                QrCodeScannerKt.a(),
                StringResources_androidKt.a(2131755207, composer),
                null,
                MaterialTheme.a(composer).a,
                composer,
                0,
                4
            )
        } else {
            composer.v()
        }
    }
}
