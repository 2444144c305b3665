package com.torrara.cheshmoghab.presentation.telegram

import com.torrara.cheshmoghab.presentation.components.SourcePickerItem

import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.entity.TelegramMessage

/**
 * UI state for the Telegram screen.
 */
data class TelegramUiState(
    val messages: List<TelegramMessage>,
    val ads: List<Ad>,
    val isLoading: Boolean,
    val searchQuery: String,
    val availableCategoriesFa: List<String>,
    val selectedCategoryFa: String?,
    val channelItems: List<SourcePickerItem>,
    val selectedChannel: String?
)
