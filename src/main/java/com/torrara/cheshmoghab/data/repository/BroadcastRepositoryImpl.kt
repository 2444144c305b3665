/*
 * Collects broadcast packets into per-broadcast decoder sessions, feeds them to a fountain decoder
 * and, once a broadcast decodes, stores and unpacks its content into the local database.
 * processPacket is the entry point: it guards session state with a mutex, publishes a
 * collection-status snapshot after each accepted packet and saves received packet indices to the
 * partial-broadcast table every fifth packet. On completion handleCompleteBroadcast inserts the
 * broadcast row first, then verifies and parses it and writes articles, alerts, configs, tweets,
 * Telegram messages, ads and satellite info, ending with the row marked processed or given an
 * error. cleanupBroadcast deletes old broadcast and partial rows.
 */
package com.torrara.cheshmoghab.data.repository

import android.content.Context
import android.os.StatFs
import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor
import com.torrara.cheshmoghab.data.broadcast.ProcessResult
import com.torrara.cheshmoghab.data.crypto.VerificationResult
import com.torrara.cheshmoghab.data.database.PersianNormalizer
import com.torrara.cheshmoghab.data.database.dao.AdDao
import com.torrara.cheshmoghab.data.database.dao.AlertDao
import com.torrara.cheshmoghab.data.database.dao.BroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.dao.ConfigDao
import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao
import com.torrara.cheshmoghab.data.database.dao.TweetDao
import com.torrara.cheshmoghab.data.database.entity.AdEntity
import com.torrara.cheshmoghab.data.database.entity.AlertEntity
import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity
import com.torrara.cheshmoghab.data.database.entity.TweetEntity
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.domain.entity.ArticleCategory
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.repository.ArticleRepository
import com.torrara.cheshmoghab.domain.repository.BroadcastCollectionInfo
import com.torrara.cheshmoghab.domain.repository.BroadcastRepository
import com.torrara.cheshmoghab.domain.repository.CollectionStatus
import com.torrara.cheshmoghab.domain.repository.PacketProcessResult
import com.torrara.cheshmoghab.domain.repository.SignatureStatus
import dagger.hilt.android.qualifiers.ApplicationContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.nio.ByteBuffer
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton

/**
 * A singleton, so one session map, one mutex and one pair of status flows are shared by every
 * caller that processes packets.
 */
