package com.torrara.cheshmoghab.data.broadcast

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
 * An empty originalLanguage becomes null, so later code only has to treat absent and empty as one
 * case.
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
 * Only severity is converted here. The other fields are passed through unchanged.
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
 * uppercase() is locale-independent, so "warning" matches WARNING on any device locale. Unknown or
 * misspelled severities fall back to INFO instead of rejecting the alert.
 */
private fun String.parseSeverity(): AlertSeverity = try {
    AlertSeverity.valueOf(uppercase())
} catch (e: IllegalArgumentException) {
    AlertSeverity.INFO
}

/**
 * The action is matched case-insensitively. An unknown action returns null, and the caller's
 * mapNotNull then drops it. Unlike toChannelUpdate, this keeps updates whose channel or
 * keyRotation is null.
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
    return BroadcastChannelUpdate(
        action = action,
        channel = channel?.toBroadcastChannelData(),
        channelId = channelId,
        reason = reason,
        keyRotation = keyRotation?.toBroadcastKeyRotation(),
    )
}

/**
 * Same field mapping as toChannelData, but it builds the crypto-layer BroadcastChannelData type.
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
 * The fields are copied one by one. toChannelUpdate builds the same BroadcastKeyRotation inline
 * from the JSON.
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
 * The empty alternate fields and note become null, so "no alternate value" has a single
 * representation.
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
 * The full package name is needed because the unqualified BroadcastTweet in this package is the
 * other type, the one built in toBroadcast.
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
 * The full package name is needed because the unqualified BroadcastTelegram in this package is the
 * other type, the one built in toBroadcast.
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
    broadcastId = broadcastId,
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
        // When tweets is null the result stays null rather than empty, unlike the removed lists
        // above, which default to empty.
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
        // As with tweets, a null telegram list stays null in the Broadcast.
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
        // As with tweets, a null ads list stays null in the Broadcast.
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
    // Both a malformed base64 string and a decoded image over 200_000 bytes end up as null, so the
    // article is still kept, only without its image.
    val decodedImage = imageData?.let { decodeBase64(it) }
    // عکس‌های بزرگتر از ۲۰۰KB را حذف کن
    val imageBytes = if (decodedImage != null && decodedImage.size > 200_000) {
        // The limit is checked on the decoded bytes, not the base64 text. A 250_000-byte image is
        // dropped, while one of exactly 200_000 bytes is kept.
        null
    } else {
        decodedImage
    }

    // imageData holds the decoded bytes, or null when the image was missing, invalid or too large.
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

private fun BroadcastAlert.toAlert() = Alert(
    id = id,
    title = title,
    message = message,
    severity = severity,
    timestamp = timestamp,
    expiresAt = expiresAt,
)

private fun BroadcastConfig.toBroadcastConfigDomain() = BroadcastConfigDomain(
    id = id,
    type = type,
    name = name,
    data = data,
    expiresAt = expiresAt,
)

// ─── Channel update → domain ─────────────────────────

internal fun ChannelUpdateJson.toChannelUpdate(): ChannelUpdate? {
    // Each action needs its own payload. A missing channel, channelId or keyRotation makes `?:
    // return null` leave the whole function with null, the same as an unknown action.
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
            rotation = keyRotation?.let { r ->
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
            null
        }
    }
}

/**
 * Same field mapping as toBroadcastChannelData, but it builds the ChannelData used by
 * ChannelUpdate.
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
    // Bad base64 gives null here instead of throwing, so one broken image cannot fail the whole
    // broadcast conversion.
    return try {
        Base64.decode(encoded, Base64.NO_WRAP)
    } catch (e: IllegalArgumentException) {
        null
    }
}
