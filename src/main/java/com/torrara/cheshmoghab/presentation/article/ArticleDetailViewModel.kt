/*
 * Loads one article for the detail screen, keyed by the "articleId" navigation argument, and
 * publishes each change as a new immutable ArticleDetailUiState through a StateFlow. Loading
 * starts in init, and retry repeats the same fetch. A successful fetch also builds the share text
 * once, from the category, source, author, Tehran-time Jalali publish date, summary, body and
 * tags. Bookmark toggles go through the bookmark use case and patch both the flag and the cached
 * article copy. All work runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
 */
package com.torrara.cheshmoghab.presentation.article

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torrara.cheshmoghab.R
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.usecase.BookmarkArticleUseCase
import com.torrara.cheshmoghab.domain.usecase.GetArticlesUseCase
import com.torrara.cheshmoghab.presentation.components.categoryLabel
import com.torrara.cheshmoghab.util.JalaliCalendar
import com.torrara.cheshmoghab.util.toPersianDigits
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Calendar
import java.util.TimeZone
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

@HiltViewModel
class ArticleDetailViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val getArticlesUseCase: GetArticlesUseCase,
    private val bookmarkArticleUseCase: BookmarkArticleUseCase,
    @ApplicationContext private val context: Context
) : ViewModel() {

    /**
     * Read once at construction. When the argument is absent, every action that needs it returns
     * early and no fetch is made.
     */
    private val articleId: String? = savedStateHandle["articleId"]

    /**
     * Starts with isLoading true so the screen shows progress before the fetch in init has begun.
     */
    private val _uiState = MutableStateFlow(ArticleDetailUiState(null, true, null, false, null))
    val uiState: StateFlow<ArticleDetailUiState> = _uiState.asStateFlow()

    init {
        // With no id, loading ends at once with an error and the use case is never called.
        if (articleId == null) {
            _uiState.update { it.copy(isLoading = false, error = "Article not found") }
        } else {
            loadArticle()
        }
    }

    private fun loadArticle() {
        val id = articleId ?: return
        viewModelScope.launch {
            // Needed for retry, because a previous failure leaves isLoading false and an error
            // set. Both are reset before the new attempt.
            _uiState.update { it.copy(isLoading = true, error = null) }
            try {
                val article = getArticlesUseCase.getById(id, true)
                if (article != null) {
                    // Share text is built here, once per successful load, so shareArticle returns
                    // it later without rebuilding.
                    val shareText = prepareShareText(article)
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            article = article,
                            isBookmarked = article.isBookmarked,
                            shareText = shareText,
                            error = null
                        )
                    }
                } else {
                    // A null result means no article matched the id, and this is reported
                    // separately from a thrown failure.
                    _uiState.update {
                        it.copy(
                            isLoading = false,
                            error = context.getString(R.string.error_article_not_found)
                        )
                    }
                }
            } catch (e: Exception) {
                // Any exception becomes a formatted error. If the exception has no localized
                // message, a generic unknown-error string is passed as the argument.
                _uiState.update {
                    it.copy(
                        isLoading = false,
                        error = context.getString(R.string.error_loading_article, e.localizedMessage ?: context.getString(R.string.unknown_error))
                    )
                }
            }
        }
    }

    private fun formatJalaliDateTime(millis: Long): String {
        // The date and the clock time both use the Asia/Tehran zone so they describe the same
        // local moment. Hour 9 and minute 5 are padded to "09" and "05" before digit conversion.
        val jalaliDate = JalaliCalendar.fromMillis(millis, TimeZone.getTimeZone("Asia/Tehran"))
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("Asia/Tehran"))
        calendar.timeInMillis = millis
        val hour = calendar.get(Calendar.HOUR_OF_DAY)
        val minute = calendar.get(Calendar.MINUTE)
        return "${jalaliDate.format(true)} - ${hour.toString().padStart(2, '0').toPersianDigits()}:${minute.toString().padStart(2, '0').toPersianDigits()}"
    }

    private fun prepareShareText(article: Article): String = buildString {
        append(article.title)
        append("\n\n")
        // The category line is skipped for GENERAL, and the source and author lines are skipped
        // when they are null or blank.
        if (article.category != ArticleCategory.GENERAL) {
            append(context.getString(R.string.share_cat_prefix))
            append(article.category.categoryLabel())
            append("\n")
        }
        if (!article.source.isNullOrBlank()) {
            append(context.getString(R.string.share_source_prefix))
            append(article.source)
            append("\n")
        }
        if (!article.author.isNullOrBlank()) {
            append(context.getString(R.string.share_author_prefix))
            append(article.author)
            append("\n")
        }
        append(context.getString(R.string.share_date_prefix))
        append(formatJalaliDateTime(article.publishedAt))
        append("\n\n")
        // The summary is left out when it only repeats the start of the body. For example, summary
        // "Hello" and body "Hello world" give body.take(5) == "Hello", so only the body is shared.
        if (article.summary.isNotBlank() && article.summary != article.body.take(article.summary.length)) {
            append(context.getString(R.string.share_summary_prefix))
            append(article.summary)
            append("\n\n")
        }
        append(article.body)
        // Tags are joined with single spaces after toHashtag, so tags "a" and "b" become "#a #b".
        if (article.tags.isNotEmpty()) {
            append("\n\n")
            append(
                article.tags.joinToString(separator = " ") { toHashtag(it) }
            )
        }
        append("\n\n")
        append(context.getString(R.string.share_channel_id))
    }

    /**
     * Reuses loadArticle, so it also does nothing when the id is missing.
     */
    fun retry() = loadArticle()

    fun toggleBookmark() {
        val id = articleId ?: return
        viewModelScope.launch {
            val newState = bookmarkArticleUseCase.toggleBookmark(id)
            // A null result leaves the state untouched. Otherwise the flag and the article copy
            // are updated together so they stay consistent.
            if (newState != null) {
                _uiState.update {
                    it.copy(
                        isBookmarked = newState,
                        article = it.article?.copy(isBookmarked = newState)
                    )
                }
            }
        }
    }

    /**
     * Only calls getById again and discards the result. The UI state is not changed.
     */
    fun markAsRead() {
        val id = articleId ?: return
        viewModelScope.launch {
            getArticlesUseCase.getById(id, true)
        }
    }

    /**
     * Returns null until a load has succeeded.
     */
    fun shareArticle(): String? = _uiState.value.shareText

    companion object {
        /**
         * Prefixes "#" without trimming or replacing spaces, so "my tag" becomes "#my tag".
         */
        @JvmStatic
        fun toHashtag(tag: String): String = "#$tag"
    }
}
