/*
 * Article detail screen state: the loaded article, loading flag, error, bookmark flag and share
 * text.
 */
package com.torrara.cheshmoghab.presentation.article

import com.torrara.cheshmoghab.domain.entity.Article

data class ArticleDetailUiState(
    val article: Article?,
    val isLoading: Boolean,
    val error: String?,
    val isBookmarked: Boolean,
    val shareText: String?
)
