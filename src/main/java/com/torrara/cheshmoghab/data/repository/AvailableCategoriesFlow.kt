/*
 * Exposes a flow of string lists as a flow of category lists by wrapping each caller's collector
 * in an AvailableCategoriesCollector before subscribing upstream.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AvailableCategoriesFlow(private val upstream: Flow<List<String>>) : Flow<List<ArticleCategory>> {
  override suspend fun collect(collector: FlowCollector<List<ArticleCategory>>): Unit {
    upstream.collect(AvailableCategoriesCollector(collector))
  }
}
