/*
 * Converts between database entity classes and domain classes of the same package. Each
 * single-object mapper builds a new instance of the other type by passing every field by name,
 * with no change to any value. Each list mapper applies the matching single-object mapper to every
 * element through map, so size and order are kept. No mapper validates, filters or recomputes
 * values, and none holds state, so calls can be made in any order.
 */
package com.torrara.cheshmoghab.data.database

import com.torrara.cheshmoghab.data.database.entity.AlertEntity
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity

@JvmName("toChannelDomainList")
fun List<ChannelEntity>.toDomainList(): List<Channel> {
    // An empty list maps to an empty list. A list of three entities gives three channels in the
    // same order.
    return this.map { entity -> entity.toDomain() }
}

@JvmName("toChannelEntityList")
fun List<Channel>.toEntityList(): List<ChannelEntity> {
    // Inverse of toChannelDomainList, calling Channel.toEntity once per element.
    return this.map { domain -> domain.toEntity() }
}

@JvmName("toArticleDomainList")
fun List<ArticleEntity>.toDomainList(): List<Article> {
    return this.map { entity -> entity.toDomain() }
}

@JvmName("toArticleEntityList")
fun List<Article>.toEntityList(): List<ArticleEntity> {
    return this.map { domain -> domain.toEntity() }
}

@JvmName("toBroadcastDomainList")
fun List<BroadcastEntity>.toDomainList(): List<Broadcast> {
    return this.map { entity -> entity.toDomain() }
}

@JvmName("toBroadcastEntityList")
fun List<Broadcast>.toEntityList(): List<BroadcastEntity> {
    return this.map { domain -> domain.toEntity() }
}

@JvmName("toAlertDomainList")
fun List<AlertEntity>.toDomainList(): List<Alert> {
    return this.map { entity -> entity.toDomain() }
}

@JvmName("toAlertEntityList")
fun List<Alert>.toEntityList(): List<AlertEntity> {
    return this.map { domain -> domain.toEntity() }
}

@JvmName("toPartialBroadcastDomainList")
fun List<PartialBroadcastEntity>.toDomainList(): List<PartialBroadcast> {
    return this.map { entity -> entity.toDomain() }
}

@JvmName("toPartialBroadcastEntityList")
fun List<PartialBroadcast>.toEntityList(): List<PartialBroadcastEntity> {
    return this.map { domain -> domain.toEntity() }
}

/**
 * Copies all seventeen article fields one to one. A field added to both Article and ArticleEntity
 * has to be added here and in Article.toEntity, or the round trip will not carry its value.
 */
fun ArticleEntity.toDomain(): Article {
    return Article(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        title = this.title,
        content = this.content,
        summary = this.summary,
        category = this.category,
        tags = this.tags,
        author = this.author,
        sourceUrl = this.sourceUrl,
        imageData = this.imageData,
        imageMimeType = this.imageMimeType,
        publishedAt = this.publishedAt,
        receivedAt = this.receivedAt,
        isRead = this.isRead,
        isBookmarked = this.isBookmarked,
        contentHash = this.contentHash
    )
}

fun Article.toEntity(): ArticleEntity {
    return ArticleEntity(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        title = this.title,
        content = this.content,
        summary = this.summary,
        category = this.category,
        tags = this.tags,
        author = this.author,
        sourceUrl = this.sourceUrl,
        imageData = this.imageData,
        imageMimeType = this.imageMimeType,
        publishedAt = this.publishedAt,
        receivedAt = this.receivedAt,
        isRead = this.isRead,
        isBookmarked = this.isBookmarked,
        contentHash = this.contentHash
    )
}

@JvmName("toConfigDomainList")
fun List<ConfigEntity>.toDomainList(): List<ConfigDomain> {
    return this.map { entity -> entity.toConfigDomain() }
}

@JvmName("toConfigEntityList")
fun List<ConfigDomain>.toEntityList(): List<ConfigEntity> {
    return this.map { domain -> domain.toConfigEntity() }
}

/**
 * Copies all seven config fields unchanged. No expiry check happens during mapping, so a record
 * whose expiresAt has passed maps like any other.
 */
fun ConfigEntity.toConfigDomain(): ConfigDomain {
    return ConfigDomain(
        id = this.id,
        type = this.type,
        name = this.name,
        data = this.data,
        expiresAt = this.expiresAt,
        receivedAt = this.receivedAt,
        channelId = this.channelId
    )
}

fun ConfigDomain.toConfigEntity(): ConfigEntity {
    return ConfigEntity(
        id = this.id,
        type = this.type,
        name = this.name,
        data = this.data,
        expiresAt = this.expiresAt,
        receivedAt = this.receivedAt,
        channelId = this.channelId
    )
}

