package com.torrara.cheshmoghab.presentation.bookmarks

import com.torrara.cheshmoghab.domain.entity.Article

// Content type for the item at the given index; no content type by default
internal fun bookmarkedItemContentType(
    items: List<Article>,
    contentType: (Article) -> Any? = { null }
): (Int) -> Any? {
    // Indexes the captured list, so keys and content types must come from the same list.
    return { index -> contentType(items[index]) }
}
