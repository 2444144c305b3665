/*
 * Previews three chips with explicit selection states: SPORTS unselected, HEALTH and BREAKING both
 * selected. The Box paints the theme background and insets the content, the Row spaces the chips,
 * and each chip gets a no-op onClick.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

@Preview
@Composable
private fun SelectableCategoryChipDefaultSelectedPreview() {
    // background comes before padding in the chain, so the colour also fills the 16dp inset; with
    // the order reversed, the padded margin would stay unpainted.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // spacedBy(8dp) adds 8dp between each pair of chips, giving two gaps for three chips.
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CategoryChip(
                category = ArticleCategory.SPORTS,
                selected = false,
                onClick = {},
                modifier = Modifier,
            )
            // Two chips pass selected = true, so the preview shows more than one selected chip
            // next to an unselected one.
            CategoryChip(
                category = ArticleCategory.HEALTH,
                selected = true,
                onClick = {},
                modifier = Modifier,
            )
            CategoryChip(
                category = ArticleCategory.BREAKING,
                selected = true,
                onClick = {},
                modifier = Modifier,
            )
        }
    }
}
