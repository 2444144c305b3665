package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.components.ArticleCard

// Foreground content of a swipeable bookmark: the article card itself.
@Composable
internal fun RowScope.SwipeableBookmarkCard(article: Article, onClick: () -> Unit, onDelete: () -> Unit) {
    // The bookmark callback for ArticleCard wraps onDelete. It is rebuilt only when onDelete
    // changed, and article is not part of that check.
    val onBookmarkClick = remember(onDelete) { { _: Article -> onDelete() } }
    // onClick is passed through directly, and the card's bookmark action deletes the item.
    ArticleCard(article, onClick, onBookmarkClick)
}
