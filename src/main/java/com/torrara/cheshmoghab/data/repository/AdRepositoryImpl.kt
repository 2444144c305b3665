/*
 * Supplies ads to the domain layer by reading rows from the ad DAO and copying each row field by
 * field into an Ad. It can also clear every stored ad, and both paths do their database work on
 * the IO dispatcher.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.dao.AdDao
import com.torrara.cheshmoghab.domain.entity.Ad
import com.torrara.cheshmoghab.domain.repository.AdRepository
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class AdRepositoryImpl @Inject constructor(
    private val adDao: AdDao
) : AdRepository {

    /**
     * The current time is read once, when this is called, so every emission of the returned flow
     * uses that same timestamp. flowOn moves the DAO query and the mapping onto IO.
     */
    override fun getAdsByPlacement(placement: String): Flow<List<Ad>> =
        adDao.getByPlacement(placement, System.currentTimeMillis())
            .map { entities ->
                entities.map { entity ->
                    Ad(
                        id = entity.id,
                        title = entity.title,
                        text = entity.text,
                        link = entity.link,
                        placement = entity.placement,
                        priority = entity.priority,
                        expiresAt = entity.expiresAt,
                        receivedAt = entity.receivedAt
                    )
                }
            }
            .flowOn(Dispatchers.IO)

    /**
     * The call suspends until the delete finishes, and it runs off the caller's thread.
     */
    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            adDao.deleteAll()
        }
    }
}
