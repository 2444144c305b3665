/*
 * Streams configs as a Flow; suspend calls refresh them or delete all.
 */
package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.domain.entity.Config
import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    fun getConfigs(): Flow<List<Config>>
    suspend fun refreshConfig()
    suspend fun deleteAll()
}
