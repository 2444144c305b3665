/*
 * A suspending operation that is called like a function; its result is a nullable string, and
 * every call returns null.
 */
package com.torrara.cheshmoghab.data.repository

internal class GetLatestBroadcastIdOperation {
    suspend operator fun invoke(): String? = null
}
