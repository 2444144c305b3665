/*
 * Declares the Room queries over the broadcasts table, where rows are reached either by a numeric
 * row id or by the pair of channel_id and broadcast_id. A row moves between states through flag
 * updates: it is inserted, becomes complete through markAsComplete or updatePayload, and then
 * appears in getUnprocessedBroadcasts, oldest first, until markAsProcessed stamps processed_at.
 * deleteIncompleteOlderThan prunes only unfinished rows by age, while deleteOlderThan removes rows
 * in any state.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface BroadcastDao {

    /**
     * Deletes only incomplete rows received before timestamp; complete rows of any age stay.
     */
    @Query("DELETE FROM broadcasts WHERE is_complete = 0 AND received_at < :timestamp")
    suspend fun deleteIncompleteOlderThan(timestamp: Long): Int

    /**
     * Keeps the row and its flags but drops the stored payload bytes.
     */
    @Query("UPDATE broadcasts SET payload = NULL WHERE id = :id")
    suspend fun clearPayload(id: Long)

    /**
     * ABORT throws when the row conflicts with an existing key, whereas insertIfNotExists returns
     * -1 instead.
     */
    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(broadcast: BroadcastEntity): Long

    /**
     * The date argument is compared with the broadcast_id column; returns null when the channel
     * has no such broadcast.
     */
    @Query("SELECT * FROM broadcasts WHERE channel_id = :channelId AND broadcast_id = :date")
    suspend fun getBroadcast(channelId: String, date: String): BroadcastEntity?

    @Query("SELECT * FROM broadcasts WHERE channel_id = :channelId ORDER BY received_at DESC")
    fun getBroadcastsByChannel(channelId: String): Flow<List<BroadcastEntity>>

    @Query("SELECT * FROM broadcasts WHERE channel_id = :channelId AND is_complete = 1 ORDER BY received_at DESC")
    fun getCompleteBroadcastsByChannel(channelId: String): Flow<List<BroadcastEntity>>

    /**
     * Covers all channels, newest received first.
     */
    @Query("SELECT * FROM broadcasts WHERE is_complete = 0 ORDER BY received_at DESC")
    suspend fun getIncompleteBroadcasts(): List<BroadcastEntity>

    @Query("SELECT * FROM broadcasts WHERE channel_id = :channelId AND is_complete = 0 ORDER BY received_at DESC")
    suspend fun getIncompleteBroadcastsByChannel(channelId: String): List<BroadcastEntity>

    /**
     * Reads only the broadcast_id of the most recently received row and returns null when the
     * channel has none.
     */
    @Query("SELECT broadcast_id FROM broadcasts WHERE channel_id = :channelId ORDER BY received_at DESC LIMIT 1")
    suspend fun getLatestBroadcastId(channelId: String): String?

    @Query("SELECT * FROM broadcasts WHERE channel_id = :channelId ORDER BY received_at DESC LIMIT 1")
    suspend fun getLatestBroadcast(channelId: String): BroadcastEntity?

    @Query("SELECT * FROM broadcasts WHERE is_complete = 1 AND processed_at IS NULL ORDER BY received_at ASC")
    suspend fun getUnprocessedBroadcasts(): List<BroadcastEntity>

    /**
     * Besides setting the flag and time, copies total_packets into received_packets_count so the
     * packet counts read as full; the completedAt default is taken at each call.
     */
    @Query("UPDATE broadcasts SET is_complete = 1, completed_at = :completedAt, received_packets_count = total_packets WHERE id = :id")
    suspend fun markAsComplete(id: Long, completedAt: Long = System.currentTimeMillis())

    /**
     * Setting processed_at removes the row from getUnprocessedBroadcasts.
     */
    @Query("UPDATE broadcasts SET processed_at = :processedAt WHERE id = :id")
    suspend fun markAsProcessed(id: Long, processedAt: Long = System.currentTimeMillis())

    @Query("UPDATE broadcasts SET is_verified = 1 WHERE id = :id")
    suspend fun markAsVerified(id: Long)

    @Query("UPDATE broadcasts SET error_message = :error WHERE id = :id")
    suspend fun setError(id: Long, error: String)

    /**
     * Also marks the row complete and stamps completed_at, but unlike markAsComplete it leaves
     * received_packets_count unchanged.
     */
    @Query("UPDATE broadcasts SET payload = :payload, is_complete = 1, completed_at = :updatedAt WHERE id = :id")
    suspend fun updatePayload(id: Long, payload: ByteArray, updatedAt: Long = System.currentTimeMillis())

    /**
     * Removes complete and incomplete rows alike.
     */
    @Query("DELETE FROM broadcasts WHERE received_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    @Query("SELECT COUNT(*) FROM broadcasts WHERE is_complete = 1")
    suspend fun getCompleteCount(): Int

    @Query("SELECT COUNT(*) FROM broadcasts")
    suspend fun getCount(): Int

    @Query("SELECT * FROM broadcasts ORDER BY received_at DESC LIMIT :limit")
    suspend fun getRecent(limit: Int): List<BroadcastEntity>

    @Query("SELECT * FROM broadcasts WHERE id = :id")
    suspend fun getById(id: Long): BroadcastEntity?

    @Query("DELETE FROM broadcasts WHERE id = :id")
    suspend fun delete(id: Long)

    /**
     * Checks the same key pair as getBroadcast and returns only whether a row exists.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM broadcasts WHERE channel_id = :channelId AND broadcast_id = :date)")
    suspend fun exists(channelId: String, date: String): Boolean

    @Update
    suspend fun update(broadcast: BroadcastEntity)

    /**
     * Skips a conflicting row and returns -1 rather than throwing.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    suspend fun insertIfNotExists(broadcast: BroadcastEntity): Long
}
