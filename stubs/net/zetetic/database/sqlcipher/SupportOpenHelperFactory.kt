// Stand-in for SQLCipher's SupportOpenHelperFactory: hands on to the platform SQLite, so the database is NOT encrypted here.
package net.zetetic.database.sqlcipher

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * Opens the database through androidx.sqlite's framework helper; the password is not applied. The
 * hook runs around where the key would be set, on every connection, before the open callback.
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
        // With enableWriteAheadLogging false, write-ahead logging stays off whatever Room asks for.
        return object : SupportSQLiteOpenHelper by helper {
            override fun setWriteAheadLoggingEnabled(enabled: Boolean) =
                helper.setWriteAheadLoggingEnabled(enabled && enableWriteAheadLogging)
        }
    }
}
