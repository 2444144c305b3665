package com.torrara.cheshmoghab.presentation.tweets

import com.torrara.cheshmoghab.presentation.components.SourcePickerItem

import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.Tweet

/** UI state of the tweets screen. */
data class TweetsUiState(
    val tweets: List<Tweet>,
    val ads: List<Ad>,
    val isLoading: Boolean,
    val searchQuery: String,
    val availableCategoriesFa: List<String>,
    val selectedCategoryFa: String?,
    val authorItems: List<SourcePickerItem>,
    val selectedAuthor: String?,
)
