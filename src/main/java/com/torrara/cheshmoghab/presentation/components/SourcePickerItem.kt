package com.torrara.cheshmoghab.presentation.components

/** One source, author or channel offered by the picker, with its counts. */
data class SourcePickerItem(
    val itemId: String,
    val displayName: String,
    val subtitle: String?,
    val lastReceivedAt: Long?,
    val totalCount: Int,
    val unreadCount: Int,
)
