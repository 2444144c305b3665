package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per broadcastKey; recording the same key twice collides on the primary key.
 */
@Entity
data class ProcessedBroadcastEntity(
    @PrimaryKey @ColumnInfo val broadcastKey: String,
    @ColumnInfo val processedAt: Long,
    @ColumnInfo val channelId: String,
    @ColumnInfo val broadcastId: String
)
