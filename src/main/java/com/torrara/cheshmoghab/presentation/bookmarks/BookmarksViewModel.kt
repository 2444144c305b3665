/*
 * Drives the bookmarks screen by collecting the repository's bookmarked-article flow into a
 * StateFlow of BookmarksUiState, and sends one-off actions through a SharedFlow of BookmarksEvent.
 * Each emission is cached unfiltered, then filtered by the current query and sorted by the current
 * option. Query and sort changes run the same function on the cache without reloading. Collection
 * starts in init and again on retry. Removing, restoring and clearing bookmarks go through the use
 * case or repository and never edit the cached list here; only a new emission changes it.
 */
package com.torrara.cheshmoghab.presentation.bookmarks

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class BookmarksViewModel @Inject constructor(
    private val getArticlesUseCase: GetArticlesUseCase,
    private val bookmarkArticleUseCase: BookmarkArticleUseCase
) : ViewModel() {

    /**
     * Starts with an empty list, no loading, no error, a blank query and DATE_SAVED sort.
     */
    private val _uiState = MutableStateFlow(BookmarksUiState())
    val uiState: StateFlow<BookmarksUiState> = _uiState.asStateFlow()

    /**
     * Has no replay or buffer, so an event emitted while nothing collects is dropped, and emit
     * suspends until active collectors take it.
     */
    private val _events = MutableSharedFlow<BookmarksEvent>()
    val events: SharedFlow<BookmarksEvent> = _events.asSharedFlow()

    /**
     * Holds the latest unfiltered emission; filter and sort changes recompute from it, and
     * getTotalBookmarksCount reads its size.
     */
    private var allBookmarkedArticles = emptyList<Article>()

    init {
        loadBookmarkedArticles()
    }

    private fun loadBookmarkedArticles() {
        getArticlesUseCase.articleRepository.getBookmarkedArticles()
            .onStart {
                // Clears any earlier error each time a collection begins, including after retry.
                _uiState.update { it.copy(isLoading = true, error = null) }
            }
            .onEach { articles ->
                allBookmarkedArticles = articles
                // Reads the query and sort held in state at emission time, so a change made while
                // loading still applies.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        bookmarkedArticles = applyFiltersAndSort(articles, it.searchQuery, it.sortOption),
                        error = null
                    )
                }
            }
            .catch { error ->
                _uiState.update {
                    // The message may be null, and the previous list stays in state; catch ends
                    // this collection, so nothing more arrives until retry.
                    it.copy(
                        isLoading = false,
                        error = BookmarksError(error.message)
                    )
                }
            }
            .launchIn(viewModelScope)
    }

    private fun applyFiltersAndSort(
        articles: List<Article>,
        searchQuery: String,
        sortOption: BookmarkSortOption
    ): List<Article> {
        // Matching is a case-insensitive substring search over title, summary, each tag and
        // author, and a null author never matches; for example, the query "Rust" keeps an article
        // tagged "rustlang".
        val filtered = if (searchQuery.isBlank()) {
            articles
        } else {
            articles.filter { article ->
                article.title.lowercase().contains(searchQuery.lowercase()) ||
                article.summary.lowercase().contains(searchQuery.lowercase()) ||
                article.tags.any { tag -> tag.lowercase().contains(searchQuery.lowercase()) } ||
                article.author?.lowercase()?.contains(searchQuery.lowercase()) == true
            }
        }

        // Both options put the newest first; DATE_SAVED orders by receivedAt, PUBLISH_DATE by
        // publishedAt.
        return when (sortOption) {
            BookmarkSortOption.DATE_SAVED -> filtered.sortedByDescending { it.receivedAt }
            BookmarkSortOption.PUBLISH_DATE -> filtered.sortedByDescending { it.publishedAt }
        }
    }

    fun updateSearchQuery(query: String) {
        // Filters the full cache rather than the current list, so widening a query brings back
        // articles hidden earlier.
        _uiState.update { state ->
            state.copy(
                searchQuery = query,
                bookmarkedArticles = applyFiltersAndSort(allBookmarkedArticles, query, state.sortOption)
            )
        }
    }

    fun updateSortOption(option: BookmarkSortOption) {
        _uiState.update { state ->
            state.copy(
                sortOption = option,
                bookmarkedArticles = applyFiltersAndSort(allBookmarkedArticles, state.searchQuery, option)
            )
        }
    }

    fun removeBookmark(articleId: String) {
        viewModelScope.launch {
            // Find the article before removing
            val article = _uiState.value.bookmarkedArticles.find { it.id == articleId }
                ?: allBookmarkedArticles.find { it.id == articleId }
            
            // The lookup above runs before this call, so the title is read while the article is
            // still in the lists.
            val success = bookmarkArticleUseCase.setBookmarked(articleId, false)
            // No event is sent when the use case returns false or the id is in neither list.
            if (success && article != null) {
                _events.emit(BookmarksEvent.BookmarkRemoved(articleId, article.title))
            }
        }
    }

    fun restoreBookmark(articleId: String) {
        viewModelScope.launch {
            // The result is ignored and no event is sent.
            bookmarkArticleUseCase.setBookmarked(articleId, true)
        }
    }

    fun clearAllBookmarks() {
        viewModelScope.launch {
            // Clearing zero bookmarks sends no event.
            val deletedCount = bookmarkArticleUseCase.articleRepository.clearAllBookmarks()
            if (deletedCount > 0) {
                _events.emit(BookmarksEvent.AllBookmarksCleared(deletedCount))
            }
        }
    }

    fun navigateToArticle(articleId: String) {
        viewModelScope.launch {
            // Sent as an event rather than stored in state, so each call yields one navigation
            // request.
            _events.emit(BookmarksEvent.NavigateToArticle(articleId))
        }
    }

    fun retry() {
        loadBookmarkedArticles()
    }

    fun clearError() {
        _uiState.update { it.copy(error = null) }
    }

    /**
     * Counts the unfiltered cache, so it can exceed the displayed list while a query is active.
     */
    fun getTotalBookmarksCount(): Int {
        return allBookmarkedArticles.size
    }
}
