/*
 * Room data access for the alerts table: Flow queries re-emit whenever the table changes, and
 * suspend "Once" helpers return a single snapshot. Read state is two columns, is_read plus
 * read_at, which the mark-as-read updates set together and deleteReadOlderThan depends on. Expiry
 * treats a null expires_at as never expiring, and a defaulted now is fixed once per call.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrara.cheshmoghab.data.database.entity.AlertEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for Alerts.
 */
@Dao
interface AlertDao {
    /**
     * Get all alerts, newest first.
     */
    @Query("SELECT * FROM alerts ORDER BY created_at DESC")
    fun getAll(): Flow<List<AlertEntity>>

    /**
     * Get unread alerts.
     */
    @Query("SELECT * FROM alerts WHERE is_read = 0 ORDER BY created_at DESC")
    fun getUnread(): Flow<List<AlertEntity>>

    /**
     * Get active (non-expired) alerts.
     */
    @Query("SELECT * FROM alerts WHERE (expires_at IS NULL OR expires_at > :now) ORDER BY created_at DESC")
    fun getActive(now: Long = System.currentTimeMillis()): Flow<List<AlertEntity>>

    /**
     * Get unread count.
     */
    @Query("SELECT COUNT(*) FROM alerts WHERE is_read = 0")
    fun getUnreadCount(): Flow<Int>

    /**
     * Checks whether an alert with the given id exists.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM alerts WHERE id = :id)")
    suspend fun exists(id: String): Boolean

    /**
     * Non-reactive helpers.
     */
    @Query("SELECT * FROM alerts ORDER BY created_at DESC")
    suspend fun getAllOnce(): List<AlertEntity>

    /**
     * Returns null when no row has that id.
     */
    @Query("SELECT * FROM alerts WHERE id = :id")
    suspend fun getById(id: String): AlertEntity?

    @Query("SELECT COUNT(*) FROM alerts WHERE is_read = 0")
    suspend fun getUnreadCountOnce(): Int

    /**
     * Matches created_at by exact equality, so only alerts sharing that millisecond are returned,
     * in no set order.
     */
    @Query("SELECT * FROM alerts WHERE created_at = :timestamp")
    suspend fun getByBroadcast(timestamp: Long): List<AlertEntity>

    /**
     * Emits null while the row is absent and emits again after any change to the table.
     */
    @Query("SELECT * FROM alerts WHERE id = :id")
    fun getByIdFlow(id: String): Flow<AlertEntity?>

    /**
     * alert_type must equal the given string exactly.
     */
    @Query("SELECT * FROM alerts WHERE alert_type = :type ORDER BY created_at DESC")
    fun getByType(type: String): Flow<List<AlertEntity>>

    /**
     * REPLACE removes any row with the same primary key before inserting, so the row's old values
     * are lost; the result is the new row ID.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(alert: AlertEntity): Long

    /**
     * Matches by primary key; if no row matches, nothing changes.
     */
    @Update
    suspend fun update(alert: AlertEntity)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(alerts: List<AlertEntity>)

    @Query("DELETE FROM alerts WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Has no is_read filter, so calling it on an already read alert overwrites its earlier
     * read_at.
     */
    @Query("UPDATE alerts SET is_read = 1, read_at = :now WHERE id = :id")
    suspend fun markAsRead(
        id: String,
        now: Long = System.currentTimeMillis(),
    )

    /**
     * Only unread rows change, so the read_at of earlier reads is kept.
     */
    @Query("UPDATE alerts SET is_read = 1, read_at = :now WHERE is_read = 0")
    suspend fun markAllAsRead(now: Long = System.currentTimeMillis())

    @Query("UPDATE alerts SET is_read = 1, read_at = :now WHERE id IN (:ids) AND is_read = 0")
    suspend fun markAllAsRead(
        ids: List<String>,
        now: Long = System.currentTimeMillis(),
    )

    /**
     * An alert whose expires_at equals now is deleted here, which agrees with getActive treating
     * only expires_at > now as active.
     */
    @Query("DELETE FROM alerts WHERE expires_at IS NOT NULL AND expires_at <= :now")
    suspend fun deleteExpired(now: Long = System.currentTimeMillis()): Int

    /**
     * Get active (non-expired) alerts once.
     */
    @Query("SELECT * FROM alerts WHERE expires_at IS NULL OR expires_at > :now")
    suspend fun getActiveOnce(now: Long = System.currentTimeMillis()): List<AlertEntity>

    // Count of active (non-expired) alerts
    @Query("SELECT COUNT(*) FROM alerts WHERE (expires_at IS NULL OR expires_at > :now)")
    fun getActiveCount(now: Long = System.currentTimeMillis()): Flow<Int>

    /**
     * Get all unread alerts once.
     */
    @Query("SELECT * FROM alerts WHERE is_read = 0")
    suspend fun getUnreadOnce(): List<AlertEntity>

    // Alerts at or above the given priority
    @Query("SELECT * FROM alerts WHERE priority >= :priority ORDER BY created_at DESC")
    fun getHighPriority(priority: Int = 5): Flow<List<AlertEntity>>

    /**
     * Rows exactly at timestamp are kept, and read state is ignored.
     */
    @Query("DELETE FROM alerts WHERE created_at < :timestamp")
    suspend fun deleteOlderThan(timestamp: Long): Int

    /**
     * Rows with a null read_at never match, because comparing NULL is not true in SQL.
     */
    @Query("DELETE FROM alerts WHERE is_read = 1 AND read_at < :timestamp")
    suspend fun deleteReadOlderThan(timestamp: Long): Int
}
