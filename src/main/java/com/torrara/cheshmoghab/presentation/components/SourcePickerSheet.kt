/*
 * Filters the picker's sources by a search query and splits the matches into sources that hold
 * items and sources that don't. SourcePickerListContent gets both groups and fills a LazyColumn
 * inside a modal bottom sheet with them. Every row is a SourceRow. Tapping a row takes focus off
 * the search field, reports the choice through onSelect (null means all sources) and then closes
 * the sheet through onDismiss. The query survives recreation because it is held in saveable state,
 * and the list's first scroll position comes from selectedIndex.
 */
package com.torrara.cheshmoghab.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.util.prt

/**
 * A bottom sheet listing the sources to filter by, with a search field. "All" (null) comes first,
 * then the sources holding items, then those without. The list opens scrolled to selectedIndex.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SourcePickerSheet(
    title: String,
    items: List<SourcePickerItem>,
    selectedId: String?,
    selectedIndex: Int,
    onSelect: (SourcePickerItem?) -> Unit,
    onDismiss: () -> Unit,
) {
    // rememberSaveable keeps the typed query across configuration changes such as rotation.
    val query = rememberSaveable { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    // Only the trimmed copy is used for matching. The field still shows exactly what was typed, so
    // matching never rewrites the user's input. For example, " bbc " matches a source named "BBC
    // News".
    val trimmedQuery = query.value.trim()
    // A source matches when its name or its subtitle contains the query, ignoring case. A null
    // subtitle gives null, and null == true is false, so such a source can match only on its name.
    // A blank query keeps every item.
    val results = if (trimmedQuery.isEmpty()) items else items.filter { it.displayName.contains(trimmedQuery, ignoreCase = true) || it.subtitle?.contains(trimmedQuery, ignoreCase = true) == true }
    // Both groups keep the order of results. A source whose totalCount is zero or negative goes to
    // other.
    val active = ArrayList(results.filter { it.totalCount > 0 })
    val other = ArrayList(results.filter { it.totalCount <= 0 })
    // Negative indexes are raised to 0, so the list opens at the top. The index is read only when
    // the list state is first created, so later changes to selectedIndex do not scroll the list.
    val listState = rememberLazyListState(selectedIndex.coerceAtLeast(0))
    ModalBottomSheet(onDismissRequest = onDismiss) {
        Column(Modifier.fillMaxWidth()) {
            Text(title, Modifier.padding(horizontal = 20.dp), style = MaterialTheme.typography.titleMedium, fontWeight = FontWeight.Bold)
            OutlinedTextField(
                value = query.value,
                onValueChange = { query.value = it },
                modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 8.dp),
                placeholder = { `ComposableSingletons$SourcePickerSheetKt$1`.INSTANCE.invoke() },
                leadingIcon = { `ComposableSingletons$SourcePickerSheetKt$2`.INSTANCE.invoke() },
                singleLine = true,
            )
            LazyColumn(state = listState) {
                // SourcePickerListContent returns a function on the lazy list scope, and it is
                // applied to this scope here. It receives the raw query along with the filtered
                // results and both groups.
                SourcePickerListContent(active, query.value, results, other, selectedIndex, selectedId, focusManager, onSelect, onDismiss)(this)
            }
        }
    }
}

/** A picker row: a colour dot, the name over its subtitle, a count hint, and a tick when selected. */
@JvmName("SourceRow")
@Composable
fun SourceRow(
    title: String,
    subtitle: String,
    hint: String,
    color: Color? = null,
    selected: Boolean = false,
    hasUnread: Boolean = false,
    onClick: () -> Unit,
) {
    // clickable comes before padding in the chain, so the padded area around the content responds
    // to taps as well.
    Row(
        Modifier.fillMaxWidth().clickable(onClick = onClick).padding(horizontal = 20.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // An explicit colour wins. Otherwise the dot is primary at full alpha when the source has
        // unread items and at 30% alpha when it has none.
        Box(Modifier.size(10.dp).background(color ?: MaterialTheme.colorScheme.primary.copy(alpha = if (hasUnread) 1f else 0.3f), CircleShape))
        // Weight 1 gives the title column all the width left over, which keeps the hint and the
        // tick at the end of the row and makes a long title end in an ellipsis.
        Column(Modifier.weight(1f)) {
            Text(title, style = MaterialTheme.typography.bodyLarge, fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal, maxLines = 1, overflow = TextOverflow.Ellipsis)
            // An empty subtitle leaves out the second line. SourcePickerItem turns a null subtitle
            // into an empty one before calling this.
            if (subtitle.isNotEmpty()) {
                Text(subtitle, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 1)
            }
        }
        if (hint.isNotEmpty()) {
            Text(hint, style = MaterialTheme.typography.labelMedium, color = MaterialTheme.colorScheme.onSurfaceVariant)
        }
        if (selected) {
            Icon(Icons.Filled.Check, null, Modifier.size(20.dp), tint = MaterialTheme.colorScheme.primary)
        }
    }
}

/** The chip that shows the current source and opens the picker. */
@Composable
fun SourceChip(label: String, selected: Boolean, detail: String, onClick: () -> Unit, modifier: Modifier) {
    // The label gets " · detail" appended only when detail is non-empty.
    FilterChip(
        selected = selected,
        onClick = onClick,
        label = { Text(if (detail.isEmpty()) label else "$label · $detail", maxLines = 1, overflow = TextOverflow.Ellipsis) },
        modifier = modifier,
        trailingIcon = { Icon(Icons.Filled.KeyboardArrowDown, null, Modifier.size(18.dp)) },
    )
}

/**
 * A full-width heading in the primary colour that separates the groups of the list.
 */
@Composable
fun sectionTitle(text: String) {
    Text(
        text,
        Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
        color = MaterialTheme.colorScheme.primary,
        style = MaterialTheme.typography.labelLarge,
    )
}

/**
 * The "all sources" row. It is selected when no source id is selected, and tapping it passes null
 * to onSelect.
 */
@Composable
internal fun SourcePickerAllItem(
    selectedIndex: Int,
    selectedId: String?,
    focusManager: FocusManager,
    onSelect: (SourcePickerItem?) -> Unit,
    onDismiss: () -> Unit,
) {
    SourceRow("همه منابع", "", "", selected = selectedId == null) {
        // The steps run in order: focus leaves the search field, the choice is reported, and then
        // the sheet closes.
        focusManager.clearFocus()
        onSelect(null)
        onDismiss()
    }
}

@Composable
internal fun SourcePickerItem(
    source: SourcePickerItem,
    selectedId: String?,
    focusManager: FocusManager,
    onSelect: (SourcePickerItem?) -> Unit,
    onDismiss: () -> Unit,
) {
    // The hint is "unread / total" when the source has unread items and just the total otherwise;
    // for example 3 unread of 20 shows as 3 / 20 after prt. The row is selected when its itemId
    // equals selectedId.
    SourceRow(
        title = source.displayName,
        subtitle = source.subtitle.orEmpty(),
        hint = if (source.unreadCount > 0) "${source.unreadCount.prt()} / ${source.totalCount.prt()}" else source.totalCount.prt(),
        selected = source.itemId == selectedId,
        hasUnread = source.unreadCount > 0,
    ) {
        focusManager.clearFocus()
        onSelect(source)
        onDismiss()
    }
}

/**
 * The heading of the group of sources that hold items.
 */
@Composable
internal fun LazyItemScope.ActiveSectionHeader() {
    `ComposableSingletons$SourcePickerSheetKt$3`.INSTANCE.invoke(this)
}

/**
 * The heading of the group of sources with no items.
 */
@Composable
internal fun EmptySectionHeader() {
    sectionTitle("بدون خبر دریافتی")
}

/**
 * The list entry shown when no source matches the query.
 */
@Composable
internal fun LazyItemScope.NoResultsItem() {
    `ComposableSingletons$SourcePickerSheetKt$4`.INSTANCE.invoke(this)
}

/**
 * Empty space at the end of the list so the last row is not flush against the bottom of the sheet.
 */
@Composable
internal fun ListFooter() {
    Spacer(Modifier.height(24.dp))
}
