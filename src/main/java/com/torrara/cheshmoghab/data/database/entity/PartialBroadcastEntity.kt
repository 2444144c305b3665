/*
 * Room table for broadcasts whose packets are still arriving, one row per channel and broadcast.
 * Rows belong to a ChannelEntity, so deleting the channel deletes its rows through the CASCADE
 * key. The unique (channel_id, broadcast_id) index makes a second insert for the same pair a
 * conflict. The timestamp columns are indexed so rows can be looked up and ordered by age.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * Saved progress of a broadcast still being collected: the received packet indices and the packet
 * data, one row per (channel_id, broadcast_id).
 */
@Entity(
    tableName = "partial_broadcasts",
    foreignKeys = [ForeignKey(
        entity = ChannelEntity::class,
        parentColumns = ["id"],
        childColumns = ["channel_id"],
        onDelete = ForeignKey.CASCADE
    )],
    indices = [
        Index("channel_id"),
        Index(value = ["channel_id", "broadcast_id"], unique = true),
        Index("last_updated_at"),
        Index("created_at")
    ]
)
/**
 * Leaving id at 0 lets Room assign it on insert. Because this is a data class, equals and hashCode
 * compare the ByteArray fields by reference, so two rows with identical bytes are not equal.
 */
data class PartialBroadcastEntity(
    @PrimaryKey(autoGenerate = true) @ColumnInfo(name = "id") val id: Long = 0,
    @ColumnInfo(name = "channel_id") val channelId: String,
    @ColumnInfo(name = "broadcast_id") val broadcastId: String,
    @ColumnInfo(name = "total_packets") val totalPackets: Int,
    @ColumnInfo(name = "received_packets") val receivedPackets: ByteArray,
    @ColumnInfo(name = "packet_data") val packetData: ByteArray,
    @ColumnInfo(name = "received_count") val receivedCount: Int,
    @ColumnInfo(name = "content_type") val contentType: String? = null,
    @ColumnInfo(name = "compression_type") val compressionType: String? = null,
    @ColumnInfo(name = "signature") val signature: ByteArray? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long,
    @ColumnInfo(name = "last_updated_at") val lastUpdatedAt: Long,
    @ColumnInfo(name = "expires_at") val expiresAt: Long? = null
)
