/*
 * Sits between a flow of article entity lists and a downstream collector, converting each list to
 * domain articles.
 */
package com.torrara.cheshmoghab.data.repository

internal class ArticlesByCategoryCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<List<com.torrara.cheshmoghab.domain.entity.Article>>,
    private val repository: ArticleRepositoryImpl
): kotlinx.coroutines.flow.FlowCollector<List<com.torrara.cheshmoghab.data.database.entity.ArticleEntity>> {
    override suspend fun emit(value: List<com.torrara.cheshmoghab.data.database.entity.ArticleEntity>) {
        // The whole list is mapped before emitting, and a conversion failure propagates to the
        // emitter.
        downstream.emit(value.map { repository.entityToArticle(it) })
    }
}
