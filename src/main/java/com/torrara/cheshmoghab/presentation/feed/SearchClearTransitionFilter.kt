/*
 * Turns a Boolean stream of whether the search query is empty into events, one for each true
 * value; repeated true values are all passed on.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Forwards only the `true` values of [upstream].
 */
private class SearchClearTransitionFilter(private val upstream: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emitting inside upstream's collect lambda means a slow collector also suspends the
        // upstream.
        upstream.collect { isSearchQueryEmpty -> if (isSearchQueryEmpty) collector.emit(isSearchQueryEmpty) }
    }
}
