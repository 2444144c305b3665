package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.dao.TweetDao
import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats
import com.torrara.cheshmoghab.data.database.entity.TweetEntity
import com.torrara.cheshmoghab.domain.entity.Tweet
import com.torrara.cheshmoghab.domain.repository.TweetRepository
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class TweetRepositoryImpl(
    private val tweetDao: TweetDao
) : TweetRepository {

    /**
     * flowOn comes after map, so both the DAO query and the entity conversion run on IO, while
     * collectors keep their own dispatcher.
     */
    override fun getAll(): Flow<List<Tweet>> =
        tweetDao.getAll()
            .map { list -> list.map { entity -> entity.toDomain() } }
            .flowOn(Dispatchers.IO)

    override fun getByAuthor(username: String): Flow<List<Tweet>> =
        tweetDao.getByAuthor(username)
            .map { list -> list.map { entity -> entity.toDomain() } }
            .flowOn(Dispatchers.IO)

    /**
     * The DAO's AuthorWithStats rows are returned unchanged, so this stream has no conversion
     * step.
     */
    override fun getAuthorsWithStats(): Flow<List<AuthorWithStats>> =
        tweetDao.getAuthorsWithStats()
            .flowOn(Dispatchers.IO)

    /**
     * Whatever the DAO's deleteAll returns becomes this function's result.
     */
    override suspend fun deleteAll() =
        withContext(Dispatchers.IO) { tweetDao.deleteAll() }

    override fun search(query: String): Flow<List<Tweet>> =
        tweetDao.search(query)
            .map { list -> list.map { entity -> entity.toDomain() } }
            .flowOn(Dispatchers.IO)

    /**
     * Both arguments go to the DAO unaltered, so matching and any escaping of query are left to
     * the DAO.
     */
    override fun searchByAuthor(username: String, query: String): Flow<List<Tweet>> =
        tweetDao.searchByAuthor(username, query)
            .map { list -> list.map { entity -> entity.toDomain() } }
            .flowOn(Dispatchers.IO)

    // Empty tag lists are stored as null on the domain model.
    private fun TweetEntity.toDomain() = Tweet(
        id                 = id,
        authorUsername     = authorUsername,
        authorName         = authorName,
        text               = text,
        threadId           = threadId,
        isRetweet          = isRetweet,
        postedAt           = postedAt,
        receivedAt         = receivedAt,
        category           = category,
        categoryFa         = categoryFa,
        categoryTags       = categoryTags?.takeIf { it.isNotEmpty() },
        categoryFaTags     = categoryFaTags?.takeIf { it.isNotEmpty() },
        isTranslated       = isTranslated,
        originalLanguage   = originalLanguage
    )
}
