/*
 * Supplies the database passphrase, which is 32 random bytes created once, stored as Base64 in
 * EncryptedSharedPreferences, and returned unchanged on later calls. getOrCreatePassphrase reopens
 * the encrypted prefs on every call. Any failure to build the master key or the prefs, or to
 * commit a new passphrase, sets isEncryptionDegraded and throws EncryptionUnavailableException.
 */
package com.torrara.cheshmoghab.data.database

import android.content.Context
import android.util.Base64
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKey
import java.security.SecureRandom

class DatabasePassphraseProvider(private val context: Context) {

    /**
     * Volatile, so a value set on the thread that opens the database is visible to other threads.
     * Nothing here ever resets it to false.
     */
    @Volatile
    var isEncryptionDegraded: Boolean = false
        private set

    private val tag = "DbPassphraseProvider"

    /**
     * Failures here surface as EncryptionUnavailableException, and the original exception is kept
     * as the cause.
     */
    private fun getEncryptedPrefs() = try {
        val builder = MasterKey.Builder(context)
        builder.setKeyScheme(MasterKey.KeyScheme.AES256_GCM)
        EncryptedSharedPreferences.create(
            context,
            PREFS_NAME,
            builder.build(),
            EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
            EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM
        )
    } catch (e: Exception) {
        isEncryptionDegraded = true
        throw EncryptionUnavailableException(
            "EncryptedSharedPreferences is unavailable on this device; " +
                "database cannot be opened securely",
            e
        )
    }

    fun getOrCreatePassphrase(): ByteArray {
        val prefs = getEncryptedPrefs()
        // A stored value is always returned first, so every call after the first gives the same
        // bytes and the existing database can still be opened.
        val stored = prefs.getString(KEY_DB_PASSPHRASE, null)
        if (stored != null) return Base64.decode(stored, Base64.NO_WRAP)

        val passphrase = ByteArray(PASSPHRASE_LENGTH).also { SecureRandom().nextBytes(it) }
        // commit() blocks until the write is on disk, so the passphrase
        // cannot be lost while the database already uses it.
        val committed = prefs.edit()
            .putString(KEY_DB_PASSPHRASE, Base64.encodeToString(passphrase, Base64.NO_WRAP))
            .commit()
        // A new passphrase is returned only after it has been saved, so a caller never receives
        // bytes that it could not get again on the next call.
        if (!committed) {
            isEncryptionDegraded = true
            throw EncryptionUnavailableException("Failed to persist generated database passphrase")
        }
        return passphrase
    }

    companion object {
        private const val PREFS_NAME = "db_encryption_prefs"
        private const val KEY_DB_PASSPHRASE = "db_passphrase"
        private const val PASSPHRASE_LENGTH = 32  // 256-bit
    }
}
