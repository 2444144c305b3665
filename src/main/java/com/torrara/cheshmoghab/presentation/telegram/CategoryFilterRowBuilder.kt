package com.torrara.cheshmoghab.presentation.telegram

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items

/**
 * Category chips content builder: an "All" chip followed by one chip per available category.
 */
class CategoryFilterRowBuilder(
    private val categories: List<String>,
    private val selectedCategory: String?,
    private val onCategorySelected: (String?) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // "All" chip.
        scope.item(key = "all") {
            AllCategoryItem(selectedCategory, onCategorySelected)
        }
        // One chip per category, keyed by the category.
        scope.items(
            categories,
            key = { it }
        ) { category -> CategoryFilterChip(category, selectedCategory, onCategorySelected) }
    }
}
