/*
 * Produces the composable body of a settings row for clearing old news: a fixed title and
 * description on the left, and an error-coloured clear button on the right. The button's content
 * comes from StorageLoadingIconLambda, which shows a spinner instead of the delete icon while
 * loading is true.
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

internal fun StorageClearButtonLambda(
    onClick: () -> Unit,
    loading: Boolean,
    otherBusy: Boolean
): @Composable () -> Unit = {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the text whatever width the spacer and button leave.
            Column(modifier = Modifier.weight(1f)) {
                Text(stringResource(R.string.settings_clear_old_news), style = MaterialTheme.typography.bodyLarge)
                Text(
                    stringResource(R.string.settings_clear_old_news_desc),
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.bodySmall
                )
            }
            Spacer(Modifier.width(16.dp))
            // The button is disabled while this or another clear operation is running
            val enabled = !loading && !otherBusy
            // With loading true the button is disabled and shows the spinner; with only otherBusy
            // true it is disabled but still shows the delete icon, since the icon depends on
            // loading alone.
            Button(
                onClick = onClick,
                enabled = enabled,
                colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.error),
                content = StorageLoadingIconLambda(loading)
            )
        }
}
