/*
 * Turns a query flow into a blank-or-not flow by collecting the source through
 * SearchClearCollector. Equal consecutive results are all emitted.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SearchClearFlow(
    private val source: Flow<@JvmSuppressWildcards String>,
) : Flow<@JvmSuppressWildcards Boolean> {
    override suspend fun collect(collector: FlowCollector<@JvmSuppressWildcards Boolean>) {
        source.collect(SearchClearCollector(collector))
    }
}
