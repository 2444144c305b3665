package com.torrara.cheshmoghab.domain.repository

/**
 * Status of ongoing broadcast collection.
 */
data class CollectionStatus(
    val activeBroadcasts: Map<String, Any>,
    val totalPacketsCollected: Int,
    val isCollecting: Boolean,
)
