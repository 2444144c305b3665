/*
 * Renders the body text of a tampering alert, in the theme's onSurface colour and bodyMedium
 * style, centred across the available width.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

/**
 * The alert is fixed when the instance is built, so showing a different alert needs a new
 * instance.
 */
class TamperingAlertMessageLambda(private val alert: TamperingAlert) {
    @Composable
    operator fun invoke() {
        // Each alert supplies its own message through messageRes. Full width lets the centred
        // alignment apply.
        Text(
            text = stringResource(alert.messageRes),
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.bodyMedium,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
