// Stand-in for SQLCipher's SQLiteDatabaseHook: called before and after the key would be applied.
package net.zetetic.database.sqlcipher

interface SQLiteDatabaseHook {
    fun preKey(connection: SQLiteConnection)
    fun postKey(connection: SQLiteConnection)
}
