/*
 * Streams tweets as Flows, either all of them or those of one author, with query search overall or
 * within one author, per-author stats, and a suspend wipe.
 */
package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.domain.entity.Tweet
import kotlinx.coroutines.flow.Flow

interface TweetRepository {
    fun getByAuthor(author: String): Flow<List<Tweet>>
    fun getAll(): Flow<List<Tweet>>
    fun search(query: String): Flow<List<Tweet>>
    fun searchByAuthor(author: String, query: String): Flow<List<Tweet>>
    fun getAuthorsWithStats(): Flow<List<AuthorWithStats>>
    suspend fun deleteAll()
}
