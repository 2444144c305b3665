/*
 * Receives a failure from a flow of channel stats and emits nothing to the collector, so no
 * fallback list reaches it.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.data.database.entity.ChannelWithStats
import kotlinx.coroutines.flow.FlowCollector

class SourceItemsErrorHandler :
    suspend (FlowCollector<List<ChannelWithStats>>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<List<ChannelWithStats>>,
        error: Throwable,
    ) {
        // Errors are ignored.
    }
}
