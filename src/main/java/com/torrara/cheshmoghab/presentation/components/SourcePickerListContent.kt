/*
 * Builds the rows of a lazy source-picker list as a function object applied to a LazyListScope.
 * The order is fixed: an "all" row, an optional active section, a no-results row, an optional
 * other section and a footer. Every row gets the same selectedId, focus manager and select/dismiss
 * callbacks, so selection state lives with the caller. Fixed rows use string keys, and section
 * rows use key functions from SwitchFunction1.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.focus.FocusManager
import com.torrara.cheshmoghab.SwitchFunction1

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a lazy-list content
 * lambda is accepted.
 */
class SourcePickerListContent(
    private val activeItems: ArrayList<SourcePickerItem>,
    private val query: String,
    private val results: List<SourcePickerItem>,
    private val otherItems: ArrayList<SourcePickerItem>,
    private val selectedIndex: Int,
    private val selectedId: String?,
    private val focusManager: FocusManager,
    private val onSelect: (SourcePickerItem?) -> Unit,
    private val onDismiss: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Always emitted first, and the only row that receives selectedIndex.
        scope.item(key = "__all__") {
            SourcePickerAllItem(
                selectedIndex = selectedIndex,
                selectedId = selectedId,
                focusManager = focusManager,
                onSelect = onSelect,
                onDismiss = onDismiss
            )
        }

        // The header and its rows are emitted only together, so an empty list never leaves a lone
        // header.
        if (activeItems.isNotEmpty()) {
            scope.item(key = "__section_active__") { ActiveSectionHeader() }
            // The key function comes from SwitchFunction1(13) cast to the key type. Keys must stay
            // unique across the whole list, including the fixed string keys.
            scope.items(
                items = activeItems,
                key = SwitchFunction1(13) as (SourcePickerItem) -> Any
            ) { source ->
                SourcePickerItem(
                    source = source,
                    selectedId = selectedId,
                    focusManager = focusManager,
                    onSelect = onSelect,
                    onDismiss = onDismiss
                )
            }
        }

        // Shows only when a non-empty query produced no results. The results list is only checked
        // for emptiness here, while the rows come from activeItems and otherItems.
        if (query.isNotEmpty() && results.isEmpty()) {
            scope.item(key = "__no_results__") { NoResultsItem() }
        }

        if (otherItems.isNotEmpty()) {
            scope.item(key = "__section_empty__") { EmptySectionHeader() }
            scope.items(
                items = otherItems,
                key = com.torrara.cheshmoghab.SwitchFunction1(14) as (SourcePickerItem) -> Any
            ) { source ->
                SourcePickerItem(
                    source = source,
                    selectedId = selectedId,
                    focusManager = focusManager,
                    onSelect = onSelect,
                    onDismiss = onDismiss
                )
            }
        }

        // The footer has no key, so the list tracks it by position.
        scope.item { ListFooter() }
    }
}
