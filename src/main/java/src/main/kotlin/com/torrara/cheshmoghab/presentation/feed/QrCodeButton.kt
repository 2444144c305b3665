package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.outlined.QrCodeScannerKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight

import kotlin.Unit
import kotlin.jvm.functions.Function3

internal object QrCodeButton : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        if ((changed and 17) != 16 || !composer.r()) {
            // The icon is 24 dp with no description, since the text next to it in the row carries
            // the label.
            IconKt.b(
                QrCodeScannerKt.a(),
                null,
                SizeKt.m(Modifier.Companion.e, 24f),
                0L,
                composer,
                432,
                8
            )
            // 65502 is 0xFFDE, with bits 0 and 5 clear, matching the two supplied arguments: the
            // text and FontWeight.r1. The label also gets a 12 dp value in its first call.
            TextKt.b(
                androidx.compose.animation.core.a_2.m(Modifier.Companion.e, 12f, composer, 2131755208, composer),
                null,
                0L,
                0L,
                null,
                FontWeight.r1,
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
                MaterialTheme.b(composer).m,
                composer,
                196608,
                0,
                65502
            )
        } else {
            composer.v()
        }
    }
}
