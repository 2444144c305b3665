/*
 * Checks Ed25519 signatures on decoded broadcasts and records the accepted ones so that the same
 * broadcast is not accepted twice. verify runs a fixed sequence of steps. It checks cached key
 * errors, looks for replays in an in-memory map and the DAO, and applies age and future-time
 * limits against a clock that never falls behind the newest verified timestamp. It then looks up
 * the channel, rebuilds the exact signed bytes as canonical JSON, and checks the signature with
 * either the rotation manager's key list or the channel's single cached key. Only after a match
 * does it advance the latest-seen time, promote a pending rotation key and store the replay and
 * content-hash keys. Parsed keys, key errors and processed ids are shared by all callers through
 * concurrent maps and atomics.
 */
package com.torrara.cheshmoghab.data.crypto

import android.util.Base64

import androidx.annotation.VisibleForTesting

import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao
import com.torrara.cheshmoghab.data.database.entity.ProcessedBroadcastEntity
import com.torrara.cheshmoghab.di.ApplicationScope
import com.squareup.moshi.JsonWriter

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicLong

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okio.Buffer

import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer

/**
 * ED25519 Signed Broadcast - Signature Verifier
 */
@Singleton
class SignatureVerifier @Inject constructor(
    private val channelKeyProvider: ChannelKeyProvider,
    private val processedBroadcastDao: ProcessedBroadcastDao,
    @ApplicationScope private val applicationScope: CoroutineScope,
    private val keyRotationManager: KeyRotationManager
) {
    
    /**
     * Durations are in milliseconds unless they end in NS: key cache 86,400,000 (24 h),
     * invalid-key cache 3,600,000 (1 h), broadcast age 604,800,000 (7 days), in-memory replay
     * entries 172,800,000 (48 h), future skew 21,600,000 (6 h) and DB rows 2,592,000,000 (30
     * days).
     */
    companion object {
        private const val KEY_CACHE_TTL_MS: Long = 24 * 60 * 60 * 1000L
        private const val INVALID_KEY_CACHE_TTL_MS: Long = 60 * 60 * 1000L
        private const val BROADCAST_MAX_AGE_MS: Long = 7 * 24 * 60 * 60 * 1000L
        private const val PROCESSED_CACHE_TTL_MS: Long = 48 * 60 * 60 * 1000L
        private const val FUTURE_TOLERANCE_MS: Long = 6 * 60 * 60 * 1000L
        /**
         * Starting value of latestSeenMillis, so the reference clock used for the age and future
         * checks never reads earlier than this. verify also compares the device clock against it.
         */
        private const val TIMESTAMP_RELATIVE_FLOOR_MS: Long = 1778051525883L
        private const val DB_CLEANUP_MAX_AGE_MS: Long = 30 * 24 * 60 * 60 * 1000L
        /**
         * Lower bound of the padded verification time. constantTimeVerify adds 1 to 4 ms, so each
         * padded check aims at 16 to 19 ms.
         */
        private const val CONSTANT_TIME_MIN_NS: Long = 15_000_000
        /**
         * Number of successful verifications between background DB cleanups. The counter returns
         * to zero when a cleanup is launched.
         */
        private const val CLEANUP_EVERY_N_VERIFICATIONS: Int = 100

        /**
         * Fixed 12-byte prefix that a 44-byte key must carry before its last 32 bytes are taken as
         * the raw Ed25519 key. Both parsePublicKey and verifyWithMultipleKeys compare against it.
         */
        private val SPKI_HEADER_ED25519 = byteArrayOf(
            0x30, 0x2A, 0x30, 0x05, 0x06, 0x03,
            0x2B, 0x65, 0x70, 0x03, 0x21, 0x00
        )
        private const val ED25519_PUBLIC_KEY_SIZE = 32
        /**
         * Allows only standard-alphabet characters followed by trailing padding, so URL-safe
         * characters such as - or _ are rejected before Android's decoder sees them.
         */
        private val BASE64_VALID_CHARS = Regex("^[A-Za-z0-9+/]*=*$")

        /**
         * Returns null instead of throwing for any malformed input, so callers can map a bad
         * string to a MALFORMED or InvalidKey result. The length must be a multiple of four, so a
         * 3-character string fails at once. A 64-byte signature encodes to 88 characters with
         * padding.
         */
        private fun decodeBase64(base64Key: String): ByteArray? {
            if (!base64Key.matches(BASE64_VALID_CHARS)) return null
            if (base64Key.length % 4 != 0) return null
            return try {
                Base64.decode(base64Key, Base64.NO_WRAP)
            } catch (e: IllegalArgumentException) {
                null
            }
        }

        /**
         * Writes broadcast content as JSON whose bytes must equal what was signed. Every object
         * therefore emits its keys in alphabetical order, and every list of objects is sorted by
         * id. Empty or absent optional sections are left out entirely, while alerts, articles and
         * channelUpdates are always written, as empty arrays if needed. Any change to key order,
         * omission rules or sorting alters the bytes and makes every existing signature fail.
         */
        private fun writeContentCanonical(writer: JsonWriter, content: BroadcastContent) {
            writer.beginObject()

            // ads is omitted both when null and when empty, so the two cases sign identically.
            content.ads?.takeIf { it.isNotEmpty() }?.let { ads ->
                writer.name("ads")
                writer.beginArray()
                // Keys inside each ad follow alphabetical order: expiresAt, id, link, placement,
                // priority, text, title.
                ads.sortedBy { it.id }.forEach { ad ->
                    writer.beginObject()
                    ad.expiresAt?.let { writer.name("expiresAt"); writer.value(it) }
                    writer.name("id")
                    writer.value(ad.id)
                    ad.link?.let { writer.name("link"); writer.value(it) }
                    writer.name("placement")
                    writer.value(ad.placement)
                    writer.name("priority")
                    writer.value(ad.priority)
                    writer.name("text")
                    writer.value(ad.text)
                    writer.name("title")
                    writer.value(ad.title)
                    writer.endObject()
                }
                writer.endArray()
            }

            // Written even when the list is empty, as "alerts":[].
            writer.name("alerts")
            writer.beginArray()
            content.alerts.sortedBy { it.id }.forEach { alert ->
                writer.beginObject()
                alert.expiresAt?.let { writer.name("expiresAt"); writer.value(it) }
                writer.name("id")
                writer.value(alert.id)
                writer.name("message")
                writer.value(alert.message)
                writer.name("severity")
                // Severity is serialized by its enum name, so renaming an enum constant changes
                // the signed bytes.
                writer.value(alert.severity.name)
                writer.name("timestamp")
                writer.value(alert.timestamp)
                writer.name("title")
                writer.value(alert.title)
                writer.endObject()
            }
            writer.endArray()

            writer.name("articles")
            writer.beginArray()
            content.articles.sortedBy { it.id }.forEach { article ->
                writer.beginObject()
                article.author?.let { writer.name("author"); writer.value(it) }
                writer.name("body")
                writer.value(article.body)
                article.category?.let { writer.name("category"); writer.value(it) }
                writer.name("id")
                writer.value(article.id)
                article.imageData?.let { writer.name("imageData"); writer.value(it) }
                // false is never written; only a true flag appears, so an absent field and false
                // sign identically.
                if (article.isTranslated) {
                    writer.name("isTranslated")
                    writer.value(true)
                }
                if (!article.originalLanguage.isNullOrEmpty()) {
                    writer.name("originalLanguage")
                    writer.value(article.originalLanguage)
                }
                writer.name("priority")
                writer.value(article.priority)
                writer.name("publishedAt")
                writer.value(article.publishedAt)
                writer.name("source")
                writer.value(article.source)
                writer.name("summary")
                writer.value(article.summary)
                writer.name("title")
                writer.value(article.title)
                writer.endObject()
            }
            writer.endArray()

            writer.name("channelUpdates")
            writer.beginArray()
            // Sorted by lowercase action name, then by target channel id, then by rotation
            // sequence number, with updates lacking a rotation first via Long.MIN_VALUE. ADD
            // updates use an empty id, so all ADDs tie on the second key. For example, REMOVE
            // updates for "b" and "a" are written a then b. Two ADDs compare only on sequence
            // number and otherwise keep their input order, because the sort is stable.
            content.channelUpdates
                .sortedWith(
                    compareBy<BroadcastChannelUpdate> { it.action.name.lowercase() }
                        .thenBy { update ->
                            if (update.action == ChannelUpdateAction.ADD) ""
                            else (update.channel?.id ?: update.channelId ?: "")
                        }
                        .thenBy { it.keyRotation?.sequenceNumber ?: Long.MIN_VALUE }
                )
                .forEach { update ->
                    writer.beginObject()
                    writer.name("action")
                    // The action is lowercased here to match the value used as the first sort key.
                    writer.value(update.action.name.lowercase())
                    update.channel?.let { channel ->
                        writer.name("channel")
                        writer.beginObject()
                        channel.description?.let { writer.name("description"); writer.value(it) }
                        channel.descriptionFa?.let { writer.name("descriptionFa"); writer.value(it) }
                        writer.name("id")
                        writer.value(channel.id)
                        writer.name("name")
                        writer.value(channel.name)
                        channel.nameFa?.let { writer.name("nameFa"); writer.value(it) }
                        writer.name("priority")
                        writer.value(channel.priority)
                        writer.name("publicKey")
                        writer.value(channel.publicKey)
                        writer.endObject()
                    }
                    update.channelId?.let { writer.name("channelId"); writer.value(it) }
                    // Rotation fields are in alphabetical order, so newBackupPublicKey precedes
                    // newPublicKey because B sorts before P.
                    update.keyRotation?.let { kr ->
                        writer.name("keyRotation")
                        writer.beginObject()
                        writer.name("effectiveAfter")
                        writer.value(kr.effectiveAfter)
                        kr.newBackupPublicKey?.let { writer.name("newBackupPublicKey"); writer.value(it) }
                        writer.name("newPublicKey")
                        writer.value(kr.newPublicKey)
                        writer.name("revokeOldKey")
                        writer.value(kr.revokeOldKey)
                        writer.name("sequenceNumber")
                        writer.value(kr.sequenceNumber)
                        writer.endObject()
                    }
                    update.reason?.let { writer.name("reason"); writer.value(it) }
                    writer.endObject()
                }
            writer.endArray()

            // Unlike alerts and articles, configs is skipped entirely when empty.
            if (content.configs.isNotEmpty()) {
                writer.name("configs")
                writer.beginArray()
                content.configs.sortedBy { it.id }.forEach { config ->
                    writer.beginObject()
                    writer.name("data")
                    writer.value(config.data)
                    writer.name("expiresAt")
                    writer.value(config.expiresAt)
                    writer.name("id")
                    writer.value(config.id)
                    writer.name("name")
                    writer.value(config.name)
                    writer.name("type")
                    writer.value(config.type)
                    writer.endObject()
                }
                writer.endArray()
            }

            // removedAds and removedConfigs are de-duplicated with toSet before sorting, but
            // removedArticles, removedTelegramChannels and removedTweetAuthors keep repeats. For
            // example, removedAds ["x","x"] is written as ["x"], while removedArticles ["x","x"]
            // stays ["x","x"].
            content.removedAds?.takeIf { it.isNotEmpty() }?.let {
                writer.name("removedAds")
                writeStringArray(writer, it.toSet().sorted())
            }

            if (content.removedArticles.isNotEmpty()) {
                writer.name("removedArticles")
                writeStringArray(writer, content.removedArticles.sorted())
            }

            content.removedConfigs?.takeIf { it.isNotEmpty() }?.let {
                writer.name("removedConfigs")
                writeStringArray(writer, it.toSet().sorted())
            }

            content.removedTelegramChannels?.takeIf { it.isNotEmpty() }?.let {
                writer.name("removedTelegramChannels")
                writeStringArray(writer, it.sorted())
            }

            content.removedTweetAuthors?.takeIf { it.isNotEmpty() }?.let {
                writer.name("removedTweetAuthors")
                writeStringArray(writer, it.sorted())
            }

            // The whole satelliteInfo object is omitted when null.
            content.satelliteInfo?.let { info ->
                writer.name("satelliteInfo")
                writer.beginObject()
                // The alt fields and note are dropped when null or empty, so "" and null sign the
                // same.
                if (!info.altFrequency.isNullOrEmpty()) {
                    writer.name("altFrequency")
                    writer.value(info.altFrequency)
                }
                if (!info.altPolarization.isNullOrEmpty()) {
                    writer.name("altPolarization")
                    writer.value(info.altPolarization)
                }
                if (!info.altSymbolRate.isNullOrEmpty()) {
                    writer.name("altSymbolRate")
                    writer.value(info.altSymbolRate)
                }
                writer.name("channelName")
                writer.value(info.channelName)
                writer.name("fec")
                writer.value(info.fec)
                writer.name("frequency")
                writer.value(info.frequency)
                if (!info.note.isNullOrEmpty()) {
                    writer.name("note")
                    writer.value(info.note)
                }
                writer.name("polarization")
                writer.value(info.polarization)
                writer.name("satelliteName")
                writer.value(info.satelliteName)
                writer.name("symbolRate")
                writer.value(info.symbolRate)
                writer.name("updatedAt")
                writer.value(info.updatedAt)
                writer.endObject()
            }

            // The telegram array is omitted when null or empty, so both cases sign identically.
            if (!content.telegram.isNullOrEmpty()) {
                writer.name("telegram")
                writer.beginArray()
                content.telegram.sortedBy { it.id }.forEach { msg ->
                    writer.beginObject()
                    if (!msg.category.isNullOrEmpty()) {
                        writer.name("category")
                        writer.value(msg.category)
                    }
                    if (!msg.categoryFa.isNullOrEmpty()) {
                        writer.name("categoryFa")
                        writer.value(msg.categoryFa)
                    }
                    // Tag lists are written in their given order, not sorted, so reordering tags
                    // changes the bytes.
                    if (!msg.categoryFaTags.isNullOrEmpty()) {
                        writer.name("categoryFaTags")
                        writeStringArray(writer, msg.categoryFaTags)
                    }
                    if (!msg.categoryTags.isNullOrEmpty()) {
                        writer.name("categoryTags")
                        writeStringArray(writer, msg.categoryTags)
                    }
                    writer.name("channelName")
                    writer.value(msg.channelName)
                    writer.name("channelUsername")
                    writer.value(msg.channelUsername)
                    msg.forwardedFrom?.let { writer.name("forwardedFrom"); writer.value(it) }
                    writer.name("id")
                    writer.value(msg.id)
                    if (msg.isTranslated) {
                        writer.name("isTranslated")
                        writer.value(true)
                    }
                    if (!msg.originalLanguage.isNullOrEmpty()) {
                        writer.name("originalLanguage")
                        writer.value(msg.originalLanguage)
                    }
                    writer.name("postedAt")
                    writer.value(msg.postedAt)
                    writer.name("text")
                    writer.value(msg.text)
                    writer.endObject()
                }
                writer.endArray()
            }

            // The tweets array follows the same null-or-empty omission rule as telegram.
            if (!content.tweets.isNullOrEmpty()) {
                writer.name("tweets")
                writer.beginArray()
                content.tweets.sortedBy { it.id }.forEach { tweet ->
                    writer.beginObject()
                    writer.name("authorName")
                    writer.value(tweet.authorName)
                    writer.name("authorUsername")
                    writer.value(tweet.authorUsername)
                    if (!tweet.category.isNullOrEmpty()) {
                        writer.name("category")
                        writer.value(tweet.category)
                    }
                    if (!tweet.categoryFa.isNullOrEmpty()) {
                        writer.name("categoryFa")
                        writer.value(tweet.categoryFa)
                    }
                    if (!tweet.categoryFaTags.isNullOrEmpty()) {
                        writer.name("categoryFaTags")
                        writeStringArray(writer, tweet.categoryFaTags)
                    }
                    if (!tweet.categoryTags.isNullOrEmpty()) {
                        writer.name("categoryTags")
                        writeStringArray(writer, tweet.categoryTags)
                    }
                    writer.name("id")
                    writer.value(tweet.id)
                    // isRetweet is always written, including false, unlike isTranslated below.
                    writer.name("isRetweet")
                    writer.value(tweet.isRetweet)
                    if (tweet.isTranslated) {
                        writer.name("isTranslated")
                        writer.value(true)
                    }
                    if (!tweet.originalLanguage.isNullOrEmpty()) {
                        writer.name("originalLanguage")
                        writer.value(tweet.originalLanguage)
                    }
                    writer.name("postedAt")
                    writer.value(tweet.postedAt)
                    writer.name("text")
                    writer.value(tweet.text)
                    // threadId comes after text because "text" sorts before "threadId".
                    tweet.threadId?.let { writer.name("threadId"); writer.value(it) }
                    writer.endObject()
                }
                writer.endArray()
            }

            writer.endObject()
        }

        /**
         * Writes the strings in the order given; callers do any sorting or de-duplication first.
         */
        private fun writeStringArray(writer: JsonWriter, values: List<String>) {
            writer.beginArray()
            for (value in values) {
                writer.value(value)
            }
            writer.endArray()
        }
    }

    /**
     * Parsed keys per channel id, reused for 24 hours. A key change under the same id goes
     * unnoticed until the entry expires or invalidateKeyCache is called.
     */
    private val cachedKeys = ConcurrentHashMap<String, CachedKey>()
    /**
     * Last key-parse error per channel id. While an entry is present and under an hour old, verify
     * rejects the channel without re-parsing.
     */
    private val invalidKeyCache = ConcurrentHashMap<String, InvalidKeyCacheEntry>()
    /**
     * Maps replay keys ("channel:id") and content-hash keys ("channel:hash:hex") to the reference
     * time at which they were accepted. Entries are pruned after 48 hours.
     */
    private val processedBroadcastIds = ConcurrentHashMap<String, Long>()
    private val random = SecureRandom()
    /**
     * Incremented once per successful verification to schedule the periodic DB cleanup.
     */
    private val cleanupCounter = AtomicInteger(0)

    /**
     * Highest timestamp of any verified broadcast, never lower than the floor constant. It only
     * advances after a signature matches, so a timestamp from an unverified broadcast cannot move
     * it.
     */
    private val latestSeenMillis = AtomicLong(TIMESTAMP_RELATIVE_FLOOR_MS)

    /**
     * cachedAt defaults to the construction time, which parsePublicKey compares against the
     * 24-hour TTL.
     */
    data class CachedKey(
        val key: Ed25519PublicKeyParameters,
        val cachedAt: Long = System.currentTimeMillis()
    )

    /**
     * cachedAt defaults to the construction time, which getInvalidKeyError and pruneCaches compare
     * against the one-hour TTL.
     */
    data class InvalidKeyCacheEntry(
        val errorMessage: String,
        val cachedAt: Long = System.currentTimeMillis()
    )

    /**
     * Drops in-memory replay and hash entries older than 48 hours and key errors older than one
     * hour. Parsed keys are left alone and expire lazily in parsePublicKey. Once replay entries
     * leave memory, later replays of those ids are caught only by the DAO rows.
     */
    private fun pruneCaches() {
        val now = System.currentTimeMillis()

        val msgExpiryCutoff = now - PROCESSED_CACHE_TTL_MS
        processedBroadcastIds.entries.removeIf { (_, timestamp) ->
            timestamp < msgExpiryCutoff
        }

        invalidKeyCache.entries.removeIf { (_, entry) ->
            now - entry.cachedAt > INVALID_KEY_CACHE_TTL_MS
        }

    }

    /**
     * Returns exactly one VerificationResult; exceptions from the DAO, key manager or signer are
     * caught at the bottom and returned as Error instead of thrown. Checks run cheapest first:
     * cached key error, replay, time window, channel lookup, canonical bytes, signature format,
     * then the signature itself. Nothing is recorded unless the signature matches.
     */
    suspend fun verify(broadcast: DecodedBroadcast): VerificationResult {
        return try {
            val broadcastIdentifier = "channel=${broadcast.channelId} broadcast=${broadcast.broadcastId} version=${broadcast.version}"

            // A key error cached within the last hour rejects the broadcast before any other work,
            // hardcoded channels included.
            getInvalidKeyError(broadcast.channelId)?.let { error ->
                return VerificationResult.InvalidKey(broadcast.channelId, error)
            }

            // Version 2 and above sign the id as a number, so the replay key uses the same numeric form.
            val replayId = if (broadcast.version >= 2) {
                // For example, "007" becomes "7", so "007" and "7" share the key "chan:7". A
                // non-numeric id keeps its text here and is later rejected as MALFORMED when
                // canonicalization cannot parse it.
                broadcast.broadcastId.toLongOrNull()?.toString() ?: broadcast.broadcastId
            } else {
                broadcast.broadcastId
            }
            val replayKey = "${broadcast.channelId}:$replayId"
            val currentTime = System.currentTimeMillis()
            // Taking the later of the device clock and the newest verified timestamp keeps a clock
            // that runs behind from accepting broadcasts more than seven days older than what has
            // already been verified. For example, if latestSeenMillis is 3 hours ahead of the
            // device clock, ages are measured from latestSeenMillis.
            val referenceMs = maxOf(currentTime, latestSeenMillis.get())
            // Whether the device clock reads earlier than the timestamp floor.
            val deviceClockSuppressed = currentTime < TIMESTAMP_RELATIVE_FLOOR_MS

            // The in-memory map answers first. The DAO lookup below also catches keys that were
            // pruned from memory or removed by clearCache.
            if (processedBroadcastIds.containsKey(replayKey)) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Broadcast already processed (possible replay attack)",
                    reason = InvalidSignatureReason.REPLAY
                )
            }

            if (processedBroadcastDao.exists(replayKey)) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Broadcast already processed (possible replay attack)",
                    reason = InvalidSignatureReason.REPLAY
                )
            }

            // For example, a broadcast stamped 8 days before referenceMs has an age of 691,200,000
            // ms, above 604,800,000, and is EXPIRED. Exactly 7 days is still accepted, because the
            // test is strictly greater than.
            val age = referenceMs - broadcast.timestamp
            if (age > BROADCAST_MAX_AGE_MS) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Broadcast expired (age: ${age / 1000}s, max: ${BROADCAST_MAX_AGE_MS / 1000}s)",
                    reason = InvalidSignatureReason.EXPIRED
                )
            }

            // Up to 6 hours ahead of referenceMs is tolerated; a timestamp 6 h plus 1 ms ahead is
            // rejected.
            if (broadcast.timestamp > referenceMs + FUTURE_TOLERANCE_MS) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Broadcast timestamp is in the future",
                    reason = InvalidSignatureReason.FUTURE_TIMESTAMP
                )
            }

            // An unknown channel returns UnknownChannel before any signature work.
            val channel = channelKeyProvider.getChannel(broadcast.channelId)
                ?: return VerificationResult.UnknownChannel(broadcast.channelId)

            // Inactive channels are refused before their key is parsed or any bytes are built.
            if (!channel.isActive) {
                return VerificationResult.RevokedChannel(
                    broadcast.channelId,
                    "Channel is inactive"
                )
            }

            // Version 2 and above sign an envelope of id, channel, content and timestamp, so the
            // signature covers the timestamp and id. Earlier versions sign the content alone.
            val canonicalBytes: ByteArray
            try {
                canonicalBytes = toCanonicalBytes(broadcast)
            } catch (e: InvalidBroadcastIdException) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Invalid broadcastId format (must be numeric)",
                    reason = InvalidSignatureReason.MALFORMED
                )
            }

            // An undecodable signature is reported as MALFORMED, separate from a signature that
            // decodes but does not match.
            val signatureBytes: ByteArray = decodeBase64(broadcast.signature)
                ?: return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Invalid Base64 signature encoding",
                    reason = InvalidSignatureReason.MALFORMED
                )

            // Ed25519 signatures are 64 bytes, so other lengths are rejected before the signer
            // runs.
            if (signatureBytes.size != 64) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Invalid signature length: expected 64 bytes, got ${signatureBytes.size}",
                    reason = InvalidSignatureReason.MALFORMED
                )
            }

            val isHardcoded = channelKeyProvider.isHardcodedChannel(broadcast.channelId)
            val isValid: Boolean
            var verifiedWithNewKey = false

            // Hardcoded channels take their keys from the rotation manager.
            // checkAndApplyPendingRotation runs before the key list is read, so the list reflects
            // any rotation it applies.
            if (isHardcoded) {
                keyRotationManager.checkAndApplyPendingRotation()

                val verificationKeys = keyRotationManager.getKeysForVerification()
                var verificationResult = verifyWithMultipleKeys(canonicalBytes, signatureBytes, verificationKeys)
                isValid = verificationResult.first

                // The index is bounds-checked because verifyWithMultipleKeys returns -1 when
                // nothing matched.
                val matchedBase64Key =
                    if (isValid && verificationResult.second >= 0 && verificationResult.second < verificationKeys.size) {
                        verificationKeys[verificationResult.second]
                    } else {
                        null
                    }
                val pendingKeyBase64 = keyRotationManager.getPendingPublicKey()
                // True only when the matching key equals the pending key. That case triggers
                // promotePendingKey once the signature is confirmed valid.
                verifiedWithNewKey = matchedBase64Key != null && pendingKeyBase64 != null && matchedBase64Key == pendingKeyBase64

            } else {
                // Non-hardcoded channels use their single stored key, parsed fresh or taken from
                // the 24-hour cache. A parse failure records its reason in invalidKeyCache; that
                // reason is reported here and blocks the channel for an hour.
                val publicKey: Ed25519PublicKeyParameters = parsePublicKey(broadcast.channelId, channel.publicKeyBase64)
                    ?: return VerificationResult.InvalidKey(
                        broadcast.channelId,
                        getInvalidKeyError(broadcast.channelId) ?: "Failed to load public key"
                    )

                val verifier = Ed25519Signer()
                verifier.init(false, publicKey)
                verifier.update(canonicalBytes, 0, canonicalBytes.size)
                isValid = constantTimeVerify(verifier, signatureBytes)
            }

            // SHA-256 of the canonical bytes as lowercase hex. For version 1 only the content is
            // hashed, so the same content resent under a new id is caught below. For version 2 the
            // id and timestamp are part of the hashed bytes.
            val contentHash = MessageDigest.getInstance("SHA-256")
                .digest(canonicalBytes)
                .joinToString("") { "%02x".format(it) }

            if (!isValid) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    reason = InvalidSignatureReason.SIGNATURE_MISMATCH
                )
            }

            // Moves the reference clock forward only; a verified timestamp older than the current
            // value leaves it unchanged.
            latestSeenMillis.updateAndGet { it.coerceAtLeast(broadcast.timestamp) }

            // Promotion happens only after isValid is confirmed, so a broadcast that fails
            // verification cannot promote a key.
            if (isHardcoded && verifiedWithNewKey) {
                keyRotationManager.promotePendingKey()
            }

            // Hash keys live only in the in-memory map, so this check covers accepted broadcasts
            // still under 48 hours old and not cleared.
            val contentHashKey = "${broadcast.channelId}:hash:$contentHash"
            if (processedBroadcastIds.containsKey(contentHashKey)) {
                return VerificationResult.InvalidSignature(
                    broadcast.channelId,
                    "Duplicate broadcast content (content hash match)",
                    reason = InvalidSignatureReason.REPLAY
                )
            }
            // The DAO row stores only the replay key, not the content hash. processedAt is
            // referenceMs, which deleteOlderThan compares with its 30-day cutoff.
            val entity = ProcessedBroadcastEntity(
                    broadcastKey = replayKey,
                    processedAt = referenceMs,
                    channelId = broadcast.channelId,
                    broadcastId = broadcast.broadcastId
            )
            // The insert runs before the map writes. If it throws, the outer catch returns Error
            // and neither key is recorded in memory.
            processedBroadcastDao.insert(entity)
            processedBroadcastIds[replayKey] = referenceMs
            processedBroadcastIds[contentHashKey] = referenceMs

            // Pruning runs on every accepted broadcast, so the maps hold at most about 48 hours of
            // accepted traffic.
            pruneCaches()

            // Every 100th accepted broadcast launches a DB cleanup on the application scope
            // without waiting for it. Failures there are ignored, and verify still returns Valid.
            if (cleanupCounter.incrementAndGet() >= CLEANUP_EVERY_N_VERIFICATIONS) {
                cleanupCounter.set(0)
                applicationScope.launch {
                    try {
                        val cutoff = System.currentTimeMillis() - DB_CLEANUP_MAX_AGE_MS
                        processedBroadcastDao.deleteOlderThan(cutoff)
                    } catch (_: Exception) {
                    }
                }
            }

            VerificationResult.Valid(broadcast.channelId, channel.name)
        } catch (e: Exception) {
            VerificationResult.Error(e)
        }
    }

    /**
     * Returns the cached key while it is under 24 hours old. Otherwise it decodes the key, accepts
     * either a 32-byte raw key or a 44-byte key with the fixed 12-byte prefix, caches the result
     * and returns it. Every failure path writes a message to invalidKeyCache and returns null,
     * which callers report as InvalidKey. For example, 44 bytes with the right prefix yield bytes
     * 12 through 43 as the key, while 40 bytes fail with "expected 32 or 44 bytes, got 40".
     */
    private fun parsePublicKey(channelId: String, publicKeyBase64: String): Ed25519PublicKeyParameters? {
        cachedKeys[channelId]?.let { cached ->
            if (System.currentTimeMillis() - cached.cachedAt < KEY_CACHE_TTL_MS) {
                return cached.key
            }
        }

        return try {
            val decoded = decodeBase64(publicKeyBase64)
            if (decoded == null) {
                invalidKeyCache[channelId] = InvalidKeyCacheEntry(
                    "Invalid Base64 key encoding"
                )
                return null
            }

            val rawKeyBytes: ByteArray = when (decoded.size) {
                ED25519_PUBLIC_KEY_SIZE -> decoded

                ED25519_PUBLIC_KEY_SIZE + 12 -> {
                    val prefix = decoded.copyOfRange(0, 12)
                    if (!SPKI_HEADER_ED25519.contentEquals(prefix)) {
                        invalidKeyCache[channelId] = InvalidKeyCacheEntry(
                            "Invalid SPKI header for Ed25519 key"
                        )
                        return null
                    }
                    decoded.copyOfRange(12, ED25519_PUBLIC_KEY_SIZE + 12)
                }

                else -> {
                    invalidKeyCache[channelId] = InvalidKeyCacheEntry(
                        "Invalid key length: expected 32 or 44 bytes, got ${decoded.size}"
                    )
                    return null
                }
            }

            // Exceptions from the key constructor fall into the catch below, which records the
            // exception message as the key error.
            val key = Ed25519PublicKeyParameters(rawKeyBytes, 0)
            cachedKeys[channelId] = CachedKey(key)
            key
        } catch (e: Exception) {
            invalidKeyCache[channelId] = InvalidKeyCacheEntry(
                "Failed to parse public key: ${e.message}"
            )
            null
        }
    }

    /**
     * Answers only whether the channel is hardcoded. The suspend variant below delegates to the
     * provider's isKnownChannel instead, so the two can give different answers.
     */
    fun isKnownChannel(channelId: String): Boolean {
        return channelKeyProvider.isHardcodedChannel(channelId)
    }

    suspend fun isKnownChannelSuspend(channelId: String): Boolean {
        return channelKeyProvider.isKnownChannel(channelId)
    }

    /**
     * Also deletes every DAO row, so previously accepted broadcasts would pass the replay checks
     * again. clearCache below keeps the rows.
     */
    internal suspend fun clearAllData() {
        clearKeyCache()
        processedBroadcastIds.clear()
        processedBroadcastDao.deleteAll()
    }

    internal fun clearCache() {
        clearKeyCache()
        processedBroadcastIds.clear()
    }

    /**
     * Entries older than one hour are removed on read and reported as absent, so the channel gets
     * a fresh parse attempt.
     */
    fun getInvalidKeyError(channelId: String): String? {
        val entry = invalidKeyCache[channelId] ?: return null
        if (System.currentTimeMillis() - entry.cachedAt > INVALID_KEY_CACHE_TTL_MS) {
            invalidKeyCache.remove(channelId)
            return null
        }
        return entry.errorMessage
    }

    /**
     * Call this after a channel's key changes, so the next verify re-parses the key instead of
     * reusing a cached key for up to 24 hours or a cached error for up to an hour.
     */
    fun invalidateKeyCache(channelId: String) {
        cachedKeys.remove(channelId)
        invalidKeyCache.remove(channelId)
    }

    fun clearKeyCache() {
        cachedKeys.clear()
        invalidKeyCache.clear()
    }

    // Pads each verification with a randomized delay so its duration does not reveal the result.
    private suspend fun constantTimeVerify(
        verifier: Ed25519Signer,
        signature: ByteArray
    ): Boolean {
        // For example, if verification takes 300,000 ns and nextInt(4) returns 1, the target is
        // 17,000,000 ns and the delay is 16 ms, because integer division drops the remainder. If
        // verification alone exceeds the target, no delay is added.
        val startNs = System.nanoTime()
        val result = verifier.verifySignature(signature)
        val elapsedNs = System.nanoTime() - startNs
        val targetNs = CONSTANT_TIME_MIN_NS + (1_000_000L * (1L + random.nextInt(4)))
        val delayMs = (targetNs - elapsedNs) / 1_000_000L
        if (delayMs > 0) {
            delay(delayMs)
        }

        return result
    }

    /**
     * Prunes the in-memory maps and deletes DB rows older than 30 days on demand. The counter
     * resets only when both steps succeed; exceptions are swallowed.
     */
    suspend fun cleanupProcessedBroadcasts() {
        try {
            pruneCaches()

            val cutoff = System.currentTimeMillis() - DB_CLEANUP_MAX_AGE_MS
            processedBroadcastDao.deleteOlderThan(cutoff)
            cleanupCounter.set(0)
        } catch (e: Exception) {
        }
    }

    /**
     * Version 2 and above delegate to the envelope form. Lower versions serialize only the
     * content, with the same canonical writer and null omission.
     */
    private fun toCanonicalBytes(broadcast: DecodedBroadcast): ByteArray {
        return if (broadcast.version >= 2) {
            toEnvelopeCanonicalJsonBytes(broadcast)
        } else {
            val buffer = Buffer()
            val writer = JsonWriter.of(buffer)
            // With serializeNulls off, a null passed to value is dropped together with its pending
            // name, so nullable fields never appear as null in the signed bytes.
            writer.serializeNulls = false
            writeContentCanonical(writer, broadcast.content)
            writer.flush()
            buffer.readByteArray(buffer.size)
        }
    }

    /**
     * Writes broadcastId, channelId, content and timestamp in alphabetical order. The id is
     * written as a JSON number, so "007" appears as 7. A non-numeric id throws
     * InvalidBroadcastIdException, which verify converts to MALFORMED.
     */
    internal fun toEnvelopeCanonicalJsonBytes(broadcast: DecodedBroadcast): ByteArray {
        val buffer = Buffer()
        val writer = JsonWriter.of(buffer)
        writer.serializeNulls = false

        writer.beginObject()

        val broadcastIdLong = broadcast.broadcastId.toLongOrNull()
            ?: throw InvalidBroadcastIdException("Invalid broadcastId format: ${broadcast.broadcastId}")
        writer.name("broadcastId")
        writer.value(broadcastIdLong)
        writer.name("channelId")
        writer.value(broadcast.channelId)
        writer.name("content")
        writeContentCanonical(writer, broadcast.content)
        writer.name("timestamp")
        writer.value(broadcast.timestamp)
        writer.endObject()

        writer.flush()
        return buffer.readByteArray(buffer.size)
    }

    /**
     * Checks a signature over bytes supplied directly, skipping canonicalization, replay and
     * timestamp checks, and rotation keys. Hardcoded channels are also checked against their
     * single stored key here. Nothing is recorded, so the same input can be verified repeatedly.
     */
    @VisibleForTesting
    internal suspend fun verifyRawContent(
        channelId: String,
        signature: String,
        content: ByteArray
    ): VerificationResult {
        return try {
            getInvalidKeyError(channelId)?.let { error ->
                return VerificationResult.InvalidKey(channelId, error)
            }

            val channel = channelKeyProvider.getChannel(channelId)
                ?: return VerificationResult.UnknownChannel(channelId)

            if (!channel.isActive) {
                return VerificationResult.RevokedChannel(channelId, "Channel is inactive")
            }

            val publicKey = parsePublicKey(channelId, channel.publicKeyBase64)
                ?: return VerificationResult.InvalidKey(
                    channelId, getInvalidKeyError(channelId) ?: "Failed to load public key"
                )

            val signatureBytes = decodeBase64(signature)
                ?: return VerificationResult.InvalidSignature(
                    channelId, "Invalid Base64 signature encoding",
                    reason = InvalidSignatureReason.MALFORMED
                )

            if (signatureBytes.size != 64) {
                return VerificationResult.InvalidSignature(
                    channelId,
                    "Invalid signature length: expected 64 bytes, got ${signatureBytes.size}",
                    reason = InvalidSignatureReason.MALFORMED
                )
            }

            val verifier = Ed25519Signer()
            verifier.init(false, publicKey)
            verifier.update(content, 0, content.size)

            if (constantTimeVerify(verifier, signatureBytes)) {
                VerificationResult.Valid(channelId, channel.name)
            } else {
                VerificationResult.InvalidSignature(channelId, reason = InvalidSignatureReason.SIGNATURE_MISMATCH)
            }
        } catch (e: Exception) {
            VerificationResult.Error(e)
        }
    }

    /**
     * Tries every key in order and runs the padded check for each parseable key, even after a
     * match, so total time depends on the key count rather than on which key matched. Keys that
     * fail to decode, or have a bad length or prefix, are skipped silently. Returns true with the
     * index of the first matching key, or false with -1.
     */
    private suspend fun verifyWithMultipleKeys(
        canonicalBytes: ByteArray,
        signature: ByteArray,
        keysBase64: List<String>
    ): Pair<Boolean, Int> {
        var anyValid = false
        var validIndex = -1

        keysBase64.forEachIndexed { index, keyBase64 ->
            val key: Ed25519PublicKeyParameters = try {
                val decoded = decodeBase64(keyBase64) ?: return@forEachIndexed

                val rawKeyBytes: ByteArray = when (decoded.size) {
                    ED25519_PUBLIC_KEY_SIZE -> decoded
                    ED25519_PUBLIC_KEY_SIZE + 12 -> {
                        val prefix = decoded.copyOfRange(0, 12)
                        if (!SPKI_HEADER_ED25519.contentEquals(prefix)) return@forEachIndexed
                        decoded.copyOfRange(12, ED25519_PUBLIC_KEY_SIZE + 12)
                    }
                    else -> return@forEachIndexed
                }

                Ed25519PublicKeyParameters(rawKeyBytes, 0)
            } catch (e: Exception) {
                return@forEachIndexed
            }

            val verifier = Ed25519Signer()
            verifier.init(false, key)
            verifier.update(canonicalBytes, 0, canonicalBytes.size)

            if (constantTimeVerify(verifier, signature)) {
                if (!anyValid) {
                    anyValid = true
                    validIndex = index
                }
            }
        }
        return Pair(anyValid, validIndex)
    }

    /**
     * Thrown by toEnvelopeCanonicalJsonBytes for a non-numeric id; verify catches it to return
     * MALFORMED instead of the generic Error.
     */
    class InvalidBroadcastIdException(message: String) : RuntimeException(message)
}
