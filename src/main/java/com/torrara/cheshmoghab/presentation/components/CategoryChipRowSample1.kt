/*
 * Previews two CategoryChip instances, POLITICS and BREAKING, both unselected and laid out in a
 * padded Row.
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

/**
 * Unlike the card and alert previews, this sets showBackground = false and no locale, so the chips
 * render without a drawn background in the default locale.
 */
@Preview(showBackground = false)
@Composable
fun CategoryChipRowSample1() {
    // spacedBy(8.dp) places 8 dp only between the chips, not before the first or after the last.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        CategoryChip(
            category = ArticleCategory.POLITICS,
            selected = false,
            onClick = { },
            modifier = Modifier
        )
        CategoryChip(
            category = ArticleCategory.BREAKING,
            selected = false,
            onClick = { },
            modifier = Modifier
        )
    }
}
