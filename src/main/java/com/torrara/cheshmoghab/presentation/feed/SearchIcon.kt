package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

internal val SearchIcon: @Composable () -> Unit = {
    // Filled search icon tinted onSurfaceVariant. It has no description and no modifier, so it
    // renders at default size as decoration.
    Icon(Icons.Filled.Search, null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
}
