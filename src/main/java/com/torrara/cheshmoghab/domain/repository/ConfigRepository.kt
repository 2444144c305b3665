package com.torrara.cheshmoghab.domain.repository

import kotlinx.coroutines.flow.Flow

interface ConfigRepository {
    /**
     * Nullable: collectors must handle a null config.
     */
    val config: Flow<AppConfig?>
    suspend fun refreshConfig()
    suspend fun deleteAll()
}
