/*
 * Declares the Room queries over the channels table, where a channel can be looked up by id, name
 * or public_key. Flow queries keep observers in step with the table, and the Once variants read it
 * a single time. insert throws on an existing key, while insertAll replaces the stored row.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ChannelDao {

    /**
     * Sorted by name, unlike getAllOnce and getActiveOnce, which set no order.
     */
    @Query("SELECT * FROM channels ORDER BY name ASC")
    fun getAll(): Flow<List<ChannelEntity>>

    @Query("SELECT * FROM channels WHERE is_active = 1")
    suspend fun getActiveOnce(): List<ChannelEntity>

    @Query("SELECT * FROM channels")
    suspend fun getAllOnce(): List<ChannelEntity>

    @Query("SELECT * FROM channels WHERE is_active = 1 ORDER BY name ASC")
    fun getActive(): Flow<List<ChannelEntity>>

    @Query("SELECT * FROM channels WHERE id = :id")
    suspend fun getById(id: String): ChannelEntity?

    @Query("SELECT * FROM channels WHERE id = :id")
    fun getByIdFlow(id: String): Flow<ChannelEntity?>

    /**
     * Returns a single row, and if several channels share a name, the query does not fix which one
     * comes back.
     */
    @Query("SELECT * FROM channels WHERE name = :name")
    suspend fun getByName(name: String): ChannelEntity?

    @Query("SELECT * FROM channels WHERE public_key = :publicKey")
    suspend fun getByPublicKey(publicKey: String): ChannelEntity?

    @Insert(onConflict = OnConflictStrategy.ABORT)
    suspend fun insert(channel: ChannelEntity)

    /**
     * REPLACE overwrites whole rows whose key already exists instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(channels: List<ChannelEntity>)

    @Update
    suspend fun update(channel: ChannelEntity)

    @Query("DELETE FROM channels WHERE id = :id")
    suspend fun delete(id: String)

    /**
     * Also stamps updated_at, which by default is the time of the call.
     */
    @Query("UPDATE channels SET is_active = :active, updated_at = :updatedAt WHERE id = :id")
    suspend fun setActive(id: String, active: Boolean, updatedAt: Long = System.currentTimeMillis())

    /**
     * Returns the same count as getActiveCountFlow, read once.
     */
    @Query("SELECT COUNT(*) FROM channels WHERE is_active = 1")
    suspend fun getActiveCount(): Int

    @Query("DELETE FROM channels")
    suspend fun deleteAll(): Int

    @Query("SELECT COUNT(*) FROM channels")
    suspend fun getCount(): Int

    @Query("SELECT EXISTS(SELECT 1 FROM channels WHERE id = :id)")
    suspend fun exists(id: String): Boolean

    @Query("SELECT COUNT(*) FROM channels WHERE is_active = 1")
    fun getActiveCountFlow(): Flow<Int>

    /**
     * Keeps only the channels whose id is in ids and returns how many were removed; an empty list
     * leaves nothing to keep, so every channel is deleted.
     */
    @Query("DELETE FROM channels WHERE id NOT IN (:ids)")
    suspend fun deleteAllExcept(ids: List<String>): Int
}
