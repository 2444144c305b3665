/*
 * Fills a LazyListScope with one leading item followed by one item per type, handing the selected
 * type and the selection callback to every item.
 */
package com.torrara.cheshmoghab.presentation.tools

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Horizontal row of type filter chips, preceded by a fixed leading chip.
 */
internal class TypeFilterChipsRow(
    private val types: List<String>,
    private val selectedType: String?,
    private val onTypeSelected: (String?) -> Unit,
) : Function1<LazyListScope, Unit> {
    override fun invoke(
        scope: LazyListScope,
    ) {
        scope.item(
            content = TypeFilterChipsAllChip(selectedType, onTypeSelected),
        )
        // These items carry no keys, so they are tracked by position, while content types are
        // derived per index from types.
        scope.items(
            count = types.size,
            key = null,
            contentType = TypeFilterChipsContentType(types),
            itemContent = TypeFilterChipsItem(types, selectedType, onTypeSelected),
        )
    }
}
