package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.torrara.cheshmoghab.R

internal val CloseIcon: @Composable () -> Unit = {
    // Uses the same colour as SearchIcon but, unlike it, has a spoken description from a string
    // resource. No modifier is given.
    Icon(Icons.Filled.Close, stringResource(R.string.feed_clear_search), tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
