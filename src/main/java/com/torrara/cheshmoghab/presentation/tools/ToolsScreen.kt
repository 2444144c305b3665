/*
 * Lists configs as cards that can be copied, filtered by type, with an empty state whose button
 * starts a scan. ToolsScreen renders the view model's state and listens to its events flow. Chip
 * and card taps go to ToolsCallbacks objects built on the view model. The clipboard is written
 * only when that flow emits CopyToClipboard, and the event carries the text to copy.
 */
package com.torrara.cheshmoghab.presentation.tools

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.AssistChip
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Config

@Composable
fun ToolsScreen(onScannerClick: () -> Unit, viewModel: ToolsViewModel) {
    // collectAsState keeps collecting regardless of lifecycle, unlike the lifecycle-aware
    // collection the feed screens use.
    val state by viewModel.uiState.collectAsState()
    val context = LocalContext.current
    // Resolved during composition because stringResource is composable and cannot be called inside
    // the collecting coroutine below.
    val copiedMessage = stringResource(R.string.tools_copied)

    // Keyed on the view model, the collection lives as long as this composition and restarts only
    // if a different view model is passed. Each event is handled once, as it arrives.
    LaunchedEffect(viewModel) {
        viewModel.events.collect { event ->
            when (event) {
                is ToolsEvent.CopyToClipboard -> {
                    // The clip is labelled "config" and holds the event's data as plain text; it
                    // replaces whatever was on the clipboard before.
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    clipboard.setPrimaryClip(ClipData.newPlainText("config", event.data))
                    Toast.makeText(context, copiedMessage, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    // The scaffold's padding is applied to the column so that the content starts below the top
    // bar.
    Scaffold(topBar = toolsTopBar) { padding ->
        Column(modifier = Modifier.fillMaxSize().padding(padding)) {
            Box(modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { toolsDescription() }
            // With no types known, the chip row is not drawn at all.
            if (state.availableTypes.isNotEmpty()) {
                TypeFilterChips(state.availableTypes, state.selectedType, ToolsCallbacks(viewModel, 0))
            }
            when {
                // The spinner replaces the list whenever isLoading is true, even if configs are
                // already loaded.
                state.isLoading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
                state.configs.isEmpty() -> ToolsEmptyState(onScannerClick)
                else -> ConfigList(state.configs, ToolsCallbacks(viewModel, 1))
            }
        }
    }
}

@Composable
fun TypeFilterChips(types: List<String>, selected: String?, onSelect: (String?) -> Unit) {
    // spacedBy puts 8dp between chips, so the chips themselves carry no padding.
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TypeFilterChipsRow(types, selected, onSelect)(this)
    }
}

/** The leading "all" chip: clears the type filter. */
internal fun TypeFilterChipsAllChip(
    selectedType: String?,
    onTypeSelected: (String?) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    FilterChip(
        selected = selectedType == null,
        onClick = { onTypeSelected(null) },
        label = { Text(stringResource(R.string.tools_filter_all)) },
    )
}

/**
 * Gives each chip a content type built from its type text; for example, index 0 of ["ab", "cd"]
 * yields "type:ab". Chips with different types are therefore not reused for each other. An index
 * outside the list throws.
 */
internal class TypeFilterChipsContentType(private val types: List<String>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = "type:" + types[index]
}

/**
 * The label shows the type uppercased ("ab" shows as "AB"), but the raw type is what gets compared
 * with selectedType and sent on tap.
 */
internal fun TypeFilterChipsItem(
    types: List<String>,
    selectedType: String?,
    onTypeSelected: (String?) -> Unit,
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val type = types[index]
    FilterChip(
        selected = type == selectedType,
        onClick = { onTypeSelected(type) },
        label = { Text(type.uppercase()) },
    )
}

@Composable
fun ConfigList(items: List<Config>, onCopy: (Config) -> Unit) {
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Items are keyed by config id, so ids must be unique within the list. The key lets each
        // item's state move with its config when the list changes.
        items(items, key = { it.id }) { config ->
            ConfigCard(config, onCopy = { onCopy(config) })
        }
    }
}

@Composable
fun ConfigCard(config: Config, onCopy: () -> Unit) {
    Card(modifier = Modifier.fillMaxWidth()) {
        Column(modifier = Modifier.padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(config.name, style = MaterialTheme.typography.titleMedium, modifier = Modifier.weight(1f))
                // The chip only labels the config's type.
                AssistChip(onClick = {}, label = { Text(config.type.uppercase()) })
            }
            Spacer(Modifier.height(8.dp))
            // At most three lines of data are shown, cut with an ellipsis; the copy button
            // receives the whole Config, not this truncated text.
            Text(
                config.data,
                style = MaterialTheme.typography.bodySmall,
                fontFamily = FontFamily.Monospace,
                maxLines = 3,
                overflow = TextOverflow.Ellipsis,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
            Spacer(Modifier.height(8.dp))
            OutlinedButton(onClick = onCopy, modifier = Modifier.fillMaxWidth(), content = copyButtonContent)
        }
    }
}

@Composable
fun ToolsEmptyState(onScanClick: () -> Unit) {
    // A layout built in this file, unlike the shared EmptyState component the feed screens use;
    // the button calls onScanClick.
    Column(
        modifier = Modifier.fillMaxSize().padding(24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Icon(Icons.Outlined.Inbox, contentDescription = null, modifier = Modifier.size(64.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant)
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.tools_empty), style = MaterialTheme.typography.bodyLarge)
        Spacer(Modifier.height(16.dp))
        Button(onClick = onScanClick, content = scanButtonContent)
    }
}
