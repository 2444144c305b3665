/*
 * Mirrors the Telegram message store for tweets, with author_username in place of channel. Flows
 * re-emit on any change to the tweets table. Writes upsert batches, replace the whole table
 * atomically, or delete by author or by received_at age.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.data.database.entity.TweetEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TweetDao {

    @Query("SELECT * FROM tweets ORDER BY posted_at DESC")
    fun getAll(): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE category_fa = :category ORDER BY posted_at DESC")
    fun getByCategory(category: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE author_username = :author ORDER BY posted_at DESC")
    fun getByAuthor(author: String): Flow<List<TweetEntity>>

    /**
     * Any % or _ in the query also acts as a wildcard, and an empty query matches every row with
     * non-null text_normalized.
     */
    @Query("SELECT * FROM tweets WHERE text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun search(query: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE category_fa = :category AND text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun searchInCategory(category: String, query: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE author_username = :author AND text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun searchByAuthor(author: String, query: String): Flow<List<TweetEntity>>

    @Query("SELECT DISTINCT category_fa FROM tweets ORDER BY category_fa ASC")
    fun getDistinctCategoryFa(): Flow<List<String>>

    /**
     * A tweet that clashes on a unique key replaces the stored row, so re-inserting a batch
     * updates it rather than failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<TweetEntity>)

    @Query("DELETE FROM tweets")
    suspend fun deleteAll()

    /**
     * Returns the number of rows deleted.
     */
    @Query("DELETE FROM tweets WHERE author_username IN (:authors)")
    suspend fun deleteByAuthors(authors: List<String>): Int

    @Query("DELETE FROM tweets WHERE author_username = :author")
    suspend fun deleteByAuthor(author: String): Int

    /**
     * Age here uses received_at, while every list is ordered by posted_at.
     */
    @Query("DELETE FROM tweets WHERE received_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long)

    /**
     * Runs as one transaction, so observers never see the empty table and a failed insert restores
     * the old rows.
     */
    @Transaction
    suspend fun replaceAll(items: List<TweetEntity>) {
        deleteAll()
        insertAll(items)
    }

    @Query("SELECT COUNT(*) FROM tweets")
    fun getCount(): Flow<Int>

    /**
     * An author who changed display name appears once per name, each with its own count and latest
     * received_at.
     */
    @Query("""
        SELECT author_username AS username,
               author_name AS name,
               MAX(received_at) AS lastReceivedAt,
               COUNT(*) AS totalCount
        FROM tweets
        GROUP BY author_username, author_name
        ORDER BY lastReceivedAt DESC, author_name ASC
    """)
    fun getAuthorsWithStats(): Flow<List<AuthorWithStats>>
}
