/*
 * Models each outcome of checking a signature as a subtype of a sealed class, so a `when` over a
 * result can cover every case without an else branch. Every subtype but Error carries the channel
 * id it concerns.
 */
package com.torrara.cheshmoghab.data.crypto

/**
 * Outcome of a signature verification.
 */
sealed class VerificationResult {
    data class Valid(
        val channelId: String,
        val channelName: String
    ) : VerificationResult()

    /**
     * Both message and reason have defaults, so a plain mismatch needs only the channel id.
     */
    data class InvalidSignature(
        val channelId: String,
        val message: String = "Signature verification failed",
        val reason: InvalidSignatureReason = InvalidSignatureReason.SIGNATURE_MISMATCH
    ) : VerificationResult()

    data class InvalidKey(
        val channelId: String,
        val message: String
    ) : VerificationResult()

    /**
     * The reason is nullable, so a revocation may be reported without a stated cause.
     */
    data class RevokedChannel(
        val channelId: String,
        val reason: String?
    ) : VerificationResult()

    data class UnknownChannel(
        val channelId: String
    ) : VerificationResult()

    data class Error(
        val exception: Throwable
    ) : VerificationResult()
}
