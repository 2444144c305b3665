/*
 * Builds the News tab in Compose. FeedScreen collects the view model's UI state and selected tab,
 * keeps a three-page pager in step with that tab, and passes state and callbacks to helper lambdas
 * that build the top bar, the floating button and the pager pages. ArticlesContent lays out the
 * article page: breaking banner, a source chip that opens a picker sheet, category chips and a
 * pull-to-refresh list. ArticleList asks for more items through a condition derived from the
 * list's scroll state. The remaining composables are the item wrappers, cards, labels, retry,
 * status and empty states those pages are built from.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Article
import androidx.compose.material.icons.outlined.SearchOff
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.presentation.components.AdCard
import com.torrara.cheshmoghab.presentation.components.ArticleCard
import com.torrara.cheshmoghab.presentation.components.BreakingNewsBanner
import com.torrara.cheshmoghab.presentation.components.CategoryChip
import com.torrara.cheshmoghab.presentation.components.CategoryChipRow
import com.torrara.cheshmoghab.presentation.components.EmptyState
import com.torrara.cheshmoghab.presentation.components.LoadingIndicator
import com.torrara.cheshmoghab.presentation.components.SourceChip
import com.torrara.cheshmoghab.presentation.components.SourcePickerSheet
import com.torrara.cheshmoghab.util.relativeToNow

/**
 * The News tab: a top bar (search, scan), the search bar when open, the tab row, and a pager of
 * articles, tweets and Telegram posts. The scan actions call onScanClick.
 */
@Composable
fun FeedScreen(viewModel: FeedViewModel, onArticleClick: (String) -> Unit, onScanClick: () -> Unit, modifier: Modifier) {
    // Both flows are collected as State objects only while the lifecycle is at least started, so
    // updates stop in the background; they are read through .value below.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    val selectedTab = viewModel.selectedTab.collectAsStateWithLifecycle()
    // The pager opens on the view model's selected tab, and its page count of 3 matches the three
    // tab titles built just below.
    val pagerState = rememberPagerState(selectedTab.value) { 3 }
    val scope = rememberCoroutineScope()
    val tabTitles = listOf(stringResource(R.string.feed_tab_news), stringResource(R.string.feed_tab_tweets), stringResource(R.string.feed_tab_telegram))
    // Keyed on the selected tab, so this restarts on every tab change, cancelling any earlier run
    // before it hands the new value to scrollToSelectedPage.
    LaunchedEffect(selectedTab.value) { scrollToSelectedPage(pagerState, selectedTab) }
    // The pager state is remembered, so this key stays the same and the effect starts once for as
    // long as the screen is composed.
    LaunchedEffect(pagerState) { observePagerTab(pagerState, viewModel) }
    // Each slot builds its content by creating a helper lambda and calling it at once; the body
    // lambda receives the Scaffold's inner padding and hands it on to the pager content.
    Scaffold(
        modifier = modifier,
        topBar = { FeedScreenContentLambda(viewModel, onScanClick, pagerState, uiState, scope, tabTitles)() },
        floatingActionButton = { FeedScreenFabLambda(pagerState, onScanClick)() },
    ) { padding -> FeedPagerContentLambda(pagerState, viewModel, onArticleClick, onScanClick, uiState)(padding) }
}

