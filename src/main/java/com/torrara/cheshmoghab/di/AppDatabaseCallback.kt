package com.torrara.cheshmoghab.di

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase

class AppDatabaseCallback : RoomDatabase.Callback() {

    /**
     * INSERT OR IGNORE leaves any existing row with the same id untouched; the two timestamps come
     * from separate clock reads.
     */
    override fun onCreate(db: SupportSQLiteDatabase) {
        // Seeds the default channel on first creation
        db.execSQL(
            "INSERT OR IGNORE INTO channels (id, name, name_fa, description, public_key, is_active, priority, created_at, updated_at) VALUES ('cheshmoghab_tv', 'CheshmOghab TV', '\u062a\u0644\u0648\u06cc\u0632\u06cc\u0648\u0646 \u0686\u0634\u0645 \u0639\u0642\u0627\u0628', 'CheshmOghab satellite broadcast channel', 'MCowBQYDK2VwAyEAA7LK1ckuZ94Fq4Zor2znMP7+5+DU1zXs98eaSudBphE=', 1, 0, " +
                System.currentTimeMillis() + ", " + System.currentTimeMillis() + ")"
        )
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        db.execSQL("PRAGMA synchronous = NORMAL;")
        db.execSQL("PRAGMA temp_store = MEMORY;")
    }
}
