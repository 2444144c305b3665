/*
 * Streams ads for one placement as a Flow; deleteAll suspends to wipe them.
 */
package com.torrara.cheshmoghab.domain.repository

import com.torrara.cheshmoghab.domain.entity.Ad
import kotlinx.coroutines.flow.Flow

interface AdRepository {
    fun getAdsByPlacement(placement: String): Flow<List<Ad>>
    suspend fun deleteAll()
}
