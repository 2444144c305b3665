/*
 * Previews NoBookmarksEmptyState called with no arguments, so any parameters keep their defaults.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.tooling.preview.Preview

@Preview
@Composable
private fun EmptyStateNoBookmarksPreview() {
    NoBookmarksEmptyState()
}
