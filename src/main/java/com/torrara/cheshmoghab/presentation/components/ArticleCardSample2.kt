/*
 * Previews ArticleCard with an Article that is both read and bookmarked, the opposite flag pair to
 * ArticleCardSample1, so the two previews can be compared side by side.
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
fun ArticleCardSample2() {
    // publishedAt is 86400000 ms (24 hours) before composition and the category is ECONOMY.
    // receivedAt reads the clock again, so it is the current time.
    val article = Article(
        id = "2",
        broadcastId = "broadcast-2",
        channelId = "channel-2",
        title = "عنوان خبر خوانده شده",
        summary = "این خبر قبلا توسط کاربر خوانده شده و استایل متفاوتی دارد.",
        body = "محتوای کامل خبر",
        source = "خبرگزاری فارس",
        category = ArticleCategory.ECONOMY,
        publishedAt = System.currentTimeMillis() - 86400000,
        receivedAt = System.currentTimeMillis(),
        isBookmarked = true,
        isRead = true
    )

    ArticleCard(
        article = article,
        onClick = { },
        onBookmarkClick = { },
        modifier = Modifier.padding(16.dp)
    )
}
