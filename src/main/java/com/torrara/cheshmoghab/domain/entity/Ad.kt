/*
 * Holds one ad's content, placement and priority; link and expiry may be absent.
 */
package com.torrara.cheshmoghab.domain.entity

data class Ad(
    val id: String,
    val title: String,
    val text: String,
    val link: String? = null,
    val placement: String,
    val priority: Int,
    val expiresAt: Long? = null,
    val receivedAt: Long
)
