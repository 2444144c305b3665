package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

// Trailing icon of the search bar, shown while the query is not blank.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SearchClearButton(query: String, onQueryChange: (String) -> Unit) {
    if (query.isNotBlank()) {
        // Only onQueryChange keys the remembered callback, so one ValueCallbackInvoker (which
        // sends "") serves every query until onQueryChange changes.
        val onClick = remember(onQueryChange) { ValueCallbackInvoker(0, onQueryChange) }
        IconButton(onClick = onClick as () -> Unit, content = clearIcon)
    }
}
