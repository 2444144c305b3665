/*
 * Previews CategoryChipRow with three categories and nothing selected, leaving the modifier at the
 * row's default.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

@Preview
@Composable
private fun CategoryChipRowNoSelectionPreview() {
    val categories = listOf(
        ArticleCategory.POLITICS,
        ArticleCategory.ECONOMY,
        ArticleCategory.WORLD,
    )
    // Passing null for selected means no chip is chosen; onSelect is empty.
    CategoryChipRow(
        categories = categories,
        selected = null,
        onSelect = {},
    )
}
