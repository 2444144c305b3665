/*
 * Builds the Telegram screen state by merging several repository flows into one TelegramUiState.
 * Search text from the shared bus is copied into a local query flow and shown in the UI at once.
 * It is then debounced and combined with the selected category and channel to pick one of four
 * repository queries, whose latest result replaces the message list. Separate collectors keep the
 * category list, channel picker items and active ads current, and clear a selection that no longer
 * appears in fresh data.
 */
package com.torrara.cheshmoghab.presentation.telegram

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.domain.entity.TelegramMessage
import com.torrara.cheshmoghab.domain.repository.AdRepository
import com.torrara.cheshmoghab.domain.repository.TelegramRepository
import com.torrara.cheshmoghab.presentation.components.SourcePickerItem
import com.torrara.cheshmoghab.presentation.feed.FeedSearchBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update

/**
 * ViewModel for the Telegram screen.
 * Manages telegram messages state, filtering by category (client-side),
 * channel (repository-side), and search query (repository-side).
 *
 * Channel filtering uses repository flows:
 * - getByChannelUsername / searchByChannelUsername
 * Category filtering happens client-side after repository results.
 *
 * The shared FeedSearchBus drives the search query.
 */
@HiltViewModel
class TelegramViewModel @Inject constructor(
    private val telegramRepository: TelegramRepository,
    private val adRepository: AdRepository,
    private val searchBus: FeedSearchBus
) : ViewModel() {

    /**
     * Loading starts true so the screen shows progress until the first message load emits.
     */
    private val _uiState = MutableStateFlow(
        TelegramUiState(
            messages = emptyList(),
            ads = emptyList(),
            isLoading = true,
            searchQuery = "",
            availableCategoriesFa = emptyList(),
            selectedCategoryFa = null,
            channelItems = emptyList(),
            selectedChannel = null,
        )
    )
    val uiState: StateFlow<TelegramUiState> = _uiState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    private val _selectedCategoryFa = MutableStateFlow<String?>(null)
    private val _selectedChannel = MutableStateFlow<String?>(null)
    /**
     * Query of the last load that reached the state. If the debounced query returns to this value
     * (say "a" was loaded, the user types "ab", then deletes back to "a" within 300 ms),
     * distinctUntilChanged drops it and no load follows, so the onEach above clears the spinner
     * that the echo switched on.
     */
    private var loadedQuery: String? = null

    /**
     * Each call launches its own collector in viewModelScope, and each runs until the ViewModel is
     * cleared.
     */
    init {
        observeSearchBus()
        observeSearchQueryEcho()
        loadMessages()
        observeCategories()
        observeChannels()
        observeAds()
    }

    // ── Message loading ───────────────────────────────────────────────────────────

    private fun loadMessages() {
        // Normalise the search input before it reaches the repository search.
        combine(
            _searchQuery.debounce(300L)
                .onEach { q -> if (q == loadedQuery) _uiState.update { it.copy(isLoading = false) } }
                .distinctUntilChanged(),
            _selectedCategoryFa,
            _selectedChannel,
        ) { rawQuery, categoryFa, channel -> Triple(rawQuery, categoryFa, channel) }
            .flatMapLatest { (rawQuery, categoryFa, channel) ->
                val queryPrimary = PersianNormalizer.normalizeForSearch(rawQuery)

                // A channel selection takes precedence over a plain search, and blankness is
                // tested on the raw query, so "  " with channel "x" calls getByChannelUsername.
                // The normalized query is passed only when the raw one has text.
                val base = when {
                    channel != null && rawQuery.isBlank() ->
                        telegramRepository.getByChannelUsername(channel)
                    channel != null ->
                        telegramRepository.searchByChannelUsername(channel, queryPrimary)
                    rawQuery.isBlank() ->
                        telegramRepository.getAll()
                    else ->
                        telegramRepository.search(queryPrimary)
                }
                // Category filtering runs on every repository emission, and the inputs travel with
                // the result so the state shows the filters that produced this list.
                base.map { list ->
                    val filtered = if (categoryFa != null) {
                        // With a category selected, messages are kept only if matchesTag accepts
                        // them.
                        list.filter { msg -> msg.matchesTag(categoryFa) }
                    } else {
                        list
                    }
                    TelegramLoad(filtered, rawQuery, categoryFa, channel)
                }
            }
            .onEach { load ->
                loadedQuery = load.query
                // The raw query is stored here, not the normalized one. If the upstream flow
                // fails, collection ends and the catch below only clears the spinner.
                _uiState.update {
                    it.copy(
                        messages = load.messages,
                        isLoading = false,
                        searchQuery = load.query,
                        selectedCategoryFa = load.categoryFa,
                        selectedChannel = load.channel,
                    )
                }
            }
            .catch { _uiState.update { it.copy(isLoading = false) } }
            .launchIn(viewModelScope)
    }

    // ── Category helpers ──────────────────────────────────────────────────────────

    private fun observeCategories() {
        // The unfiltered message set is used here, so the offered categories do not shrink with
        // the current search or channel.
        telegramRepository.getAll()
            .map { messages -> distinctTagsFa(messages) }
            .onEach { categories ->
                _uiState.update { it.copy(availableCategoriesFa = categories) }
                // Resetting the selection emits null into loadMessages' combine, which reloads
                // without a category filter.
                if (_selectedCategoryFa.value != null && _selectedCategoryFa.value !in categories) {
                    _selectedCategoryFa.value = null
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    // Sorted, distinct, non-blank tags; messages without a tag list fall back to their single category.
    private fun distinctTagsFa(messages: List<TelegramMessage>): List<String> {
        // A sorted set removes duplicates and orders tags by natural String order.
        val tags = sortedSetOf<String>()
        for (message in messages) {
            val categoryFaTags = message.categoryFaTags
            if (categoryFaTags != null) {
                for (tag in categoryFaTags) {
                    if (tag.isNotBlank()) tags.add(tag)
                }
                // A non-null but empty tag list adds nothing and does not fall back to categoryFa.
                continue
            }
            message.categoryFa?.takeIf { it.isNotBlank() }?.let { tags.add(it) }
        }
        return tags.toList()
    }

    /**
     * The same rule as distinctTagsFa applies: a tag list decides when present, even if empty, and
     * otherwise the single category must equal the tag exactly.
     */
    private fun TelegramMessage.matchesTag(tagFa: String): Boolean =
        categoryFaTags?.contains(tagFa) ?: (categoryFa == tagFa)

    private fun observeChannels() {
        // The display name falls back to the username when blank, and the unread count is fixed at
        // 0.
        telegramRepository.getChannelsWithStats()
            .onEach { stats ->
                val items = stats.map { author ->
                    SourcePickerItem(
                        itemId = author.username,
                        displayName = author.name.ifBlank { author.username },
                        subtitle = "@${author.username}",
                        totalCount = author.totalCount,
                        lastReceivedAt = author.lastReceivedAt,
                        unreadCount = 0,
                    )
                }
                _uiState.update { it.copy(channelItems = items) }
                // If the selected channel left the stats, the selection is reset, which triggers
                // an unfiltered reload.
                if (_selectedChannel.value != null && items.none { it.itemId == _selectedChannel.value }) {
                    _selectedChannel.value = null
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    // ── Ads ───────────────────────────────────────────────────────────────────────

    private fun observeAds() {
        // Only ads for the "telegram" placement are collected.
        adRepository.getAdsByPlacement("telegram")
            .onEach { ads ->
                val now = System.currentTimeMillis()
                // Expiry is checked against the clock only when the repository emits, so an ad
                // that expires later stays until the next emission. The highest priority comes
                // first.
                val active = ads
                    .filter { it.expiresAt == null || it.expiresAt > now }
                    .sortedByDescending { it.priority }
                _uiState.update { it.copy(ads = active) }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    // ── Filters ───────────────────────────────────────────────────────────────────

    fun onCategorySelected(categoryFa: String?) {
        // Passing null removes the category filter.
        _selectedCategoryFa.value = categoryFa
    }

    fun onChannelSelected(channelUsername: String?) {
        // Passing null removes the channel filter and returns to all messages.
        _selectedChannel.value = channelUsername
    }

    // ── Search ────────────────────────────────────────────────────────────────────

    fun setSearchQuery(query: String) {
        // Only the local query changes here, and the bus is not written.
        _searchQuery.value = query
    }

    private fun observeSearchBus() {
        // Only a differing value is written, so the local query tracks the bus without redundant
        // sets.
        searchBus.query
            .onEach { query ->
                if (_searchQuery.value != query) _searchQuery.value = query
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * This collector is not debounced, so every keystroke reaches the state immediately.
     */
    private fun observeSearchQueryEcho() {
        // Surface searchQuery in UiState right away, before the debounced load emits.
        // A non-blank query also turns isLoading on until that load arrives.
        _searchQuery
            .onEach { query ->
                _uiState.update {
                    // A blank query keeps the current isLoading value, so clearing the search does
                    // not start the spinner.
                    it.copy(
                        searchQuery = query,
                        isLoading = if (query.isNotBlank()) true else it.isLoading,
                    )
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }
}
