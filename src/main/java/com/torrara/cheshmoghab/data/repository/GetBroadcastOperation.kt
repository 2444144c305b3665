/*
 * A suspending operation that is called like a function; each call returns null, so callers always
 * get no broadcast.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.domain.entity.Broadcast

internal class GetBroadcastOperation {
    suspend operator fun invoke(): Broadcast? = null
}
