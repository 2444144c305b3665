/*
 * Builds the tweets screen state by combining a search query, an optional category and an optional
 * author into one TweetsUiState stream. Query text comes from setSearchQuery or from
 * FeedSearchBus. It is debounced and normalized, then picks one of four repository lookups, and
 * the category filter runs in memory on each list those lookups emit. Separate collectors write
 * ads, author picker items and the available tags into the same state. They also reset a selected
 * author or category once it no longer appears in the data.
 */
package com.torrara.cheshmoghab.presentation.tweets

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.domain.entity.Tweet
import com.torrara.cheshmoghab.domain.repository.AdRepository
import com.torrara.cheshmoghab.domain.repository.TweetRepository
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
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update

@HiltViewModel
class TweetsViewModel @Inject constructor(
    private val tweetRepository: TweetRepository,
    private val adRepository: AdRepository,
    private val searchBus: FeedSearchBus,
) : ViewModel() {

    /**
     * isLoading starts true, so the screen shows loading until the first combined load emits.
     */
    private val _uiState = MutableStateFlow(
        TweetsUiState(
            tweets = emptyList(),
            ads = emptyList(),
            isLoading = true,
            searchQuery = "",
            availableCategoriesFa = emptyList(),
            selectedCategoryFa = null,
            authorItems = emptyList(),
            selectedAuthor = null,
        ),
    )
    val uiState: StateFlow<TweetsUiState> = _uiState.asStateFlow()

    private val _searchQuery = MutableStateFlow("")
    private val _selectedCategoryFa = MutableStateFlow<String?>(null)
    private val _selectedAuthor = MutableStateFlow<String?>(null)
    /**
     * Holds the query of the most recent load that reached the UI state; observeSearchQueryEcho
     * compares against it to decide the loading flag.
     */
    private var loadedQuery: String? = null

    init {
        observeSearchBus()
        observeSearchQueryEcho()
        loadTweets()
        observeCategories()
        observeAuthors()
        observeAds()
    }

    private fun loadTweets() {
        // The debounce delays every query, including the initial empty one, by 300 ms.
        // transformLatest cancels the previous repository collection whenever any input changes,
        // so lists from an older query, author or category are never emitted.
        combine(
            _searchQuery.debounce(300L).distinctUntilChanged(),
            _selectedCategoryFa,
            _selectedAuthor,
        ) { query, category, author -> Triple(query, category, author) }
            .transformLatest { (query, category, author) ->
                val normalized = PersianNormalizer.normalizeForSearch(query)
                // The blank check uses the raw query, and the lookups use the normalized text. For
                // example, author "x" with query "" uses getByAuthor, author "x" with "abc" uses
                // searchByAuthor, and no author with "" uses getAll.
                val base = when {
                    author != null && query.isBlank() ->
                        tweetRepository.getByAuthor(author)

                    author != null ->
                        tweetRepository.searchByAuthor(author, normalized)

                    query.isBlank() -> tweetRepository.getAll()

                    else -> tweetRepository.search(normalized)
                }

                // emitAll keeps collecting the repository flow, so database changes re-emit with
                // the same filters until an input changes.
                emitAll(
                    base.map { list ->
                        val filtered = if (category != null) {
                            // With tags ["a","b"] and category "a" the tweet passes; with tags
                            // null it passes only if categoryFa equals "a".
                            list.filter { it.matchesTag(category) }
                        } else {
                            list
                        }
                        // The inputs travel with the result, so the state reports the query,
                        // category and author that produced these tweets.
                        TweetsLoad(
                            filtered,
                            query,
                            category,
                            author,
                        )
                    },
                )
            }
            .onEach { load ->
                loadedQuery = load.query
                _uiState.update {
                    it.copy(
                        tweets = load.tweets,
                        isLoading = false,
                        searchQuery = load.query,
                        selectedCategoryFa = load.categoryFa,
                        selectedAuthor = load.author,
                    )
                }
            }
            .catch {
                // An exception ends the collection here; the tweets already shown stay and only
                // the loading flag is cleared.
                _uiState.update { it.copy(isLoading = false) }
            }
            .launchIn(viewModelScope)
    }

    private fun observeAds() {
        adRepository.getAdsByPlacement("tweets")
            .onEach { ads ->
                val now = System.currentTimeMillis()
                // Ads with no expiresAt are kept. Ads with one are kept only if it is later than
                // the time taken for this emission. The result is ordered highest priority first.
                val list = ads.filter { it.expiresAt?.let { exp -> exp > now } ?: true }
                    .sortedByDescending { it.priority }
                _uiState.update { it.copy(ads = list) }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun observeAuthors() {
        tweetRepository.getAuthorsWithStats()
            .onEach { list ->
                val items = list.map { stats ->
                    SourcePickerItem(
                        itemId = stats.username,
                        displayName = stats.name.ifBlank { "@${stats.username}" },
                        subtitle = "@${stats.username}",
                        lastReceivedAt = stats.lastReceivedAt,
                        totalCount = stats.totalCount,
                        unreadCount = 0,
                    )
                }
                _uiState.update { it.copy(authorItems = items) }
                // Clearing a vanished author feeds the combine again, so the list falls back to
                // the non-author lookups.
                if (_selectedAuthor.value != null && items.none { it.itemId == _selectedAuthor.value }) {
                    _selectedAuthor.value = null
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun observeCategories() {
        // Tags come from the full tweet list rather than the current search, so the category
        // choices do not shrink while searching.
        tweetRepository.getAll()
            .map { distinctTagsFa(it) }
            .onEach { tags ->
                _uiState.update { it.copy(availableCategoriesFa = tags) }
                // Resetting the category likewise triggers a reload without the in-memory filter.
                if (_selectedCategoryFa.value != null && _selectedCategoryFa.value !in tags) {
                    _selectedCategoryFa.value = null
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun observeSearchBus() {
        searchBus.query
            .onEach { query ->
                if (_searchQuery.value != query) {
                    // Bus values overwrite the local query, so both the bus and setSearchQuery
                    // drive the same debounced pipeline.
                    _searchQuery.value = query
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    private fun observeSearchQueryEcho() {
        _searchQuery
            .onEach { query ->
                _uiState.update {
                    // This runs undebounced, so the text updates at once. Example: with "cat"
                    // loaded, typing "ca" sets loading true. Returning to "cat" before the
                    // debounce yields no new load, because distinctUntilChanged drops it, so the
                    // flag must be cleared here.
                    it.copy(
                        searchQuery = query,
                        isLoading = when {
                            query == loadedQuery -> false
                            query.isNotBlank() -> true
                            else -> it.isLoading
                        },
                    )
                }
            }
            .catch { }
            .launchIn(viewModelScope)
    }

    /**
     * Writes only the local query and does not publish to FeedSearchBus.
     */
    fun setSearchQuery(query: String) {
        _searchQuery.value = query
    }

    fun onAuthorSelected(author: String?) {
        _selectedAuthor.value = author
    }

    fun onCategorySelected(category: String?) {
        _selectedCategoryFa.value = category
    }

    /** Sorted union of all tag lists and single category labels. */
    private fun distinctTagsFa(list: List<Tweet>): List<String> {
        // The set removes duplicate tags across tweets, and sorted() orders them by natural string
        // order.
        val set = mutableSetOf<String>()
        list.forEach { tweet ->
            val tags = tweet.categoryFaTags
            // A non-null tag list wins even when empty: tags [] with categoryFa "x" contributes
            // nothing.
            if (tags != null) {
                tags.filter { it.isNotBlank() }.forEach { set.add(it) }
            } else {
                tweet.categoryFa?.takeIf { it.isNotBlank() }?.let { set.add(it) }
            }
        }
        return set.sorted()
    }

    // A tag list, when present, takes precedence over the single category label.
    private fun Tweet.matchesTag(tag: String): Boolean =
        categoryFaTags?.contains(tag) ?: (categoryFa == tag)
}
