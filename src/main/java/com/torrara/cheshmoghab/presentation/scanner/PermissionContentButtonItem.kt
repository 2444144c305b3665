/*
 * Fills a button row with a 20dp icon, a gap and a label, both picked by one flag: true gives the
 * settings icon and the open-settings text, false gives the camera icon and the grant-camera text.
 */
package com.torrara.cheshmoghab.presentation.scanner

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CameraAlt
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

@Composable
internal fun RowScope.PermissionContentButtonItem(showSettings: Boolean) {
    // The null description leaves the icon unannounced, so screen readers speak only the label.
    Icon(if (showSettings) Icons.Filled.Settings else Icons.Filled.CameraAlt, null, Modifier.size(20.dp))
    // An 8dp gap separates the 20dp icon from the label.
    Spacer(Modifier.width(8.dp))
    Text(stringResource(if (showSettings) R.string.permission_open_settings else R.string.permission_grant_camera))
}