@Singleton
class BroadcastRepositoryImpl @Inject constructor(
    private val broadcastDao: BroadcastDao,
    private val partialBroadcastDao: PartialBroadcastDao,
    private val channelDao: ChannelDao,
    private val alertDao: AlertDao,
    private val configDao: ConfigDao,
    private val tweetDao: TweetDao,
    private val telegramMessageDao: TelegramMessageDao,
    private val adDao: AdDao,
    private val fountainDecoder: FountainDecoder,
    private val broadcastProcessor: BroadcastProcessor,
    private val articleRepository: ArticleRepository,
    private val satelliteInfoRepository: SatelliteInfoRepository,
    @ApplicationContext private val context: Context
) : BroadcastRepository {

    /**
     * Mutable progress for one broadcast being received. Its var fields and packetIndices are
     * changed only inside mutex.withLock in processPacket; packetIndices holds every index
     * accepted so far and is what duplicate detection checks.
     */
    private data class DecoderSession(
        val channelId: String,
        val broadcastId: String,
        val startedAt: Long,
        var lastPacketAt: Long,
        var packetsCollected: Int = 0,
        var estimatedProgress: Float = 0f,
        var expectedPacketTotal: Int = 0,
        val packetIndices: MutableSet<Int> = mutableSetOf()
    )

    /**
     * Serialises the get-or-create of a session, the duplicate check and the counter updates, so
     * two packets of one broadcast handled at once cannot both claim the same index or lose an
     * increment.
     */
    private val mutex = Mutex()
    /**
     * Keyed by the broadcast id string alone; the channelId of a session is whichever packet
     * created it. Entries are removed only by cleanupSession after a broadcast completes.
     */
    private val sessions = ConcurrentHashMap<String, DecoderSession>()
    /**
     * Starts with no sessions, zero packets and the active flag false; replaced wholesale by
     * updateCollectionStatus.
     */
    private val _collectionStatus = MutableStateFlow(CollectionStatus(emptyMap(), 0, false))
    /**
     * True only while handleCompleteBroadcast runs for a decoded broadcast; set and cleared in
     * processPacket.
     */
    private val isVerifying = MutableStateFlow(false)

    override fun getCollectionStatus(): StateFlow<CollectionStatus> = _collectionStatus.asStateFlow()

    override fun verificationInProgress(): StateFlow<Boolean> = isVerifying.asStateFlow()

    /**
     * Any exception inside the body, including one from handleCompleteBroadcast or the decoder, is
     * returned as PacketProcessResult.Error instead of being thrown to the caller.
     */
    @Suppress("TooGenericExceptionCaught")
    override suspend fun processPacket(packet: RawPacket): PacketProcessResult =
        withContext(Dispatchers.IO) {
            /**
             * Steps run in a fixed order: validate, claim the index under the lock, decode outside
             * the lock, update counters under the lock, publish status, maybe save a checkpoint,
             * then branch on the decoder status.
             */
            try {
                // Rejected packets never create a session or reach the decoder.
                if (!packet.isValid()) {
                    return@withContext PacketProcessResult.Invalid("Packet failed validation")
                }

                // The decoder needs a numeric id, so a broadcastId such as "abc" ends here as
                // Invalid, while "123" becomes 123L. The session map still uses the original
                // string.
                val broadcastId = packet.broadcastId.toLongOrNull()
                    ?: return@withContext PacketProcessResult.Invalid("Invalid broadcastId format")

                // Use mutex to prevent concurrent state mutation during packet processing
                var session: DecoderSession
                // Declared outside the lock so the values chosen inside withLock can be used after
                // it is released.
                var isDuplicate: Boolean
                // Creation and the duplicate check share one lock so a packet index is claimed
                // exactly once per session.
                mutex.withLock {
                    // Both timestamps of a new session are the creation time; lastPacketAt
                    // advances on each later accepted packet.
                    session = sessions.getOrPut(packet.broadcastId) {
                        DecoderSession(
                            channelId = packet.channelId,
                            broadcastId = packet.broadcastId,
                            startedAt = System.currentTimeMillis(),
                            lastPacketAt = System.currentTimeMillis()
                        )
                    }

                    // Check for duplicate packet
                    isDuplicate = packet.packetIndex in session.packetIndices
                    // Recording the index here, before decoding, means a second copy that arrives
                    // while this one is still being decoded is already reported as a duplicate.
                    if (!isDuplicate) {
                        session.packetIndices.add(packet.packetIndex)
                    }
                }

                // Duplicates return before the decoder, counters or status are touched.
                if (isDuplicate) {
                    return@withContext PacketProcessResult.Duplicate
                }

                // Feed to fountain decoder
                val decodeResult = fountainDecoder.addPacket(
                    FountainDecoder.RawPacket(
                        channelId = packet.channelId,
                        broadcastId = broadcastId,
                        packetIndex = packet.packetIndex,
                        totalSize = packet.totalSize,
                        payload = packet.payload
                    )
                )

                // Update session state (within mutex for consistency)
                mutex.withLock {
                    // packetsCollected counts accepted, non-duplicate packets, including ones the
                    // decoder later reports as ERROR, since the counter is not reduced when the
                    // index is released.
                    session.packetsCollected++
                    session.lastPacketAt = System.currentTimeMillis()
                    // Overwritten with the decoder's latest progress on every packet, not kept as
                    // a maximum.
                    session.estimatedProgress = decodeResult.progress
                    // Set once, from the first packet that carries a positive totalSize; later
                    // packets never change it.
                    if (session.expectedPacketTotal == 0 && packet.totalSize > 0) {
                        val minRequired = (packet.totalSize + 1023) / 1024  // Ceiling division
                        // Expected packet count is the 1024-byte chunk count plus 10%, and at
                        // least one more than the chunk count. For totalSize 5000: (5000 + 1023) /
                        // 1024 = 5, 5 × 1.1 = 5.5 truncates to 5, raised to 6. For 20480: 20
                        // chunks, 22 expected.
                        session.expectedPacketTotal = (minRequired * 1.1).toInt().coerceAtLeast(minRequired + 1)
                    }
                }

                // Update collection status
                updateCollectionStatus()

                // Save partial progress every 5 packets
                if (session.packetsCollected % 5 == 0) {
                    // Reached when packetsCollected is 5, 10, 15 and so on. The count is read
                    // after the lock is released.
                    savePartialProgress(session, packet)
                }

                // The when covers all four decoder statuses, so each branch produces the result
                // returned for this packet.
                when (decodeResult.status) {
                    // COMPLETE is handled once per session, since the session is removed
                    // afterwards and a later packet with the same id starts a new session.
                    FountainDecoder.Status.COMPLETE -> {
                        // Null data with a COMPLETE status ends as an Error result, and the
                        // session is left in place.
                        val decodedData = decodeResult.data
                            ?: return@withContext PacketProcessResult.Error(
                                IllegalStateException("Decode complete but data is null")
                            )

                        // Set isVerifying while the decoded broadcast is being handled
                        isVerifying.value = true
                        // The finally clears isVerifying even when handling throws. The exception then
                        // reaches the outer catch, before cleanupSession runs.
                        val result = try {
                            // packetsCollected is passed as the packet count stored on the
                            // broadcast row.
                            handleCompleteBroadcast(
                                packet.channelId,
                                packet.broadcastId,
                                decodedData,
                                session.packetsCollected
                            )
                        } finally {
                            // Clear isVerifying once the broadcast has been handled
                            isVerifying.value = false
                        }

                        // Clean up session
                        cleanupSession(packet.broadcastId)

                        // totalPackets is read from the session object, which stays readable after
                        // being removed from the map.
                        PacketProcessResult.Complete(
                            broadcastId = packet.broadcastId,
                            totalPackets = session.packetsCollected,
                            decodedData = decodedData,
                            signatureStatus = result.signatureStatus,
                            articleCount = result.articleCount,
                            tweetCount = result.tweetCount,
                            telegramCount = result.telegramCount
                        )
                    }

                    // Example: 3 packets of an expected 6 give 0.5; with a decoder estimate of 0.3
                    // the shown value is 0.5. With 8 of 6 the ratio 1.33 is capped at 0.99, so
                    // completion is only signalled by the COMPLETE branch.
                    FountainDecoder.Status.COLLECTING -> {
                        // Progress is the larger of the decoder's estimate and the share of
                        // expected packets collected, kept below completion
                        val estimated = session.expectedPacketTotal
                        // expectedPacketTotal stays 0 when no packet carried a positive totalSize,
                        // and then only the decoder estimate counts.
                        val progressValue = if (estimated > 0) {
                            session.packetsCollected.toFloat() / estimated
                        } else 0f
                        val displayProgress = maxOf(session.estimatedProgress, progressValue).coerceIn(0f, 0.99f)
                        PacketProcessResult.Collecting(
                            session.packetsCollected,
                            displayProgress
                        )
                    }

                    // packetsCollected and the session are left as they are.
                    FountainDecoder.Status.ERROR -> {
                        // The index is released, so a clean copy of the packet is taken later.
                        mutex.withLock { session.packetIndices.remove(packet.packetIndex) }
                        PacketProcessResult.Error(
                            IllegalStateException(decodeResult.error ?: "Unknown decode error")
                        )
                    }

                    // IDLE reports the packets collected so far with progress 0, ignoring the
                    // stored estimate.
                    FountainDecoder.Status.IDLE -> {
                        PacketProcessResult.Collecting(session.packetsCollected, 0f)
                    }
                }
            } catch (e: Exception) {
                // Errors here leave any session in the map, with its indices and counters as they
                // were when the exception happened.
                PacketProcessResult.Error(e)
            }
        }

    /**
     * The same cutoff is used for both complete and incomplete broadcasts, plus partial
     * checkpoints; both deletions run on the IO dispatcher.
     */
    override suspend fun cleanupBroadcast(olderThanMs: Long) {
        withContext(Dispatchers.IO) {
            broadcastDao.deleteOlderThan(olderThanMs)
            // The count returned by cleanupIncompleteBroadcasts is not used here.
            cleanupIncompleteBroadcasts(olderThanMs)
        }
    }

    /**
     * Returns the number of incomplete broadcast rows removed plus the number of partial-broadcast
     * rows removed, as reported by the two DAOs. It does not switch dispatcher itself.
     */
    suspend fun cleanupIncompleteBroadcasts(cutoffTime: Long): Int {
        val deletedBroadcasts = broadcastDao.deleteIncompleteOlderThan(cutoffTime)
        val deletedPartials = partialBroadcastDao.deleteOld(cutoffTime)

        return deletedBroadcasts + deletedPartials
    }

    /**
     * Removing the session under the mutex keeps it consistent with processPacket's get-or-create;
     * the status snapshot is refreshed afterwards so the finished broadcast disappears from it.
     */
    private suspend fun cleanupSession(broadcastId: String) {
        mutex.withLock {
            sessions.remove(broadcastId)
        }
        updateCollectionStatus()
    }

    /**
     * Writes a checkpoint of which packet indices have been received for this channel and
     * broadcast. It is called from processPacket every fifth packet, and any failure, including a
     * DAO exception, is swallowed so packet processing continues.
     */
    private suspend fun savePartialProgress(session: DecoderSession, packet: RawPacket) {
        try {
            // A copy taken under the lock, so the loop below never iterates the live set while
            // another packet adds to it.
            val sessionIndices = mutex.withLock { session.packetIndices.toList() }
            val existing = partialBroadcastDao.get(session.channelId, session.broadcastId)
            // An existing row keeps its stored indices and gains any new ones, so indices saved by
            // an earlier session for the same broadcast are not lost.
            if (existing != null) {
                val indices = decodePacketIndices(existing.receivedPackets)
                // Session indices not already stored are appended to the stored list.
                for (idx in sessionIndices) if (idx !in indices) indices.add(idx)
                // Stored indices keep their order and new ones follow in the set's iteration
                // order.
                val encoded = encodePacketIndices(indices)
                // The update passes an empty byte array as the packet data and the session's
                // packetsCollected as the received count.
                partialBroadcastDao.updatePacketData(
                    existing.id, ByteArray(0), encoded, session.packetsCollected,
                    System.currentTimeMillis()
                )
            } else {
                // First checkpoint for this channel and broadcast: the row is created with the
                // current session indices.
                val indices = ArrayList(sessionIndices)
                // Same 1024-byte ceiling division as processPacket: totalSize 3000 gives (3000 +
                // 1023) / 1024 = 3; a totalSize of zero or less stores 1.
                val total = if (packet.totalSize > 0) (packet.totalSize + 1023) / 1024 else 1
                val encoded = encodePacketIndices(indices)
                // The checkpoint expires 24 hours (86,400,000 ms) after it is written.
                val expiresAt = System.currentTimeMillis() + (24 * 60 * 60 * 1000)
                // packetData holds only the payload of the packet that triggered this save, and
                // createdAt is the session start, not the save time.
                val entity = PartialBroadcastEntity(
                    channelId = session.channelId,
                    broadcastId = session.broadcastId,
                    totalPackets = total,
                    receivedPackets = encoded,
                    packetData = packet.payload,
                    receivedCount = indices.size,
                    createdAt = session.startedAt,
                    lastUpdatedAt = System.currentTimeMillis(),
                    expiresAt = expiresAt
                )
                // A second session for the same broadcast after this insert takes the update
                // branch above.
                partialBroadcastDao.save(entity)
            }
        } catch (e: Exception) {
            // Saving partial progress is best effort
        }
    }

    /**
     * Reads the format written by encodePacketIndices: a 4-byte big-endian count followed by that
     * many 4-byte ints. Any array that does not fit is read as one unsigned byte per index, so
     * [0x02, 0x07] gives [2, 7].
     */
    private fun decodePacketIndices(bytes: ByteArray): ArrayList<Int> {
        // Fewer than 4 bytes cannot hold the count, so the byte-per-index reading is used; an
        // empty array gives an empty list.
        if (bytes.size < 4) return ArrayList(bytes.map { it.toInt() and 0xFF })
        val bb = ByteBuffer.wrap(bytes)
        val count = bb.int
        // A negative count or a length other than 4 + 4 × count, such as 12 bytes for a count of
        // 3, falls back to the byte-per-index reading.
        if (count < 0 || count * 4 + 4 != bytes.size)
            return ArrayList(bytes.map { it.toInt() and 0xFF })
        // The buffer position is past the count here, so each read takes the next index.
        return ArrayList<Int>().apply { repeat(count) { add(bb.int) } }
    }

    /**
     * Layout: 4-byte count, then each index as a 4-byte big-endian int. Three indices give a
     * 16-byte array; an empty list gives 4 bytes holding 0.
     */
    private fun encodePacketIndices(indices: ArrayList<Int>): ByteArray {
        val bb = ByteBuffer.allocate(4 + indices.size * 4)
        bb.putInt(indices.size)
        for (idx in indices) bb.putInt(idx)
        return bb.array()
    }

    /**
     * Checks the volume holding the app's files directory for at least 1 MiB (1,048,576 bytes)
     * available. If the StatFs lookup throws, it reports enough storage.
     */
    private fun hasEnoughStorage(): Boolean {
        return try {
            val filesDir = context.filesDir
            val statFs = StatFs(filesDir.absolutePath)
            val availableBytes = statFs.availableBytes
            val minimumRequired = 1024 * 1024
            availableBytes >= minimumRequired
        } catch (e: Exception) {
            true
        }
    }

    /**
     * InvalidSignature reasons not listed below fall back to INVALID.
     */
    private fun VerificationResult.toSignatureStatus(): SignatureStatus = when (this) {
        is VerificationResult.Valid -> SignatureStatus.VALID
        is VerificationResult.UnknownChannel -> SignatureStatus.UNKNOWN_CHANNEL
        is VerificationResult.RevokedChannel -> SignatureStatus.REVOKED_CHANNEL
        is VerificationResult.InvalidKey -> SignatureStatus.INVALID_KEY
        is VerificationResult.Error -> SignatureStatus.ERROR
        is VerificationResult.InvalidSignature -> {
            // REPLAY maps to REPLAY_OR_CONFUSED; each other listed reason has a status of its own.
            when (reason) {
                com.torrara.cheshmoghab.data.crypto.InvalidSignatureReason.SIGNATURE_MISMATCH -> SignatureStatus.INVALID
                com.torrara.cheshmoghab.data.crypto.InvalidSignatureReason.REPLAY -> SignatureStatus.REPLAY_OR_CONFUSED
                com.torrara.cheshmoghab.data.crypto.InvalidSignatureReason.EXPIRED -> SignatureStatus.EXPIRED
                com.torrara.cheshmoghab.data.crypto.InvalidSignatureReason.FUTURE_TIMESTAMP -> SignatureStatus.FUTURE_TIMESTAMP
                else -> SignatureStatus.INVALID
            }
        }
    }

    /**
     * Returned to processPacket, which copies these fields into PacketProcessResult.Complete.
     */
    private data class CompleteOutcome(
        val signatureStatus: SignatureStatus,
        val articleCount: Int,
        val tweetCount: Int,
        val telegramCount: Int
    )

    /**
     * Stores a fully decoded broadcast and applies its contents. The broadcast row is inserted
     * first so every later outcome, success or error, is recorded against its row id, and the
     * partial checkpoint for this broadcast is deleted on every path that returns normally.
     * signatureStatus stays NOT_VERIFIED for decompression and JSON failures and becomes ERROR for
     * any exception.
     */
    private suspend fun handleCompleteBroadcast(
        channelId: String, broadcastId: String, compressedData: ByteArray, packetCount: Int
    ): CompleteOutcome {
        var signatureStatus = SignatureStatus.NOT_VERIFIED
        val now = System.currentTimeMillis()

        val entity = BroadcastEntity(
            channelId = channelId, broadcastId = broadcastId,
            totalPackets = packetCount,
            receivedPacketsCount = packetCount, isComplete = true,
            payload = compressedData,
            receivedAt = now
        )
        /**
         * The returned row id links alerts to this broadcast and is the target of every setError,
         * markAsVerified, markAsProcessed and clearPayload call below.
         */
        val broadcastRowId = broadcastDao.insert(entity)

        /**
         * Counts come from the parsed broadcast and are returned even when storing fails later, so
         * they describe what was received, not what was saved.
         */
        var articleCount = 0
        var tweetCount = 0
        var telegramCount = 0

        /**
         * Exceptions from the article, deletion, alert and config steps are not collected
         * individually; they reach the outer catch, which sets ERROR.
         */
        try {
            when (val result = broadcastProcessor.processCompressedData(compressedData, broadcastId)) {
                is ProcessResult.Success -> {
                    // Success means the processor accepted the data, so the status is VALID before
                    // any storage step runs.
                    signatureStatus = SignatureStatus.VALID
                    val broadcast = result.broadcast
                    articleCount = broadcast.articles.size
                    tweetCount = broadcast.tweets?.size ?: 0
                    telegramCount = broadcast.telegram?.size ?: 0

                    // The storage check runs before anything from the broadcast is written, so
                    // with less than 1 MiB free only the error is recorded and the partial row
                    // removed.
                    if (!hasEnoughStorage()) {
                        broadcastDao.setError(broadcastRowId, "Insufficient storage")
                        partialBroadcastDao.delete(channelId, broadcastId)
                        return CompleteOutcome(signatureStatus, articleCount, tweetCount, telegramCount)
                    }

                    // Each article's channel is looked up by its source name; when no channel has
                    // that name, the broadcast's own channelId is used. A missing or unrecognised
                    // category resolves through fromString, and a null category becomes GENERAL.
                    val articles = broadcast.articles.map { broadcastArticle ->
                        val realChannelId = channelDao.getByName(broadcastArticle.source)?.id
                            ?: broadcast.channelId
                        // An empty originalLanguage string is stored as null.
                        com.torrara.cheshmoghab.domain.entity.Article(
                            id = broadcastArticle.id,
                            broadcastId = broadcast.id,
                            channelId = realChannelId,
                            title = broadcastArticle.title,
                            summary = broadcastArticle.summary,
                            body = broadcastArticle.body,
                            source = broadcastArticle.source,
                            author = broadcastArticle.author,
                            category = broadcastArticle.category?.let { ArticleCategory.fromString(it) }
                                ?: ArticleCategory.GENERAL,
                            publishedAt = broadcastArticle.publishedAt,
                            receivedAt = System.currentTimeMillis(),
                            imageData = broadcastArticle.imageData,
                            isTranslated = broadcastArticle.isTranslated,
                            originalLanguage = broadcastArticle.originalLanguage?.takeIf { it.isNotEmpty() }
                        )
                    }
                    // The last sync time is updated only when at least one article was inserted.
                    try {
                        if (articles.isNotEmpty()) {
                            articleRepository.insertArticles(articles)
                            articleRepository.setLastSyncTime(System.currentTimeMillis())
                        }
                    } catch (e: InsufficientStorageException) {
                        broadcastDao.setError(broadcastRowId, "Insufficient storage: ${e.message}")
                        partialBroadcastDao.delete(channelId, broadcastId)
                        return CompleteOutcome(signatureStatus, articleCount, tweetCount, telegramCount)
                    }

                    // Removals run after the inserts, so an article both added and listed as
                    // removed in one broadcast ends up deleted.
                    val removedArticles = broadcast.removedArticles
                    if (removedArticles.isNotEmpty()) {
                        articleRepository.deleteArticles(removedArticles)
                    }

                    // Author names are compared lowercased and without one leading "@":
                    // "@SomeUser" becomes "someuser".
                    if (broadcast.removedTweetAuthors.isNotEmpty()) {
                        val authors = broadcast.removedTweetAuthors.map { it.lowercase().removePrefix("@") }
                        tweetDao.deleteByAuthors(authors)
                    }

                    // Channel names get the same lowercase and leading "@" stripping as tweet
                    // authors.
                    if (broadcast.removedTelegramChannels.isNotEmpty()) {
                        val channels = broadcast.removedTelegramChannels.map { it.lowercase().removePrefix("@") }
                        telegramMessageDao.deleteByChannels(channels)
                    }

                    if (broadcast.removedAds.isNotEmpty()) {
                        adDao.deleteByIds(broadcast.removedAds)
                    }

                    if (broadcast.removedConfigs.isNotEmpty()) {
                        configDao.deleteByIds(broadcast.removedConfigs)
                    }

                    // Alerts are linked to the broadcast by the local row id, not the broadcast id
                    // string.
                    val alerts = broadcast.alerts
                    if (alerts.isNotEmpty()) {
                        val alertEntities = alerts.map { alert ->
                            // Higher severities get a higher priority
                            val priority = when (alert.severity.ordinal) {
                                3 -> 10
                                2 -> 8
                                1 -> 5
                                0 -> 1
                                else -> throw NoWhenBranchMatchedException()
                            }
                            // Every stored alert starts unread, and its type is the severity's
                            // enum name.
                            AlertEntity(
                                id = alert.id,
                                broadcastId = broadcastRowId,
                                title = alert.title,
                                message = alert.message,
                                priority = priority,
                                alertType = alert.severity.name,
                                isRead = false,
                                createdAt = alert.timestamp,
                                expiresAt = alert.expiresAt
                            )
                        }
                        alertDao.insertAll(alertEntities)
                    }

                    // All configs of this broadcast share one timestamp, used for expiry, creation
                    // time and the expired-row cleanup.
                    val configs = broadcast.configs
                    if (configs.isNotEmpty()) {
                        val configNow = System.currentTimeMillis()
                        // An expiresAt of 0 means the 30-day default; any other value at or before
                        // now drops the config. With a default, expiresAt is now + 2,592,000,000
                        // ms.
                        val configEntities = configs.mapNotNull { config ->
                            // Configs without an expiry are kept for 30 days
                            val expiresAt = if (config.expiresAt == 0L) configNow + 2592000000L else config.expiresAt
                            if (expiresAt <= configNow) {
                                null
                            } else {
                                ConfigEntity(
                                    config.id, config.type, config.name, config.data,
                                    expiresAt, configNow, broadcast.channelId
                                )
                            }
                        }
                        // Expired rows are deleted even when every config in the broadcast was
                        // dropped, but only when the broadcast carried configs.
                        if (configEntities.isNotEmpty()) {
                            configDao.insertAll(configEntities)
                        }
                        // Uses the same configNow as the inserts, so configs just inserted are
                        // never removed here.
                        configDao.deleteExpired(configNow)
                    }

                    // Save all data - don't mark as processed unless all persistence succeeds
                    val persistenceErrors = mutableListOf<String>()

                    // A null list leaves stored tweets untouched, while a non-null list, even an
                    // empty one, is passed to replaceAll.
                    val tweets = broadcast.tweets
                    if (tweets != null) {
                        try {
                            // Each tweet gets its own receive time, empty category or language
                            // strings become null, and the text is normalised for search.
                            val tweetEntities = tweets.map { tweet ->
                                TweetEntity(
                                    tweet.id,
                                    tweet.authorUsername,
                                    tweet.authorName,
                                    tweet.text,
                                    tweet.threadId,
                                    tweet.isRetweet,
                                    tweet.postedAt,
                                    System.currentTimeMillis(),
                                    tweet.category?.takeIf { it.isNotEmpty() },
                                    tweet.categoryFa?.takeIf { it.isNotEmpty() },
                                    tweet.categoryTags?.takeIf { it.isNotEmpty() },
                                    tweet.categoryFaTags?.takeIf { it.isNotEmpty() },
                                    tweet.isTranslated,
                                    tweet.originalLanguage?.takeIf { it.isNotEmpty() },
                                    PersianNormalizer.normalizeForSearch(tweet.text)
                                )
                            }
                            // A failure is recorded as "tweets" and the Telegram step still runs.
                            tweetDao.replaceAll(tweetEntities)
                        } catch (e: Exception) {
                            persistenceErrors.add("tweets")
                        }
                    }

                    // Same null handling as tweets: null keeps the stored messages, a list goes to
                    // replaceAll.
                    val telegram = broadcast.telegram
                    if (telegram != null) {
                        try {
                            // The normalised search text comes before the translation fields here,
                            // unlike the tweet constructor above.
                            val telegramEntities = telegram.map { message ->
                                TelegramMessageEntity(
                                    message.id,
                                    message.channelUsername,
                                    message.channelName,
                                    message.text,
                                    message.forwardedFrom,
                                    message.postedAt,
                                    System.currentTimeMillis(),
                                    message.category?.takeIf { it.isNotEmpty() },
                                    message.categoryFa?.takeIf { it.isNotEmpty() },
                                    message.categoryTags?.takeIf { it.isNotEmpty() },
                                    message.categoryFaTags?.takeIf { it.isNotEmpty() },
                                    PersianNormalizer.normalizeForSearch(message.text),
                                    message.isTranslated,
                                    message.originalLanguage?.takeIf { it.isNotEmpty() }
                                )
                            }
                            // A failure is recorded as "telegram".
                            telegramMessageDao.replaceAll(telegramEntities)
                        } catch (e: Exception) {
                            persistenceErrors.add("telegram")
                        }
                    }

                    // A null ads list skips both the replacement and the expired-ad cleanup.
                    val ads = broadcast.ads
                    if (ads != null) {
                        try {
                            // One timestamp serves as each ad's receive time and as the expiry
                            // cutoff.
                            val adNow = System.currentTimeMillis()
                            val adEntities = ads.map { ad ->
                                AdEntity(
                                    ad.id, ad.title, ad.text, ad.link,
                                    ad.placement, ad.priority, ad.expiresAt, adNow
                                )
                            }
                            // Replacement runs before expired ads are deleted, so expired ads in
                            // this broadcast are removed straight away.
                            adDao.replaceAll(adEntities)
                            adDao.deleteExpired(adNow)
                        } catch (e: Exception) {
                            persistenceErrors.add("ads")
                        }
                    }

                    // Satellite info is only taken from the TV channel's broadcasts
                    if (broadcast.channelId == "cheshmoghab_tv") {
                        // Only broadcasts whose channelId equals this literal update satellite
                        // info; for others it is ignored without an error.
                        val satelliteInfo = broadcast.satelliteInfo
                        if (satelliteInfo != null) {
                            try {
                                // applyIfNewer decides whether the received info replaces what is
                                // stored.
                                satelliteInfoRepository.applyIfNewer(satelliteInfo)
                            } catch (e: Exception) {
                                persistenceErrors.add("satelliteInfo")
                            }
                        }
                    }

                    // Every broadcast that reaches this line is marked verified, whether or not
                    // all persistence steps succeeded.
                    broadcastDao.markAsVerified(broadcastRowId)

                    // Only a fully stored broadcast is marked processed and has its payload
                    // cleared; otherwise the payload stays on the row.
                    if (persistenceErrors.isEmpty()) {
                        broadcastDao.markAsProcessed(broadcastRowId)
                        broadcastDao.clearPayload(broadcastRowId)
                    } else {
                        // The error lists the failed steps in order, for example
                        // "partial_persistence: tweets,ads".
                        broadcastDao.setError(broadcastRowId, "partial_persistence: ${persistenceErrors.joinToString(",")}")
                    }
                }
                is ProcessResult.SignatureInvalid -> {
                    // The verifier's reason becomes the returned status, and the row gets a fixed
                    // error message.
                    signatureStatus = result.verificationResult.toSignatureStatus()
                    broadcastDao.setError(broadcastRowId, "Signature verification failed")
                }
                is ProcessResult.DecompressionFailed -> {
                    // No signature status is set for this outcome or the JSON failure, so the
                    // caller sees NOT_VERIFIED.
                    broadcastDao.setError(broadcastRowId, "Decompression failed: ${result.reason}")
                }
                is ProcessResult.JsonParseFailed -> {
                    broadcastDao.setError(broadcastRowId, "JSON parse failed: ${result.reason}")
                }
                is ProcessResult.Error -> {
                    signatureStatus = SignatureStatus.ERROR
                    broadcastDao.setError(broadcastRowId, "Processing error: ${result.exception.message}")
                }
                else -> {
                    // Covers any ProcessResult subtype not listed above.
                    signatureStatus = SignatureStatus.ERROR
                    broadcastDao.setError(broadcastRowId, "Unexpected processing result")
                }
            }
        } catch (e: Exception) {
            // Overrides any status already set; with Success that means VALID becomes ERROR while
            // the counts stay.
            signatureStatus = SignatureStatus.ERROR
            broadcastDao.setError(broadcastRowId, "Processing exception: ${e.message}")
        }
        /**
         * Runs after every outcome except the two insufficient-storage early returns, which delete
         * the partial row themselves.
         */
        partialBroadcastDao.delete(channelId, broadcastId)
        return CompleteOutcome(signatureStatus, articleCount, tweetCount, telegramCount)
    }

    /**
     * Rebuilds the whole snapshot from the live map without taking the mutex; it is called from
     * processPacket and cleanupSession.
     */
    private fun updateCollectionStatus() {
        // The status map uses the same broadcast-id keys as the session map.
        val statusMap = sessions.mapValues { entry ->
            val session = entry.value
            BroadcastCollectionInfo(
                channelId = session.channelId, broadcastId = session.broadcastId,
                packetsCollected = session.packetsCollected,
                estimatedProgress = session.estimatedProgress,
                startedAt = session.startedAt, lastPacketAt = session.lastPacketAt
            )
        }
        // Total across all open sessions: 4 packets in one session and 7 in another give 11.
        val total = sessions.values.sumOf { it.packetsCollected }
        // The active flag is true while at least one session is open.
        _collectionStatus.update { CollectionStatus(statusMap, total, sessions.isNotEmpty()) }
    }
}
