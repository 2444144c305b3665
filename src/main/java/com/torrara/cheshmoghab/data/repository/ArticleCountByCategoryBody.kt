package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.ArticleCategory

// Counts articles of the category, limited to the channel when one is given
suspend fun ArticleRepositoryImpl.getArticleCountByCategoryBody(
    category: ArticleCategory,
    channel: String?
): Int {
    // The DAO gets the enum constant name, so renaming a constant changes the string queried.
    val c = category.name
    return if (channel == null) articleDao.getCountByCategory(c)
            else articleDao.getCountByChannelAndCategory(channel, c)
}
