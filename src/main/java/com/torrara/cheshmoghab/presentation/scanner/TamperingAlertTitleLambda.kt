/*
 * Renders the fixed tampering alert heading as bold, centred titleLarge text in the theme's error
 * colour, spanning the full width so the centring takes effect.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.torrara.cheshmoghab.R

/**
 * Holds no state, so one instance can serve every alert; only the message differs from alert to
 * alert, while this title stays the same.
 */
class TamperingAlertTitleLambda {
    @Composable
    operator fun invoke() {
        Text(
            text = stringResource(R.string.tampering_alert_title),
            color = MaterialTheme.colorScheme.error,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleLarge,
            modifier = Modifier.fillMaxWidth()
        )
    }
}
