/*
 * Shows an error banner inside an animated-visibility scope: a rounded, error-tinted row with a
 * leading close icon, the message and a close button, then a 12dp spacer. A null message returns
 * early, so neither the row nor the spacer is composed. The button only calls onClose; hiding the
 * banner is left to the caller.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

@Composable
internal fun AnimatedVisibilityScope.ProgressContentCloseItem(message: String?, onClose: () -> Unit) {
    val text = message ?: return
    // The error color, at 0.1 alpha, is the background tint; the icon and the text use it too.
    val error = MaterialTheme.colorScheme.error
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(error.copy(alpha = 0.1f), RoundedCornerShape(8.dp))
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(Icons.Filled.Close, null, Modifier.size(20.dp), tint = error)
        Spacer(Modifier.width(8.dp))
        // Weight 1f gives the message all the width left after the icon, the spacer and the 48dp
        // button, so long text wraps instead of pushing the button out of the row.
        Text(text, modifier = Modifier.weight(1f), color = error, style = MaterialTheme.typography.bodySmall)
        // The close button is a fixed 48dp, larger than the 20dp leading icon.
        IconButton(onClick = onClose, modifier = Modifier.size(48.dp)) {
            // Unlike the leading icon, this one has the close string as its description, so the
            // button is announced.
            Icon(Icons.Filled.Close, stringResource(R.string.button_close))
        }
    }
    Spacer(Modifier.height(12.dp))
}
