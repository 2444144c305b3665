/*
 * Answers a corruption report by passing each affected database file path to
 * SupportSQLiteOpenHelper.Callback.a. The framework database is first matched to its wrapper
 * through the holder b. If it is already closed, only its own path is passed on. Otherwise the
 * attached databases are listed and the wrapper is closed before their paths are passed on.
 */
package androidx.sqlite.db.framework

import android.database.DatabaseErrorHandler
import android.database.sqlite.SQLiteException
import androidx.sqlite.db.SupportSQLiteOpenHelper
import java.io.IOException

/**
 * Manejador personalizado para corrupción de la base de datos.
 */
class b_2(
    @JvmField val a: SupportSQLiteOpenHelper.Callback,
    @JvmField val b: FrameworkSQLiteOpenHelper.DBRefHolder,
) : DatabaseErrorHandler {

    override fun onCorruption(dbObj: android.database.sqlite.SQLiteDatabase) {
        val frameworkDb = FrameworkSQLiteOpenHelper.OpenHelper.getWrappedDb(b, dbObj)
        val sqLiteDatabase = frameworkDb.e
        if (!sqLiteDatabase.isOpen) {
            val path = sqLiteDatabase.path ?: return
            SupportSQLiteOpenHelper.Callback.a(path)
        } else {
            var attachedDbs: List<android.util.Pair<String, String>>? = null
            try {
                try {
                    // The list is read before closing because a closed database no longer reports
                    // its attachments, and an SQLiteException leaves it null.
                    attachedDbs = frameworkDb.e.attachedDbs
                } catch (e: SQLiteException) {
                    // Ignorar
                }
                try {
                    frameworkDb.close()
                } catch (e: IOException) {
                }
            } finally {
                // The finally block still runs if close throws something other than IOException.
                // With no attachment list, the main path alone is used, and a null path is
                // skipped.
                if (attachedDbs != null) {
                    attachedDbs.forEach { p ->
                        SupportSQLiteOpenHelper.Callback.a(p.second)
                    }
                } else {
                    val path = sqLiteDatabase.path
                    if (path != null) {
                        SupportSQLiteOpenHelper.Callback.a(path)
                    }
                }
            }
        }
    }
}
