/*
 * Returns composable content for a read-only storage row: a storage icon, a 16 dp gap, then a
 * title above the given size text. sizeText is shown exactly as passed, with no formatting here.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal fun StorageSizeTextLambda(
    sizeText: String
): @Composable () -> Unit = {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The icon is decorative, so it gets no content description and a muted
            // onSurfaceVariant tint.
            Icon(Icons.Filled.Storage, null, Modifier.size(24.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.width(16.dp))
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.settings_data_size_title), style = MaterialTheme.typography.bodyLarge)
                // The size value is drawn in the primary colour with bodyMedium, unlike the
                // default-coloured bodyLarge title above it.
                Text(sizeText, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.bodyMedium)
            }
        }
}
