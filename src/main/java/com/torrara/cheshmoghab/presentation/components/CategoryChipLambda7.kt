/*
 * Shows SCIENCE, CULTURE and BREAKING chips inside a padded box filled with the theme's background
 * colour. CategoryChip gets only category and modifier, so every other parameter keeps its
 * default.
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
private fun CategoryChipSelectionPreview() {
    // MaterialTheme.colorScheme is read from the nearest MaterialTheme; no theme wraps this
    // preview, so Material 3's default scheme supplies the colour.
    Box(
        modifier = Modifier
            .background(MaterialTheme.colorScheme.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            CategoryChip(category = ArticleCategory.SCIENCE, modifier = Modifier)
            CategoryChip(category = ArticleCategory.CULTURE, modifier = Modifier)
            CategoryChip(category = ArticleCategory.BREAKING, modifier = Modifier)
        }
    }
}
