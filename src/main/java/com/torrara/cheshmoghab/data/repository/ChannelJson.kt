/*
 * Holds one channel entry as read from JSON and turns it into the domain Channel, using the plain
 * name when no Persian name is given.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Channel
import com.squareup.moshi.JsonClass

/**
 * Intermediate data class for Moshi parsing.
 */
@JsonClass(generateAdapter = true)
data class ChannelJson(
    val id: String,
    val name: String,
    val name_fa: String? = null,
    val public_key: String,
    val description: String? = null,
    val is_active: Boolean = true
) {
    fun toDomain(): Channel {
        // Both timestamps take this one reading, so a freshly converted channel has createdAt
        // equal to updatedAt.
        val now = System.currentTimeMillis()
        return Channel(
            id = id,
            name = name,
            nameFa = name_fa ?: name,
            publicKey = public_key,
            isActive = is_active,
            createdAt = now,
            updatedAt = now
        )
    }
}
