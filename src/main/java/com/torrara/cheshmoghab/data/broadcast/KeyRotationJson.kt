/*
 * Holds one key rotation announcement read from JSON. Only the backup public key may be missing,
 * in which case it defaults to null; every other field is required.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class KeyRotationJson(
    @Json(name = "sequence_number") val sequenceNumber: Long,
    @Json(name = "new_public_key") val newPublicKey: String,
    @Json(name = "new_backup_public_key") val newBackupPublicKey: String? = null,
    @Json(name = "effective_after") val effectiveAfter: Long,
    @Json(name = "revoke_old_key") val revokeOldKey: Boolean
)
