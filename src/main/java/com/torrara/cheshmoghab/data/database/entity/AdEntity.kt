package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table named after the class, keyed by the string id; link and expiresAt default to null.
 */
@Entity
data class AdEntity(
    @PrimaryKey @ColumnInfo val id: String,
    @ColumnInfo val title: String,
    @ColumnInfo val text: String,
    @ColumnInfo val link: String? = null,
    @ColumnInfo val placement: String,
    @ColumnInfo val priority: Int,
    @ColumnInfo val expiresAt: Long? = null,
    @ColumnInfo val receivedAt: Long
)
