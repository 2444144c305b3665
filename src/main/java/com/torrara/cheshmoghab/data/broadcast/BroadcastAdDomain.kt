/*
 * Immutable broadcast ad record; link and expiry time may be null.
 */
package com.torrara.cheshmoghab.data.broadcast

data class BroadcastAdDomain(
    val id: String,
    val title: String,
    val text: String,
    val link: String?,
    val placement: String,
    val priority: Int,
    val expiresAt: Long?
)
