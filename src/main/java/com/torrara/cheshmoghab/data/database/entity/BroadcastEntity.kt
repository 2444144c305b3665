/*
 * Defines the Room row for the broadcasts table, tied to a ChannelEntity by channel_id and deleted
 * along with it. The unique index on (channel_id, broadcast_id) makes a second row for the same
 * pair conflict on insert. total_packets, received_packets_count and is_complete track assembly
 * progress. payload, signature and the verification, completion and processing fields stay null or
 * false until they are set.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * One received broadcast per (channel_id, broadcast_id); id is the autoincrement row id that
 * alerts point at.
 */
@Entity(
    tableName = "broadcasts",
    foreignKeys = [ForeignKey(
        entity = ChannelEntity::class,
        parentColumns = ["id"],
        childColumns = ["channel_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index("channel_id"),
        Index(value = ["channel_id", "broadcast_id"], unique = true),
        Index("received_at"),
        Index("is_complete")
    ]
)
/**
 * With autoGenerate, an id left at its default of 0 is treated as unset, so the database assigns
 * the next row id on insert.
 */
data class BroadcastEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "broadcast_id") val broadcastId: String,
    @ColumnInfo(name = "total_packets") val totalPackets: Int,
    @ColumnInfo(name = "received_packets_count") val receivedPacketsCount: Int,
    @ColumnInfo(name = "is_complete", defaultValue = "0") val isComplete: Boolean = false,
    @ColumnInfo(name = "payload") val payload: ByteArray? = null,
    @ColumnInfo(name = "signature") val signature: ByteArray? = null,
    @ColumnInfo(name = "is_verified", defaultValue = "0") val isVerified: Boolean = false,
    @ColumnInfo(name = "content_type") val contentType: String? = null,
    @ColumnInfo(name = "compression_type") val compressionType: String? = null,
    @ColumnInfo(name = "received_at") val receivedAt: Long,
    @ColumnInfo(name = "completed_at") val completedAt: Long? = null,
    @ColumnInfo(name = "processed_at") val processedAt: Long? = null,
    @ColumnInfo(name = "error_message") val errorMessage: String? = null
)