/**
 * Copies all nine channel fields, including publicKey and isActive, without checks, so an inactive
 * channel still maps.
 */
fun ChannelEntity.toDomain(): Channel {
    return Channel(
        id = this.id,
        name = this.name,
        description = this.description,
        publicKey = this.publicKey,
        logoUrl = this.logoUrl,
        isActive = this.isActive,
        priority = this.priority,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

fun Channel.toEntity(): ChannelEntity {
    return ChannelEntity(
        id = this.id,
        name = this.name,
        description = this.description,
        publicKey = this.publicKey,
        logoUrl = this.logoUrl,
        isActive = this.isActive,
        priority = this.priority,
        createdAt = this.createdAt,
        updatedAt = this.updatedAt
    )
}

/**
 * Carries receivedPacketsCount, which is not the receivedCount name used by PartialBroadcast.
 * Payload, signature and isVerified pass through as stored; nothing is verified, and isComplete is
 * not recomputed from the packet counts.
 */
fun BroadcastEntity.toDomain(): Broadcast {
    return Broadcast(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        totalPackets = this.totalPackets,
        receivedPacketsCount = this.receivedPacketsCount,
        isComplete = this.isComplete,
        payload = this.payload,
        signature = this.signature,
        isVerified = this.isVerified,
        contentType = this.contentType,
        compressionType = this.compressionType,
        receivedAt = this.receivedAt,
        completedAt = this.completedAt,
        processedAt = this.processedAt,
        errorMessage = this.errorMessage
    )
}

fun Broadcast.toEntity(): BroadcastEntity {
    return BroadcastEntity(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        totalPackets = this.totalPackets,
        receivedPacketsCount = this.receivedPacketsCount,
        isComplete = this.isComplete,
        payload = this.payload,
        signature = this.signature,
        isVerified = this.isVerified,
        contentType = this.contentType,
        compressionType = this.compressionType,
        receivedAt = this.receivedAt,
        completedAt = this.completedAt,
        processedAt = this.processedAt,
        errorMessage = this.errorMessage
    )
}

/**
 * Copies the thirteen alert fields. readAt and expiresAt pass through as stored, so read or
 * expired alerts are not filtered out here.
 */
fun AlertEntity.toDomain(): Alert {
    return Alert(
        id = this.id,
        broadcastId = this.broadcastId,
        title = this.title,
        message = this.message,
        priority = this.priority,
        alertType = this.alertType,
        actionUrl = this.actionUrl,
        actionLabel = this.actionLabel,
        isRead = this.isRead,
        readAt = this.readAt,
        createdAt = this.createdAt,
        expiresAt = this.expiresAt,
        metadata = this.metadata
    )
}

fun Alert.toEntity(): AlertEntity {
    return AlertEntity(
        id = this.id,
        broadcastId = this.broadcastId,
        title = this.title,
        message = this.message,
        priority = this.priority,
        alertType = this.alertType,
        actionUrl = this.actionUrl,
        actionLabel = this.actionLabel,
        isRead = this.isRead,
        readAt = this.readAt,
        createdAt = this.createdAt,
        expiresAt = this.expiresAt,
        metadata = this.metadata
    )
}

/**
 * Every field is passed explicitly, so the defaults on PartialBroadcast never apply here. The id
 * keeps the stored value instead of 0, and createdAt and lastUpdatedAt keep the stored times
 * instead of the current clock.
 */
fun PartialBroadcastEntity.toDomain(): PartialBroadcast {
    return PartialBroadcast(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        totalPackets = this.totalPackets,
        receivedPackets = this.receivedPackets,
        packetData = this.packetData,
        receivedCount = this.receivedCount,
        contentType = this.contentType,
        compressionType = this.compressionType,
        signature = this.signature,
        createdAt = this.createdAt,
        lastUpdatedAt = this.lastUpdatedAt,
        expiresAt = this.expiresAt
    )
}

fun PartialBroadcast.toEntity(): PartialBroadcastEntity {
    return PartialBroadcastEntity(
        id = this.id,
        channelId = this.channelId,
        broadcastId = this.broadcastId,
        totalPackets = this.totalPackets,
        receivedPackets = this.receivedPackets,
        packetData = this.packetData,
        receivedCount = this.receivedCount,
        contentType = this.contentType,
        compressionType = this.compressionType,
        signature = this.signature,
        createdAt = this.createdAt,
        lastUpdatedAt = this.lastUpdatedAt,
        expiresAt = this.expiresAt
    )
}
