package com.torrara.cheshmoghab.domain.repository

/** Signature outcome of a completed broadcast, as the repository reports it and the scanner shows it. */
enum class SignatureStatus {
    VALID, NOT_VERIFIED, INVALID, SUSPICIOUS_CHAIN, CONTENT_MISMATCH, REPLAY_OR_CONFUSED,
    FUTURE_TIMESTAMP, SIGNING_NOT_CONFIGURED, CLOCK_SKEW, EXPIRED,
    UNKNOWN_CHANNEL, REVOKED_CHANNEL, INVALID_KEY, ERROR
}
