package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.torrara.cheshmoghab.data.scanner.QrScannerProvider
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.presentation.components.BreakingNewsBanner

@Composable
private fun BreakingNewsLambda() {
    // Only these fields are given, so the rest of Article takes its declared defaults.
    val article = Article(
        id = "1",
        broadcastId = "b1",
        channelId = "c1",
        title = "خبر فوری: این یک خبر فوری است که باید توجه کنید",
        summary = "خلاصه",
        body = "متن",
        category = ArticleCategory.BREAKING,
        publishedAt = System.currentTimeMillis(),
        receivedAt = System.currentTimeMillis()
    )
    // Each callback is remembered in its own group.
    val onOpen = remember { QrScannerProvider(1) }
    val onDismiss = remember { QrScannerProvider(1) }
    BreakingNewsBanner(article = article, onClick = { onOpen() }, onDismiss = { onDismiss() }, modifier = Modifier)
}
