/*
 * Bundles every value the feed screen draws into one immutable snapshot, changed by copying it
 * with new fields. It holds article and ad lists, channel and category filters, loading and paging
 * flags, error, counters, timestamps and search fields.
 */
package com.torrara.cheshmoghab.presentation.feed

import androidx.compose.runtime.Stable
import com.torrara.cheshmoghab.presentation.components.SourcePickerItem
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory

/**
 * Stable lets Compose skip recomposing readers when an equal snapshot arrives.
 */
@Stable
data class FeedUiState(
    val articles: List<Article>,
    val ads: List<Ad>,
    val totalArticleCount: Int,
    val channels: List<ChannelTab>,
    val sourceItems: List<SourcePickerItem>,
    val selectedChannel: ChannelTab?,
    val availableCategories: List<ArticleCategory>,
    val selectedCategory: ArticleCategory?,
    val isLoading: Boolean,
    val isRefreshing: Boolean,
    val isLoadingMore: Boolean,
    val hasMoreArticles: Boolean,
    val currentPage: Int,
    val error: String?,
    val unreadCount: Int,
    val lastUpdate: Long?,
    val lastScanTime: Long?,
    val breakingNews: Article?,
    val searchQuery: String,
    val isSearchActive: Boolean,
)
