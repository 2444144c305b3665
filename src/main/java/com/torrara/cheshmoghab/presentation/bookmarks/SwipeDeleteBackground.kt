package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R

// Colored background with a delete icon, shown behind a bookmark while it is swiped.
@Composable
internal fun AnimatedVisibilityScope.SwipeDeleteBackground(color: Color, alignment: Alignment) {
    // Padding is applied after the background. The color fills the whole area while the icon is
    // inset by 20dp; the alignment passed in decides where the icon sits.
    Box(
        modifier = Modifier.fillMaxSize().background(color, MaterialTheme.shapes.medium).padding(horizontal = 20.dp),
        contentAlignment = alignment
    ) {
        // The icon carries R.string.bookmarks_delete as its content description, so accessibility
        // services announce it even though only the icon is visible.
        Icon(Icons.Filled.Delete, stringResource(R.string.bookmarks_delete), tint = MaterialTheme.colorScheme.onErrorContainer)
    }
}
