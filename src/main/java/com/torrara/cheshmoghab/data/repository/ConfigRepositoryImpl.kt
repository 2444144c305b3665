/*
 * Exposes config rows from configDao to the domain layer as Config objects. It reads them as a
 * Flow from getActiveConfigs and also offers expired-row and full deletions. All database work
 * runs on the IO dispatcher.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.database.dao.ConfigDao
import com.torrara.cheshmoghab.domain.entity.Config
import com.torrara.cheshmoghab.domain.repository.ConfigRepository
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext

@Singleton
class ConfigRepositoryImpl(
    private val configDao: ConfigDao
) : ConfigRepository {

    override fun getConfigs(): Flow<List<Config>> {
        // Each DAO emission is copied field by field into Config objects. flowOn runs this mapping
        // and the upstream DAO work on IO, while collectors keep their own context.
        return configDao.getActiveConfigs().map { entities ->
            entities.map { entity ->
                Config(
                    id = entity.id,
                    type = entity.type,
                    name = entity.name,
                    data = entity.data,
                    expiresAt = entity.expiresAt,
                    receivedAt = entity.receivedAt,
                    channelId = entity.channelId
                )
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun refreshConfig() {
        // Refreshing only calls deleteExpired; it fetches and inserts nothing.
        withContext(Dispatchers.IO) {
            configDao.deleteExpired()
        }
    }

    override suspend fun deleteAll() {
        withContext(Dispatchers.IO) {
            configDao.deleteAll()
        }
    }
}
