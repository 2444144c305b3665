package com.torrara.cheshmoghab.presentation.bookmarks

import com.torrara.cheshmoghab.domain.entity.Article

// Key for the item at the given index of the bookmarked articles list
internal fun bookmarkedItemKey(key: (Article) -> Any, items: List<Article>): (Int) -> Any {
    // Captures items; an index outside it throws IndexOutOfBoundsException.
    return { index -> key(items[index]) }
}
