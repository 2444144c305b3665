package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composer

import com.torrara.cheshmoghab.data.scanner.QrScannerProvider
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

private class BreakingNewsLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Only these fields are given, so the rest of Article takes its declared defaults.
            // timestamp and expiresAt both read the current time, in separate calls.
            val article: Article = Article(
                id = "1",
                batchId = "b1",
                channelUsername = "c1",
                headline = "خبر فوری: این یک خبر فوری است که باید توجه کنید",
                summary = "خلاصه",
                bodyText = "متن",
                category = ArticleCategory.BREAKING,
                timestamp = System.currentTimeMillis(),
                expiresAt = System.currentTimeMillis()
            )
            composer.K(642524200)
            // Created only when composer.f() returns Composer.Companion.a, then stored through
            // composer.D so recomposition reuses it.
            var openScannerValue: Any? = composer.f()
            if (openScannerValue == Composer.Companion.a) {
                openScannerValue = QrScannerProvider(1)
                composer.D(openScannerValue)
            }

            val onOpenScanner: () -> Unit = openScannerValue as Function0<Unit>
            composer.C()
            composer.K(642525096)
            // A separate keyed group, so onShowQr gets its own QrScannerProvider(1) instance.
            var showQrValue: Any? = composer.f()
            if (showQrValue == Composer.Companion.a) {
                showQrValue = QrScannerProvider(1)
                composer.D(showQrValue)
            }

            val onShowQr: () -> Unit = showQrValue as Function0<Unit>
            composer.C()
            BreakingNewsBanner(
                article = article,
                onOpenScanner = onOpenScanner,
                onShowQr = onShowQr,
                modifier = null,
                composer = composer,
                changed = 432
            )
        } else {
            composer.v()
        }
    }
}
