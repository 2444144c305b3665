package com.torrara.cheshmoghab.data.repository

/**
 * Both deletions use the same cutoff, and the returned count is their sum, so callers cannot tell
 * how many rows came from each table.
 */
internal class CleanupIncompleteBroadcastsOperation(
    private val repository: BroadcastRepositoryImpl,
    private val cutoffTime: Long
) {
    suspend operator fun invoke(): Int {
        val deletedBroadcasts = repository.broadcastDao.deleteIncompleteOlderThan(cutoffTime)
        val deletedPartials = repository.partialBroadcastDao.deleteOld(cutoffTime)

        return deletedBroadcasts + deletedPartials
    }
}