/**
 * The opt-in is needed because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FeedTopAppBar(unreadCount: Int, isSearchActive: Boolean, onSearchClick: () -> Unit, onScanClick: () -> Unit, modifier: Modifier) {
    // The title is built from the unread count, and the action icons get the search and scan
    // callbacks plus whether search is open.
    TopAppBar(
        title = { FeedTopAppBarTitleLambda(unreadCount)() },
        modifier = modifier,
        actions = { FeedTopAppBarActions(onSearchClick, onScanClick, isSearchActive) },
    )
}

@Composable
fun SearchBar(searchQuery: String, onSearchQueryChanged: (String) -> Unit, onClear: () -> Unit, placeholderText: String, modifier: Modifier) {
    // The field is controlled: it shows searchQuery and sends each edit to onSearchQueryChanged,
    // so typed text appears only once the caller stores it and passes it back. The trailing icon
    // gets the current query and the clear callback.
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onSearchQueryChanged,
        modifier = modifier.fillMaxWidth(),
        placeholder = { Text(placeholderText) },
        leadingIcon = FeedScreenComposables.searchIconLambda,
        trailingIcon = { SearchClearButton(searchQuery, onClear) },
        singleLine = true,
    )
}

/** The articles page: breaking banner, source and category filters, then the pull-to-refresh list. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticlesContent(viewModel: FeedViewModel, uiState: FeedUiState, onArticleClick: (String) -> Unit, onScanClick: () -> Unit, modifier: Modifier) {
    // The list state is remembered at this level and passed down, so the scroll position survives
    // recompositions of the list content.
    val listState = rememberLazyListState()
    // Local UI state: the source chip sets it and the sheet's dismiss clears it; the view model
    // never sees it.
    var showSourcePicker by remember { mutableStateOf(false) }
    Column(modifier.fillMaxSize()) {
        // The banner shows only when the state holds a breaking article; a click opens that
        // article by id.
        uiState.breakingNews?.let { article ->
            BreakingNewsBanner(article, { onArticleClick(article.id) }, remember(viewModel) { FeedActionCallback(viewModel, 1) }, Modifier.padding(horizontal = 16.dp, vertical = 8.dp))
        }
        // With no channel chosen, the chip shows the "all sources" string and is not marked
        // selected; once a channel is set, it shows that channel's Persian name.
        Row(Modifier.fillMaxWidth().padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            SourceChip(
                label = uiState.selectedChannel?.nameFa ?: stringResource(R.string.feed_all_sources),
                selected = uiState.selectedChannel != null,
                detail = "",
                onClick = { showSourcePicker = true },
                modifier = Modifier,
            )
        }
        // The category row is left out entirely when there are no categories, rather than shown
        // empty.
        if (uiState.availableCategories.isNotEmpty()) {
            CategoryChipRow(uiState.availableCategories, uiState.selectedCategory, remember(viewModel) { FeedActionHandler(viewModel, 1) })
        }
        // weight(1f) gives the list whatever height the banner and filter rows leave. The refresh
        // callback is remembered with viewModel as its key, so the same instance is reused until
        // the view model changes.
        PullToRefreshBox(uiState.isRefreshing, remember(viewModel) { FeedActionCallback(viewModel, 0) }, Modifier.weight(1f).fillMaxWidth()) {
            ArticlesContentLambda(uiState, viewModel, onScanClick, listState, onArticleClick)(this)
        }
    }
    // The sheet sits outside the Column, so it is not laid out among the page rows and appears
    // only while the flag is set.
    if (showSourcePicker) {
        // Remembered inside the if block, so this handler is dropped when the sheet closes and
        // made again the next time it opens.
        val onChannel = remember(viewModel) { FeedActionHandler(viewModel, 0) }
        // The chosen item's itemId goes to the channel handler; a null item passes null. The
        // current channel id marks the selected row.
        SourcePickerSheet(
            title = stringResource(R.string.feed_pick_source),
            items = uiState.sourceItems,
            selectedId = uiState.selectedChannel?.channelId,
            selectedIndex = 0,
            onSelect = { onChannel(it?.itemId) },
            onDismiss = { showSourcePicker = false },
        )
    }
}

/** The article list; more are asked for when the last visible item nears the end. */
@Composable
fun ArticleList(
    articles: List<Article>,
    ads: List<Ad>,
    lastScanTime: Long?,
    listState: LazyListState,
    hasMoreArticles: Boolean,
    isLoadingMore: Boolean,
    onLoadMore: () -> Unit,
    onArticleClick: (Article) -> Unit,
    onBookmarkClick: (String) -> Unit,
    modifier: Modifier,
) {
    // derivedStateOf notifies readers only when the boolean result changes, so scrolling does not
    // recompose on every frame. The remember keys rebuild the condition whenever the articles,
    // hasMoreArticles or isLoadingMore change.
    val shouldLoadMore by remember(listState, articles, hasMoreArticles, isLoadingMore) {
        derivedStateOf(LoadMoreCondition(listState, articles, hasMoreArticles, isLoadingMore))
    }
    // Keyed on the derived value, so onLoadMore runs when it turns true; while it stays true
    // nothing more is asked, until it goes false and becomes true again.
    LaunchedEffect(shouldLoadMore) { if (shouldLoadMore == true) onLoadMore() }
    // The items come from ArticleListBuilder, which receives the last scan time, articles, ads,
    // the loading flag and both click callbacks.
    LazyColumn(modifier.fillMaxSize(), listState, contentPadding = PaddingValues(vertical = 8.dp)) {
        ArticleListBuilder(lastScanTime, articles, isLoadingMore, ads, onArticleClick, onBookmarkClick)(this)
    }
}

@Composable
internal fun LastScanItemContent(lastScanTime: Long) {
    LastUpdatedLabel(lastScanTime, Modifier.padding(horizontal = 16.dp, vertical = 4.dp))
}

/**
 * Both callbacks come from the same ArticleClickCallback class, told apart by the last argument;
 * remembering them per article and callback keeps each card's lambdas the same between
 * recompositions.
 */
@Composable
internal fun ArticleItemContent(article: Article, onArticleClick: (Article) -> Unit, onBookmark: (String) -> Unit) {
    FeedArticleItem(
        article,
        remember(article, onArticleClick) { ArticleClickCallback(onArticleClick, article, 0) },
        remember(article, onBookmark) { ArticleClickCallback(onBookmark, article, 1) },
        Modifier.padding(horizontal = 16.dp, vertical = 6.dp),
    )
}

@Composable
internal fun AdItemContent(ad: Ad) {
    AdCard(ad, Modifier.padding(horizontal = 16.dp, vertical = 6.dp))
}

@Composable
internal fun LazyItemScope.LoadingMoreItemContent() {
    FeedScreenComposables.lazyProgressItemLambda(this)
}

