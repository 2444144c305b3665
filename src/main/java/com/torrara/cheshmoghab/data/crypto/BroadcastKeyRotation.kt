/*
 * Plain data for one key rotation: new public keys, a sequence number and a flag for revoking the
 * old key.
 */
package com.torrara.cheshmoghab.data.crypto

data class BroadcastKeyRotation(
    val sequenceNumber: Long,
    val newPublicKey: String,
    val newBackupPublicKey: String?,
    val effectiveAfter: Long,
    val revokeOldKey: Boolean
)
