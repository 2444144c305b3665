// Stand-in for SQLCipher's SupportOpenHelperFactory: hands on to the platform SQLite, which works on a
// plain file, so the database is encrypted only while closed (at rest), not page by page as SQLCipher does.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory
import java.io.File
import java.security.MessageDigest
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Opens the database through androidx.sqlite's framework helper. The file is decrypted with the
 * password before the first open and encrypted again on close (AES-CTR, the key a SHA-256 of the
 * password, a random IV ahead of the data). The hook runs around where the key would be set, on
 * every connection, before the open callback.
 */
class SupportOpenHelperFactory(
    private val password: ByteArray,
    private val hook: SQLiteDatabaseHook?,
    private val enableWriteAheadLogging: Boolean
) : SupportSQLiteOpenHelper.Factory {

    override fun create(configuration: SupportSQLiteOpenHelper.Configuration): SupportSQLiteOpenHelper {
        val callback = configuration.callback
        val hooked = object : SupportSQLiteOpenHelper.Callback(callback.version) {
            override fun onConfigure(db: SupportSQLiteDatabase) {
                hook?.preKey(SQLiteConnection(db))
                hook?.postKey(SQLiteConnection(db))
                callback.onConfigure(db)
            }
            override fun onCreate(db: SupportSQLiteDatabase) = callback.onCreate(db)
            override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onUpgrade(db, oldVersion, newVersion)
            override fun onDowngrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) =
                callback.onDowngrade(db, oldVersion, newVersion)
            override fun onOpen(db: SupportSQLiteDatabase) = callback.onOpen(db)
            override fun onCorruption(db: SupportSQLiteDatabase) = callback.onCorruption(db)
        }
        val helper = FrameworkSQLiteOpenHelperFactory().create(
            SupportSQLiteOpenHelper.Configuration(
                configuration.context, configuration.name, hooked,
                configuration.useNoBackupDirectory, configuration.allowDataLossOnRecovery
            )
        )
        val file = configuration.name?.let { configuration.context.getDatabasePath(it) }
        // With enableWriteAheadLogging false, write-ahead logging stays off whatever Room asks for.
        return object : SupportSQLiteOpenHelper by helper {
            private var plain = false

            override fun setWriteAheadLoggingEnabled(enabled: Boolean) =
                helper.setWriteAheadLoggingEnabled(enabled && enableWriteAheadLogging)

            override val writableDatabase: SupportSQLiteDatabase get() = opened { helper.writableDatabase }
            override val readableDatabase: SupportSQLiteDatabase get() = opened { helper.readableDatabase }

            @Synchronized private fun opened(open: () -> SupportSQLiteDatabase): SupportSQLiteDatabase {
                if (!plain) file?.let { crypt(it, Cipher.DECRYPT_MODE) }
                plain = true
                return open()
            }

            @Synchronized override fun close() {
                helper.close()
                if (plain) file?.let { crypt(it, Cipher.ENCRYPT_MODE) }
                plain = false
            }
        }
    }

    /** Encrypts a plain SQLite file, or decrypts one that is not plain; anything else is left as it is. */
    private fun crypt(file: File, mode: Int) {
        if (!file.exists()) return
        val bytes = file.readBytes()
        val isPlain = bytes.size >= 16 && String(bytes, 0, 16, Charsets.ISO_8859_1) == "SQLite format 3\u0000"
        if (isPlain != (mode == Cipher.ENCRYPT_MODE) || bytes.size < 16) return
        val iv = if (isPlain) ByteArray(16).also { SecureRandom().nextBytes(it) } else bytes.copyOf(16)
        val cipher = Cipher.getInstance("AES/CTR/NoPadding")
        cipher.init(mode, SecretKeySpec(MessageDigest.getInstance("SHA-256").digest(password), "AES"), IvParameterSpec(iv))
        file.writeBytes(if (isPlain) iv + cipher.doFinal(bytes) else cipher.doFinal(bytes, 16, bytes.size - 16))
    }
}
