/*
 * Builds a fixed sample Article and renders it through ArticleCard inside a private composable.
 * The publish and receive times are both set one hour before the current clock. The card's click
 * and bookmark lambdas each invoke one of the two remembered callbacks.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.data.scanner.QrScannerProvider
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.presentation.components.ArticleCard

/**
 * Private at top level, so it can only be called from within this file.
 */
@Composable
private fun ArticleCardLambda() {
    // Sample article dated one hour back, already read.
    val oneHour = 3600000L
    // The clock is read twice, so publishedAt and receivedAt may differ by a millisecond; each
    // lands about 3,600,000 ms (60 × 60 × 1000) in the past.
    val article = Article(
        id = "1",
        broadcastId = "b1",
        channelId = "sample_channel",
        title = "عنوان خبر نمونه برای تست نمایش کارت خبر",
        summary = "خلاصه خبر که در چند خط نمایش داده می\u200cشود و اگر طولانی\u200cتر باشد، برش می\u200cخورد...",
        body = "متن کامل خبر",
        source = "شبکه نمونه",
        category = ArticleCategory.POLITICS,
        publishedAt = System.currentTimeMillis() - oneHour,
        receivedAt = System.currentTimeMillis() - oneHour,
        isRead = true
    )
    // Each callback is remembered in its own group, so recomposition reuses the stored instance.
    val onOpen = remember { QrScannerProvider(1) }
    // This is a separate instance from onOpen, so taps on the card and taps on the bookmark reach
    // different objects.
    val onBookmark = remember { QrScannerProvider(1) }
    // The card gets 16 dp padding.
    ArticleCard(article = article, onClick = { onOpen() }, onBookmarkClick = { onBookmark() }, modifier = Modifier.padding(16.dp))
}
