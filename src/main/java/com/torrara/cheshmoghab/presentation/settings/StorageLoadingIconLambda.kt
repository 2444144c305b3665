/*
 * Returns button content for a RowScope: a 16 dp error-coloured spinner while loading is true or
 * an 18 dp delete icon otherwise, then an 8 dp gap and the clear-button label; only the spinner
 * colour differs from StorageLoadingIconAltLambda.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal fun StorageLoadingIconLambda(
    loading: Boolean
): @Composable RowScope.() -> Unit = {
        if (loading) {
            CircularProgressIndicator(Modifier.size(16.dp), color = MaterialTheme.colorScheme.error, strokeWidth = 2.dp)
        } else {
            // The icon has no content description because the label text beside it already names
            // the action.
            Icon(Icons.Filled.Delete, null, Modifier.size(18.dp))
        }
        Spacer(Modifier.width(8.dp))
        Text(stringResource(R.string.settings_data_clear_button))
}
