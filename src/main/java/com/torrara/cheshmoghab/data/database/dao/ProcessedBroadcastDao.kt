/*
 * Records which broadcast keys have been handled, so a caller can check exists before working on a
 * broadcast and record its key with insert afterwards. Rows are tagged by channel and can be
 * pruned by channel, by processed_at age or all at once.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.torrara.cheshmoghab.data.database.entity.ProcessedBroadcastEntity

@Dao
interface ProcessedBroadcastDao {

    @Query("SELECT EXISTS(SELECT 1 FROM processed_broadcasts WHERE broadcast_key = :key)")
    suspend fun exists(key: String): Boolean

    /**
     * IGNORE leaves an existing clashing row untouched, and Room then returns -1 instead of a row
     * id.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insert(broadcast: ProcessedBroadcastEntity): Long

    @Query("SELECT * FROM processed_broadcasts WHERE channel_id = :channel")
    suspend fun getByChannel(channel: String): List<ProcessedBroadcastEntity>

    @Query("DELETE FROM processed_broadcasts WHERE channel_id = :channel")
    suspend fun deleteByChannel(channel: String): Int

    @Query("SELECT COUNT(*) FROM processed_broadcasts")
    suspend fun getCount(): Int

    /**
     * Returns the number of rows removed; a row whose processed_at equals timestamp is kept.
     */
    @Query("DELETE FROM processed_broadcasts WHERE processed_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    @Query("DELETE FROM processed_broadcasts")
    suspend fun deleteAll(): Int

    @Query("SELECT * FROM processed_broadcasts WHERE broadcast_key = :key")
    suspend fun getByKey(key: String): ProcessedBroadcastEntity?
}
