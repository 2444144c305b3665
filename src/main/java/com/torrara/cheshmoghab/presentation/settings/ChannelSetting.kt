/*
 * Holds one channel's id, name, nameFa and whether it is active.
 */
package com.torrara.cheshmoghab.presentation.settings

data class ChannelSetting(
    val id: String,
    val name: String,
    val nameFa: String,
    val isActive: Boolean
)
