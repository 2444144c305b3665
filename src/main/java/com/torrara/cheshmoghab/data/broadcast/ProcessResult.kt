package com.torrara.cheshmoghab.data.broadcast

import com.torrara.cheshmoghab.data.crypto.VerificationResult

/**
 * Result of the full broadcast processing pipeline.
 *
 * Captures all possible outcomes of:
 * 1. Fountain decoding
 * 2. Decompression
 * 3. JSON parsing
 * 4. Signature verification
 */
sealed class ProcessResult {
    /**
     * Successfully processed and verified broadcast.
     *
     * @property broadcast Successfully parsed and verified broadcast
     * @property channelName Name of the channel this broadcast belongs to
     * @property verifiedAt Timestamp of verification, defaults to the current time
     */
    data class Success(
        val broadcast: Broadcast,
        val channelName: String,
        val verifiedAt: Long = System.currentTimeMillis()
    ) : ProcessResult()

    /**
     * More blocks are needed to complete the broadcast.
     *
     * @property broadcastId Unique identifier for this broadcast
     * @property receivedBlocks Number of blocks received so far
     * @property totalBlocks Total blocks needed (null if unknown)
     * @property progress Completion progress
     */
    data class IncompleteData(
        val broadcastId: String,
        val receivedBlocks: Int,
        val totalBlocks: Int?,
        val progress: Float
    ) : ProcessResult()

    /**
     * Signature verification failed.
     *
     * @property broadcastId Unique identifier of the broadcast
     * @property channelId Channel the broadcast claims to be from
     * @property verificationResult Outcome of the failed verification
     */
    data class SignatureInvalid(
        val broadcastId: String,
        val channelId: String,
        val verificationResult: VerificationResult
    ) : ProcessResult()

    /**
     * JSON parsing or deserialization failed.
     *
     * @property broadcastId Unique identifier of the broadcast
     * @property reason Description of what went wrong
     */
    data class JsonParseFailed(
        val broadcastId: String,
        val reason: String
    ) : ProcessResult()

    /**
     * Decompression failed.
     *
     * @property broadcastId Unique identifier of the broadcast
     * @property reason Description of what went wrong
     */
    data class DecompressionFailed(
        val broadcastId: String,
        val reason: String
    ) : ProcessResult()

    /**
     * Fountain code decoding failed.
     *
     * @property broadcastId Unique identifier of the broadcast (may be null)
     * @property reason Description of what went wrong
     */
    data class DecodingFailed(
        val broadcastId: String?,
        val reason: String
    ) : ProcessResult()

    /**
     * Unexpected error during processing.
     *
     * @property exception The exception that was thrown
     * @property stage The processing stage where error occurred
     * @property broadcastId Unique identifier (if available)
     */
    data class Error(
        val exception: Throwable,
        val stage: ProcessingStage,
        val broadcastId: String? = null
    ) : ProcessResult()
}
