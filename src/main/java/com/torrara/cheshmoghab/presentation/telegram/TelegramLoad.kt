package com.torrara.cheshmoghab.presentation.telegram

import com.torrara.cheshmoghab.domain.entity.TelegramMessage

// ─── Load aggregate ───────────────────────────────────────

/**
 * Result of one load: the messages together with the query and filters they were loaded for.
 */
internal data class TelegramLoad(
    val messages: List<TelegramMessage>,
    val query: String,
    val categoryFa: String?,
    val channel: String?
)
