/*
 * Declares article storage as Flow-returning queries for observers and suspend functions for
 * one-shot reads, inserts, updates, read and bookmark flags, and deletes. Several queries take a
 * nullable channelId, and the sync status and last sync time are exposed alongside the article
 * data.
 */
package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.data.database.entity.ChannelWithStats
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

interface ArticleRepository {

    fun getArticles(): Flow<List<Article>>
    fun getUnreadArticles(): Flow<List<Article>>
    fun getBookmarkedArticles(): Flow<List<Article>>
    fun getArticlesByCategory(channelId: String?, category: ArticleCategory, limit: Int): Flow<List<Article>>
    fun getAvailableCategories(channelId: String?): Flow<List<ArticleCategory>>
    fun getLatestArticles(limit: Int, channelId: String?): Flow<List<Article>>
    /**
     * offset counts articles skipped before a page of up to limit, so limit 20 and offset 40 gives
     * the third page.
     */
    fun getArticlesPaginated(limit: Int, offset: Int): Flow<List<Article>>
    fun searchArticles(channelId: String?, query: String): Flow<List<Article>>

    suspend fun countByCategory(channelId: String?, category: ArticleCategory): Int
    suspend fun getArticleCount(channelId: String?): Int
    suspend fun getArticleById(id: String): Article?

    suspend fun insertArticles(articles: List<Article>)
    suspend fun updateArticles(articles: List<Article>)
    suspend fun markAsRead(id: String)
    suspend fun markAsUnread(id: String)
    suspend fun markAllAsRead()
    suspend fun setBookmark(id: String, bookmarked: Boolean)
    suspend fun clearAllBookmarks(): Int
    suspend fun deleteArticle(id: String)
    suspend fun deleteArticles(ids: List<String>)
    /**
     * Deletes articles published before the cutoff time, bookmarks kept; returns the count.
     */
    suspend fun deleteArticlesOlderThan(timestamp: Long): Int
    suspend fun deleteAllArticles(): Int

    fun getUnreadCount(): Flow<Int>
    fun getChannelsWithStats(): Flow<List<ChannelWithStats>>
    fun getAllArticles(): Flow<List<Article>>
    /**
     * The return type is mutable, so any caller holding it can set the status as well as collect
     * it.
     */
    fun getSyncStatus(): MutableStateFlow<SyncStatus>

    /**
     * Not a suspend function, so it can be called outside a coroutine.
     */
    fun setLastSyncTime(timestamp: Long)
}
