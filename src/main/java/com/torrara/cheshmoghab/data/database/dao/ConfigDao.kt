/*
 * Declares the Room queries over the configs table, where a config counts as active while
 * expires_at is later than the now argument. Each now default is taken when the method is called,
 * so a returned Flow keeps comparing against that same instant each time it emits again.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import kotlinx.coroutines.flow.Flow

@Dao
interface ConfigDao {
    @Query("DELETE FROM configs")
    suspend fun deleteAll()

    /**
     * Returns newest received first; a config whose expires_at equals now is left out here.
     */
    @Query("SELECT * FROM configs WHERE expires_at > :now ORDER BY received_at DESC")
    fun getActiveConfigs(now: Long = System.currentTimeMillis()): Flow<List<ConfigEntity>>

    /**
     * REPLACE overwrites configs whose key already exists.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(configs: List<ConfigEntity>)

    /**
     * Uses a strict less-than, so with now = 1000 a config expiring at 1000 is neither active nor
     * deleted.
     */
    @Query("DELETE FROM configs WHERE expires_at < :now")
    suspend fun deleteExpired(now: Long = System.currentTimeMillis())

    @Query("SELECT COUNT(*) FROM configs WHERE expires_at > :now")
    fun getActiveCount(now: Long = System.currentTimeMillis()): Flow<Int>

    @Query("DELETE FROM configs WHERE id IN (:ids)")
    suspend fun deleteByIds(ids: List<String>): Int

    /**
     * The protocol argument is matched against the type column.
     */
    @Query("SELECT * FROM configs WHERE expires_at > :now AND type = :protocol ORDER BY received_at DESC")
    fun getActiveConfigsByType(protocol: String, now: Long = System.currentTimeMillis()): Flow<List<ConfigEntity>>
    @Query("DELETE FROM configs WHERE id = :id")
    suspend fun deleteById(id: String): Int
}
