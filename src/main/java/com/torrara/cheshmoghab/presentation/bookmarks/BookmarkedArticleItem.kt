/*
 * Builds the per-index content lambda for a lazy list of bookmarks, rendering each entry with
 * BookmarkItem and forwarding its article id to the open and remove callbacks.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.torrara.cheshmoghab.domain.entity.Article

// Item content for each bookmarked article in the list
internal fun bookmarkedArticleItem(
    items: List<Any?>,
    onOpen: (String) -> Unit,
    onRemove: (String) -> Unit
): @Composable LazyItemScope.(Int) -> Unit {
    // Every entry in items must be an Article, because the cast below throws for any other value.
    return { index ->
        val article = items[index] as Article
        BookmarkItem(
            article = article,
            onClick = { onOpen(article.id) },
            onRemove = { onRemove(article.id) }
        )
    }
}
