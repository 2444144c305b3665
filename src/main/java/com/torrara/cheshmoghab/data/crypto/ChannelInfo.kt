package com.torrara.cheshmoghab.data.crypto

/**
 * Channel information
 */
data class ChannelInfo(
    val id: String,
    val name: String,
    val nameFa: String?,
    val publicKeyBase64: String,
    val isActive: Boolean,
    val isHardcoded: Boolean
)
