package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.torrara.cheshmoghab.data.database.entity.AdEntity
import kotlinx.coroutines.flow.Flow

/**
 * DAO for Ads.
 *
 * Supports:
 * - Placement-based filtering
 * - Expiration (end_date check)
 * - High-priority ads first
 */
@Dao
interface AdDao {
    /**
     * Get all active ads (not expired).
     * Sorted by priority DESC, then created_at DESC (newest first within same priority).
     */
    @Query(
        """
        SELECT * FROM ads
        WHERE (expires_at > :now OR expires_at IS NULL)
        ORDER BY priority DESC, received_at DESC
        """,
    )
    /**
     * A null expires_at means the ad never expires. The default now is bound once per call, so the Flow
     * keeps that time on re-emission.
     */
    fun getAll(now: Long = System.currentTimeMillis()): Flow<List<AdEntity>>

    /**
     * Get ads for a specific placement.
     */
    @Query(
        """
        SELECT * FROM ads
        WHERE placement = :placement
        AND (expires_at > :now OR expires_at IS NULL)
        ORDER BY priority DESC, received_at DESC
        """,
    )
    /**
     * An ad is returned only while now is before its expires_at (null means it never expires).
     */
    fun getByPlacement(
        placement: String,
        now: Long = System.currentTimeMillis(),
    ): Flow<List<AdEntity>>

    /**
     * Insert ads.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(ads: List<AdEntity>)

    /**
     * Delete all ads.
     */
    @Query("DELETE FROM ads")
    suspend fun deleteAll()

    /**
     * Replace all ads atomically (within a single transaction).
     * Prevents inconsistency between delete+insert.
     */
    @Transaction
    suspend fun replaceAll(ads: List<AdEntity>) {
        // The delete runs first inside the transaction, so a failing insert rolls it back and the
        // previous ads stay.
        deleteAll()
        insertAll(ads)
    }

    /**
     * Delete expired ads.
     */
    @Query("DELETE FROM ads WHERE expires_at < :now AND expires_at != 0")
    suspend fun deleteExpired(now: Long = System.currentTimeMillis())

    /**
     * Delete a specific ad by ID.
     */
    @Query("DELETE FROM ads WHERE id = :id")
    suspend fun deleteById(id: String): Int

    /**
     * Delete multiple ads by their IDs.
     */
    @Query("DELETE FROM ads WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>): Int
}
