/*
 * Puts a small retry cue into a RowScope slot: a 16dp refresh icon, a 4dp spacer, then a fixed
 * text label in the labelSmall style.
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
 * As a RowScope extension, this only runs inside a Row-like scope, so the three children lay out
 * in order along the caller's row; the icon's description comes from a string resource, while the
 * visible label is a literal.
 */
internal val ErrorStateComposable1: @Composable RowScope.() -> Unit = {
    Icon(
        imageVector = Icons.Outlined.Refresh,
        // app string resource id
        contentDescription = stringResource(R.string.action_retry),
        modifier = Modifier.size(16.dp)
    )
    Spacer(modifier = Modifier.width(4.dp))
    Text("تلاش مجدد", style = MaterialTheme.typography.labelSmall)
}
