/*
 * Streams Telegram messages as Flows, either all of them or those of one channel username,
 * optionally narrowed by a search query, along with per-channel stats; deleteAll suspends to clear
 * them.
 */
package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.domain.entity.TelegramMessage
import kotlinx.coroutines.flow.Flow

interface TelegramRepository {
    fun getAll(): Flow<List<TelegramMessage>>
    fun getByChannelUsername(channelUsername: String): Flow<List<TelegramMessage>>
    fun search(query: String): Flow<List<TelegramMessage>>
    fun searchByChannelUsername(channelUsername: String, query: String): Flow<List<TelegramMessage>>
    fun getChannelsWithStats(): Flow<List<AuthorWithStats>>

    suspend fun deleteAll()
}
