/*
 * Applies a broadcast batch of channel add, update, revoke and key-rotation commands to the local
 * channel store, but only when the batch comes from the root-of-trust channel. processUpdates caps
 * the batch and turns every entry from any other source into a Skipped result. Otherwise it sends
 * each entry to a handler in list order and tallies the results into a ChannelUpdateSummary. Add
 * and update both refuse hardcoded channels and badly sized keys, then insert or overwrite the
 * row. Revoke deactivates the row and deletes its articles, and key rotation is passed to
 * KeyRotationManager, followed by a verifier cache reset.
 */
package com.torrara.cheshmoghab.data.broadcast

import android.util.Base64

import com.torrara.cheshmoghab.data.crypto.BroadcastKeyRotation
import com.torrara.cheshmoghab.data.crypto.DefaultChannels
import com.torrara.cheshmoghab.data.crypto.KeyRotationManager
import com.torrara.cheshmoghab.data.crypto.SignatureVerifier
import com.torrara.cheshmoghab.data.database.dao.ArticleDao
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.data.scanner.QrScannerService

import javax.inject.Inject
import javax.inject.Singleton

/**
 * پردازشگر به‌روزرسانی کانال‌های دینامیک
 *
 * این کلاس مرجع مطلق برای تمام کانال‌های پویا (Dynamic Channels) است.
 * تنها کانال کنترلی و ریشه اعتماد پیشفرض `cheshmoghab_tv` مجاز به ارسال دستورات به‌روزرسانی است.
 */
