/*
 * Holds one article id so that invoking the object has the repository's DAO mark it read.
 */
package com.torrara.cheshmoghab.data.repository

class MarkAsReadBlock(private val repository: ArticleRepositoryImpl, private val articleId: String) {
  public suspend operator fun invoke() {
    repository.articleDao.markAsRead(articleId = articleId)
  }
}
