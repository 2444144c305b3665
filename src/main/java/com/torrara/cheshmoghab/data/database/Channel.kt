/*
 * Holds one channel's identity, public key, display data, active flag and priority, with both
 * timestamps defaulting to construction time.
 */
package com.torrara.cheshmoghab.data.database

data class Channel(
    val id: String,
    val name: String,
    val description: String? = null,
    val publicKey: String,
    val logoUrl: String? = null,
    val isActive: Boolean = true,
    val priority: Int = 0,
    val createdAt: Long = System.currentTimeMillis(),
    val updatedAt: Long = System.currentTimeMillis()
)
