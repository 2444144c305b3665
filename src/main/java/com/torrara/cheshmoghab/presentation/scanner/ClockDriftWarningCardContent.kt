package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * Body of the clock-drift warning card: the message, then a row with the dismiss button and the
 * button that opens the date settings.
 */
@Composable
internal fun ColumnScope.ClockDriftWarningCardContent(
    onDismissClick: () -> Unit,
    onSettingsClick: () -> Unit,
) {
    // The 16dp padding wraps the whole card: the message, the spacer and the button row.
    Column(modifier = Modifier.padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(
            stringResource(R.string.scanner_clock_drift_warning),
            color = MaterialTheme.colorScheme.onErrorContainer,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
        )
        // A 12dp gap separates the message from the buttons.
        Spacer(Modifier.height(12.dp))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The dismiss button comes first in the row and keeps the library's default colors.
            TextButton(onClick = onDismissClick) {
                Text(stringResource(R.string.scanner_clock_warning_dismiss))
            }
            // Only the settings button gets colors, from the theme's primary color.
            Button(
                onClick = onSettingsClick,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.primary),
            ) {
                Text(stringResource(R.string.scanner_clock_warning_settings))
            }
        }
    }
}
