package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.outlined.QrCodeScannerKt
import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.StringResources_androidKt

import kotlin.Unit
import kotlin.jvm.functions.Function2

internal object QrCodeScannerIcon : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Outlined scanner icon at 28 dp. Unlike the 18 dp icons, it has a content description
            // from a string resource, so screen readers announce it.
            IconKt.b(
                QrCodeScannerKt.a(),
                StringResources_androidKt.a(2131755207, composer),
                SizeKt.m(Modifier.Companion.e, 28f),
                0L,
                composer,
                384,
                8
            )
        } else {
            composer.v()
        }
    }
}
