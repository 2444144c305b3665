/*
 * Previews ArticleCard with a BREAKING-category Article, the third state alongside the politics
 * and economy samples. The callbacks are empty and the 16 dp padding matches the other card
 * previews.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

/**
 * locale = "fa" makes the preview use Persian-locale resources, and showBackground = true draws a
 * plain backdrop behind the card.
 */
@Preview(showBackground = true, locale = "fa")
@Composable
fun ArticleCardSample3() {
    // Category is BREAKING while isBookmarked stays false, so this preview separates the
    // category from the flag. publishedAt is 300000 ms (5 minutes) ago.
    val article = Article(
        id = "3",
        broadcastId = "broadcast-3",
        channelId = "channel-3",
        title = "خبر فوری: این یک خبر مهم است",
        summary = "خبر فوری با برچسب قرمز نمایش داده می‌شود.",
        body = "محتوای کامل خبر",
        source = "خبرگزاری تسنیم",
        category = ArticleCategory.BREAKING,
        publishedAt = System.currentTimeMillis() - 300000,
        receivedAt = System.currentTimeMillis(),
        isBookmarked = false,
        isRead = false
    )

    // Empty lambdas for both callbacks keep the preview inert. Only the article's fields vary
    // between the card previews.
    ArticleCard(
        article = article,
        onClick = { },
        onBookmarkClick = { },
        modifier = Modifier.padding(16.dp)
    )
}
