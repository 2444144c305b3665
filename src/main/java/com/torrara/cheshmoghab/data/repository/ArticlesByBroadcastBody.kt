/*
 * Throws NullPointerException on every call, so no list is ever returned.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Article

suspend fun ArticleRepositoryImpl.getArticlesByBroadcastBody(): List<Article> {
throw NullPointerException()
}
