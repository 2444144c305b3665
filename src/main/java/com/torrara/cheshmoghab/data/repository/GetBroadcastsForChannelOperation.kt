/*
 * A suspending operation that is called like a function; it takes no arguments and always returns
 * an empty list.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Broadcast

internal class GetBroadcastsForChannelOperation {
    suspend operator fun invoke(): List<Broadcast> = emptyList()
}
