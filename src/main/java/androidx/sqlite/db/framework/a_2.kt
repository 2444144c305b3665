/*
 * Creates the cursor for a framework query in one of two ways, chosen by a. With 0, b is a
 * SupportSQLiteQuery that is bound onto the query before a plain SQLiteCursor wraps it. With any
 * other value, b is a four-argument function that builds the cursor from the same parameters.
 */
package androidx.sqlite.db.framework

import android.database.sqlite.SQLiteCursor
import androidx.sqlite.db.SupportSQLiteQuery
import kotlin.jvm.functions.Function4

/**
 * Adaptador para CursorFactory.
 */
class a_2(
    @JvmField val a: Int,
    @JvmField val b: Any,
) : android.database.sqlite.SQLiteDatabase.CursorFactory {
    override fun newCursor(
        db: android.database.sqlite.SQLiteDatabase?,
        masterQuery: android.database.sqlite.SQLiteCursorDriver?,
        editTable: String?,
        query: android.database.sqlite.SQLiteQuery?,
        ): android.database.Cursor =
        when (a) {
            0 -> {
                val supportQuery = b as SupportSQLiteQuery
                // Arguments must be bound before the cursor is built, and a null query throws
                // here.
                supportQuery.bindTo(FrameworkSQLiteProgram(query!!))
                SQLiteCursor(masterQuery, editTable, query)
            }
            else -> {
                val factory = b as Function4<
                    android.database.sqlite.SQLiteDatabase?,
                    android.database.sqlite.SQLiteCursorDriver?,
                    String?,
                    android.database.sqlite.SQLiteQuery?,
                    android.database.Cursor,
                >
                factory.invoke(db, masterQuery, editTable, query)
            }
        }
}
