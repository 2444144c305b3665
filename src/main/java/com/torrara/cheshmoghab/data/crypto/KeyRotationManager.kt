package com.torrara.cheshmoghab.data.crypto

import android.content.Context
import android.content.SharedPreferences
import android.util.Base64

import dagger.hilt.android.qualifiers.ApplicationContext

import java.util.concurrent.locks.ReentrantLock

import javax.inject.Inject
import javax.inject.Singleton

import kotlin.concurrent.withLock

/**
 * Manages app-level public key rotation state for authentication.
 *
 * This manager maintains the *current* active public key used to verify
 * incoming broadcasts, together with a pending key and a backup key,
 * persisted in SharedPreferences. A pending key becomes active once its
 * effective-after timestamp has passed.
 *
 * Thread-safe via ReentrantLock for atomic read/write of key state.
 */
@Singleton
class KeyRotationManager @Inject constructor(
    @ApplicationContext @JvmField val context: Context,
    @JvmField val defaultChannels: DefaultChannels
) {

    /**
     * Lazy, so the preferences file is opened on first use rather than at injection.
     */
    private val preferences: SharedPreferences by lazy {
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    }

    // ── Lock for atomic state transitions ────────────────────────

    private val lock = ReentrantLock()

    // ── Cached state (lazy-loaded from SharedPreferences) ────────
    // All reads/writes to these fields must go through [lock].

    @Volatile
    private var rotationDisabled: Boolean = false

    /** Set when the encrypted rotation state cannot be opened (no keystore). */
    @Volatile
    @JvmField
    var encryptionUnavailable: Boolean = false

    /** Current active public key (Base64), or null if not yet bootstrapped. */
    @Volatile
    private var activePublicKey: String? = null

    /** Pending new public key (Base64), or null if no rotation is scheduled. */
    @Volatile
    private var pendingPublicKey: String? = null

    /** Effective-after timestamp for the pending key (epoch millis). */
    @Volatile
    private var pendingEffectiveAfter: Long = 0L

    /** Sequence number of the pending rotation. */
    @Volatile
    private var pendingSequenceNumber: Long = 0L

    /** Sequence number of the most recently applied rotation. */
    @Volatile
    private var lastAppliedRotationSeq: Long = 0L

    /** Whether state has been loaded from persistent storage. */
    @Volatile
    private var stateLoaded = false

    // ── Public API ──────────────────────────────────────────────

    /**
     * Returns the current active public key, or the initial active key of
     * the default channels if none has been stored.
     */
    fun getActivePublicKey(): String {
        lock.withLock {
            ensureStateLoaded()
            // Until a rotation has been applied, the shipped key is returned.
            return activePublicKey ?: defaultChannels.initialActiveKey
        }
    }

    fun getBackupPublicKey(): String? {
        lock.withLock {
            // Read straight from preferences because the backup key has no cached field.
            return preferences.getString(KEY_BACKUP_PK, null)
        }
    }

    /**
     * Returns ALL verification keys accepted for the current channel,
     * so that multiple key versions are accepted during rotation transitions.
     *
     * Priority order: active key → pending key (if not yet applied) →
     * stored backup key → initial active key (fallback before any rotation) →
     * initial backup key (fallback before any rotation).
     */
    fun getKeysForVerification(): List<String> {
        lock.withLock {
            ensureStateLoaded()
            val keys = mutableListOf<String>()

            // 1. Active key (highest priority)
            val active = activePublicKey ?: defaultChannels.initialActiveKey
            keys.add(active)

            // 2. Pending key (if newer than the last applied rotation and different from the active key)
            val pending = pendingPublicKey
            if (pending != null && pendingSequenceNumber > lastAppliedRotationSeq && pending != active) {
                keys.add(pending)
            }

            // 3. Stored backup key
            val backup = preferences.getString(KEY_BACKUP_PK, null)
            if (backup != null && backup != active && !keys.contains(backup)) {
                keys.add(backup)
            }

            // 4. Fallback to hardcoded keys (only while no rotation has been applied)
            val initialActive = defaultChannels.initialActiveKey
            // The shipped keys are appended only while no active key is stored, so an applied
            // rotation retires them. For example, with stored active A, pending P and backup B the
            // result is [A, P, B], with duplicates dropped.
            if (activePublicKey == null) {
                if (!keys.contains(initialActive)) {
                    keys.add(initialActive)
                }
                val initialBackup = defaultChannels.initialBackupKey
                if (initialBackup != null && !keys.contains(initialBackup)) {
                    keys.add(initialBackup)
                }
            }

            // Never empty, because the active key is always first.
            return keys
        }
    }

    /**
     * Returns the pending (scheduled) public key, or null if no rotation
     * is currently scheduled.
     */
    fun getPendingPublicKey(): String? {
        lock.withLock {
            ensureStateLoaded()
            return if (pendingPublicKey != null && pendingSequenceNumber > lastAppliedRotationSeq) {
                pendingPublicKey
            } else null
        }
    }

    /**
     * Processes an incoming key rotation payload.
     *
     * If [applyImmediately] is true, the new key becomes active immediately.
     * Otherwise, it is stored as pending and will become active when the
     * [effectiveAfter] timestamp is passed.
     *
     * @param sequenceNumber Monotonically increasing sequence number for replay protection
     * @param newPublicKey New Ed25519 public key (Base64)
     * @param newBackupPublicKey Backup Ed25519 public key (Base64), or null
     * @param effectiveAfter Epoch millis after which the new key becomes active
     * @param applyImmediately If true, apply immediately; otherwise schedule
     * @return true if the rotation was successfully recorded
     */
    fun processKeyRotation(
        sequenceNumber: Long,
        newPublicKey: String,
        newBackupPublicKey: String?,
        effectiveAfter: Long,
        applyImmediately: Boolean
    ): Boolean {
        lock.withLock {
            if (rotationDisabled) return false

            // Validate keys are well-formed Base64 Ed25519 keys
            if (!isValidPublicKey(newPublicKey)) return false
            // Both keys must validate before anything is written, so a bad backup key rejects the
            // whole rotation.
            if (newBackupPublicKey != null && !isValidPublicKey(newBackupPublicKey)) return false

            // Read from preferences rather than the cache, so the check holds even before
            // ensureStateLoaded has run.
            val lastSeq = preferences.getLong(KEY_LAST_SEQ, 0L)
            val lastAppliedSeq = preferences.getLong(KEY_LAST_APPLIED_SEQ, 0L)

            // Reject non-increasing sequence numbers (checking against both last received AND last applied)
            if (sequenceNumber <= lastSeq) return false
            // For example, with last received 5 and last applied 3, sequence 5 or lower is refused
            // and 6 is accepted.
            if (sequenceNumber <= lastAppliedSeq) return false

            val editor = preferences.edit()

            if (applyImmediately) {
                editor.putString(KEY_ACTIVE_PK, newPublicKey)
                // Applying at once discards any earlier scheduled rotation, including its pending
                // backup.
                editor.remove(KEY_PENDING_PK)
                editor.remove(KEY_PENDING_BACKUP_PK)
                editor.remove(KEY_PENDING_EFFECTIVE)
                editor.remove(KEY_PENDING_SEQ)
                editor.putLong(KEY_LAST_APPLIED_SEQ, sequenceNumber)
                editor.putLong(KEY_LAST_ROTATION_APPLIED, System.currentTimeMillis())
            } else {
                editor.putString(KEY_PENDING_PK, newPublicKey)
                editor.putLong(KEY_PENDING_EFFECTIVE, effectiveAfter)
                editor.putLong(KEY_PENDING_SEQ, sequenceNumber)
                if (newBackupPublicKey != null) {
                    editor.putString(KEY_PENDING_BACKUP_PK, newBackupPublicKey)
                }
            }

            if (newBackupPublicKey != null) {
                // The backup is stored as current in both modes. For a scheduled rotation it
                // therefore takes effect before the new active key does.
                editor.putString(KEY_BACKUP_PK, newBackupPublicKey)
            }
            // Recorded in both modes, so replaying this sequence is refused even while it is only
            // pending.
            editor.putLong(KEY_LAST_SEQ, sequenceNumber)

            // commit() writes synchronously. The cache is reloaded only on success, so a failed
            // write leaves the cached state as it was.
            val committed = editor.commit()
            if (committed) {
                // Reload cached state
                loadState()
            }
            return committed
        }
    }

    /**
     * Checks if a pending key rotation should become active and applies it.
     *
     * @return true if a rotation was applied, false otherwise
     */
    fun checkAndApplyPendingRotation(): Boolean {
        lock.withLock {
            ensureStateLoaded()
            val pending = pendingPublicKey ?: return false
            val effectiveAfter = pendingEffectiveAfter
            // 0 is the default for a missing entry. Such a pending key never activates on time
            // alone, although promotePendingKey can still apply it.
            if (effectiveAfter == 0L) return false
            // Inclusive: the key applies once the current time reaches effectiveAfter.
            if (System.currentTimeMillis() < effectiveAfter) return false

            return applyPublicKey(pending)
        }
    }

    /**
     * Explicitly promotes the pending key to active.
     */
    fun promotePendingKey(): Boolean {
        lock.withLock {
            ensureStateLoaded()
            val pending = pendingPublicKey ?: return false
            // Ignores effectiveAfter entirely.
            return applyPublicKey(pending)
        }
    }

    // ── Internal ────────────────────────────────────────────────

    private fun applyPublicKey(publicKey: String): Boolean {
        // The caller must hold the lock with state loaded, because the sequence is taken from the
        // cached pending entry.
        val seq = pendingSequenceNumber

        // Refuses a re-apply. With no pending sequence stored, seq is 0 and is always refused.
        if (seq <= preferences.getLong(KEY_LAST_APPLIED_SEQ, 0L)) return false

        val editor = preferences.edit()
        editor.putString(KEY_ACTIVE_PK, publicKey)

        // Read from preferences because the pending backup has no cached field.
        val pendingBackup = preferences.getString(KEY_PENDING_BACKUP_PK, null)
        if (pendingBackup != null) {
            editor.putString(KEY_BACKUP_PK, pendingBackup)
            editor.remove(KEY_PENDING_BACKUP_PK)
        }

        editor.remove(KEY_PENDING_PK)
        editor.remove(KEY_PENDING_EFFECTIVE)
        editor.remove(KEY_PENDING_SEQ)
        editor.putLong(KEY_LAST_APPLIED_SEQ, seq)
        editor.putLong(KEY_LAST_ROTATION_APPLIED, System.currentTimeMillis())
        val committed = editor.commit()
        if (committed) loadState()
        return committed
    }

    /**
     * Ensures state is loaded from SharedPreferences.
     */
    private fun ensureStateLoaded() {
        // Runs once. After that the cache changes only through loadState after this class commits.
        if (!stateLoaded) {
            activePublicKey = preferences.getString(KEY_ACTIVE_PK, null)
            pendingPublicKey = preferences.getString(KEY_PENDING_PK, null)
            pendingEffectiveAfter = preferences.getLong(KEY_PENDING_EFFECTIVE, 0L)
            pendingSequenceNumber = preferences.getLong(KEY_PENDING_SEQ, 0L)
            lastAppliedRotationSeq = preferences.getLong(KEY_LAST_APPLIED_SEQ, 0L)
            stateLoaded = true
        }
    }

    /**
     * Reloads state from SharedPreferences (called after writes).
     */
    private fun loadState() {
        // Leaves stateLoaded unchanged. If it is still false, the next ensureStateLoaded reads the
        // same values again.
        activePublicKey = preferences.getString(KEY_ACTIVE_PK, null)
        pendingPublicKey = preferences.getString(KEY_PENDING_PK, null)
        pendingEffectiveAfter = preferences.getLong(KEY_PENDING_EFFECTIVE, 0L)
        pendingSequenceNumber = preferences.getLong(KEY_PENDING_SEQ, 0L)
        lastAppliedRotationSeq = preferences.getLong(KEY_LAST_APPLIED_SEQ, 0L)
    }

    companion object {
        /**
         * These names are persisted. Renaming one abandons the stored value and the read falls
         * back to its default.
         */
        private const val PREFS_NAME = "key_rotation_state"
        private const val KEY_ACTIVE_PK = "active_public_key"
        private const val KEY_BACKUP_PK = "backup_public_key"
        private const val KEY_PENDING_PK = "pending_new_public_key"
        private const val KEY_PENDING_BACKUP_PK = "pending_new_backup_public_key"
        private const val KEY_PENDING_EFFECTIVE = "pending_effective_after"
        private const val KEY_PENDING_SEQ = "pending_sequence_number"
        private const val KEY_LAST_SEQ = "last_sequence_number"
        private const val KEY_LAST_APPLIED_SEQ = "last_applied_rotation_seq"
        private const val KEY_LAST_ROTATION_APPLIED = "last_rotation_applied_at"

        /**
         * The X.509 SubjectPublicKeyInfo header for Ed25519:
         *   SEQUENCE {
         *     SEQUENCE { OID 1.3.101.112 }
         *     BIT STRING (32 bytes, public key)
         *   }
         * Raw key = last 32 bytes of the 44-byte SPKI.
         */
        val ED25519_SPKI_HEADER = byteArrayOf(
            0x30, 0x2A,             // SEQUENCE, 42 bytes
            0x30, 0x05,             // SEQUENCE, 5 bytes
            0x06, 0x03,             // OID, 3 bytes
            0x2B.toByte(), 0x65.toByte(), 0x70.toByte(), // 1.3.101.112
            0x03, 0x21, 0x00        // BIT STRING, 33 bytes (0x00 unused bits + 32 bytes key)
        )

        /**
         * Validates that a Base64-encoded public key is a valid Ed25519 key
         * (either raw 32 bytes or SubjectPublicKeyInfo 44 bytes).
         */
        private fun isValidPublicKey(publicKey: String): Boolean {
            return try {
                val bytes = Base64.decode(publicKey, Base64.NO_WRAP)
                when (bytes.size) {
                    32 -> true
                    // A 44-byte key must also start with the 12-byte header above, and the
                    // remaining 32 bytes are the raw key.
                    44 -> bytes.copyOfRange(0, 12).contentEquals(ED25519_SPKI_HEADER)
                    else -> false
                }
            } catch (_: Exception) {
                // Malformed Base64 makes decode throw, and that counts as invalid instead of
                // propagating.
                false
            }
        }
    }
}
