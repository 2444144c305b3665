/*
 * Serves channel data to the domain layer by reading ChannelDao rows, converting each
 * ChannelEntity into a domain Channel and doing the work on Dispatchers.IO. Every public read or
 * write first calls ensureInitialized, which seeds an empty table from DefaultChannels. The
 * initialized flag and the mutex are shared state that keep seeding to one pass until
 * refreshChannels deletes all rows and clears the flag.
 */
package com.torrara.cheshmoghab.data.repository

import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.domain.entity.Channel
import com.torrara.cheshmoghab.domain.repository.ChannelRepository
import com.squareup.moshi.Moshi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ChannelRepositoryImpl @Inject constructor(
    private val channelDao: ChannelDao,
    private val defaultChannels: DefaultChannels,
    moshi: Moshi
) : ChannelRepository {

    /**
     * Volatile so the unlocked check in ensureInitialized sees a true written under the lock by a
     * coroutine on another thread.
     */
    @Volatile private var initialized = false
    private val mutex = Mutex()

    init {
        moshi.adapter(ChannelListJson::class.java)
    }

    override fun getChannels(): Flow<List<Channel>> =
        channelDao.getActive()
            .map { list ->
                ensureInitialized()
                list.map { it.toChannel() }
            }
            .flowOn(Dispatchers.IO)

    override fun getFollowedChannels(): Flow<List<Channel>> =
        channelDao.getAll()
            .map { list ->
                ensureInitialized()
                list.map { it.toChannel() }
            }
            .flowOn(Dispatchers.IO)

    override suspend fun getChannel(channelId: String): Channel? = withContext(Dispatchers.IO) {
        ensureInitialized()
        channelDao.getById(channelId)?.toChannel()
    }

    override suspend fun updateChannelEnabled(channelId: String, enabled: Boolean) {
        withContext(Dispatchers.IO) {
            ensureInitialized()
            channelDao.setActive(channelId, enabled, System.currentTimeMillis())
        }
    }

    override suspend fun refreshChannels(): Int = withContext(Dispatchers.IO) {
        // Clear existing channels
        val deletedCount = channelDao.deleteAll()
        // Reinitialize
        initialized = false
        ensureInitialized()
        // The result is how many rows were deleted, not how many defaults were inserted.
        deletedCount  // Return count of deleted channels
    }

    /** Lazy seeding: insert default channels when the table is empty */
    private suspend fun ensureInitialized() {
        if (initialized) return
        mutex.withLock {
            // Checked again under the lock so a coroutine that waited while another seeded returns
            // without querying the count.
            if (initialized) return
            // A table with even one row is left as it is.
            if (channelDao.getCount() == 0) {
                insertDefaultChannels()
            }
            initialized = true
        }
    }

    /** Insert built-in channels seed */
    private suspend fun insertDefaultChannels() {
        val now = System.currentTimeMillis()
        val defaults = defaultChannels.allChannels.map { dc ->
            ChannelEntity(
                id = dc.id,
                name = dc.name,
                nameFa = dc.nameFa.ifBlank { null },
                description = dc.description,
                publicKey = dc.publicKeyBase64,
                logoUrl = dc.websiteUrl,
                isActive = dc.isActive,
                priority = if (dc.id == "cheshmoghab_tv") 5 else 0,
                createdAt = now,
                updatedAt = now
            )
        }
        channelDao.insertAll(defaults)
    }

    /**
     * nameFa falls back to name, so a default with a blank nameFa, stored as null above, gets its
     * name in both fields. Description and logoUrl are not carried over.
     */
    private fun ChannelEntity.toChannel() = Channel(
        id,
        name,
        nameFa ?: name,
        publicKey,
        isActive,
        createdAt,
        updatedAt
    )
}
