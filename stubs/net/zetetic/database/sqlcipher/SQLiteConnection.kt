// Stand-in for SQLCipher's SQLiteConnection (no native SQLCipher here): runs statements on the platform SQLite database it wraps.
package net.zetetic.database.sqlcipher

import android.os.CancellationSignal
import androidx.sqlite.db.SupportSQLiteDatabase

class SQLiteConnection(private val db: SupportSQLiteDatabase) {

    /** Runs one statement with its bind arguments; a PRAGMA that returns a row is read and closed. */
    fun execute(sql: String, bindArgs: Array<Any>?, cancellationSignal: CancellationSignal?) {
        val args = bindArgs ?: emptyArray()
        if (sql.trimStart().startsWith("PRAGMA", ignoreCase = true)) {
            db.query(sql, args).close()
        } else {
            db.execSQL(sql, args)
        }
    }
}
