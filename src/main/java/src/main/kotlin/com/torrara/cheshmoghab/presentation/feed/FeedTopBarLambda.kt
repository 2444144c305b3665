package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composer

import com.torrara.cheshmoghab.data.scanner.QrScannerProvider

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

private class FeedTopBarLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            composer.K(-1092778652)
            // A new QrScannerProvider is made only when composer.f() returns Composer.Companion.a.
            // It is then passed to composer.D, so a later pass reads it back instead of creating
            // another.
            var scanQrCodeValue: Any? = composer.f()
            if (scanQrCodeValue == Composer.Companion.a) {
                scanQrCodeValue = QrScannerProvider(1)
                composer.D(scanQrCodeValue)
            }

            val scanQrCode: () -> Unit = scanQrCodeValue as Function0<Unit>
            composer.C()
            composer.K(-1092777692)
            var testValue: Any? = composer.f()
            if (testValue == Composer.Companion.a) {
                testValue = QrScannerProvider(1)
                composer.D(testValue)
            }

            val test: () -> Unit = testValue as Function0<Unit>
            composer.C()
            // Both callbacks are separate QrScannerProvider(1) instances, each in its own keyed
            // group.
            FeedTopAppBar(5, false, scanQrCode, test, null, composer, 3510)
        } else {
            composer.v()
        }
    }
}
