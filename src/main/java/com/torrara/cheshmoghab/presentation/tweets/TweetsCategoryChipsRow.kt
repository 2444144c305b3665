/*
 * Fills a LazyListScope with a leading item keyed "all" followed by one item per category, each
 * given the selected category and the selection callback.
 */
package com.torrara.cheshmoghab.presentation.tweets

import androidx.compose.foundation.lazy.LazyListScope
import com.torrara.cheshmoghab.SwitchFunction1

/** Horizontal row of category filter chips with a leading "all" filter. */
internal class TweetsCategoryChipsRow(
    private val categories: List<String>,
    private val selectedCategory: String?,
    private val onCategorySelected: (String?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        scope.item(
            key = "all",
            content = TweetsCategoryAllChip(selectedCategory, onCategorySelected),
        )
        // Keys, content types and content for category items are all computed per index from the
        // categories list.
        scope.items(
            count = categories.size,
            key = TweetsCategoryKey(SwitchFunction1(22), categories),
            contentType = TweetsCategoryContentType(categories),
            itemContent = TweetsCategoryItem(categories, selectedCategory, onCategorySelected),
        )
    }
}
