/*
 * Takes a failure from an unread-count flow and emits no replacement count to the collector.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.FlowCollector

class UnreadCountErrorHandler :
    suspend (FlowCollector<Int>, Throwable) -> Unit {
    override suspend fun invoke(
        collector: FlowCollector<Int>,
        error: Throwable,
    ) {
        // Errors are ignored.
    }
}
