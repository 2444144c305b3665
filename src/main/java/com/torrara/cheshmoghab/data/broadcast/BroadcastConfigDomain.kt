/*
 * Immutable broadcast config record; expiresAt is required, never null.
 */
package com.torrara.cheshmoghab.data.broadcast

data class BroadcastConfigDomain(
    val id: String,
    val type: String,
    val name: String,
    val data: String,
    val expiresAt: Long
)
