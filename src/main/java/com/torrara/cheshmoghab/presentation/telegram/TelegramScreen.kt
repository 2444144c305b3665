/*
 * Shows channel posts mixed with ads, filtered by category, by channel and by the feed's search
 * text. TelegramScreen reads the view model's state, pushes the search text into it, and sends
 * category and channel choices back. The other functions here only draw what they are handed.
 * Whether the channel picker is open is held in composition state, not in the view model. The list
 * and the category row get their items by applying builder functions to their lazy scope.
 */
package com.torrara.cheshmoghab.presentation.telegram

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.TelegramMessage
import com.torrara.cheshmoghab.presentation.bookmarks.MutableStateToggle
import com.torrara.cheshmoghab.presentation.components.AdCard
import com.torrara.cheshmoghab.presentation.components.ColoredChip
import com.torrara.cheshmoghab.presentation.components.EmptyState
import com.torrara.cheshmoghab.presentation.components.SourceChip
import com.torrara.cheshmoghab.presentation.components.SourcePickerSheet
import com.torrara.cheshmoghab.presentation.components.TranslationChip
import com.torrara.cheshmoghab.util.relativeToNow

/** Read by the sheet toggles of this screen; the screen keeps no other static state. */
@JvmField
val initFlag: Int = 0

/**
 * The Telegram page: category chips, the channel chip that opens the channel picker, then the
 * messages with ads; the empty state's button opens the Receive tab.
 */
@Composable
fun TelegramScreen(searchQuery: String, onScanClick: () -> Unit, viewModel: TelegramViewModel) {
    // State is collected only while the lifecycle is at least started, so the flow is not read
    // while the screen is in the background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // The picker's visibility lives here and is lost when the screen leaves composition; the view
    // model keeps only the chosen channel.
    val showChannels = remember { mutableStateOf(false) }
    // Both toggles wrap the same showChannels state and are remembered with it as key, so every
    // recomposition reuses the same two instances.
    val open = remember(showChannels) { MutableStateToggle(showChannels, 15) }
    val close = remember(showChannels) { MutableStateToggle(showChannels, 16) }
    // Runs on first composition and again whenever the query changes, handing the new text to the
    // view model; an unchanged query is not resent.
    LaunchedEffect(searchQuery) { viewModel.setSearchQuery(searchQuery) }
    Column(Modifier.fillMaxSize()) {
        // With no categories the row is left out entirely, rather than showing a lone all chip.
        if (state.availableCategoriesFa.isNotEmpty()) {
            CategoryFilterRow(state.availableCategoriesFa, state.selectedCategoryFa, viewModel::onCategorySelected)
        }
        // The label is the display name of the channel item whose itemId matches the selection.
        // With no selection, or with an id that is not in channelItems, it falls back to the
        // all-channels text.
        SourceChip(
            label = state.channelItems.firstOrNull { it.itemId == state.selectedChannel }?.displayName ?: stringResource(R.string.telegram_all_channels),
            selected = state.selectedChannel != null,
            detail = "",
            onClick = { open() },
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // Order matters here. The spinner shows only while loading with nothing on screen, so a
        // reload over existing messages keeps the list visible. The empty state appears only when
        // nothing is loading and the list is empty.
        when {
            state.isLoading && state.messages.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            state.messages.isEmpty() -> TelegramEmptyState(onScanClick)
            else -> MessageList(state.messages, state.ads)
        }
    }
    // The sheet is composed only while the flag is set. Picking a channel sends its itemId, or
    // null when the sheet hands back no item, and dismissing goes through close.
    if (showChannels.value) {
        SourcePickerSheet(
            title = stringResource(R.string.telegram_pick_channel),
            items = state.channelItems,
            selectedId = state.selectedChannel,
            selectedIndex = 0,
            onSelect = { viewModel.onChannelSelected(it?.itemId) },
            onDismiss = { close() },
        )
    }
}

@Composable
fun MessageList(messages: List<TelegramMessage>, ads: List<Ad>) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // The builder returns a function over LazyListScope; calling it with this scope adds the
        // message and ad items.
        MessageListBuilder(messages, ads)(this)
    }
}

@Composable
fun CategoryFilterRow(categories: List<String>, selected: String?, onSelect: (String?) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
        // Same pattern as the message list: the builder's result adds the chips to this row's
        // scope.
        CategoryFilterRowBuilder(categories, selected, onSelect)(this)
    }
}

/** A channel post: the channel's name, the time, any forward source, the text, a translation mark. */
@Composable
fun MessageCard(message: TelegramMessage) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(message.channelName, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text("@${message.channelUsername} · ${relativeToNow(message.postedAt)}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            // The forward line appears only when forwardedFrom is not null.
            message.forwardedFrom?.let {
                Text("↪ $it", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.primary)
            }
            Spacer(Modifier.height(8.dp))
            Text(message.text, style = MaterialTheme.typography.bodyMedium)
            // The spacer and chip are added together, so an untranslated post ends right after its
            // text.
            if (message.isTranslated) {
                Spacer(Modifier.height(8.dp))
                TranslationChip(stringResource(R.string.translated_label), Modifier)
            }
        }
    }
}

@Composable
fun TelegramEmptyState(onScan: () -> Unit) {
    // The title is the Telegram-specific empty text. The message and the button label are the
    // shared feed strings, and the button calls onScan.
    EmptyState(Icons.Outlined.Inbox, stringResource(R.string.telegram_empty), stringResource(R.string.feed_empty_message), stringResource(R.string.feed_scan_qr_button), onScan)
}

@Composable
internal fun MessageListItemContent(message: TelegramMessage) {
    MessageCard(message)
}

@Composable
internal fun AdListItemContent(ad: Ad) {
    AdCard(ad, Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
}

@Composable
internal fun AllCategoryItem(selected: String?, onSelect: (String?) -> Unit) {
    // Selected when no category is chosen; tapping it sends null, which clears the filter. The end
    // padding spaces the chips, because the row sets no arrangement spacing of its own.
    ColoredChip(stringResource(R.string.category_all), selected == null, { onSelect(null) }, MaterialTheme.colorScheme.primary, Modifier.padding(end = 8.dp))
}

@Composable
internal fun CategoryFilterChip(category: String, selected: String?, onSelect: (String?) -> Unit) {
    // Selected only when its text equals the current choice. Tapping sends its own text, so
    // tapping the chip that is already selected sends the same value again.
    ColoredChip(category, category == selected, { onSelect(category) }, MaterialTheme.colorScheme.primary, Modifier.padding(end = 8.dp))
}
