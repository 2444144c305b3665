/*
 * Maps each alert to one row of the Room table alerts, keyed by a string id and carrying a
 * separate numeric broadcast id.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * New alerts default to unread, priority 0 and no readAt; createdAt takes the epoch-millisecond
 * clock when constructed, and copy keeps it unless overridden.
 */
@Entity(tableName = "alerts")
data class AlertEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "broadcast_id") val broadcastId: Long,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "message") val message: String,
    @ColumnInfo(name = "priority") val priority: Int = 0,
    @ColumnInfo(name = "alert_type") val alertType: String? = null,
    @ColumnInfo(name = "action_url") val actionUrl: String? = null,
    @ColumnInfo(name = "action_label") val actionLabel: String? = null,
    @ColumnInfo(name = "is_read") val isRead: Boolean = false,
    @ColumnInfo(name = "read_at") val readAt: Long? = null,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "expires_at") val expiresAt: Long? = null,
    @ColumnInfo(name = "metadata") val metadata: String? = null
)
