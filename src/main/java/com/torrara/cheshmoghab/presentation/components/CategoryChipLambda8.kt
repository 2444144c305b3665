/*
 * Previews CategoryChipRow fed with ArticleCategory.entries, meaning every enum constant in
 * declaration order, with TECHNOLOGY selected and 8dp vertical padding.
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
private fun CategoryChipRowBreakingNewsPreview() {
    // onSelect is empty, so the selection stays fixed at TECHNOLOGY.
    CategoryChipRow(
        categories = ArticleCategory.entries,
        selected = ArticleCategory.TECHNOLOGY,
        onSelect = {},
        modifier = Modifier.padding(vertical = 8.dp),
    )
}
