/*
 * Previews CategoryChipRow with seven categories and ECONOMY as the selected one, so the row holds
 * more chips than the other row previews.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

@Preview
@Composable
private fun CategoryChipRowMoreItemsPreview() {
    val categories = listOf(
        ArticleCategory.BREAKING,
        ArticleCategory.POLITICS,
        ArticleCategory.ECONOMY,
        ArticleCategory.SOCIETY,
        ArticleCategory.CULTURE,
        ArticleCategory.SPORTS,
        ArticleCategory.TECHNOLOGY,
    )
    // The selected value is one of the listed categories, onSelect is a no-op so a tap changes
    // nothing, and the padding applies only above and below.
    CategoryChipRow(
        categories = categories,
        selected = ArticleCategory.ECONOMY,
        onSelect = {},
        modifier = Modifier.padding(vertical = 16.dp),
    )
}
