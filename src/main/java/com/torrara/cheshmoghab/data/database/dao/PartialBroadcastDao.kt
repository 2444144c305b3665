/*
 * Stores partly received broadcasts in Room, one row per channel and broadcast id pair, with
 * packet bytes, a received-packets map and a running count. Callers create a row with save,
 * advance it with updatePacketData as packets arrive, read progress by key, id or percent, and
 * prune rows by key, id, age or expiry.
 */
package com.torrara.cheshmoghab.data.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update

import com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity

@Dao
interface PartialBroadcastDao {

    /**
     * REPLACE overwrites a row that clashes on a unique key instead of failing, and the returned
     * Long is the new row id.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun save(broadcast: PartialBroadcastEntity): Long

    @Update
    suspend fun update(broadcast: PartialBroadcastEntity)

    /**
     * Writes the packets, map and count in one statement so they stay in step. updatedAt is taken
     * when the call is made, and an unknown id changes no rows.
     */
    @Query("UPDATE partial_broadcasts SET packet_data = :packetData, received_packets = :receivedMap, received_count = :receivedCount, last_updated_at = :updatedAt WHERE id = :id")
    suspend fun updatePacketData(id: Long, packetData: ByteArray, receivedMap: ByteArray, receivedCount: Int, updatedAt: Long = System.currentTimeMillis())

    @Query("SELECT * FROM partial_broadcasts WHERE channel_id = :channel AND broadcast_id = :key")
    suspend fun get(channel: String, key: String): PartialBroadcastEntity?

    @Query("DELETE FROM partial_broadcasts WHERE channel_id = :channel AND broadcast_id = :key")
    suspend fun delete(channel: String, key: String)

    @Query("DELETE FROM partial_broadcasts")
    suspend fun deleteAll()

    @Query("SELECT * FROM partial_broadcasts WHERE channel_id = :channel")
    suspend fun getByChannel(channel: String): List<PartialBroadcastEntity>

    @Query("SELECT EXISTS(SELECT 1 FROM partial_broadcasts WHERE channel_id = :channel AND broadcast_id = :key)")
    suspend fun exists(channel: String, key: String): Boolean

    @Query("SELECT COUNT(*) FROM partial_broadcasts")
    suspend fun getCount(): Int

    /**
     * SUM over no rows gives NULL, so this returns null rather than 0 when the table is empty.
     */
    @Query("SELECT SUM(LENGTH(packet_data)) FROM partial_broadcasts")
    suspend fun getTotalPacketDataSize(): Long?

    @Query("DELETE FROM partial_broadcasts WHERE created_at < :before")
    suspend fun deleteOld(before: Long): Int

    /**
     * Rows whose expires_at is NULL never match here, so only deleteOld or deleteAll remove them.
     */
    @Query("DELETE FROM partial_broadcasts WHERE expires_at IS NOT NULL AND expires_at < :before")
    suspend fun deleteExpired(before: Long = System.currentTimeMillis()): Int

    @Query("SELECT * FROM partial_broadcasts WHERE id = :id")
    suspend fun getById(id: Long): PartialBroadcastEntity?

    @Query("SELECT * FROM partial_broadcasts")
    suspend fun getAll(): List<PartialBroadcastEntity>

    /**
     * Uses an integer percent: 7 of 9 packets gives 700 / 9 = 77, which is below the default 80. A
     * zero total_packets yields NULL in SQLite, so that row is left out.
     */
    @Query("SELECT * FROM partial_broadcasts WHERE (received_count * 100 / total_packets) >= :percent ORDER BY (received_count * 100 / total_packets) DESC")
    suspend fun getNearlyComplete(percent: Int = 80): List<PartialBroadcastEntity>

    @Query("DELETE FROM partial_broadcasts WHERE id = :id")
    suspend fun deleteById(id: Long)
}
