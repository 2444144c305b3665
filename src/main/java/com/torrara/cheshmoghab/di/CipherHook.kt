package com.torrara.cheshmoghab.di

import net.zetetic.database.sqlcipher.SQLiteConnection
import net.zetetic.database.sqlcipher.SQLiteDatabaseHook

/**
 * SQLCipher calls preKey before the key is applied and postKey after, so memory security is
 * switched off on both sides.
 */
class CipherHook : SQLiteDatabaseHook {

    override fun postKey(connection: SQLiteConnection) {
        // MEMORY temp_store keeps temporary tables off disk.
        val config = arrayOf<Any>()

        connection.execute("PRAGMA cipher_memory_security = OFF;", config, null)
        connection.execute("PRAGMA synchronous = NORMAL;", config, null)
        connection.execute("PRAGMA temp_store = MEMORY;", config, null)
    }

    override fun preKey(connection: SQLiteConnection) {
        connection.execute("PRAGMA cipher_memory_security = OFF;", arrayOf<Any>(), null)
    }
}
