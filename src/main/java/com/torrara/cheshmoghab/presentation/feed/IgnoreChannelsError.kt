/*
 * Drops an error from the channel-list flow without emitting a value or rethrowing it.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Channel

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Channel>>.ignoreChannelsError(e: Throwable) {
}
