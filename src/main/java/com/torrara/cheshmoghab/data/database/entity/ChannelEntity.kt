/*
 * Defines the Room row for the channels table, which is the parent of both articles and broadcasts
 * through their channel_id foreign keys. Deleting a channel row therefore cascades to its articles
 * and broadcasts. Besides the primary key, public_key, name and is_active are indexed for lookups.
 */
package com.torrara.cheshmoghab.data.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * A channel whose broadcasts the app accepts, keyed by its id, with its Ed25519 public key.
 */
@Entity(
    tableName = "channels",
    indices = [Index("public_key"), Index("name"), Index("is_active")]
)
/**
 * createdAt and updatedAt have no SQL default; their Kotlin default reads the clock at each
 * construction. copy() keeps the old values unless new ones are passed.
 */
data class ChannelEntity(
    @PrimaryKey @ColumnInfo(name = "id") val id: String,
    @ColumnInfo(name = "name") val name: String,
    @ColumnInfo(name = "name_fa") val nameFa: String? = null,
    @ColumnInfo(name = "description") val description: String? = null,
    @ColumnInfo(name = "description_fa") val descriptionFa: String? = null,
    @ColumnInfo(name = "public_key") val publicKey: String,
    @ColumnInfo(name = "logo_url") val logoUrl: String? = null,
    @ColumnInfo(name = "is_active", defaultValue = "1") val isActive: Boolean = true,
    @ColumnInfo(name = "priority", defaultValue = "0") val priority: Int = 0,
    @ColumnInfo(name = "created_at") val createdAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "updated_at") val updatedAt: Long = System.currentTimeMillis(),
    @ColumnInfo(name = "revocation_reason") val revokeReason: String? = null
)
