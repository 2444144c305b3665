package com.torrara.cheshmoghab.data.crypto

/**
 * A trusted channel with its public key and optional dormant backup keys.
 */
data class TrustedChannel(
    val id: String,
    val name: String,
    val nameFa: String,
    val publicKeyBase64: String,
    val description: String,
    val websiteUrl: String?,
    val isActive: Boolean = true,
    val dormantBackupKeys: List<String> = emptyList()
)
