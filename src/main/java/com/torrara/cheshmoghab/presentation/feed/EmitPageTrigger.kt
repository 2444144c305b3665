/*
 * Emits a single Unit into the collector, a signal that carries no data.
 */
package com.torrara.cheshmoghab.presentation.feed

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<Unit>.emitPageTrigger() {
    emit(Unit)
}
