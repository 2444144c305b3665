/*
 * Previews BreakingNewsBanner, which takes an Article rather than an Alert, using a BREAKING
 * article with a long title. Empty click and dismiss callbacks keep the preview inert.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

@Preview(showBackground = true, locale = "fa")
@Composable
fun BreakingNewsAlertSample2() {
    // Three minutes in milliseconds
    val testAge = 3 * 60 * 1000L
    
    // publishedAt and receivedAt both subtract testAge (180000 ms), so the article looks three
    // minutes old. source, isBookmarked and isRead are omitted and take the Article constructor's
    // defaults.
    val article = Article(
        id = "1",
        broadcastId = "b1",
        channelId = "c1",
        title = "خبر فوری: این یک خبر فوری است که باید توجه کنید و ممکن است طولانی باشد",
        summary = "خلاصه",
        body = "متن",
        category = ArticleCategory.BREAKING,
        publishedAt = System.currentTimeMillis() - testAge,
        receivedAt = System.currentTimeMillis() - testAge
    )
    
    BreakingNewsBanner(
        article = article,
        onClick = { },
        onDismiss = { },
        modifier = Modifier.padding(16.dp)
    )
}
