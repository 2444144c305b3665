/*
 * Provides the contents of a row for the scan button: an outlined scanner icon, a 12 dp gap, then
 * a bold label from a string resource.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.QrCodeScanner
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * The RowScope receiver means this runs inside a Row, which places the three children in order
 * along its start-to-end direction. In a right-to-left locale the Row mirrors them, so the icon
 * stays on the leading side.
 */
internal val QrCodeButton: @Composable RowScope.() -> Unit = {
    // The icon is 24 dp with no description, since the text next to it in the row carries the
    // label.
    Icon(Icons.Outlined.QrCodeScanner, null, Modifier.size(24.dp))
    Spacer(Modifier.width(12.dp))
    Text(stringResource(R.string.feed_scan_qr_button), fontWeight = FontWeight.Bold, style = MaterialTheme.typography.labelLarge)
}
