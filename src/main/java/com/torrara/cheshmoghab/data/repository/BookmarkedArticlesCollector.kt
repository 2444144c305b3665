/*
 * Forwards bookmarked article entity lists to a domain collector, converting every entity with the
 * repository's entityToArticle.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.domain.entity.Article
import kotlinx.coroutines.flow.FlowCollector

class BookmarkedArticlesCollector(private val downstream: FlowCollector<List<Article>>, private val repository: ArticleRepositoryImpl) : FlowCollector<List<ArticleEntity>> {
  override suspend fun emit(value: List<ArticleEntity>): Unit {
    // The output keeps the input order and size, and an empty input list still produces one empty
    // emission.
    downstream.emit(value.map { repository.entityToArticle(it) })
  }
}
