/*
 * Shows tweets mixed with ads, filtered by category, by author and by the feed's search text.
 * TweetsScreen reads the view model's state, pushes the query into it, and sends category and
 * author choices back. Whether the author picker is open is held only in composition state. The
 * list and the category row are filled by applying builder functions to their lazy scope. The
 * lambda factories at the end each return one item's content, key or content type.
 */
package com.torrara.cheshmoghab.presentation.tweets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Inbox
import androidx.compose.material3.Card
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
import com.torrara.cheshmoghab.domain.entity.Tweet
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
 * The Tweets page: category chips, the author chip that opens the author picker, then the tweets
 * with ads; the empty state's button opens the Receive tab. The search query comes from the feed.
 */
@Composable
fun TweetsScreen(searchQuery: String, onScanClick: () -> Unit, viewModel: TweetsViewModel) {
    // Collected only while the lifecycle is at least started, so the flow is not read in the
    // background.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    // Visibility of the author sheet; it resets when the screen leaves composition, while the
    // chosen author stays in the view model.
    val showAuthors = remember { mutableStateOf(false) }
    // Both toggles share showAuthors and are remembered with it as key, so the click handlers keep
    // the same instances across recompositions.
    val open = remember(showAuthors) { MutableStateToggle(showAuthors, 17) }
    val close = remember(showAuthors) { MutableStateToggle(showAuthors, 18) }
    // Runs on first composition and again on every change of searchQuery; repeating the same text
    // does not relaunch it.
    LaunchedEffect(searchQuery) { viewModel.setSearchQuery(searchQuery) }
    Column(Modifier.fillMaxSize()) {
        if (state.availableCategoriesFa.isNotEmpty()) {
            TweetFilterRow(state.availableCategoriesFa, state.selectedCategoryFa, viewModel::onCategorySelected)
        }
        // Shows the display name of the author whose itemId matches selectedAuthor. With no
        // selection, or an id absent from authorItems, it shows the all-authors text instead.
        SourceChip(
            label = state.authorItems.firstOrNull { it.itemId == state.selectedAuthor }?.displayName ?: stringResource(R.string.tweets_all_authors),
            selected = state.selectedAuthor != null,
            detail = "",
            onClick = { open() },
            modifier = Modifier.padding(horizontal = 16.dp),
        )
        // The loading text shows only while loading with no tweets yet, so a refresh keeps
        // existing tweets visible. The empty state shows only when nothing is loading.
        when {
            state.isLoading && state.tweets.isEmpty() -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { TweetsLoadingText() }
            state.tweets.isEmpty() -> TweetsEmptyState(onScanClick)
            else -> TweetList(state.tweets, state.ads)
        }
    }
    // Composed only while the flag is set. A pick sends the item's itemId, or null when no item
    // comes back, and dismissal goes through close.
    if (showAuthors.value) {
        SourcePickerSheet(
            title = stringResource(R.string.tweets_pick_author),
            items = state.authorItems,
            selectedId = state.selectedAuthor,
            selectedIndex = 0,
            onSelect = { viewModel.onAuthorSelected(it?.itemId) },
            onDismiss = { close() },
        )
    }
}

@Composable
fun TweetList(tweets: List<Tweet>, ads: List<Ad>) {
    LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(vertical = 8.dp)) {
        // The builder's result is a function over LazyListScope; invoking it here adds the tweet
        // and ad items.
        TweetListContent(tweets, ads)(this)
    }
}

@Composable
fun TweetFilterRow(categories: List<String>, selected: String?, onSelect: (String?) -> Unit) {
    LazyRow(contentPadding = PaddingValues(horizontal = 16.dp)) {
        // Same pattern: the chips are added by the builder's function applied to this row's scope.
        TweetsCategoryChipsRow(categories, selected, onSelect)(this)
    }
}

/** A tweet: the author's name and handle, the time, the text, and a translation mark. */
@Composable
fun TweetCard(tweet: Tweet) {
    Card(Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp)) {
        Column(Modifier.padding(16.dp)) {
            Text(tweet.authorName, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
            Text("@${tweet.authorUsername} · ${relativeToNow(tweet.postedAt)}", style = MaterialTheme.typography.labelSmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
            Spacer(Modifier.height(8.dp))
            Text(tweet.text, style = MaterialTheme.typography.bodyMedium)
            // The spacer and the chip appear together, so untranslated tweets end at their text.
            if (tweet.isTranslated) {
                Spacer(Modifier.height(8.dp))
                TranslationChip(stringResource(R.string.translated_label), Modifier)
            }
        }
    }
}

@Composable
fun TweetsEmptyState(onScan: () -> Unit) {
    // The title is the tweets-specific empty text. The message and the button label are shared
    // feed strings, and the button runs onScan.
    EmptyState(Icons.Outlined.Inbox, stringResource(R.string.tweets_empty), stringResource(R.string.feed_empty_message), stringResource(R.string.feed_scan_qr_button), onScan)
}

/**
 * Wraps a card as lazy item content so a builder can pass it straight to an item call.
 */
internal fun TweetListTweetItem(tweet: Tweet): @Composable LazyItemScope.() -> Unit = { TweetCard(tweet) }

internal fun TweetListAdItem(ad: Ad): @Composable LazyItemScope.() -> Unit = { AdCard(ad, Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) }

/**
 * Selected when no category is chosen; tapping sends null to clear the filter. The end padding
 * spaces the chips, because this row has no arrangement spacing.
 */
internal fun TweetsCategoryAllChip(selected: String?, onSelect: (String?) -> Unit): @Composable LazyItemScope.() -> Unit = {
    ColoredChip(stringResource(R.string.category_all), selected == null, { onSelect(null) }, MaterialTheme.colorScheme.primary, Modifier.padding(end = 8.dp))
}

/**
 * Maps an index to the given key of that category; with key = { it } and ["a", "b"], index 1 gives
 * "b". A null key throws from the non-null assertion, and an index outside the list throws too.
 */
internal fun TweetsCategoryKey(key: (Any?) -> Any?, categories: List<String>): (Int) -> Any = { index -> key(categories[index])!! }

/**
 * Every chip gets the same content type, so any category chip's composition can be reused for
 * another.
 */
internal fun TweetsCategoryContentType(categories: List<String>): (Int) -> Any? = { "category" }

/**
 * Compares and sends the raw category text; tapping the selected chip sends the same category
 * again rather than clearing it.
 */
internal fun TweetsCategoryItem(categories: List<String>, selected: String?, onSelect: (String?) -> Unit): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val category = categories[index]
    ColoredChip(category, category == selected, { onSelect(category) }, MaterialTheme.colorScheme.primary, Modifier.padding(end = 8.dp))
}
