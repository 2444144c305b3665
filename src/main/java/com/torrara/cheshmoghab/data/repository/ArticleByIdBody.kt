/*
 * Looks up one article by id, returning null when the DAO has none.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Article

suspend fun ArticleRepositoryImpl.getArticleByIdBody(id: String): Article? {
    return articleDao.getById(id)?. let { entityToArticle(it) }
}
