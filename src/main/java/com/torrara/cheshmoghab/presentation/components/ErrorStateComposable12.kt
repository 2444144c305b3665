/*
 * Puts a larger retry cue into a RowScope slot: a 20dp refresh icon, an 8dp spacer, then a fixed
 * text label in the labelLarge style.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

/**
 * This is the same layout as ErrorStateComposable1 with a bigger icon, gap and type style; the
 * icon's description still comes from the retry string resource, not from the label.
 */
internal val ErrorStateComposable12: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Refresh,
        // app string resource id
        contentDescription = stringResource(R.string.action_retry),
        modifier = Modifier.size(20.dp)
    )
    Spacer(modifier = Modifier.width(8.dp))
    Text("تلاش مجدد", style = MaterialTheme.typography.labelLarge)
}
