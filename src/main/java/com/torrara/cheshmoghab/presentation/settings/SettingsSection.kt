/*
 * Provides the building blocks of the settings screen. A section puts a coloured title above a
 * full-width card, and the caller's rows stack inside that card. Each row is a padded full-width
 * box, and a divider separates rows within the card.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.unit.dp

/** A titled card of settings rows; a disabled section is drawn faded. */
@Composable
fun SettingsSection(
    title: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable ColumnScope.() -> Unit
) {
    // The alpha covers the whole column, title and card alike. It only fades the section; the rows
    // inside still receive their own clicks when enabled is false.
    Column(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp).alpha(if (enabled) 1f else 0.5f)) {
        Text(
            text = title,
            style = MaterialTheme.typography.titleSmall,
            color = MaterialTheme.colorScheme.primary,
            modifier = Modifier.padding(horizontal = 4.dp, vertical = 8.dp)
        )
        Card(modifier = Modifier.fillMaxWidth()) {
            // The caller's content runs in this inner column, so rows stack vertically inside the
            // card.
            Column(content = content)
        }
    }
}

/** One padded row of a section. */
@Composable
fun SettingsItem(modifier: Modifier, content: @Composable () -> Unit) {
    Box(modifier = modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp)) {
        content()
    }
}

@Composable
fun SettingsDivider() {
    HorizontalDivider(modifier = Modifier.padding(horizontal = 16.dp), color = MaterialTheme.colorScheme.outlineVariant)
}
