/*
 * Forwards a bookmark flag change for one article id to the DAO.
 */
package com.torrara.cheshmoghab.data.repository

internal suspend fun ArticleRepositoryImpl.setBookmarked(id: String, bookmarked: Boolean) = articleDao.setBookmarked(id, bookmarked)
