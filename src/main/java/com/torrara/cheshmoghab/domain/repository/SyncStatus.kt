package com.torrara.cheshmoghab.domain.repository

/**
 * The time of the last stored broadcast (the feed's "last scan"), null until one is stored.
 */
typealias SyncStatus = Long?
