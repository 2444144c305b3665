/*
 * Maps each ad to one row of the Room table ads, keyed by a string id.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Only link and expiresAt default to null; receivedAt and every other column must be given.
 */
@Entity(tableName = "ads")
data class AdEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "title") val title: String,
    @ColumnInfo(name = "text") val text: String,
    @ColumnInfo(name = "link") val link: String? = null,
    @ColumnInfo(name = "placement") val placement: String,
    @ColumnInfo(name = "priority") val priority: Int,
    @ColumnInfo(name = "expires_at") val expiresAt: Long? = null,
    @ColumnInfo(name = "received_at") val receivedAt: Long
)