@Singleton
class ChannelUpdateProcessor @Inject constructor(
    private val channelDao: ChannelDao,
    private val articleDao: ArticleDao,
    private val defaultChannels: DefaultChannels,
    private val signatureVerifier: SignatureVerifier,
    private val keyRotationManager: KeyRotationManager
) {

    private companion object {
        const val TAG = "ChannelUpdateProcessor"

        // Ed25519 raw public key is 32 bytes.
        const val RAW_KEY_SIZE = 32

        // X.509 SPKI encoded Ed25519 public key is 44 bytes total:
        // 12-byte ASN.1 header + 32-byte raw key
        const val SPKI_KEY_SIZE = 44

        // Root of Trust
        const val ROOT_OF_TRUST = "cheshmoghab_tv"
        /**
         * Upper bound on how many entries of one batch are looked at at all.
         */
        const val MAX_CHANNEL_UPDATES_PER_BROADCAST = 200
    }

    suspend fun processUpdates(
        sourceChannelId: String,
        updates: List<ChannelUpdate>
    ): ChannelUpdateSummary {
        // take keeps only the first entries, so with 250 updates the last 50 appear neither in the
        // results nor in any count of the returned summary.
        val boundedUpdates = updates.take(MAX_CHANNEL_UPDATES_PER_BROADCAST)
        // بررسی و تأیید ریشه اعتماد (Root of Trust Enforcement)
        if (sourceChannelId != ROOT_OF_TRUST) {
            // A foreign source gets one Skipped result per bounded entry and a skipped count equal
            // to their number; only that count is passed here.
            return ChannelUpdateSummary(
                skipped = boundedUpdates.size,
                results = boundedUpdates.map { 
                    // Results are keyed by channel id, but a key rotation carries none, so it is
                    // reported under the fixed label "key_rotation".
                    val id = when (it) {
                        is ChannelUpdate.Add -> it.channel.id
                        is ChannelUpdate.Update -> it.channel.id
                        is ChannelUpdate.Revoke -> it.channelId
                        is ChannelUpdate.KeyRotation -> "key_rotation"
                    }
                    ChannelUpdateResult.Skipped(id, "Only $ROOT_OF_TRUST can issue channel updates") 
                }
            )
        }

        val results = mutableListOf<ChannelUpdateResult>()
        var added = 0
        var updated = 0
        var revoked = 0
        var skipped = 0
        var errors = 0

        // Entries run one after another in list order, so a Revoke placed after an Add for the
        // same id leaves that channel inactive.
        for (update in boundedUpdates) {
            val result = when (update) {
                is ChannelUpdate.Add -> processAdd(update.channel)
                is ChannelUpdate.Update -> processUpdate(update.channel)
                is ChannelUpdate.Revoke -> processRevoke(update.channelId, update.reason)
                is ChannelUpdate.KeyRotation -> processKeyRotation(sourceChannelId, update.keyRotation)
            }
            results.add(result)
            // The when covers every result variant, and KeyRotationApplied raises the updated
            // count, so rotations are not tallied separately.
            when (result) {
                is ChannelUpdateResult.Added -> added++
                is ChannelUpdateResult.Updated -> updated++
                is ChannelUpdateResult.KeyRotationApplied -> updated++ // Key rotation can be seen as an update
                is ChannelUpdateResult.Revoked -> revoked++
                is ChannelUpdateResult.Skipped -> skipped++
                is ChannelUpdateResult.Error -> errors++
            }
        }

        // Positional order is added, updated, revoked, skipped, errors, then the per-entry
        // results.
        return ChannelUpdateSummary(added, updated, revoked, skipped, errors, results)
    }

    /**
     * Behaves as an upsert: an Add for an id that already exists overwrites it and reports Updated
     * rather than failing.
     */
    private suspend fun processAdd(data: ChannelData): ChannelUpdateResult {
        // جلوگیری از تأثیر بر کانال‌های هاردکد اصلی
        if (defaultChannels.isKnownChannel(data.id)) {
            return ChannelUpdateResult.Skipped(data.id, "Hardcoded channels cannot be modified")
        }

        // اعتبارسنجی ساختاری کلید عمومی (Public Key Structure Validation)
        if (!isValidPublicKey(data.publicKey)) {
            return ChannelUpdateResult.Error(data.id, "Invalid Ed25519 public key")
        }

        // The stored row decides between insert and overwrite, and createdAt is set only on
        // insert.
        val existing = channelDao.getById(data.id)
        if (existing == null) {
            val newChannel = ChannelEntity(
                id = data.id,
                name = data.name,
                nameFa = data.nameFa,
                description = data.description,
                descriptionFa = data.descriptionFa,
                publicKey = data.publicKey,
                isActive = true,
                priority = data.priority,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
            channelDao.insert(newChannel)
            // ثبت در لیست سفید (Snapshot) اسکنر
            QrScannerService.allowedChannelIds.add(data.id)
            return ChannelUpdateResult.Added(data.id, data.name)
        } else {
            // copy keeps fields not listed here, such as createdAt and revokeReason, from the
            // stored row.
            val updatedChannel = existing.copy(
                name = data.name,
                nameFa = data.nameFa,
                description = data.description,
                descriptionFa = data.descriptionFa,
                publicKey = data.publicKey,
                isActive = true, // اگر قبلاً Revoke شده بود، دوباره فعال می‌شود
                priority = data.priority,
                updatedAt = System.currentTimeMillis()
            )
            channelDao.update(updatedChannel)
            // Clears the verifier's cached key for this channel, so later signature checks read
            // the new publicKey instead of a cached earlier one.
            signatureVerifier.invalidateKeyCache(data.id)
            return ChannelUpdateResult.Updated(data.id, data.name)
        }
    }

    /**
     * Same steps as processAdd; an Update for an unknown id inserts the channel and is reported as
     * Added.
     */
    private suspend fun processUpdate(data: ChannelData): ChannelUpdateResult {
        if (defaultChannels.isKnownChannel(data.id)) {
            return ChannelUpdateResult.Skipped(data.id, "Hardcoded channels cannot be modified")
        }

        if (!isValidPublicKey(data.publicKey)) {
            return ChannelUpdateResult.Error(data.id, "Invalid Ed25519 public key")
        }

        val existing = channelDao.getById(data.id)
        if (existing == null) {
             // اگر آپدیت برای کانالی گرفته شد که وجود ندارد، آن را اضافه می‌کنیم
            val newChannel = ChannelEntity(
                id = data.id,
                name = data.name,
                nameFa = data.nameFa,
                description = data.description,
                descriptionFa = data.descriptionFa,
                publicKey = data.publicKey,
                isActive = true,
                priority = data.priority,
                createdAt = System.currentTimeMillis(),
                updatedAt = System.currentTimeMillis()
            )
            channelDao.insert(newChannel)
            QrScannerService.allowedChannelIds.add(data.id)
            return ChannelUpdateResult.Added(data.id, data.name)
        } else {
            val updatedChannel = existing.copy(
                name = data.name,
                nameFa = data.nameFa,
                description = data.description,
                descriptionFa = data.descriptionFa,
                publicKey = data.publicKey,
                isActive = true,
                priority = data.priority,
                updatedAt = System.currentTimeMillis()
            )
            channelDao.update(updatedChannel)
            signatureVerifier.invalidateKeyCache(data.id)
            return ChannelUpdateResult.Updated(data.id, data.name)
        }
    }

    /**
     * Revocation is soft: the row stays with isActive false and the reason recorded, so a later
     * Add or Update for the id turns it back on.
     */
    private suspend fun processRevoke(channelId: String, reason: String?): ChannelUpdateResult {
        // محافظت یک‌طرفه: هیچ‌گاه مجاز به حذف کانال‌های پیش‌فرض نیستیم
        if (defaultChannels.isKnownChannel(channelId)) {
            return ChannelUpdateResult.Skipped(channelId, "Hardcoded channels cannot be revoked")
        }

        val existing = channelDao.getById(channelId)
        if (existing != null) {
            val updatedChannel = existing.copy(
                isActive = false,
                updatedAt = System.currentTimeMillis(),
                revokeReason = reason
            )
            channelDao.update(updatedChannel)
            // The cache reset comes after the row is written, so a reload reads the deactivated
            // row.
            signatureVerifier.invalidateKeyCache(channelId)
            
            // پاکسازی مقالات آن کانال از نظر فنی (لغو مجوز کامل)
            articleDao.deleteByChannel(channelId)

            return ChannelUpdateResult.Revoked(channelId, reason)
        }
        
        // اگر کانالی وجود نداشت، امنیتاً مطمئن می شویم مقالاتش هم حذف شده اند
        articleDao.deleteByChannel(channelId)
        return ChannelUpdateResult.Skipped(channelId, "Channel not found")
    }

    /**
     * Repeats the root-of-trust check so this handler refuses a foreign source on its own, whoever
     * calls it.
     */
    private fun processKeyRotation(sourceChannelId: String, rotation: BroadcastKeyRotation): ChannelUpdateResult {
        // بررسی مجدد برای اطمینان از اینکه فقط ریشه اعتماد میتواند کلید بچرخاند
        if (sourceChannelId != ROOT_OF_TRUST) {
            return ChannelUpdateResult.Skipped("key_rotation", "Only $ROOT_OF_TRUST can issue key rotations")
        }

        // revokeOldKey is passed as applyImmediately; whether the new key takes effect at once or
        // after effectiveAfter is left to the rotation manager.
        val success = keyRotationManager.processKeyRotation(
            sequenceNumber = rotation.sequenceNumber,
            newPublicKey = rotation.newPublicKey,
            newBackupPublicKey = rotation.newBackupPublicKey,
            effectiveAfter = rotation.effectiveAfter,
            applyImmediately = rotation.revokeOldKey
        )

        // Any false return is reported as a too-low sequence number, whatever the manager's actual
        // reason was.
        if (success) {
            // پاک کردن کش Verifier که هنوز کلید قدیمی را کش کرده است
            signatureVerifier.invalidateKeyCache(sourceChannelId)

            return ChannelUpdateResult.KeyRotationApplied(rotation.sequenceNumber)
        } else {
            return ChannelUpdateResult.Skipped("key_rotation", "Sequence number too low")
        }
    }

    /** Validate Ed25519 public key structure (32 bytes raw or 44 bytes X.509/SPKI). */
    private fun isValidPublicKey(keyBase64: String): Boolean {
        // Only the decoded length is checked, not whether the bytes form a usable key: a
        // 44-character Base64 string decodes to 32 bytes and passes, a 60-character one decodes to
        // 44 and passes, and 33 bytes fails.
        return try {
            val decoded = Base64.decode(keyBase64, Base64.NO_WRAP)
            decoded.size == RAW_KEY_SIZE || decoded.size == SPKI_KEY_SIZE
        } catch (_: IllegalArgumentException) {
            // Malformed Base64 makes decode throw IllegalArgumentException, which is mapped to an
            // invalid key, and the caller turns that into an Error result.
            false
        }
    }
}
