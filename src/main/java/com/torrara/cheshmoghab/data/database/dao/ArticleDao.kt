/*
 * Declares the Room queries over the articles table, and Room generates the implementation. List
 * queries read ArticleSummary through a fixed column list that leaves out content, tags, image
 * data and the search and hash columns. getById and the SELECT * queries return whole
 * ArticleEntity rows. Methods that return Flow run again and emit whenever Room sees the articles
 * table change, while the suspend methods read once. The insert methods differ only in how they
 * handle conflicts, and upsertAll pairs insertOrIgnoreAll with updateContent so that an article
 * received again keeps its read and bookmark flags.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.data.database.entity.ArticleSummary
import com.torrara.cheshmoghab.data.database.entity.ChannelWithStats
import kotlinx.coroutines.flow.Flow

@Dao
interface ArticleDao {

    /**
     * Uses Room's default ABORT strategy, so one row that clashes with an existing key throws, and
     * Room's transaction around the insert keeps none of the list; the returned row ids follow the
     * input order.
     */
    @Insert
    suspend fun insertAll(articles: List<ArticleEntity>): List<Long>
    // خلاصه‌ها برای لیست، با صفحه‌بندی
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getRecentSummaries(limit: Int, offset: Int): List<ArticleSummary>

    // متن کامل
    @Query("SELECT * FROM articles WHERE id = :id")
    suspend fun getById(id: String): ArticleEntity?

    @Query("SELECT * FROM articles WHERE id = :id")
    fun getByIdFlow(id: String): Flow<ArticleEntity?>

    // با صفحه‌بندی
    @Query("SELECT * FROM articles WHERE channel_id = :channelId ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getByChannelPaged(channelId: String, limit: Int, offset: Int): List<ArticleEntity>

    /**
     * Matches a substring of search_normalized because the query is wrapped in % on both sides.
     * The query must already be in the form stored in that column, an empty query matches every
     * row, and any % or _ inside it acts as a LIKE wildcard. Returns at most limit rows, newest
     * published first.
     */
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || :query || '%' ORDER BY published_at DESC LIMIT :limit")
    suspend fun search(query: String, limit: Int = 50): List<ArticleSummary>

    /**
     * Sets the flag to the given value rather than toggling it; an unknown id changes no row.
     */
    @Query("UPDATE articles SET is_bookmarked = :bookmarked WHERE id = :id")
    suspend fun setBookmarked(id: String, bookmarked: Boolean)

    /**
     * Removes bookmarked articles too and returns the number of rows deleted.
     */
    @Query("DELETE FROM articles")
    suspend fun deleteAll(): Int
    // خلاصه‌ها با صفحه‌بندی
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = :channelId ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getSummariesByChannel(channelId: String, limit: Int, offset: Int): List<ArticleSummary>

    /**
     * Unlike getSummariesByChannel there is no offset: the Flow always covers the newest limit
     * rows of the channel and emits them again on any change to articles.
     */
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = :channelId ORDER BY published_at DESC LIMIT :limit")
    fun getSummariesByChannelFlow(channelId: String, limit: Int): Flow<List<ArticleSummary>>
    // جستجو در همه کانال‌ها
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || :query || '%' ORDER BY published_at DESC LIMIT :limit")
    fun searchArticles(query: String, limit: Int = 50): Flow<List<ArticleSummary>>
    /**
     * Counts every article of the channel, read or not, so it can tell when an offset has passed
     * the last page: a count of 45 with limit 20 leaves pages at offsets 0, 20 and 40.
     */
    @Query("SELECT COUNT(*) FROM articles WHERE channel_id = :channelId")
    suspend fun getCountByChannel(channelId: String): Int
    /**
     * Returns full rows, including content and image data, newest published first.
     */
    @Query("SELECT * FROM articles ORDER BY published_at DESC LIMIT :limit")
    suspend fun getRecent(limit: Int): List<ArticleEntity>
    /**
     * Uses the same substring matching as search, narrowed to one channel.
     */
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || :query || '%' AND channel_id = :channelId ORDER BY published_at DESC LIMIT :limit")
    fun searchArticlesInChannel(query: String, channelId: String, limit: Int = 50): Flow<List<ArticleSummary>>
    @Query("SELECT * FROM articles ORDER BY published_at DESC LIMIT :limit")
    fun getRecentFlow(limit: Int): Flow<List<ArticleEntity>>
    /**
     * Has no ORDER BY and no LIMIT, so row order is whatever SQLite returns.
     */
    @Query("SELECT * FROM articles WHERE is_bookmarked = 1")
    fun getBookmarked(): Flow<List<ArticleEntity>>
    /**
     * Unordered and unlimited, like getBookmarked.
     */
    @Query("SELECT * FROM articles WHERE is_read = 0")
    fun getUnread(): Flow<List<ArticleEntity>>
    /**
     * Neither ordered nor limited, unlike the other search queries.
     */
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE is_bookmarked = 1 AND search_normalized LIKE '%' || :query || '%'")
    fun searchBookmarked(query: String): Flow<List<ArticleSummary>>
    @Query("SELECT COUNT(*) FROM articles")
    suspend fun getTotalCount(): Int
    /**
     * Flow form of the count; getUnreadCountOnce runs the same query a single time.
     */
    @Query("SELECT COUNT(*) FROM articles WHERE is_read = 0")
    fun getUnreadCount(): Flow<Int>
    @Query("SELECT COUNT(*) FROM articles WHERE is_read = 0")
    suspend fun getUnreadCountOnce(): Int
    @Query("SELECT COUNT(*) FROM articles WHERE is_bookmarked = 1")
    suspend fun getBookmarkedCount(): Int
    /**
     * Deletes the channel's bookmarked articles as well and returns how many rows were removed.
     */
    @Query("DELETE FROM articles WHERE channel_id = :channelId")
    suspend fun deleteByChannel(channelId: String): Int
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles ORDER BY published_at DESC LIMIT :limit")
    fun getRecentSummariesFlow(limit: Int): Flow<List<ArticleSummary>>

    // Read/Unread operations
    @Query("UPDATE articles SET is_read = 1 WHERE id = :id")
    suspend fun markAsRead(id: String)
    /**
     * Counterpart of markAsRead; both touch only is_read.
     */
    @Query("UPDATE articles SET is_read = 0 WHERE id = :id")
    suspend fun markAsUnread(id: String)
    /**
     * Has no WHERE clause, so every row in the table is marked read.
     */
    @Query("UPDATE articles SET is_read = 1")
    suspend fun markAllAsRead()
    @Query("UPDATE articles SET is_read = 1 WHERE channel_id = :channelId")
    suspend fun markChannelAsRead(channelId: String)
    /**
     * Overload of the no-argument markAllAsRead. Room binds one parameter per element of ids, and
     * ids that are not in the table are passed over.
     */
    @Query("UPDATE articles SET is_read = 1 WHERE id IN (:ids)")
    suspend fun markAllAsRead(ids: List<String>)
    /**
     * A conflicting row is skipped, and its slot in the returned list holds -1 instead of a row
     * id; upsertAll relies on that marker.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertOrIgnoreAll(articles: List<ArticleEntity>): List<Long>
    /**
     * Lets a caller check whether an article with this content_hash is already stored before
     * inserting.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM articles WHERE content_hash = :contentHash)")
    suspend fun existsByContentHash(contentHash: String): Boolean
    // Rows that already existed (insert returned -1) only get their content updated
    @Transaction
    suspend fun upsertAll(articles: List<ArticleEntity>) {
        // The returned ids line up index by index with articles, so slot i describes articles[i].
        val inserted = insertOrIgnoreAll(articles)
        // Keeps only the articles whose insert was ignored: inserted = [12, -1, 13] selects just
        // the second article.
        val toUpdate = articles.filterIndexed { i, _ -> inserted[i] == -1L }
        // Each ignored article is rewritten by id through updateContent, which leaves is_read,
        // is_bookmarked, channel_id, content_hash, published_at and received_at as they are
        // stored. @Transaction commits the inserts and the updates together.
        toUpdate.forEach { a ->
            updateContent(
                id = a.id, title = a.title, content = a.content, summary = a.summary,
                category = a.category, tags = a.tags, author = a.author,
                sourceUrl = a.sourceUrl, imageData = a.imageData, imageMimeType = a.imageMimeType,
                searchNormalized = a.searchNormalized,
                translated = a.isTranslated,
                originalLanguage = a.originalLanguage
            )
        }
    }

    /**
     * Overwrites only the columns named here and matches by id, so an id with no row changes
     * nothing.
     */
    @Query("UPDATE articles SET title = :title, content = :content, summary = :summary, category = :category, tags = :tags, author = :author, source_url = :sourceUrl, image_data = :imageData, image_mime_type = :imageMimeType, search_normalized = :searchNormalized, is_translated = :translated, original_language = :originalLanguage WHERE id = :id")
    suspend fun updateContent(id: String, title: String, content: String, summary: String?, category: String?, tags: List<String>?, author: String?, sourceUrl: String?, imageData: ByteArray?, imageMimeType: String?, searchNormalized: String, translated: Boolean, originalLanguage: String?)
    /**
     * SQLite REPLACE deletes the clashing row and inserts this one, so every column takes the
     * entity's values, including the read and bookmark flags.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrReplace(article: ArticleEntity): Long
    /**
     * Uses the default ABORT strategy, so a clash throws instead of returning -1.
     */
    @Insert
    suspend fun insert(article: ArticleEntity): Long
    /**
     * Returns how many rows changed, which equals the number of bookmarks there were before the
     * call.
     */
    @Query("UPDATE articles SET is_bookmarked = 0 WHERE is_bookmarked = 1")
    suspend fun clearAllBookmarks(): Int
    /**
     * Returns full rows, newest first. Page n of size s uses offset n*s, so limit 20 with offset
     * 40 returns the 41st to 60th bookmark.
     */
    @Query("SELECT * FROM articles WHERE is_bookmarked = 1 ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getBookmarkedPaged(limit: Int, offset: Int): List<ArticleEntity>
    @Query("SELECT COUNT(*) FROM articles WHERE channel_id = :channelId AND is_read = 0")
    fun getUnreadCountByChannel(channelId: String): Flow<Int>

    @Query("DELETE FROM articles WHERE id = :id")
    suspend fun delete(id: String)
    /**
     * Returns the number of rows removed; bookmarked rows stay.
     */
    @Query("DELETE FROM articles WHERE is_bookmarked = 0")
    suspend fun deleteAllExceptBookmarked(): Int
    /**
     * Ids with no row are passed over, and the result counts only the rows actually deleted.
     */
    @Query("DELETE FROM articles WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>): Int
    // Bookmarked articles are kept
    @Query("DELETE FROM articles WHERE published_at < :timestamp AND is_bookmarked = 0")
    suspend fun deleteOlderThan(timestamp: Long): Int
    // Also removes bookmarked articles
    @Query("DELETE FROM articles WHERE published_at < :timestamp")
    suspend fun deleteOlderThanForced(timestamp: Long): Int
    @Query("SELECT EXISTS(SELECT 1 FROM articles WHERE id = :id)")
    suspend fun exists(id: String): Boolean
    /**
     * Returns articles whose broadcast_id equals the given value, newest first, with no limit.
     */
    @Query("SELECT * FROM articles WHERE broadcast_id = :broadcastId ORDER BY published_at DESC")
    suspend fun getByBroadcast(broadcastId: String): List<ArticleEntity>
    @Query("SELECT * FROM articles WHERE category = :category ORDER BY published_at DESC")
    fun getByCategory(category: String): Flow<List<ArticleEntity>>
    @Query("SELECT * FROM articles WHERE category = :category ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getByCategoryPaged(category: String, limit: Int, offset: Int): List<ArticleEntity>
    @Query("SELECT * FROM articles WHERE channel_id = :channelId ORDER BY published_at DESC")
    fun getByChannel(channelId: String): Flow<List<ArticleEntity>>
    /**
     * Drops null categories and collapses duplicates. The sort uses SQLite's default binary
     * collation, so the order follows character codes.
     */
    @Query("SELECT DISTINCT category FROM articles WHERE category IS NOT NULL ORDER BY category ASC")
    fun getCategories(): Flow<List<String>>
    /**
     * Same as getCategories, narrowed to one channel.
     */
    @Query("SELECT DISTINCT category FROM articles WHERE channel_id = :channelId AND category IS NOT NULL ORDER BY category ASC")
    fun getCategoriesByChannel(channelId: String): Flow<List<String>>
    @Query("SELECT DISTINCT category FROM articles WHERE category IS NOT NULL ORDER BY category ASC")
    suspend fun getCategoriesOnce(): List<String>
    /**
     * Channels without articles produce no row. Each group holds at least one article, so the SUM
     * is never null. The channel's names come from its channels row.
     */
    @Query("SELECT a.channel_id AS id, c.name AS name, c.name_fa AS nameFa, MAX(a.received_at) AS lastReceivedAt, COUNT(*) AS totalCount, SUM(CASE WHEN a.is_read = 0 THEN 1 ELSE 0 END) AS unreadCount FROM articles a JOIN channels c ON c.id = a.channel_id GROUP BY a.channel_id")
    fun getChannelsWithStats(): Flow<List<ChannelWithStats>>
    /**
     * Uses an equality test, so articles with a null category are never counted here.
     */
    @Query("SELECT COUNT(*) FROM articles WHERE category = :category")
    suspend fun getCountByCategory(category: String): Int
    @Query("SELECT COUNT(*) FROM articles WHERE channel_id = :channelId AND category = :category")
    suspend fun getCountByChannelAndCategory(channelId: String, category: String): Int
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE category = :category ORDER BY published_at DESC LIMIT :limit")
    fun getRecentSummariesByCategoryFlow(category: String, limit: Int): Flow<List<ArticleSummary>>
    @Query("SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = :channelId AND category = :category ORDER BY published_at DESC LIMIT :limit")
    fun getSummariesByChannelAndCategoryFlow(channelId: String, category: String, limit: Int): Flow<List<ArticleSummary>>
    @Query("SELECT * FROM articles WHERE is_read = 0 ORDER BY published_at DESC LIMIT :limit OFFSET :offset")
    suspend fun getUnreadPaged(limit: Int, offset: Int): List<ArticleEntity>
    /**
     * Matches the row by primary key and writes every column of the entity; no row changes if the
     * key is absent.
     */
    @Update
    suspend fun update(article: ArticleEntity)
}
