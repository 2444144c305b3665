/*
 * Holds a typed, named configuration payload as a string, together with its expiresAt time.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastConfig(
    val id: String,
    val type: String,
    val name: String,
    val data: String,
    val expiresAt: Long
)
