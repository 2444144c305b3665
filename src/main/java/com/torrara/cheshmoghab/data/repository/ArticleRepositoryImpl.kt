/*
 * Bridges the domain ArticleRepository to ArticleDao by turning stored rows into domain Article
 * objects and running all database work on Dispatchers.IO. Suspending writes and one-shot reads
 * wrap DAO calls in withContext. Observable reads map each DAO flow's lists through one of two
 * private toArticle converters and apply flowOn. Full ArticleEntity rows feed the all-articles,
 * bookmarked, unread and by-id reads, while lighter ArticleSummary rows feed the latest, category,
 * search and paginated lists and come back with an empty body. A sync-status state flow is kept in
 * memory and shared by all callers of the instance.
 */
package com.torrara.cheshmoghab.data.repository

import android.content.Context
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.data.database.dao.ArticleDao
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.data.database.entity.ArticleSummary
import com.torrara.cheshmoghab.data.database.entity.ChannelWithStats
import com.torrara.cheshmoghab.domain.entity.Article
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import com.torrara.cheshmoghab.domain.repository.SyncStatus
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

@Singleton
class ArticleRepositoryImpl(internal val articleDao: ArticleDao, internal val context: Context) : ArticleRepository {
    /**
     * Delegates to getArticles, so it shares that method's 500-row cap.
     */
    override fun getAllArticles(): Flow<List<Article>> = getArticles()

    /**
     * Insert and update both go through saveArticles on the IO dispatcher, so callers need not
     * switch threads themselves.
     */
    override suspend fun insertArticles(articles: List<Article>) { withContext(Dispatchers.IO) { saveArticles(articles) } }
    override suspend fun updateArticles(articles: List<Article>) { withContext(Dispatchers.IO) { saveArticles(articles) } }

    override suspend fun deleteArticles(ids: List<String>) {
        // An empty id list returns before touching the database, so no delete query is issued.
        if (ids.isEmpty()) return
        withContext(Dispatchers.IO) { articleDao.deleteByIds(ids) }
    }

    override suspend fun markAsRead(articleId: String) { withContext(Dispatchers.IO) { articleDao.markAsRead(articleId) } }
    override suspend fun markAsUnread(id: String) { withContext(Dispatchers.IO) { articleDao.markAsUnread(id) } }
    override suspend fun markAllAsRead() { withContext(Dispatchers.IO) { articleDao.markAllAsRead() } }
    override suspend fun setBookmark(articleId: String, isBookmarked: Boolean) { withContext(Dispatchers.IO) { articleDao.setBookmarked(articleId, isBookmarked) } }
    override suspend fun deleteArticle(id: String) { withContext(Dispatchers.IO) { articleDao.delete(id) } }
    /**
     * Returns null when the DAO finds no row for the id. Otherwise the full entity is converted,
     * so body, broadcastId and tags come from the stored row.
     */
    override suspend fun getArticleById(articleId: String): Article? = withContext(Dispatchers.IO) { articleDao.getById(articleId)?.toArticle() }

