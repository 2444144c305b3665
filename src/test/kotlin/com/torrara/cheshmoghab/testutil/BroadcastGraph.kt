package com.torrara.cheshmoghab.testutil

import android.content.Context
import androidkeystore.AndroidKeyStoreStandIn
import com.torrara.cheshmoghab.data.broadcast.BroadcastProcessor
import com.torrara.cheshmoghab.data.broadcast.ChannelUpdateProcessor
import com.torrara.cheshmoghab.data.compression.ZstdDecompressor
import com.torrara.cheshmoghab.data.crypto.ChannelKeyProviderImpl
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.DatabasePassphraseProvider
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.di.DatabaseModule
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The broadcast pipeline's singletons, built as DaggerCheshmOghabApplication_HiltComponents_SingletonC builds them. */
class BroadcastGraph(val context: Context) {
    init { AndroidKeyStoreStandIn.install() }
    val db = DatabaseModule().provideAppDatabase(context, DatabasePassphraseProvider(context))
    val defaultChannels = DefaultChannels()
    val keyRotationManager = KeyRotationManager(context, defaultChannels)
    val signatureVerifier = SignatureVerifier(
        ChannelKeyProviderImpl(defaultChannels, db.channelDao()), db.processedBroadcastDao(),
        CoroutineScope(SupervisorJob() + Dispatchers.Default), keyRotationManager
    )
    val channelUpdateProcessor = ChannelUpdateProcessor(db.channelDao(), db.articleDao(), defaultChannels, signatureVerifier, keyRotationManager)
    val broadcastProcessor = BroadcastProcessor(ZstdDecompressor(), signatureVerifier, channelUpdateProcessor)

    /** Registers a channel as a channel update stores it: a row in the channels table. */
    suspend fun addChannel(id: String, key: TestBroadcasts.Key, active: Boolean = true) =
        db.channelDao().insert(ChannelEntity(id = id, name = "Channel $id", publicKey = key.publicKeyBase64, isActive = active))
}
