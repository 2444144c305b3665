/*
 * Describes a broadcast channel by id, name and public key; the Fa fields and descriptions may be
 * null, and priority defaults to zero.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastChannelData(
    val id: String,
    val name: String,
    val nameFa: String?,
    val publicKey: String,
    val description: String?,
    val descriptionFa: String?,
    val priority: Int = 0
)
