/*
 * Builds the tampering alert's action button with the theme's error colour for its container and
 * onError for its label, passing each click straight to the supplied callback.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

class TamperingAlertButtonLambda(private val onClick: () -> Unit) {
    @Composable
    operator fun invoke() {
        Button(
            onClick = onClick,
            colors = ButtonDefaults.buttonColors(
                containerColor = MaterialTheme.colorScheme.error,
                contentColor = MaterialTheme.colorScheme.onError
            )
        ) {
            Text(stringResource(R.string.tampering_alert_btn))
        }
    }
}
