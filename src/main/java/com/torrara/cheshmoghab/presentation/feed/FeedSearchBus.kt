/*
 * Holds one shared search string per injection scope, starting empty, in a state flow: writers set
 * _query, and readers collect the read-only query view.
 */
package com.torrara.cheshmoghab.presentation.feed

import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

@Singleton
class FeedSearchBus @Inject constructor() {
    val _query = MutableStateFlow("")
    val query: StateFlow<String> = _query.asStateFlow()
}
