/*
 * Fills a LazyListScope with category chips: when showAllChip is set, a leading chip that passes
 * null as its category but selects and reports ArticleCategory.ALL, then one chip per entry of
 * categories. A chip is marked selected when selectedCategory equals its category, and a click
 * reports that category through onCategorySelected.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

/**
 * Builds the content of the category chip row: an optional leading "all" chip
 * followed by one chip per category.
 */
class CategoryChipRowContent(
    private val showAllChip: Boolean,
    private val categories: List<ArticleCategory>,
    private val selectedCategory: ArticleCategory,
    private val onCategorySelected: (ArticleCategory) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        if (showAllChip) {
            scope.item {
                CategoryChipItem(
                    category = null,
                    isSelected = selectedCategory == ArticleCategory.ALL,
                    onClick = { onCategorySelected(ArticleCategory.ALL) },
                )
            }
        }
        // Chips keep the order of categories. An empty list leaves only the all chip, or no items
        // at all when showAllChip is false.
        scope.items(categories) { category ->
            CategoryChipItem(
                category = category,
                isSelected = selectedCategory == category,
                onClick = { onCategorySelected(category) },
            )
        }
    }
}
