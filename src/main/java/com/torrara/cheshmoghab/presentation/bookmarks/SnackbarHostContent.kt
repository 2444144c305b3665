/*
 * Wraps in a slot lambda a SnackbarHost bound to the given state, where snackbars shown through
 * that state, as collectBookmarkEvents does, appear.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable

// Snackbar host slot of the bookmarks screen
@Composable
internal fun snackbarHostContent(
    snackbarHostState: SnackbarHostState
): @Composable () -> Unit {
    return {
        SnackbarHost(hostState = snackbarHostState)
    }
}
