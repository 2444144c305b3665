/*
 * Builds the app's broadcast-decoding chain by hand on the application's database, so tests can
 * feed QR payloads through the same steps the app runs. Declaration order is construction order:
 * the signature verifier needs the key rotation manager and a channel key provider, the channel
 * update processor needs the verifier, and the broadcast processor wraps decompression,
 * verification and channel updates. The repository and use case sit on top of these. Every member
 * shares the one database taken from context.database. scan and scanUntilComplete drive packets
 * through the use case, and addChannel writes the channel row holding a key's Base64 public key.
 */
package com.torrara.cheshmoghab.testutil

import com.torrara.cheshmoghab.CheshmOghabApplication
import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor
import com.torrara.cheshmoghab.data.broadcast.ChannelUpdateProcessor
import com.torrara.cheshmoghab.data.compression.ZstdDecompressor
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProviderImpl
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.data.fountain.FountainDecoder
import com.torrara.cheshmoghab.data.preferences.SatelliteInfoRepository
import com.torrara.cheshmoghab.data.repository.ArticleRepositoryImpl
import com.torrara.cheshmoghab.data.repository.BroadcastRepositoryImpl
import com.torrara.cheshmoghab.data.repository.ChannelRepositoryImpl
import com.torrara.cheshmoghab.domain.entity.RawPacket
import com.torrara.cheshmoghab.domain.usecase.DecodeBroadcastUseCase
import com.torrara.cheshmoghab.domain.usecase.DecodeResult
import com.squareup.moshi.Moshi
import kotlinx.coroutines.CoroutineScope
import org.robolectric.shadows.ShadowStatFs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The broadcast pipeline's singletons, built as DaggerCheshmOghabApplication_HiltComponents_SingletonC builds them, on the app's database. */
class BroadcastGraph(val context: CheshmOghabApplication) {
    /**
     * Kotlin runs init blocks and property initializers in declaration order, so the storage stats
     * are registered before any component below is built.
     */
    init {
        ShadowStatFs.registerStats(context.filesDir, 100_000, 100_000, 100_000) // a device with free storage
    }
    val db = context.database
    val defaultChannels = DefaultChannels()
    val keyRotationManager = KeyRotationManager(context, defaultChannels)
    /**
     * The verifier gets its own scope on Dispatchers.Default with a SupervisorJob, so one failed
     * child job does not cancel its siblings.
     */
    val signatureVerifier = SignatureVerifier(
        ChannelKeyProviderImpl(defaultChannels, db.channelDao()), db.processedBroadcastDao(),
        CoroutineScope(SupervisorJob() + Dispatchers.Default), keyRotationManager
    )
    val channelUpdateProcessor = ChannelUpdateProcessor(db.channelDao(), db.articleDao(), defaultChannels, signatureVerifier, keyRotationManager)
    val broadcastProcessor = BroadcastProcessor(ZstdDecompressor(), signatureVerifier, channelUpdateProcessor)
    val broadcastRepository = BroadcastRepositoryImpl(
        db.broadcastDao(), db.partialBroadcastDao(), db.channelDao(), db.alertDao(), db.configDao(), db.tweetDao(),
        db.telegramMessageDao(), db.adDao(), FountainDecoder(), broadcastProcessor,
        ArticleRepositoryImpl(db.articleDao(), context), SatelliteInfoRepository(context), context
    )
    /**
     * The channel repository is built here with a fresh Moshi instance, over the same channel DAO
     * the verifier's key provider reads.
     */
    val decodeBroadcastUseCase = DecodeBroadcastUseCase(broadcastRepository, ChannelRepositoryImpl(db.channelDao(), defaultChannels, Moshi.Builder().build()))

    /** One scanned QR payload through the use case, as the scanner hands it on. */
    suspend fun scan(qr: ByteArray): DecodeResult = decodeBroadcastUseCase.processPacket(RawPacket.fromBytes(qr)!!)

    /** Scans packets until the broadcast completes; the results so far. */
    suspend fun scanUntilComplete(packets: List<ByteArray>): List<DecodeResult> {
        val results = mutableListOf<DecodeResult>()
        // Stops at the first Complete, leaving later packets unscanned: with 24 packets completing
        // on the 5th, five results come back. If none complete, every packet's result is returned.
        for (p in packets) { results += scan(p); if (results.last() is DecodeResult.Complete) break }
        return results
    }

    /** Registers a channel as a channel update stores it: a row in the channels table. */
    suspend fun addChannel(id: String, key: TestBroadcasts.Key, active: Boolean = true) =
        db.channelDao().insert(ChannelEntity(id = id, name = "Channel $id", publicKey = key.publicKeyBase64, isActive = active))
}
