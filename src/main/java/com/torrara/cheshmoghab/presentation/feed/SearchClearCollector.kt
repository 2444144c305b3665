/*
 * Emits true downstream for each query that is empty after trimming, so a query of only spaces
 * counts as cleared.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.FlowCollector

class SearchClearCollector(
    private val downstream: FlowCollector<@JvmSuppressWildcards Boolean>,
) : FlowCollector<@JvmSuppressWildcards String> {
    override suspend fun emit(value: String) {
        downstream.emit(value.trim().isEmpty())
    }
}
