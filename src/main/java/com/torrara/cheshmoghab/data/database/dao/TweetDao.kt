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

    @Query("SELECT * FROM tweets ORDER BY date DESC")
    fun getAll(): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE category = :category ORDER BY date DESC")
    fun getByCategory(category: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE author_username = :author ORDER BY date DESC")
    fun getByAuthor(author: String): Flow<List<TweetEntity>>

    /**
     * The query sits inside a LIKE pattern, so % and _ in it act as wildcards.
     */
    @Query("SELECT * FROM tweets WHERE text_fa LIKE '%' || :query || '%' ORDER BY date DESC")
    fun search(query: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE category = :category AND text_fa LIKE '%' || :query || '%' ORDER BY date DESC")
    fun searchInCategory(category: String, query: String): Flow<List<TweetEntity>>

    @Query("SELECT * FROM tweets WHERE author_username = :author AND text_fa LIKE '%' || :query || '%' ORDER BY date DESC")
    fun searchByAuthor(author: String, query: String): Flow<List<TweetEntity>>

    @Query("SELECT DISTINCT category_fa FROM tweets ORDER BY category_fa ASC")
    fun getDistinctCategoryFa(): Flow<List<String>>

    /**
     * An existing tweet with the same key is overwritten, not kept.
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

    @Query("DELETE FROM tweets WHERE created_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long)

    /**
     * Both steps run in one transaction, so observers never see the empty table and a failed
     * insert restores the old rows.
     */
    @Transaction
    suspend fun replaceAll(items: List<TweetEntity>) {
        deleteAll()
        insertAll(items)
    }

    @Query("SELECT COUNT(*) FROM tweets")
    fun getCount(): Flow<Int>

    /**
     * Grouped by author_username only; name and username are taken from a single row of each
     * group.
     */
    @Query("""
        SELECT author_name as name, username, COUNT(*) as itemCount
        FROM tweets GROUP BY author_username ORDER BY name ASC
    """)
    fun getAuthorsWithStats(): Flow<List<AuthorWithStats>>
}
