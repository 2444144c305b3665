/*
 * Drops an error from the Long flow, emitting nothing and not rethrowing it.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Long>.ignoreLastScanTimeError(e: Throwable) {
}
