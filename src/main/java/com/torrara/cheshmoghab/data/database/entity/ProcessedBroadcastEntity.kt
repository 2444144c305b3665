/*
 * Defines the Room table processed_broadcasts, where each row marks one broadcast as handled,
 * storing its channel and broadcast ids.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because broadcastKey is the primary key, the table holds at most one row per key; processedAt
 * records when that row was written.
 */
@Entity(tableName = "processed_broadcasts")
data class ProcessedBroadcastEntity(
    @PrimaryKey @ColumnInfo(name = "broadcast_key") val broadcastKey: String,
    @ColumnInfo(name = "processed_at") val processedAt: Long,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "broadcast_id") val broadcastId: String
)
