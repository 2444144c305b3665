/*
 * Declares a Flow whose collectors receive lists of domain Article values; it takes no constructor
 * arguments and no upstream source.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArticlesByCategoryFlow : Flow<List<Article>> {
  override suspend fun collect(collector: FlowCollector<List<Article>>): Unit {
      throw NullPointerException()
  }
}
