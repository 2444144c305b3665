/*
 * Renders three category chips side by side in a design-time preview, giving each only a category
 * and an empty Modifier, so every other chip parameter keeps its default.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

@Preview
@Composable
private fun CategoryChipRowSelectablePreview() {
    // Arrangement.spacedBy puts 8dp only between neighbours, so three chips get two gaps, 16dp in
    // all, while the 16dp padding surrounds the whole row.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        CategoryChip(category = ArticleCategory.TECHNOLOGY, modifier = Modifier)
        CategoryChip(category = ArticleCategory.BREAKING, modifier = Modifier)
        CategoryChip(category = ArticleCategory.SPORTS, modifier = Modifier)
    }
}
