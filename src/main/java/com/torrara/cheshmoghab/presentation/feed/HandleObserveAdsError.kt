/*
 * Handles an error from the ads flow by emitting nothing and not rethrowing it.
 */
package com.torrara.cheshmoghab.presentation.feed

import com.torrara.cheshmoghab.domain.entity.Ad

import kotlinx.coroutines.flow.FlowCollector

private suspend fun FlowCollector<List<Ad>>.handleObserveAdsError(e: Throwable) {
}
