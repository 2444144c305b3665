package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.FilterChip
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** One tab of a tab row, drawn as a chip. */
@Composable
fun CategoryTab(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier) {
    FilterChip(selected = selected, onClick = onClick, label = { Text(text, style = MaterialTheme.typography.labelMedium) }, modifier = modifier)
}

/** The channel tab row; its fixed first tab ("all") clears the channel filter. */
@Composable
fun ChannelTabs(onSelect: (String?) -> Unit, modifier: Modifier) {
    Row(modifier.padding(horizontal = 16.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        FilterChip(selected = true, onClick = { onSelect(null) }, label = CategoryTabsComposables.allTabLabel)
    }
}
