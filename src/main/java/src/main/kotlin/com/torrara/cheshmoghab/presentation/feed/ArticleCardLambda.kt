package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

import com.torrara.cheshmoghab.data.scanner.QrScannerProvider
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

import kotlin.Unit
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

private class ArticleCardLambda : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) != 2 || !composer.r()) {
            // Sample article dated one hour back
            val category = ArticleCategory.POLITICS
            val currentTimeMillis = System.currentTimeMillis()
            val oneHour = 3600000L
            val hourAgo = System.currentTimeMillis() - oneHour
            // timestamp and expiresAt both equal now minus 3,600,000 ms (one hour). They come from
            // two System.currentTimeMillis() calls, so they can differ by a few milliseconds.
            val article: Article = Article(
                id = "1",
                batchId = "b1",
                channelUsername = "sample_channel",
                headline = "عنوان خبر نمونه برای تست نمایش کارت خبر",
                summary = "خلاصه خبر که در چند خط نمایش داده می\u200cشود و اگر طولانی\u200cتر باشد، برش می\u200cخورد...",
                bodyText = "متن کامل خبر",
                sourceName = "شبکه نمونه",
                category = category,
                timestamp = currentTimeMillis - oneHour,
                expiresAt = hourAgo,
                isBreaking = false,
                isRead = true
            )
            composer.K(414801541)
            // The callback is created only when composer.f() returns Composer.Companion.a. It is
            // then handed to composer.D, so recomposition reuses the stored instance.
            var openScannerValue: Any? = composer.f()
            if (openScannerValue == Composer.Companion.a) {
                openScannerValue = QrScannerProvider(1)
                composer.D(openScannerValue)
            }

            val onOpenScanner: () -> Unit = openScannerValue as Function0<Unit>
            composer.C()
            composer.K(414802629)
            // Same pattern under a different group key. This gives onShowQr its own
            // QrScannerProvider(1), distinct from onOpenScanner's.
            var showQrValue: Any? = composer.f()
            if (showQrValue == Composer.Companion.a) {
                showQrValue = QrScannerProvider(1)
                composer.D(showQrValue)
            }

            val onShowQr: () -> Unit = showQrValue as Function0<Unit>
            composer.C()
            // The card gets 16 dp padding. Both callbacks come from the keyed groups above.
            ArticleCard(
                article = article,
                onOpenScanner = onOpenScanner,
                onShowQr = onShowQr,
                modifier = PaddingKt.f(Modifier.Companion.e, 16f),
                composer = composer,
                changed = 3504
            )
        } else {
            composer.v()
        }
    }
}
