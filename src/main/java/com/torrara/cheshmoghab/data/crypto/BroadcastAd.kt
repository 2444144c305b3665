/*
 * Immutable broadcast advertisement record; link and expiry time may be null.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastAd(
    val id: String,
    val title: String,
    val text: String,
    val link: String?,
    val placement: String,
    val priority: Int,
    val expiresAt: Long?
)
