/*
 * Previews the selected state of CategoryChip with ECONOMY and BREAKING chips, mirroring
 * CategoryChipRowSample1, where both chips are unselected.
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

@Preview(showBackground = false)
@Composable
fun CategoryChipRowSample2() {
    // Uses the same 16 dp padding and 8 dp spacing as the unselected row, so only the selected
    // flag and the categories differ between the two previews.
    Row(
        modifier = Modifier.padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // Passing the bare Modifier means each chip adds no sizing or padding of its own beyond
        // the component's defaults.
        CategoryChip(
            category = ArticleCategory.ECONOMY,
            selected = true,
            onClick = { },
            modifier = Modifier
        )
        CategoryChip(
            category = ArticleCategory.BREAKING,
            selected = true,
            onClick = { },
            modifier = Modifier
        )
    }
}
