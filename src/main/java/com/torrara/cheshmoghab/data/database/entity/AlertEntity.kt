package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * createdAt defaults to the device clock when the object is built, not when the row is inserted.
 * New alerts start unread with readAt null.
 */
@Entity
data class AlertEntity(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val broadcastId: Long,
    @ColumnInfo val title: String,
    @ColumnInfo val message: String,
    @ColumnInfo val priority: Int = 0,
    @ColumnInfo val alertType: String? = null,
    @ColumnInfo val actionUrl: String? = null,
    @ColumnInfo val actionLabel: String? = null,
    @ColumnInfo val isRead: Boolean = false,
    @ColumnInfo val readAt: Long? = null,
    @ColumnInfo val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo val expiresAt: Long? = null,
    @ColumnInfo val metadata: String? = null
)
