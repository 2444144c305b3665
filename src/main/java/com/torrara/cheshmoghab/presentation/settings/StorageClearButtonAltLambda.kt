/*
 * Produces the composable body of a settings row for clearing the cache: a title and a
 * size-bearing description on the left, and a secondary-coloured clear button on the right. The
 * button's content comes from StorageLoadingIconAltLambda, which swaps the delete icon for a
 * spinner while loading is true.
 */
package com.torrara.cheshmoghab.presentation.settings

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

internal fun StorageClearButtonAltLambda(
    onClick: () -> Unit,
    loading: Boolean,
    otherBusy: Boolean,
    sizeText: String
): @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text column all width left after the spacer and button, so a
            // long description wraps instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.settings_clear_cache), style = MaterialTheme.typography.bodyLarge)
                // sizeText fills the format argument of the description resource, so a value such
                // as "12 MB" appears wherever that string places its placeholder.
                Text(
                    stringResource(R.string.settings_data_clear_btn_desc, sizeText),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.width(16.dp))
            // The button is disabled while this or another clear operation is running
            val enabled = !loading && !otherBusy
            Button(
                onClick = onClick,
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.secondary),
                content = StorageLoadingIconAltLambda(loading)
            )
        }
}
