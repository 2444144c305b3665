package com.torrara.cheshmoghab.data.repository

// Counts all articles when no channel is given, else only those of the channel
suspend fun ArticleRepositoryImpl.getArticleCountBody(channel: String?): Int {
    // An empty channel string is not null, so it filters by channel.
    return if (channel == null) articleDao.getTotalCount()
            else articleDao.getCountByChannel(channel)
}
