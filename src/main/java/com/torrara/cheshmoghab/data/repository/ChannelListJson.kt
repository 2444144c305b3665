/*
 * Models the top-level JSON object whose channels key holds the channel entries.
 */
package com.torrara.cheshmoghab.data.repository

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChannelListJson(
    val channels: List<ChannelJson>
)
