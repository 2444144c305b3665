/*
 * Turns a received broadcast payload into a verified Broadcast. processCompressedData looks at the
 * leading bytes to choose zstd, gzip or raw JSON, decompresses under size limits, and passes the
 * bytes to processDecompressedData. That stage parses with a Moshi adapter, requires the embedded
 * broadcast ID to equal the expected one, converts the JSON to a DecodedBroadcast and asks
 * SignatureVerifier to check it; only a Valid result goes further. Text fields are then capped,
 * channel updates from one fixed channel ID go to ChannelUpdateProcessor, and the extension
 * functions below map JSON types to domain models. Failures found along the way return early as a
 * ProcessResult naming the reason or stage.
 */
package com.torrara.cheshmoghab.data.broadcast

import com.torrara.cheshmoghab.data.compression.DecompressionResult
import com.torrara.cheshmoghab.data.compression.ZstdDecompressor
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.crypto.VerificationResult
import com.github.luben.zstd.Zstd
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.Moshi
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import android.util.Base64
import com.torrara.cheshmoghab.data.crypto.AlertSeverity
import com.torrara.cheshmoghab.data.crypto.BroadcastAd
import com.torrara.cheshmoghab.data.crypto.BroadcastAlert
import com.torrara.cheshmoghab.data.crypto.BroadcastArticle
import com.torrara.cheshmoghab.data.crypto.BroadcastChannelData
import com.torrara.cheshmoghab.data.crypto.BroadcastChannelUpdate
import com.torrara.cheshmoghab.data.crypto.BroadcastConfig
import com.torrara.cheshmoghab.data.crypto.BroadcastContent
import com.torrara.cheshmoghab.data.crypto.BroadcastKeyRotation
import com.torrara.cheshmoghab.data.crypto.BroadcastSatelliteInfo
import com.torrara.cheshmoghab.data.crypto.ChannelUpdateAction
import com.torrara.cheshmoghab.data.crypto.DecodedBroadcast

/**
 * Processor for received broadcast data.
 *
 * Pipeline: Compressed Data → Detect Format → Decompress (gzip/zstd) →
 *           Parse JSON → Verify Signature → Return Broadcast
 *
 * Supports:
 * - gzip compression
 * - zstd compression
 * - uncompressed JSON
 */
