package com.torrara.cheshmoghab.domain.entity

/**
 * Broadcast status in the processing pipeline
 */
enum class BroadcastStatus {
    /**
     * Declaration order fixes ordinals; the two failure states come last.
     */
    COLLECTING,
    PENDING_VERIFICATION,
    VERIFIED,
    PROCESSED,
    VERIFICATION_FAILED,
    EXPIRED
}