    /**
     * Asks getRecentFlow for at most 500 rows and converts each emitted list of full entities.
     */
    override fun getArticles(): Flow<List<Article>> = articleDao.getRecentFlow(500).map { entities -> entities.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    override fun getLatestArticles(limit: Int, channelId: String?): Flow<List<Article>> {
        // A non-null channelId narrows the query to that channel, and null spans all channels. The
        // same rule applies in the category, search, category-list and count methods below.
        val flow = if (channelId != null) articleDao.getSummariesByChannelFlow(channelId, limit) else articleDao.getRecentSummariesFlow(limit)
        return flow.map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    }
    override fun getArticlesByCategory(channelId: String?, category: ArticleCategory, limit: Int): Flow<List<Article>> {
        // The DAO receives the enum constant's name as a string, for example GENERAL becomes
        // "GENERAL".
        val categoryName = category.name
        val flow = if (channelId != null) articleDao.getSummariesByChannelAndCategoryFlow(channelId, categoryName, limit) else articleDao.getRecentSummariesByCategoryFlow(categoryName, limit)
        return flow.map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    }
    override fun searchArticles(channelId: String?, query: String): Flow<List<Article>> {
        // A blank query (empty or whitespace only) skips searching and returns the latest 100
        // summaries. Otherwise the query is passed through PersianNormalizer.normalizeForSearch
        // before it reaches the DAO. Both branches cap results at 100.
        if (channelId == null) {
            return if (query.isBlank()) articleDao.getRecentSummariesFlow(100).map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
            else articleDao.searchArticles(PersianNormalizer.normalizeForSearch(query), 100).map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
        }
        // Same blank-query fallback and 100-row cap as above, but limited to the given channel.
        return if (query.isBlank()) articleDao.getSummariesByChannelFlow(channelId, 100).map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
        else articleDao.searchArticlesInChannel(PersianNormalizer.normalizeForSearch(query), channelId, 100).map { summaries -> summaries.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    }
    override fun getAvailableCategories(channelId: String?): Flow<List<ArticleCategory>> {
        val flow = if (channelId != null) articleDao.getCategoriesByChannel(channelId) else articleDao.getCategories()
        // mapNotNull drops any stored category string that ArticleCategory.fromString yields null
        // for, so unknown names are left out of the list rather than failing.
        return flow.map { categories -> categories.mapNotNull { ArticleCategory.fromString(it) } }.flowOn(Dispatchers.IO)
    }

    /**
     * Unlike the other list methods, this builds a cold flow that runs one
     * getRecentSummaries(limit, offset) query per collection and emits a single list. Later
     * database changes are therefore not pushed to the collector.
     */
    override fun getArticlesPaginated(limit: Int, offset: Int): Flow<List<Article>> = flow { emit(articleDao.getRecentSummaries(limit, offset).map { it.toArticle() }) }.flowOn(Dispatchers.IO)

    override fun getBookmarkedArticles(): Flow<List<Article>> = articleDao.getBookmarked().map { entities -> entities.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    override suspend fun clearAllBookmarks(): Int = withContext(Dispatchers.IO) { articleDao.clearAllBookmarks() }
    override fun getUnreadArticles(): Flow<List<Article>> = articleDao.getUnread().map { entities -> entities.map { it.toArticle() } }.flowOn(Dispatchers.IO)
    /**
     * Routes to the DAO's deleteAllExceptBookmarked rather than a call that deletes everything,
     * and returns its Int result unchanged.
     */
    override suspend fun deleteAllArticles(): Int = withContext(Dispatchers.IO) { articleDao.deleteAllExceptBookmarked() }
    override suspend fun deleteArticlesOlderThan(timestamp: Long): Int = withContext(Dispatchers.IO) { articleDao.deleteOlderThan(timestamp) }

    /**
     * A null channelId counts across all channels, and a non-null one counts only that channel.
     */
    override suspend fun getArticleCount(channelId: String?): Int = withContext(Dispatchers.IO) { if (channelId != null) articleDao.getCountByChannel(channelId) else articleDao.getTotalCount() }
    override suspend fun countByCategory(channelId: String?, category: ArticleCategory): Int = withContext(Dispatchers.IO) { if (channelId != null) articleDao.getCountByChannelAndCategory(channelId, category.name) else articleDao.getCountByCategory(category.name) }
    override fun getUnreadCount(): Flow<Int> = articleDao.getUnreadCount().flowOn(Dispatchers.IO)

    override fun getChannelsWithStats(): Flow<List<ChannelWithStats>> = articleDao.getChannelsWithStats().flowOn(Dispatchers.IO)

    /**
     * Starts as null until setLastSyncTime stores a timestamp. getSyncStatus hands out this same
     * mutable flow, so collectors see each new value and holders can also write to it.
     */
    private val syncStatus = MutableStateFlow<SyncStatus>(null)
    override fun getSyncStatus(): MutableStateFlow<SyncStatus> = syncStatus
    override fun setLastSyncTime(timestamp: Long) { syncStatus.value = timestamp }

    /**
     * A null broadcastId becomes "", null tags an empty list, and a null or unparseable category
     * falls back to GENERAL.
     */
    private fun ArticleEntity.toArticle(): Article = Article(id=id, broadcastId=broadcastId?:"", channelId=channelId, title=title, summary=summary?:"", body=content, source=sourceUrl, imageData=imageData, author=author, category=category?.let { ArticleCategory.fromString(it) }?:ArticleCategory.GENERAL, tags=tags?:emptyList(), publishedAt=publishedAt, receivedAt=receivedAt, isRead=isRead, isBookmarked=isBookmarked, isTranslated=isTranslated, originalLanguage=originalLanguage)

    /**
     * Summaries carry no body, broadcastId, tags or image, so these come back as empty strings, an
     * empty list or Article's default image value. Use getArticleById when the full content is
     * needed.
     */
    private fun ArticleSummary.toArticle(): Article = Article(id=id, broadcastId="", channelId=channelId, title=title, summary=summary?:"", body="", source=sourceUrl, author=author, category=category?.let { ArticleCategory.fromString(it) }?:ArticleCategory.GENERAL, tags=emptyList(), publishedAt=publishedAt, receivedAt=receivedAt, isRead=isRead, isBookmarked=isBookmarked, isTranslated=isTranslated, originalLanguage=originalLanguage)
}