@Singleton
class BroadcastProcessor @Inject constructor(
    private val decompressor: ZstdDecompressor,
    private val signatureVerifier: SignatureVerifier,
    private val channelUpdateProcessor: ChannelUpdateProcessor
) {
    /**
     * Built once per processor. NumberOrStringAdapter is registered through add(), so Moshi
     * consults it before its built-in adapters for the types it handles.
     */
    private val moshi = Moshi.Builder()
        .add(NumberOrStringAdapter())
        .build()

    /**
     * One adapter instance is reused by both processDecompressedData and validateJsonStructure, so
     * both parse with the same rules.
     */
    private val broadcastAdapter = moshi.adapter(BroadcastJson::class.java)

    /**
     * Checks if a channel ID is trusted (present in the known channels dictionary).
     *
     * @param channelId The channel ID to check
     * @return true if the channel is known and trusted
     */
    fun isChannelTrusted(channelId: String): Boolean {
        // Delegates the lookup to SignatureVerifier without parsing or verifying any payload.
        return signatureVerifier.isKnownChannel(channelId)
    }

    /**
     * Checks if a channel ID is trusted, using the suspending lookup of the signature verifier.
     *
     * @param channelId The channel ID to check
     * @return true if the channel is known and trusted
     */
    suspend fun isChannelTrustedSuspend(channelId: String): Boolean {
        // Same question as isChannelTrusted, answered through the verifier's suspending lookup so
        // callers in coroutines can use it.
        return signatureVerifier.isKnownChannelSuspend(channelId)
    }

    /**
     * Processes compressed broadcast data through the full pipeline.
     *
     * Supports:
     * - gzip compression (starts with 0x1F 0x8B)
     * - zstd compression (starts with 0x28 0xB5 0x2F 0xFD - magic number 28B52FFD)
     * - uncompressed JSON (starts with '{')
     *
     * @param compressedData The gzip or zstd compressed data
     * @param broadcastId Expected broadcast ID for validation
     * @return ProcessResult with broadcast or detailed error information
     */
    suspend fun processCompressedData(
        compressedData: ByteArray,
        broadcastId: String
    ): ProcessResult {
        // Step 1: Detect format and decompress (with memory exhaustion protection)
        val decompressedJson = when {
            // The first matching branch wins: zstd magic, then gzip magic, then a leading '{'. The
            // first bytes differ (0x28, 0x1F, 0x7B), so at most one branch can match.
            isZstdFormat(compressedData) -> {
                // Zstd compressed data; the frame's declared size is checked before decompressing
                val result: DecompressionResult = if (compressedData.isEmpty()) {
                    DecompressionResult.InvalidData("Input data is empty")
                } else {
                    try {
                        if (!isZstdFormat(compressedData)) {
                            DecompressionResult.InvalidData("Data does not have valid Zstd magic number")
                        } else {
                            // Reads the content size declared in the frame header; 0 means the
                            // frame did not record it, and that case goes to decompressLimited
                            // instead.
                            val contentSize = Zstd.decompressedSize(compressedData)
                            if (contentSize == 0L) {
                                // Size not stored in the frame
                                ZstdDecompressor.decompressLimited(compressedData)
                            } else if (contentSize > MAX_DECOMPRESSED_SIZE) {
                                // Rejects before any decompression. For example, a header
                                // declaring 2,000,000 bytes exceeds 1,048,576 and ends here with
                                // the declared size.
                                DecompressionResult.SizeLimitExceeded(contentSize)
                            } else {
                                // The dictionary ID also comes from the frame header; 0 means no
                                // dictionary. Any exception while reading it is treated as 0.
                                val dictionaryId = try {
                                    Zstd.getDictIdFromFrame(compressedData).toInt()
                                } catch (e: Exception) {
                                    0
                                }
                                // The dictionaries map belongs to ZstdDecompressor and is read
                                // under its lock. The && short-circuits, so frames without a
                                // dictionary never take the lock.
                                val dictionaryMissing = dictionaryId != 0 &&
                                    synchronized(decompressor.lock) {
                                        !decompressor.dictionaries.containsKey(dictionaryId)
                                    }
                                if (dictionaryMissing) {
                                    DecompressionResult.DictionaryRequired(dictionaryId)
                                } else {
                                    // Values reaching this branch are not above 1,048,576, so
                                    // toInt() keeps a positive declared size exact when it is
                                    // passed as the output length.
                                    val data = if (dictionaryId != 0) {
                                        decompressor.decompressWithDictionary(
                                            compressedData,
                                            contentSize.toInt(),
                                            dictionaryId
                                        )
                                    } else {
                                        ZstdDecompressor.decompress(
                                            contentSize.toInt(),
                                            compressedData
                                        )
                                    }
                                    DecompressionResult.Success(data)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any exception from header reads or decompression becomes Error, which is
                        // reported below with the DECOMPRESS stage.
                        DecompressionResult.Error(e)
                    }
                }

                // Each return here exits processCompressedData itself, not just the when, so only
                // Success supplies bytes to decompressedJson.
                when (result) {
                    is DecompressionResult.Success -> result.data
                    is DecompressionResult.DictionaryRequired -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = "Dictionary ${result.dictionaryId} required but not loaded"
                        )
                    }
                    is DecompressionResult.InvalidData -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = result.message
                        )
                    }
                    is DecompressionResult.SizeLimitExceeded -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = "Decompressed size ${result.expectedSize} exceeds limit $MAX_DECOMPRESSED_SIZE"
                        )
                    }
                    is DecompressionResult.Error -> {
                        return ProcessResult.Error(
                            exception = result.exception,
                            stage = ProcessingStage.DECOMPRESS,
                            broadcastId = broadcastId
                        )
                    }
                }
            }

            isGzipFormat(compressedData) -> {
                // Gzip compressed data with ratio-based limit check (zip bomb protection).
                // Also enforces a 2-second timeout.
                val compressedSize = compressedData.size.toLong()
                // The timeout covers the whole gzip decompression. If it runs out,
                // withTimeoutOrNull yields null, which is reported as "Decompression timeout".
                val timeoutMs = 2_000L

                val gzipResult = withTimeoutOrNull(timeoutMs) {
                    withContext(Dispatchers.IO) {
                        // The blocking stream read runs on the IO dispatcher. The ratio limit of
                        // 100 allows 100 output bytes per input byte.
                        decompressWithRatioLimit(compressedData, 100)
                    }
                }

                // A null result means the timeout fired. The other cases map the sealed result to
                // a failure reason or to the decompressed bytes.
                when (gzipResult) {
                    null -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = "Decompression timeout"
                        )
                    }
                    is GzipDecompressResult.SizeExceeded -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = "Decompressed size ${gzipResult.bytesRead} exceeds limit $MAX_DECOMPRESSED_SIZE"
                        )
                    }
                    is GzipDecompressResult.Failed -> {
                        return ProcessResult.DecompressionFailed(
                            broadcastId = broadcastId,
                            reason = "Gzip decompression failed: ${gzipResult.reason}"
                        )
                    }
                    is GzipDecompressResult.Success -> gzipResult.data
                }
            }

            // Raw JSON passes through unchanged. The first byte must be '{', so leading whitespace
            // or a byte order mark sends the data to the unknown-format branch.
            isJson(compressedData) -> {
                // Already decompressed JSON
                compressedData
            }

            else -> {
                // Shows up to four leading bytes as hex. For example, bytes 0x00 0xFF 0x10 0xAB
                // give "00 FF 10 AB". Shorter input shows fewer bytes, and empty input shows none.
                val magicBytes = compressedData.take(4)
                    .map { it.toInt() and 0xFF }
                    .joinToString(" ") { formatByteAsHex(it) }
                return ProcessResult.DecompressionFailed(
                    broadcastId = broadcastId,
                    reason = "Unknown format. First 4 bytes: $magicBytes"
                )
            }
        }

        // Steps 2+ delegated to shared pipeline
        return processDecompressedData(decompressedJson, broadcastId)
    }

    /**
     * Processes already-decompressed JSON data through the pipeline.
     *
     * @param jsonData Decompressed JSON data
     * @param broadcastId Expected broadcast ID for validation
     * @return ProcessResult with broadcast or error
     */
    suspend fun processDecompressedData(
        jsonData: ByteArray,
        broadcastId: String
    ): ProcessResult {
        // Step 2: Parse JSON
        val broadcastJson = try {
            // The String constructor replaces malformed UTF-8 sequences instead of throwing, so
            // bad encoding shows up as a parse or mismatch failure later.
            val jsonString = String(jsonData, Charsets.UTF_8)
            // fromJson returns null when the document is the literal null, which is handled
            // separately below.
            broadcastAdapter.fromJson(jsonString)
        } catch (e: JsonDataException) {
            // JsonDataException covers well-formed JSON with the wrong shape, such as a missing
            // required field or a wrong type. Moshi's syntax errors are IOExceptions and are
            // caught next.
            return ProcessResult.JsonParseFailed(
                broadcastId = broadcastId,
                reason = "Invalid JSON structure: ${e.message}"
            )
        } catch (e: IOException) {
            return ProcessResult.JsonParseFailed(
                broadcastId = broadcastId,
                reason = "JSON parsing error: ${e.message}"
            )
        } catch (e: Exception) {
            // Any other exception from decoding or parsing is reported as Error at the JSON_PARSE
            // stage rather than as JsonParseFailed.
            return ProcessResult.Error(
                exception = e,
                stage = ProcessingStage.JSON_PARSE,
                broadcastId = broadcastId
            )
        }

        // For example, a payload that decompresses to the text null reaches this branch.
        if (broadcastJson == null) {
            return ProcessResult.JsonParseFailed(
                broadcastId = broadcastId,
                reason = "JSON parsed to null"
            )
        }

        // Validate broadcast ID matches (case-sensitive)
        if (broadcastJson.broadcastId != broadcastId) {
            // The comparison is exact, so expecting "b-1" and receiving "B-1" fails here, before
            // any signature check.
            return ProcessResult.JsonParseFailed(
                broadcastId = broadcastId,
                reason = "Broadcast ID mismatch: expected $broadcastId, got ${broadcastJson.broadcastId}"
            )
        }

        // Convert to internal model
        val decodedBroadcast = broadcastJson.toDecodedBroadcast()

        // Step 3: Verify channel ID and signature.
        val verificationResult = signatureVerifier.verify(decodedBroadcast)

        // Only Valid falls through. The four rejection results become SignatureInvalid and keep
        // the verifier's result for the caller, and a verifier exception becomes Error at the
        // SIGNATURE_VERIFY stage.
        when (verificationResult) {
            is VerificationResult.Valid -> {
                // Success — continue
            }
            is VerificationResult.InvalidSignature -> {
                return ProcessResult.SignatureInvalid(
                    broadcastId = broadcastId,
                    channelId = broadcastJson.channelId,
                    verificationResult = verificationResult
                )
            }
            is VerificationResult.UnknownChannel -> {
                return ProcessResult.SignatureInvalid(
                    broadcastId = broadcastId,
                    channelId = broadcastJson.channelId,
                    verificationResult = verificationResult
                )
            }
            is VerificationResult.RevokedChannel -> {
                return ProcessResult.SignatureInvalid(
                    broadcastId = broadcastId,
                    channelId = broadcastJson.channelId,
                    verificationResult = verificationResult
                )
            }
            is VerificationResult.InvalidKey -> {
                return ProcessResult.SignatureInvalid(
                    broadcastId = broadcastId,
                    channelId = broadcastJson.channelId,
                    verificationResult = verificationResult
                )
            }
            is VerificationResult.Error -> {
                return ProcessResult.Error(
                    exception = verificationResult.exception,
                    stage = ProcessingStage.SIGNATURE_VERIFY,
                    broadcastId = broadcastId
                )
            }
        }

        // Step 4: Content validation and sanitization
        val sanitizedBroadcast = validateAndSanitizeContent(decodedBroadcast)

        // Step 5: Process channel updates (only for cheshmoghab_tv and only after signature verification).
        processChannelUpdatesIfPresent(
            channelId = broadcastJson.channelId,
            channelUpdates = broadcastJson.content.channelUpdates
        )

        // Step 6: Build final broadcast.
        return try {
            // The cast cannot fail because every non-Valid branch above has already returned. The
            // channel name comes from the verifier, not from the payload.
            val channelName = (verificationResult as VerificationResult.Valid).channelName
            // Conversion to Broadcast decodes inline images, so an exception there is reported as
            // Error at the FINALIZE stage.
            ProcessResult.Success(
                broadcast = sanitizedBroadcast.toBroadcast(channelName),
                channelName = channelName
            )
        } catch (e: Exception) {
            // Channel updates have already been forwarded by this point, so a FINALIZE error does
            // not undo them.
            ProcessResult.Error(
                exception = e,
                stage = ProcessingStage.FINALIZE,
                broadcastId = broadcastId
            )
        }
    }

    /**
     * Validates and sanitizes broadcast content to prevent malformed data issues.
     *
     * - Truncates oversized titles, summaries, bodies and alert messages
     * - Drops oversized inline image data
     *
     * @param broadcast The broadcast to validate and sanitize
     * @return Sanitized broadcast
     */
    private fun validateAndSanitizeContent(
        broadcast: com.torrara.cheshmoghab.data.crypto.DecodedBroadcast
    ): com.torrara.cheshmoghab.data.crypto.DecodedBroadcast {
        // Each check tests the original article field and applies the cap to the running copy, so
        // several caps can apply to one article. Articles are never dropped, only shortened.
        val sanitizedArticles = broadcast.content.articles.map { article ->
            var sanitized = article

            // Truncate oversized title
            if (article.title.length > MAX_TITLE_LENGTH) {
                // take() keeps the first characters. For example, a 650-character title becomes
                // its first 500 characters.
                sanitized = sanitized.copy(title = article.title.take(MAX_TITLE_LENGTH))
            }

            // Truncate oversized summary
            if (article.summary.length > MAX_SUMMARY_LENGTH) {
                sanitized = sanitized.copy(summary = article.summary.take(MAX_SUMMARY_LENGTH))
            }

            // Truncate oversized body
            if (article.body.length > MAX_BODY_LENGTH) {
                sanitized = sanitized.copy(body = article.body.take(MAX_BODY_LENGTH))
            }

            // Null out imageData if it exceeds the cap
            if (article.imageData != null && article.imageData!!.length > MAX_IMAGE_DATA_LENGTH) {
                sanitized = sanitized.copy(imageData = null)
            }

            sanitized
        }

        // Only the alert message is capped; alert titles pass through at any length.
        val sanitizedAlerts = broadcast.content.alerts.map { alert ->
            var sanitized = alert

            // Truncate oversized message
            if (alert.message.length > MAX_ALERT_MESSAGE_LENGTH) {
                sanitized = sanitized.copy(message = alert.message.take(MAX_ALERT_MESSAGE_LENGTH))
            }

            sanitized
        }

        // Only articles and alerts are replaced. Configs, tweets, telegram posts, ads and removal
        // lists pass through unchanged.
        return broadcast.copy(
            content = broadcast.content.copy(
                articles = sanitizedArticles,
                alerts = sanitizedAlerts
            )
        )
    }

    /**
     * The caller invokes this only after a Valid verification result, so updates are forwarded
     * only from signed broadcasts of the one accepted channel ID.
     */
    private suspend fun processChannelUpdatesIfPresent(
        channelId: String,
        channelUpdates: List<ChannelUpdateJson>?
    ) {
        // A null or empty list does nothing, and neither does any other channel ID.
        if (channelUpdates.isNullOrEmpty()) return
        if (channelId != "cheshmoghab_tv") {
            return
        }

        // toChannelUpdate drops entries with unknown actions or without the payload their action
        // needs. If every entry is dropped, the processor is not called.
        val updates = channelUpdates.mapNotNull { it.toChannelUpdate() }
        if (updates.isEmpty()) return

        channelUpdateProcessor.processUpdates(channelId, updates)
    }

    /**
     * Validates JSON structure without full processing.
     *
     * @param jsonData JSON data to validate
     * @return true if JSON has valid structure
     */
    fun validateJsonStructure(jsonData: ByteArray): Boolean {
        // Checks only that the payload parses and that three fields are not blank. No ID
        // comparison or signature check is done here, and any exception yields false.
        return try {
            val jsonString = String(jsonData, Charsets.UTF_8)
            val broadcastJson = broadcastAdapter.fromJson(jsonString)
            broadcastJson != null &&
                broadcastJson.broadcastId.isNotBlank() &&
                broadcastJson.channelId.isNotBlank() &&
                broadcastJson.signature.isNotBlank()
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Checks if data is in zstd format by looking for the magic number.
     * Zstd frames start with magic bytes 0x28 0xB5 0x2F 0xFD (28B52FFD in hex).
     */
    private fun isZstdFormat(data: ByteArray): Boolean {
        // Inputs shorter than four bytes can never be treated as zstd.
        if (data.size < 4) return false
        return data[0] == 0x28.toByte() &&
                data[1] == 0xB5.toByte() &&
                data[2] == 0x2F.toByte() &&
                data[3] == 0xFD.toByte()
    }

    /**
     * Checks if data is in gzip format by looking for the magic bytes.
     * Gzip streams start with magic bytes 0x1F 0x8B.
     */
    private fun isGzipFormat(data: ByteArray): Boolean {
        // Only the two gzip magic bytes are checked. A truncated or corrupt stream after them
        // fails later during decompression.
        return data.size >= 2 && data[0] == 0x1F.toByte() && data[1] == 0x8B.toByte()
    }

    /**
     * Checks if data is uncompressed JSON by checking for opening brace.
     */
    private fun isJson(data: ByteArray): Boolean {
        // Only the first byte is checked; whether the rest is valid JSON is decided by the parser.
        return data.isNotEmpty() && data[0] == '{'.code.toByte()
    }

    /**
     * Result of gzip decompression with ratio-based compression-bomb protection
     * and overall size limit.
     */
    sealed class GzipDecompressResult {
        /**
         * Holds the whole decompressed payload.
         */
        data class Success(val data: ByteArray) : GzipDecompressResult()
        /**
         * bytesRead is the running total of decompressed bytes when the cap was crossed, not the
         * size of the last chunk.
         */
        data class SizeExceeded(val bytesRead: Long) : GzipDecompressResult()
        /**
         * Used for ratio violations and for stream errors, with a readable reason.
         */
        data class Failed(val reason: String) : GzipDecompressResult()
    }

    /**
     * Decompresses gzip data with both a total-size limit and a compression-ratio
     * limit to prevent compression-bomb attacks.
     *
     * @param input Compressed gzip data
     * @param compressionRatioLimit Ratio limit applied to the compressed size
     * @return [GzipDecompressResult] — success with data, or why it was rejected.
     */
    private fun decompressWithRatioLimit(
        input: ByteArray,
        compressionRatioLimit: Long
    ): GzipDecompressResult {
        val compressedSize = input.size.toLong()
        // The ratio cap grows with the input. For example, a 1,000-byte input allows at most
        // 100,000 decompressed bytes. From 10,486 input bytes upward, the cap exceeds 1,048,576,
        // so the absolute size limit is reached first.
        val maxDecompressed = compressedSize * compressionRatioLimit

        return try {
            GZIPInputStream(ByteArrayInputStream(input)).use { gzipStream ->
                val outputStream = ByteArrayOutputStream()
                val buffer = ByteArray(GZIP_CHUNK_SIZE)
                var totalRead = 0L
                var bytesRead: Int

                // Each read fills up to 8192 bytes, and -1 marks the end of the stream. The limits
                // are checked after every chunk.
                while (gzipStream.read(buffer).also { bytesRead = it } != -1) {
                    totalRead += bytesRead

                    // Enforce the actual decompressed-size limit (same as zstd path).
                    if (totalRead > MAX_DECOMPRESSED_SIZE) {
                        // This is checked before the ratio and before the chunk is written, so an
                        // over-limit chunk is never kept. When both limits are crossed,
                        // SizeExceeded wins.
                        return GzipDecompressResult.SizeExceeded(totalRead)
                    }

                    // Enforce the ratio limit.
                    if (totalRead > maxDecompressed) {
                        // For example, 5,000 input bytes allow 500,000 output bytes. The first
                        // chunk that brings the total above that returns Failed here.
                        return GzipDecompressResult.Failed(
                            "Compression ratio exceeds limit: $totalRead decompressed / ${compressedSize} compressed (max ${maxDecompressed})"
                        )
                    }

                    outputStream.write(buffer, 0, bytesRead)
                }

                // Reached only when the stream ends cleanly within both limits.
                GzipDecompressResult.Success(outputStream.toByteArray())
            }

        } catch (e: IOException) {
            // A bad header, a corrupt deflate stream or a truncated input surfaces as an
            // IOException and becomes Failed with its message.
            GzipDecompressResult.Failed(e.message ?: "Unknown gzip error")
        } catch (e: Exception) {
            GzipDecompressResult.Failed(e.message ?: "Unknown error")
        }
    }

    companion object {
        private const val TAG = "BroadcastProcessor"
        // Content validation limits (defense-in-depth against huge payloads).
        private const val MAX_TITLE_LENGTH = 500
        /**
         * The text limits are compared with String.length, so they count UTF-16 characters, not
         * bytes.
         */
        private const val MAX_SUMMARY_LENGTH = 2000
        private const val MAX_ALERT_MESSAGE_LENGTH = 5000
        private const val MAX_BODY_LENGTH = 100_000
        private const val MAX_IMAGE_DATA_LENGTH = 270_000  // Base64 of about 200KB plus overhead
        private const val MAX_DECOMPRESSED_SIZE = 1_048_576L  // 1MB max decompressed size
        /**
         * The decoded image cap in bytes. It is not private because toArticle reads it outside the
         * class.
         */
        const val MAX_IMAGE_DATA_DECODED_BYTES = 200_000
        private const val GZIP_CHUNK_SIZE = 8192  // Chunk size for streaming gzip decompression

        /** One byte (0..255) as two uppercase hex digits, as the unknown-format message shows it. */
        fun formatByteAsHex(byte: Int): String = "%02X".format(byte)
    }
}

// ─── Decode Broadcast JSON to Domain Models ──────────

fun BroadcastJson.toDecodedBroadcast(): DecodedBroadcast = DecodedBroadcast(
    broadcastId = broadcastId,
    channelId = channelId,
    timestamp = timestamp,
    content = BroadcastContent(
        articles = content.articles.map { it.toBroadcastArticle() },
        alerts = content.alerts.map { it.toBroadcastAlert() },
        channelUpdates = content.channelUpdates?.mapNotNull { it.toBroadcastChannelUpdate() } ?: emptyList(),
        configs = content.configs?.map { it.toBroadcastConfig() } ?: emptyList(),
        removedAds = content.removedAds,
        removedArticles = content.removedArticles ?: emptyList(),
        removedConfigs = content.removedConfigs,
        removedTelegramChannels = content.removedTelegramChannels,
        removedTweetAuthors = content.removedTweetAuthors,
        satelliteInfo = content.satelliteInfo?.toBroadcastSatelliteInfo(),
        tweets = content.tweets?.map { it.toBroadcastTweet() },
        telegram = content.telegram?.map { it.toBroadcastTelegram() },
        ads = content.ads?.map { it.toBroadcastAd() },
    ),
    signature = signature,
    version = version ?: 1,
)

/**
 * Copies fields one to one and turns an empty originalLanguage into null. Length caps are not
 * applied here; the processor applies them after verification.
 */
private fun ArticleJson.toBroadcastArticle(): BroadcastArticle {
    return BroadcastArticle(
        id = id,
        title = title,
        summary = summary,
        body = body,
        source = source,
        author = author,
        publishedAt = publishedAt,
        category = category,
        imageData = imageData,
        priority = priority,
        isTranslated = isTranslated,
        originalLanguage = originalLanguage?.takeIf { it.isNotEmpty() },
    )
}

/**
 * Severity arrives as text and is parsed leniently, so an unknown value never fails the broadcast.
 */
private fun AlertJson.toBroadcastAlert() = BroadcastAlert(
    id = id,
    title = title,
    message = message,
    severity = severity.parseSeverity(),
    timestamp = timestamp,
    expiresAt = expiresAt,
)

/**
 * uppercase() is locale-independent, so "info" maps to INFO. Any name that is not an enum
 * constant, including an empty string, falls back to INFO.
 */
private fun String.parseSeverity(): AlertSeverity = try {
    AlertSeverity.valueOf(uppercase())
} catch (e: IllegalArgumentException) {
    AlertSeverity.INFO
}

/**
 * The action match ignores case, so "ADD" and "add" both work. Unknown actions return null, and
 * toDecodedBroadcast drops them through mapNotNull.
 */
private fun ChannelUpdateJson.toBroadcastChannelUpdate(): BroadcastChannelUpdate? {
    val action = when (action.lowercase()) {
        "add" -> ChannelUpdateAction.ADD
        "update" -> ChannelUpdateAction.UPDATE
        "revoke" -> ChannelUpdateAction.REVOKE
        "key_rotation" -> ChannelUpdateAction.KEY_ROTATION
        else -> {
            return null
        }
    }
    // The nested channel and key-rotation data stay null when absent; unlike toChannelUpdate, no
    // action here requires them.
    return BroadcastChannelUpdate(
        action = action,
        channel = channel?.toBroadcastChannelData(),
        channelId = channelId,
        reason = reason,
        keyRotation = keyRotation?.toBroadcastKeyRotation(),
    )
}

/**
 * A straight field copy with no validation of the public key or names.
 */
private fun ChannelDataJson.toBroadcastChannelData() = BroadcastChannelData(
    id = id,
    name = name,
    nameFa = nameFa,
    publicKey = publicKey,
    description = description,
    descriptionFa = descriptionFa,
    priority = priority,
)

/**
 * Copies the rotation fields unchanged; sequence and timing rules are left to whoever consumes
 * them.
 */
private fun KeyRotationJson.toBroadcastKeyRotation() = BroadcastKeyRotation(
    sequenceNumber = sequenceNumber,
    newPublicKey = newPublicKey,
    newBackupPublicKey = newBackupPublicKey,
    effectiveAfter = effectiveAfter,
    revokeOldKey = revokeOldKey,
)

private fun ConfigJson.toBroadcastConfig() = BroadcastConfig(
    id = id,
    type = type,
    name = name,
    data = data,
    expiresAt = expiresAt,
)

/**
 * The empty alternate fields and note become null, so an empty string and an absent field look the
 * same downstream.
 */
private fun SatelliteInfoJson.toBroadcastSatelliteInfo() = BroadcastSatelliteInfo(
    satelliteName = satelliteName,
    frequency = frequency,
    polarization = polarization,
    symbolRate = symbolRate,
    fec = fec,
    channelName = channelName,
    altFrequency = altFrequency?.takeIf { it.isNotEmpty() },
    altPolarization = altPolarization?.takeIf { it.isNotEmpty() },
    altSymbolRate = altSymbolRate?.takeIf { it.isNotEmpty() },
    note = note?.takeIf { it.isNotEmpty() },
    updatedAt = updatedAt,
)

/**
 * Optional category and language fields are normalised the same way: empty values become null.
 */
private fun TweetJson.toBroadcastTweet() = com.torrara.cheshmoghab.data.crypto.BroadcastTweet(
    id = id,
    authorUsername = authorUsername,
    authorName = authorName,
    text = text,
    threadId = threadId,
    isRetweet = isRetweet,
    postedAt = postedAt,
    category = category?.takeIf { it.isNotEmpty() },
    categoryFa = categoryFa?.takeIf { it.isNotEmpty() },
    categoryTags = categoryTags?.takeIf { it.isNotEmpty() },
    categoryFaTags = categoryFaTags?.takeIf { it.isNotEmpty() },
    isTranslated = isTranslated,
    originalLanguage = originalLanguage?.takeIf { it.isNotEmpty() },
)

/**
 * Uses the same empty-to-null normalisation as tweets, applied to the telegram post fields.
 */
private fun TelegramJson.toBroadcastTelegram() = com.torrara.cheshmoghab.data.crypto.BroadcastTelegram(
    id = id,
    channelUsername = channelUsername,
    channelName = channelName,
    text = text,
    forwardedFrom = forwardedFrom,
    postedAt = postedAt,
    category = category?.takeIf { it.isNotEmpty() },
    categoryFa = categoryFa?.takeIf { it.isNotEmpty() },
    categoryTags = categoryTags?.takeIf { it.isNotEmpty() },
    categoryFaTags = categoryFaTags?.takeIf { it.isNotEmpty() },
    isTranslated = isTranslated,
    originalLanguage = originalLanguage?.takeIf { it.isNotEmpty() },
)

/**
 * The ad link and text are copied unchanged. Ads are not covered by the text caps in
 * validateAndSanitizeContent.
 */
private fun AdJson.toBroadcastAd() = BroadcastAd(
    id = id,
    title = title,
    text = text,
    link = link,
    placement = placement,
    priority = priority,
    expiresAt = expiresAt,
)

// ─── Domain models → Broadcast ───────────────────────

internal fun DecodedBroadcast.toBroadcast(channelName: String) = Broadcast(
    id = broadcastId,
    channelId = channelId,
    channelName = channelName,
    timestamp = timestamp,
    articles = content.articles.map { it.toArticle() },
    alerts = content.alerts.map { it.toAlert() },
    configs = content.configs.map { it.toBroadcastConfigDomain() },
    removedArticles = content.removedArticles,
    removedAds = content.removedAds ?: emptyList(),
    removedConfigs = content.removedConfigs ?: emptyList(),
    removedTweetAuthors = content.removedTweetAuthors ?: emptyList(),
    removedTelegramChannels = content.removedTelegramChannels ?: emptyList(),
    satelliteInfo = content.satelliteInfo,
    tweets = content.tweets?.map {
        // Each tweet is copied field by field into Broadcast's tweet type. A null tweets list
        // stays null rather than becoming empty.
        BroadcastTweet(
            id = it.id,
            authorUsername = it.authorUsername,
            authorName = it.authorName,
            text = it.text,
            threadId = it.threadId,
            isRetweet = it.isRetweet,
            postedAt = it.postedAt,
            category = it.category,
            categoryFa = it.categoryFa,
            categoryTags = it.categoryTags,
            categoryFaTags = it.categoryFaTags,
            isTranslated = it.isTranslated,
            originalLanguage = it.originalLanguage
        )
    },
    telegram = content.telegram?.map {
        // Telegram posts are copied field by field, and a null list stays null.
        BroadcastTelegram(
            id = it.id,
            channelUsername = it.channelUsername,
            channelName = it.channelName,
            text = it.text,
            forwardedFrom = it.forwardedFrom,
            postedAt = it.postedAt,
            category = it.category,
            categoryFa = it.categoryFa,
            categoryTags = it.categoryTags,
            categoryFaTags = it.categoryFaTags,
            isTranslated = it.isTranslated,
            originalLanguage = it.originalLanguage
        )
    },
    ads = content.ads?.map {
        // Ads become BroadcastAdDomain entries, and a null ads list stays null.
        BroadcastAdDomain(
            id = it.id,
            title = it.title,
            text = it.text,
            link = it.link,
            placement = it.placement,
            priority = it.priority,
            expiresAt = it.expiresAt,
        )
    },
)

private fun BroadcastArticle.toArticle(): Article {
    // Decodes the Base64 image text. Undecodable text gives null, so a bad image is dropped
    // without failing the broadcast.
    val decodedImage = imageData?.let { decodeBase64(it) }
    // عکس‌های بزرگتر از ۲۰۰KB را حذف کن
    val imageBytes = if (decodedImage != null && decodedImage.size > BroadcastProcessor.MAX_IMAGE_DATA_DECODED_BYTES) {
        null
    } else {
        decodedImage
    }

    // The article keeps raw image bytes or null, never the Base64 text.
    return Article(
        id = id,
        title = title,
        summary = summary,
        body = body,
        source = source,
        author = author,
        publishedAt = publishedAt,
        category = category,
        imageData = imageBytes,
        priority = priority,
        isTranslated = isTranslated,
        originalLanguage = originalLanguage,
    )
}

/**
 * Severity is already an AlertSeverity here, so no parsing is repeated.
 */
private fun BroadcastAlert.toAlert() = Alert(
    id = id,
    title = title,
    message = message,
    severity = severity,
    timestamp = timestamp,
    expiresAt = expiresAt,
)

/**
 * Config data is copied unchanged into the domain type.
 */
private fun BroadcastConfig.toBroadcastConfigDomain() = BroadcastConfigDomain(
    id = id,
    type = type,
    name = name,
    data = data,
    expiresAt = expiresAt,
)

// ─── Channel update → domain ─────────────────────────

internal fun ChannelUpdateJson.toChannelUpdate(): ChannelUpdate? {
    // Each "?: return null" leaves the whole function, so an add or update without channel data, a
    // revoke without channelId, or a key rotation without its data yields null.
    return when (action.lowercase()) {
        "add" -> ChannelUpdate.Add(
            channel = channel?.toChannelData() ?: return null,
        )
        "update" -> ChannelUpdate.Update(
            channel = channel?.toChannelData() ?: return null,
        )
        "revoke" -> ChannelUpdate.Revoke(
            channelId = channelId ?: return null,
            reason = reason,
        )
        "key_rotation" -> ChannelUpdate.KeyRotation(
            keyRotation = keyRotation?.let { r ->
                BroadcastKeyRotation(
                    sequenceNumber = r.sequenceNumber,
                    newPublicKey = r.newPublicKey,
                    newBackupPublicKey = r.newBackupPublicKey,
                    effectiveAfter = r.effectiveAfter,
                    revokeOldKey = r.revokeOldKey,
                )
            } ?: return null,
        )
        else -> {
            // Unknown actions also yield null, so callers using mapNotNull silently skip them.
            null
        }
    }
}

/**
 * A field-for-field copy into the update model used by ChannelUpdateProcessor.
 */
private fun ChannelDataJson.toChannelData() = ChannelData(
    id = id,
    name = name,
    nameFa = nameFa,
    publicKey = publicKey,
    description = description,
    descriptionFa = descriptionFa,
    priority = priority,
)

// ─── Helpers ─────────────────────────────────────────

private fun decodeBase64(encoded: String): ByteArray? {
    return try {
        // NO_WRAP expects the text on one line. Android's decoder throws IllegalArgumentException
        // on bad padding, which becomes null here.
        Base64.decode(encoded, Base64.NO_WRAP)
    } catch (e: IllegalArgumentException) {
        null
    }
}
