/*
 * Builds and holds the state of an article feed screen in one MutableStateFlow of FeedUiState.
 * Every observer started from init and every public action writes to it through update. The
 * selected channel, category, page and a refresh signal drive a paged repository query, and its
 * rows, total count and breaking-news pick are merged into that state. A debounced search pipeline
 * can replace the article list with search results. The selected tab and category are kept in
 * SavedStateHandle, and search text is mirrored into a shared search bus.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.repository.AdRepository
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import com.torrara.cheshmoghab.domain.repository.ChannelRepository
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import com.torrara.cheshmoghab.presentation.components.SourcePickerItem
import com.torrara.cheshmoghab.presentation.navigation.FeedTabRequest
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

/**
 * FeedViewModel — article feed state.
 *
 * - Category and channel filters are applied in the repository query.
 * - distinctUntilChanged suppresses repeated identical article lists.
 * - flatMapLatest cancels stale queries when source, category or page change.
 * - Pagination grows the query limit page by page.
 */
@HiltViewModel
class FeedViewModel @Inject constructor(
    private val getArticlesUseCase: GetArticlesUseCase,
    private val bookmarkArticleUseCase: BookmarkArticleUseCase,
    private val articleRepository: ArticleRepository,
    private val channelRepository: ChannelRepository,
    private val defaultChannels: DefaultChannels,
    private val adRepository: AdRepository,
    private val feedTabRequest: FeedTabRequest,
    private val searchBus: FeedSearchBus,
    private val savedStateHandle: SavedStateHandle,
) : ViewModel() {

    // ── State ────────────────────────────────────────────────────────────────
    internal val _uiState = MutableStateFlow(
        FeedUiState(
            articles = emptyList(),
            ads = emptyList(),
            totalArticleCount = 0,
            channels = emptyList(),
            sourceItems = emptyList(),
            selectedChannel = null,
            availableCategories = emptyList(),
            selectedCategory = null,
            isLoading = true,
            isRefreshing = false,
            isLoadingMore = false,
            hasMoreArticles = true,
            currentPage = 0,
            error = null,
            unreadCount = 0,
            lastUpdate = null,
            lastScanTime = null,
            breakingNews = null,
            searchQuery = "",
            isSearchActive = false,
        )
    )
    /**
     * Read-only view for the UI; all writes go through _uiState.update, so concurrent observers
     * never overwrite each other's fields with a stale copy.
     */
    val uiState: StateFlow<FeedUiState> = _uiState.asStateFlow()

    /**
     * Backed by SavedStateHandle, so both setSelectedTab and the pending tab applied in init show
     * up here; defaults to 0 when nothing is saved.
     */
    val selectedTab: StateFlow<Int> = savedStateHandle.getStateFlow(KEY_SELECTED_TAB, 0)

    // Selected channel; null shows all sources
    private val _selectedChannel = MutableStateFlow<ChannelTab?>(null)
    /**
     * Raw, undebounced search text. A blank value means the paged feed owns the article list, and
     * several functions below check isBlank on it.
     */
    private val _searchQuery = MutableStateFlow("")

    // ── Pagination State ─────────────────────────────────────────────────────
    private val _currentPage = MutableStateFlow(0)
    /**
     * replay = 1 keeps the last signal for a collector that subscribes later. The article combine
     * also starts this flow with onStart, so the first query runs without anyone emitting.
     */
    private val _refreshTrigger = MutableSharedFlow<Unit>(replay = 1)

    // ── Category Filter State ─────────────────────────────────────────────────
    private val _selectedCategory = MutableStateFlow<ArticleCategory?>(
        savedStateHandle.get<String>(KEY_SELECTED_CATEGORY)
            ?.let { ArticleCategory.fromString(it) }
    )

    init {
        // Consume any pending tab request
        val pendingTab = feedTabRequest.pendingTab
        // The request is cleared as soon as it is read, so it is applied once and a later
        // ViewModel does not reapply it.
        feedTabRequest.pendingTab = null
        if (pendingTab != null) {
            savedStateHandle[KEY_SELECTED_TAB] = pendingTab
        }

        // Each observe function launches its own collector in viewModelScope; they run
        // concurrently and stop together when the scope is cancelled.
        observeChannels()
        observeSourceItems()
        observeArticlesWithPagination()
        observeUnreadCount()
        observeLastScanTime()
        observeSearchQuery()
        observeSearchClearTransitions()
        observeAds()
        observeAvailableCategories()
    }

    /**
     * Observes ads for the "articles" placement and filters out expired campaigns.
     */
    private fun observeAds() {
        adRepository.getAdsByPlacement("articles")
            .onEach { ads ->
                val now = System.currentTimeMillis()
                // An ad with no expiry is always kept. Otherwise it is kept only while expiresAt
                // is strictly after the time of this emission, so an expired ad leaves the list
                // only on the next emission from the repository.
                val activeAds = ads.filter { it.expiresAt == null || it.expiresAt > now }
                    .sortedByDescending { it.priority }
                _uiState.update { it.copy(ads = activeAds) }
            }
            .catch { e -> android.util.Log.w(TAG, "Ad observe error", e) }
            .launchIn(viewModelScope)
    }

    /**
     * Observes articles using paginated queries with optional category filtering.
     *
     * Pipeline:
     *   1. Combine channel, category, page and refresh trigger
     *   2. flatMapLatest to cancel stale queries
     *   3. Database query limited to (page + 1) * ARTICLES_PER_PAGE articles
     *   4. distinctUntilChanged against repeated identical lists
     *   5. Total count lookup for the "has more" flag
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun observeArticlesWithPagination() {
        // Any change to channel, category, page or the refresh signal yields a new Triple. The
        // refresh value itself is discarded and only forces a re-run with the same selection;
        // combine waits until all four sources have a value, which the StateFlows and onStart
        // guarantee.
        combine(
            _selectedChannel,
            _selectedCategory,
            _currentPage,
            _refreshTrigger.onStart { emit(Unit) },
        ) { channel, category, page, _ -> Triple(channel, category, page) }
        .onEach { selection ->
            _uiState.update { it.copy(isLoading = true, selectedChannel = selection.first) }
        }
        .flatMapLatest { (subscribedTab, category, page) ->
            val limit = (page + 1) * ARTICLES_PER_PAGE

            // Category + channel filter in one query when a category is selected
            val dbFlow = if (category != null) {
                // Both branches receive the same limit: page 2 gives (2 + 1) * 30 = 90 rows, so
                // each page re-queries all earlier rows plus 30 more. A null tab passes a null
                // channelId, which stands for all sources; errors in this inner flow set error
                // text and end only the current query.
                articleRepository.getArticlesByCategory(
                    subscribedTab?.channelId,
                    category,
                    limit
                )
            } else {
                // Argument order here is limit then channel id, the reverse of
                // getArticlesByCategory.
                articleRepository.getLatestArticles(limit, subscribedTab?.channelId)
            }

            // Suppresses repeated emissions of the same list
            dbFlow
                .distinctUntilChanged()
                .onStart { _uiState.update { it.copy(isLoading = true) } }
                .catch { e ->
                    _uiState.update { state ->
                        state.copy(
                            isLoading = false,
                            isLoadingMore = false,
                            error = "${e.message}"
                        )
                    }
                }
                .combine(flowOf(Triple(page, subscribedTab, category))) { articles, (pageIndex, tab, selectedCategory) ->
                    FeedPageBundle(articles, pageIndex, tab, selectedCategory)
                }
        }
        .onEach { bundle ->
            // Total count for pagination; falls back to the loaded size on error
            val totalCount = runCatching {
                // Runs on every list emission. Any exception makes the total equal the loaded
                // size, so hasMore becomes false and paging stops instead of the pipeline failing.
                if (bundle.category != null) {
                    articleRepository.countByCategory(bundle.channel?.channelId, bundle.category)
                } else {
                    articleRepository.getArticleCount(bundle.channel?.channelId)
                }
            }.getOrDefault(bundle.articles.size)

            // Example: 60 loaded of 75 matching gives true; on the next page the limit is 90, 75
            // rows come back, 75 < 75 is false and paging stops. The breaking pick above is the
            // first loaded BREAKING article that is recent and unread, or null.
            val hasMore = bundle.articles.size < totalCount

            // Find breaking news article for hero banner
            val breakingArticle = bundle.articles.firstOrNull { it.category == ArticleCategory.BREAKING && it.isRecent() && !it.isRead }

            // While a search is non-blank, the paged rows are kept out of articles so search
            // results are not overwritten. Count, page, category and breaking news still update.
            _uiState.update { state ->
                state.copy(
                    articles = if (_searchQuery.value.isBlank()) bundle.articles
                    else state.articles,
                    totalArticleCount = totalCount,
                    isLoading = false,
                    isLoadingMore = false,
                    hasMoreArticles = hasMore,
                    currentPage = bundle.page,
                    selectedCategory = bundle.category,
                    error = null,
                    lastUpdate = System.currentTimeMillis(),
                    breakingNews = breakingArticle,
                )
            }
        }
        .catch {
            // Reached only if an exception escapes the inner catch or the onEach above; it clears
            // the loading flags, sets no error text and ends this collection.
            _uiState.update { it.copy(isLoading = false, isLoadingMore = false) }
        }
        .launchIn(viewModelScope)
    }

    /**
     * Observes the categories available for the currently selected channel.
     */
    @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
    private fun observeAvailableCategories() {
        // flatMapLatest drops the previous channel's category query on each channel change.
        _selectedChannel
            .flatMapLatest { subscribedTab ->
                articleRepository.getAvailableCategories(subscribedTab?.channelId)
            }
            .onEach { categories ->
                _uiState.update { it.copy(availableCategories = categories) }

                // Clear the selected category when this channel has no articles in it
                val currentCategory = _selectedCategory.value
                // Checked on every emission, so a category restored from SavedStateHandle that the
                // current channel lacks is cleared too. setSelectedCategory(null) also resets the
                // page and the saved key, which re-runs the article query.
                if (currentCategory != null && currentCategory !in categories) {
                    setSelectedCategory(null)
                }
            }
            .catch { e ->
                android.util.Log.w(TAG, "Available categories observe error", e)
            }
            .launchIn(viewModelScope)
    }

    private fun observeChannels() {
        channelRepository.getChannels()
            .onEach { rawChannels ->
                // Build ChannelTab list:
                // 1) Default channels
                // 2) Repository channels that are not default ones
                val combined = mutableListOf<ChannelTab>()
                // Default channels always come first, flagged true, even when the repository list
                // is empty.
                for (ch in defaultChannels.allChannels) {
                    combined.add(ChannelTab(ch.id, ch.name, ch.nameFa, true))
                }
                for (ch in rawChannels) {
                    // A repository channel is appended, flagged false, only when its id is not a
                    // default one, so a default id never appears twice.
                    if (!defaultChannels.isKnownChannel(ch.id)) {
                        combined.add(ChannelTab(ch.id, ch.name, ch.nameFa, false))
                    }
                }
                _uiState.update { it.copy(channels = combined) }
            }
            .catch { e ->
                android.util.Log.w(TAG, "Channel observe error", e)
            }
            .launchIn(viewModelScope)
    }

    private fun observeLastScanTime() {
        // Each sync-status value is copied as is into lastScanTime.
        articleRepository.getSyncStatus()
            .onEach { scanTime ->
                _uiState.update { it.copy(lastScanTime = scanTime) }
            }
            .catch { e -> android.util.Log.w(TAG, "Scan time observe error", e) }
            .launchIn(viewModelScope)
    }

    /**
     * Example with queries "" then "ab" then "": map gives false, true, false.
     * distinctUntilChanged keeps all three, drop(1) removes the initial false, and filter passes
     * only the last false, so one refresh fires. Typing more letters stays true and fires nothing.
     */
    private fun observeSearchClearTransitions() {
        // Reload the feed whenever an active search is cleared
        _searchQuery
            .map { query -> query.isNotBlank() }
            .distinctUntilChanged()
            .drop(1)
            .filter { hasActiveSearch -> !hasActiveSearch }
            .onEach {
                // Needed because the paged pipeline skipped writing articles while the query was
                // non-blank; re-running it puts the feed rows back in place of the search results.
                _refreshTrigger.emit(Unit)
            }
            .launchIn(viewModelScope)
    }

    @OptIn(ExperimentalCoroutinesApi::class)
    private fun observeSearchQuery() {
        // The query shown in the UI updates immediately, without the 300 ms debounce used by the
        // results pipeline below.
        _searchQuery
            .onEach { query -> _uiState.update { it.copy(searchQuery = query) } }
            .launchIn(viewModelScope)

        // Search results pipeline with debounce, dedup, and flow cancellation
        combine(
            _searchQuery.debounce(300).distinctUntilChanged(),
            _selectedCategory,
            _selectedChannel,
            ::Triple
        )
        .transformLatest { (query, category, channel) ->
            val trimmed = query.trim()
            // A blank query re-emits whatever the state holds, which can still be the last search
            // results; the refresh from observeSearchClearTransitions is what restores the feed
            // rows.
            if (trimmed.isEmpty()) {
                emitAll(flowOf(_uiState.value.articles))
                return@transformLatest
            }

            // transformLatest cancels this search when query, category or channel change. The
            // category filter is applied in memory afterwards, not in the repository query.
            val results = articleRepository.searchArticles(
                channel?.channelId,
                trimmed
            ).onStart { _uiState.update { it.copy(isLoading = true) } }

            // The inner catch sets the error and ends only this search; the outer catch below ends
            // the whole search pipeline.
            emitAll(
                results.map { articles ->
                    if (category == null) articles else articles.filter { it.category == category }
                }.catch { e ->
                    _uiState.update { it.copy(isLoading = false, error = "Search failed: ${e.message}") }
                }
            )
        }
        .onEach { filtered ->
            // Search results are not paged; the blank query's pass-through keeps the feed's paging.
            _uiState.update { it.copy(
                articles = filtered,
                isLoading = false,
                hasMoreArticles = _searchQuery.value.isBlank() && it.hasMoreArticles
            )}
        }
        .catch { e ->
            _uiState.update { it.copy(isLoading = false, error = "Search failed: ${e.message}") }
        }
        .launchIn(viewModelScope)
    }

    private fun observeSourceItems() {
        // The display name is nameFa unless it is null or blank, then name; the third
        // SourcePickerItem argument is always null here.
        articleRepository.getChannelsWithStats()
            .onEach { channelsWithStats ->
                val sourceItems = channelsWithStats.map { stats ->
                    SourcePickerItem(
                        stats.id,
                        stats.nameFa?.takeIf { it.isNotBlank() } ?: stats.name,
                        null,
                        stats.lastReceivedAt,
                        stats.totalCount,
                        stats.unreadCount,
                    )
                }
                _uiState.update { it.copy(sourceItems = sourceItems) }
            }
            .catch { e ->
                android.util.Log.w(TAG, "SourceItems observe error", e)
            }
            .launchIn(viewModelScope)
    }

    private fun observeUnreadCount() {
        // Reaches the repository through the use case's articleRepository, not the one injected
        // here.
        getArticlesUseCase.articleRepository.getUnreadCount()
            .onEach { count -> _uiState.update { it.copy(unreadCount = count) } }
            .catch { e -> android.util.Log.w(TAG, "Unread count observe error", e) }
            .launchIn(viewModelScope)
    }

    /**
     * No manual teardown is done because every collector runs in viewModelScope, which is
     * cancelled when the ViewModel is cleared.
     */
    public override fun onCleared() {
        super.onCleared()
    }

    // ── Smart Feed Actions ───────────────────────────────────────────────────

    /**
     * Selects a channel for the feed (single channel filter).
     * The selected category is reset when switching channels.
     */
    fun selectChannel(subscribedTab: ChannelTab?) {
        // Each of these writes can trigger its own emission of the article combine; flatMapLatest
        // cancels the intermediate queries, so only the final channel, category and page are
        // loaded.
        _currentPage.value = 0  // Reset to first page on channel change
        _selectedChannel.value = subscribedTab

        if (_selectedCategory.value != null) {
            _selectedCategory.value = null
            // Also removed from SavedStateHandle so that a restore does not bring the old category
            // back.
            savedStateHandle[KEY_SELECTED_CATEGORY] = null
            _uiState.update { it.copy(selectedCategory = null) }
        }
    }

    /**
     * Selects a channel by its ID.
     * null = "All Sources" (no filter).
     */
    fun selectChannelById(channelId: String?) {
        // An id not in the current channel list gives null, which selects all sources, the same as
        // a null id.
        val subscribedTab = channelId?.let { id ->
            _uiState.value.channels.find { it.channelId == id }
        }
        selectChannel(subscribedTab)
    }

    /**
     * Sets the selected category filter without resetting the current channel.
     */
    fun setSelectedCategory(category: ArticleCategory?) {
        // Returning on an equal value avoids a needless page reset and query re-run.
        if (_selectedCategory.value == category) return // skip redundant update
        _currentPage.value = 0  // Reset to first page on category change
        _selectedCategory.value = category
        // Stored by enum name and read back through ArticleCategory.fromString when the field is
        // initialised.
        savedStateHandle[KEY_SELECTED_CATEGORY] = category?.name
        _uiState.update { it.copy(selectedCategory = category) }
    }

    /** Marks an article as read via repository */
    fun markAsRead(articleId: String) {
        // Runs on Dispatchers.IO; nothing here writes to _uiState directly.
        viewModelScope.launch(Dispatchers.IO) {
            articleRepository.markAsRead(articleId)
        }
    }

    fun refreshArticles() {
        viewModelScope.launch {
            // isRefreshing is shown for a fixed 300 ms, not until the query finishes; the trigger
            // re-runs the article query with page 0.
            _uiState.update { it.copy(isRefreshing = true) }
            _currentPage.value = 0  // Reset pagination on refresh
            _refreshTrigger.emit(Unit)
            delay(300)
            _uiState.update { it.copy(isRefreshing = false) }
        }
    }

    fun loadMoreArticles() {
        val currentState = _uiState.value
        // Blocked while a load is in flight, when the count shows everything is loaded, or during
        // a search, because search results are not paged.
        if (!currentState.hasMoreArticles || currentState.isLoadingMore || _searchQuery.value.isNotBlank()) {
            return
        }

        _uiState.update { it.copy(isLoadingMore = true) }
        // Raising the page widens the query limit by 30. isLoadingMore is cleared when the next
        // bundle arrives or an error is caught.
        _currentPage.value = _currentPage.value + 1
    }

    // ── Individual Article Actions ───────────────────────────────────────────

    fun toggleBookmark(articleId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Only articles currently in state are checked, so an article not found there is
            // always bookmarked, never unbookmarked.
            val currentArticle = _uiState.value.articles.find { it.id == articleId }
            if (currentArticle == null || !currentArticle.isBookmarked) {
                bookmarkArticleUseCase.setBookmarked(articleId, true)
            } else {
                bookmarkArticleUseCase.setBookmarked(articleId, false)
            }
        }
    }

    fun updateSearchQuery(query: String) {
        _searchQuery.value = query
        // Also pushed to the shared search bus so that its other holders see the same text;
        // clearSearch does the same with an empty string.
        searchBus._query.value = query
    }

    fun clearSearch() {
        _searchQuery.value = ""
        searchBus._query.value = ""
    }

    fun dismissBreakingNews() {
        // The article is marked read before the banner is hidden. A later feed emission picks a
        // hero only from unread articles.
        val currentArticle = _uiState.value.breakingNews
        if (currentArticle != null) {
            markAsRead(currentArticle.id)
        }
        _uiState.update { it.copy(breakingNews = null) }
    }

    fun clearError() = _uiState.update { it.copy(error = null) }

    fun toggleSearch() {
        _uiState.update { it.copy(isSearchActive = !it.isSearchActive) }
        // State is read after the update, so search is cleared only when this call turned search
        // off.
        if (!_uiState.value.isSearchActive) clearSearch()
    }

    fun hideSearch() {
        _uiState.update { it.copy(isSearchActive = false) }
        clearSearch()
    }

    /**
     * Persists the active tab to survive process death via SavedStateHandle.
     */
    fun setSelectedTab(tab: Int) {
        // Clear search when switching tabs
        if ((savedStateHandle.get<Int>(KEY_SELECTED_TAB) ?: 0) != tab) {
            // Search is cleared only on an actual tab change; a missing saved tab counts as 0.
            clearSearch()
        }
        savedStateHandle[KEY_SELECTED_TAB] = tab
    }

    companion object {
        /**
         * Page size: page n loads (n + 1) times this many rows.
         */
        private const val ARTICLES_PER_PAGE = 30
        private const val KEY_SELECTED_TAB = "selected_tab"
        private const val KEY_SELECTED_CATEGORY = "selected_category"
        private const val TAG = "FeedViewModel"
    }
}