@Composable
internal fun LazyItemScope.BottomSpacerItemContent() {
    FeedScreenComposables.lazySpacerItemLambda(this)
}

/**
 * The timestamp is turned into relative text and placed into the feed_last_scan string as its
 * argument.
 */
@Composable
fun LastUpdatedLabel(timestamp: Long, modifier: Modifier) {
    Text(
        stringResource(R.string.feed_last_scan, relativeToNow(timestamp)),
        modifier,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.labelMedium,
    )
}

@Composable
fun FeedArticleItem(article: Article, onClick: () -> Unit, onBookmarkClick: () -> Unit, modifier: Modifier) {
    // The bookmark action goes to ArticleCard as a new lambda that calls onBookmarkClick.
    ArticleCard(article, onClick, { onBookmarkClick() }, modifier)
}

/** A larger card for a lead article: its category, a three-line title and its summary. */
@Composable
fun FeaturedArticleCard(article: Article, onClick: () -> Unit, onBookmarkClick: () -> Unit, modifier: Modifier) {
    // The whole card is clickable through onClick, while the bookmark text button has its own
    // callback.
    Card(onClick = onClick, modifier = modifier.fillMaxWidth()) {
        Column(Modifier.padding(16.dp)) {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                CategoryChip(article.category, Modifier)
                // The button text flips with article.isBookmarked: remove when the article is
                // saved, add when it is not.
                TextButton(onClick = onBookmarkClick) { Text(stringResource(if (article.isBookmarked) R.string.remove_bookmark else R.string.add_bookmark)) }
            }
            Spacer(Modifier.height(8.dp))
            // The title is bold and cut to three lines and the summary to four, both ending in an
            // ellipsis when too long.
            Text(article.title, style = MaterialTheme.typography.titleLarge, fontWeight = FontWeight.Bold, maxLines = 3, overflow = TextOverflow.Ellipsis)
            Spacer(Modifier.height(6.dp))
            Text(article.summary, style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, maxLines = 4, overflow = TextOverflow.Ellipsis)
        }
    }
}

@Composable
fun FeedLoadingPlaceholder(modifier: Modifier) {
    LoadingIndicator(null, true, modifier)
}

@Composable
fun FeedSectionHeader(text: String, modifier: Modifier) {
    // Primary-coloured bold small title, padded like the list items so it lines up with the cards.
    Text(text, modifier.padding(horizontal = 16.dp, vertical = 8.dp), color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.titleSmall, fontWeight = FontWeight.Bold)
}

@Composable
fun FeedItemLabel(text: String, modifier: Modifier) {
    Text(text, modifier, color = MaterialTheme.colorScheme.onSurfaceVariant, style = MaterialTheme.typography.labelSmall)
}

@Composable
fun FeedRetryContent(onRetry: () -> Unit, modifier: Modifier) {
    // The retry button shows the shared refresh icon, an 8dp gap, then the retry label.
    OutlinedButton(onClick = onRetry, modifier = modifier) {
        FeedScreenComposables.refreshIconLambda()
        Spacer(Modifier.size(8.dp))
        Text(stringResource(R.string.action_retry))
    }
}

@Composable
fun FeedStatusMessage(text: String, onAction: () -> Unit, modifier: Modifier) {
    // Centres the message above a retry button wired to onAction, with an 8dp gap between them.
    Column(modifier.fillMaxWidth().padding(16.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text, style = MaterialTheme.typography.bodyMedium, textAlign = TextAlign.Center)
        FeedRetryContent(onAction, Modifier.padding(top = 8.dp))
    }
}

/** No articles yet: the scan button opens the Receive tab. */
@Composable
fun EmptyFeedState(onScan: () -> Unit, modifier: Modifier) {
    // The icon is drawn in the muted surface colour at 60% opacity, then come the title, message
    // and scan button, separated by 16, 8 and 24dp spacers.
    Column(modifier.fillMaxSize().padding(32.dp), verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
        Icon(Icons.AutoMirrored.Outlined.Article, null, Modifier.size(72.dp), tint = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.6f))
        Spacer(Modifier.height(16.dp))
        Text(stringResource(R.string.feed_empty_title), style = MaterialTheme.typography.titleMedium, textAlign = TextAlign.Center)
        Spacer(Modifier.height(8.dp))
        Text(stringResource(R.string.feed_empty_message), style = MaterialTheme.typography.bodyMedium, color = MaterialTheme.colorScheme.onSurfaceVariant, textAlign = TextAlign.Center)
        Spacer(Modifier.height(24.dp))
        Button(onClick = onScan, content = FeedScreenComposables.qrCodeButtonLambda)
    }
}

@Composable
fun NoSearchResults(query: String, modifier: Modifier) {
    // The search query is inserted into the no-results message so the user sees what found
    // nothing.
    EmptyState(Icons.Outlined.SearchOff, stringResource(R.string.feed_no_results_title), stringResource(R.string.feed_no_results_message, query), modifier = modifier)
}
