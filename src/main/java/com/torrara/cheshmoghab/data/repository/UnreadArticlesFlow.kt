package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wraps an entity-list flow so collectors receive domain articles. Each collect call subscribes
 * upstream with a new UnreadArticlesCollector, which converts every emitted list.
 */
class UnreadArticlesFlow(private val upstream: Flow<List<ArticleEntity>>, private val repository: ArticleRepositoryImpl) : Flow<List<Article>> {
  override suspend fun collect(collector: FlowCollector<List<Article>>): Unit {
    // Suspends until upstream completes, and repeated collect calls each start a fresh upstream
    // collection.
    upstream.collect(UnreadArticlesCollector(collector, repository))
  }
}
