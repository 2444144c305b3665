package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composer

import com.torrara.cheshmoghab.data.scanner.QrScannerProvider

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

private class FeedEmptyLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            composer.K(1922361830)
            // A new QrScannerProvider is made only when composer.f() returns Composer.Companion.a.
            // It is then passed to composer.D, so later passes reuse it.
            var scanValue: Any? = composer.f()
            if (scanValue == Composer.Companion.a) {
                scanValue = QrScannerProvider(1)
                composer.D(scanValue)
            }

            val onScan: () -> Unit = scanValue as Function0<Unit>
            composer.C()
            EmptyFeedState(
                onScan = onScan,
                modifier = null,
                composer = composer,
                changed = 6
            )
        } else {
            composer.v()
        }
    }
}
