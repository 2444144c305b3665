/*
 * Builds a fixed Article and renders it through ArticleCard as an IDE preview. The card gets empty
 * click and bookmark callbacks, so taps in an interactive preview do nothing.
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
fun ArticleCardSample1() {
    // This is an unread, unbookmarked POLITICS article. publishedAt is 3600000 ms (one hour)
    // before the preview is composed, so the age the card shows depends on when the preview
    // renders.
    val article = Article(
        id = "1",
        broadcastId = "broadcast-1",
        channelId = "channel-1",
        title = "عنوان خبر نمونه برای نمایش در کارت",
        summary = "این یک خلاصه نمونه است که حداکثر در دو خط نمایش داده می‌شود.",
        body = "محتوای کامل خبر",
        source = "خبرگزاری ایرنا",
        category = ArticleCategory.POLITICS,
        publishedAt = System.currentTimeMillis() - 3600000,
        receivedAt = System.currentTimeMillis(),
        isBookmarked = false,
        isRead = false
    )

    ArticleCard(
        article = article,
        onClick = { },
        onBookmarkClick = { },
        modifier = Modifier.padding(16.dp)
    )
}
