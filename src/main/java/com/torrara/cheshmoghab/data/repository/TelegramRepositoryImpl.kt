/*
 * Exposes stored Telegram messages to the domain layer by wrapping a message DAO. Each read
 * returns the DAO's Flow, converts every emitted entity list to domain messages, and moves that
 * upstream work onto the IO dispatcher. The channel statistics read passes database rows through
 * unconverted, and deleteAll is the only suspending write, also run on IO.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao
import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity
import com.torrara.cheshmoghab.domain.entity.TelegramMessage
import com.torrara.cheshmoghab.domain.repository.TelegramRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

/**
 * The injector keeps one shared instance, so every consumer reads through the same DAO.
 */
@Singleton
class TelegramRepositoryImpl @Inject constructor(
    private val telegramMessageDao: TelegramMessageDao
) : TelegramRepository {

    /**
     * flowOn shifts the DAO query and the mapping to IO while collectors keep their own context;
     * each new DAO emission is re-mapped in full.
     */
    override fun getAll(): Flow<List<TelegramMessage>> =
        telegramMessageDao.getAll()
            .map { entities -> entities.map { it.toDomain() } }
            .flowOn(Dispatchers.IO)

    override fun getByChannelUsername(username: String): Flow<List<TelegramMessage>> =
        telegramMessageDao.getByChannelUsername(username)
            .map { entities -> entities.map { it.toDomain() } }
            .flowOn(Dispatchers.IO)

    /**
     * No map step, so callers receive the database AuthorWithStats type directly.
     */
    override fun getChannelsWithStats(): Flow<List<AuthorWithStats>> =
        telegramMessageDao.getChannelsWithStats()
            .flowOn(Dispatchers.IO)

    /**
     * The query goes to the DAO unchanged, so any matching rules live in the DAO query.
     */
    override fun search(query: String): Flow<List<TelegramMessage>> =
        telegramMessageDao.search(query)
            .map { entities -> entities.map { it.toDomain() } }
            .flowOn(Dispatchers.IO)

    override fun searchByChannelUsername(username: String, query: String): Flow<List<TelegramMessage>> =
        telegramMessageDao.searchByChannelUsername(username, query)
            .map { entities -> entities.map { it.toDomain() } }
            .flowOn(Dispatchers.IO)

    /**
     * withContext suspends the caller until the DAO delete finishes on IO.
     */
    override suspend fun deleteAll() = withContext(Dispatchers.IO) {
        telegramMessageDao.deleteAll()
    }

    // Maps a stored entity to the domain model; empty tag lists become null.
    private fun TelegramMessageEntity.toDomain() = TelegramMessage(
        id                = id,
        channelUsername   = channelUsername,
        channelName       = channelName,
        text              = text,
        forwardedFrom     = forwardedFrom,
        postedAt          = postedAt,
        receivedAt        = receivedAt,
        category          = category,
        categoryFa        = categoryFa,
        categoryTags      = categoryTags?.ifEmpty { null },
        categoryFaTags    = categoryFaTags?.ifEmpty { null },
        isTranslated      = isTranslated,
        originalLanguage  = originalLanguage
    )
}
