/*
 * Reads and writes Telegram channel posts in Room. List reads are Flows, newest posted_at first,
 * that re-emit when the table changes, filtered by category, channel or a substring of
 * text_normalized. Writes upsert a batch, swap the whole table, or delete by channel or by
 * received_at age.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction

import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity

import kotlinx.coroutines.flow.Flow

@Dao
interface TelegramMessageDao {
    @Query("SELECT * FROM telegram_messages ORDER BY posted_at DESC")
    fun getAll(): Flow<List<TelegramMessageEntity>>

    @Query("SELECT * FROM telegram_messages WHERE category_fa = :category ORDER BY posted_at DESC")
    fun getByCategory(category: String): Flow<List<TelegramMessageEntity>>

    @Query("SELECT * FROM telegram_messages WHERE channel_username = :channelUsername ORDER BY posted_at DESC")
    fun getByChannelUsername(channelUsername: String): Flow<List<TelegramMessageEntity>>

    /**
     * The query is wrapped in % wildcards, so any % or _ inside it also acts as a wildcard, and an
     * empty query matches every row with non-null text.
     */
    @Query("SELECT * FROM telegram_messages WHERE text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun search(query: String): Flow<List<TelegramMessageEntity>>

    @Query("SELECT * FROM telegram_messages WHERE category_fa = :category AND text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun searchInCategory(category: String, query: String): Flow<List<TelegramMessageEntity>>

    @Query("SELECT * FROM telegram_messages WHERE channel_username = :channelUsername AND text_normalized LIKE '%' || :query || '%' ORDER BY posted_at DESC")
    fun searchByChannelUsername(channelUsername: String, query: String): Flow<List<TelegramMessageEntity>>

    @Query("SELECT DISTINCT category_fa FROM telegram_messages ORDER BY category_fa ASC")
    fun getDistinctCategoryFa(): Flow<List<String>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<TelegramMessageEntity>)

    @Query("DELETE FROM telegram_messages")
    suspend fun deleteAll()

    /**
     * Returns the number of messages deleted.
     */
    @Query("DELETE FROM telegram_messages WHERE channel_username IN (:channels)")
    suspend fun deleteByChannels(channels: List<String>): Int

    @Query("DELETE FROM telegram_messages WHERE channel_username = :channel")
    suspend fun deleteByChannel(channel: String): Int

    /**
     * Age is judged by received_at, not the posted_at used for ordering, and the deleted count is
     * not returned.
     */
    @Query("DELETE FROM telegram_messages WHERE received_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long)

    /**
     * Both steps run in one transaction, so Flow observers never see the empty table between them,
     * and a failed insert rolls back the delete.
     */
    @Transaction
    suspend fun replaceAll(items: List<TelegramMessageEntity>) {
        deleteAll()
        insertAll(items)
    }

    @Query("SELECT COUNT(*) FROM telegram_messages")
    fun getCount(): Flow<Int>

    /**
     * Grouping on both username and name means a channel that changed its name appears once per
     * name. Ties on the latest received_at fall back to name order.
     */
    @Query("""
        SELECT channel_username AS username,
               channel_name AS name,
               MAX(received_at) AS lastReceivedAt,
               COUNT(*) AS totalCount
        FROM telegram_messages
        GROUP BY channel_username, channel_name
        ORDER BY lastReceivedAt DESC, channel_name ASC
    """)
    fun getChannelsWithStats(): Flow<List<AuthorWithStats>>
}
