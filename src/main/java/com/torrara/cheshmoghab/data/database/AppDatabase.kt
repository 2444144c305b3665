/*
 * Defines the app's Room database at schema version 16, the DAO accessors Room generates for it,
 * and a chain of migrations that moves an older on-disk schema one version at a time from 1 up to
 * 16. Each Migration object runs raw SQL against the SupportSQLiteDatabase it is handed: it
 * creates tables and indexes, adds columns, and in the 8→9, 11→12 and 13→14 steps it also rewrites
 * existing rows. Later steps rely on tables and columns made by earlier ones, so an old install
 * reaches version 16 only by running every step in between, in order. The companion also offers an
 * in-memory builder, which creates the current schema directly and runs none of the migrations.
 */
package com.torrara.cheshmoghab.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.torrara.cheshmoghab.data.database.dao.AdDao
import com.torrara.cheshmoghab.data.database.dao.AlertDao
import com.torrara.cheshmoghab.data.database.dao.ArticleDao
import com.torrara.cheshmoghab.data.database.dao.BroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.dao.ConfigDao
import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao
import com.torrara.cheshmoghab.data.database.dao.TweetDao
import com.torrara.cheshmoghab.data.database.entity.AdEntity
import com.torrara.cheshmoghab.data.database.entity.AlertEntity
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity
import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.ChannelEntity
import com.torrara.cheshmoghab.data.database.entity.ConfigEntity
import com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.ProcessedBroadcastEntity
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity
import com.torrara.cheshmoghab.data.database.entity.TweetEntity

/**
 * Room database for the app.
 */
@Database(
    entities = [
        ArticleEntity::class,
        ChannelEntity::class,
        BroadcastEntity::class,
        PartialBroadcastEntity::class,
        ProcessedBroadcastEntity::class,
        AlertEntity::class,
        ConfigEntity::class,
        TweetEntity::class,
        TelegramMessageEntity::class,
        AdEntity::class
    ],
    version = 16,
    exportSchema = true
)
/**
 * Registering Converters at the database level makes its conversions available to every entity and
 * DAO that belongs to this database, not just one of them.
 */
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    /**
     * Returns the Article DAO
     */
    abstract fun articleDao(): ArticleDao

    /**
     * Returns the Channel DAO
     */
    abstract fun channelDao(): ChannelDao

    /**
     * Returns the Broadcast DAO
     */
    abstract fun broadcastDao(): BroadcastDao

    /**
     * Returns the Partial Broadcast DAO
     */
    abstract fun partialBroadcastDao(): PartialBroadcastDao

    /**
     * Returns the Processed Broadcast DAO
     */
    abstract fun processedBroadcastDao(): ProcessedBroadcastDao

    /**
     * Returns the Alert DAO
     */
    abstract fun alertDao(): AlertDao

    /**
     * Returns the Config DAO
     */
    abstract fun configDao(): ConfigDao

    /**
     * Returns the Tweet DAO
     */
    abstract fun tweetDao(): TweetDao

    /**
     * Returns the Telegram Message DAO
     */
    abstract fun telegramMessageDao(): TelegramMessageDao

    /**
     * Returns the Ad DAO
     */
    abstract fun adDao(): AdDao

    /**
     * These migrations only take effect if whoever builds the persistent database passes them to
     * the Room builder. After a migration runs, Room checks the resulting schema against the
     * entity definitions and refuses to open the database if they differ. That means the column
     * types, nullability, defaults and index names in the SQL below must match the entity
     * annotations exactly.
     */
    companion object {

        /**
         * Migration from version 1 to 2
         * Adds indexes for common query patterns
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            // Each index is composite: the first column serves an equality filter, and the second
            // column lets rows come back already ordered, for example unread rows ordered by
            // received_at. IF NOT EXISTS keeps the step from failing if an index of that name is
            // already present.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Index for unread articles sorted by received date
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_unread_recent` " +
                    "ON `articles` (`is_read`, `received_at`)"
                )

                // Index for channel-specific queries
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_channel_time` " +
                    "ON `articles` (`channel_id`, `published_at`)"
                )

                // Index for bookmarked articles
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_bookmarked_recent` " +
                    "ON `articles` (`is_bookmarked`, `published_at`)"
                )
            }
        }

        /**
         * Migration from version 2 to 3
         * Adds the processed_broadcasts table
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // broadcast_key is the primary key, so a second row with the same key conflicts
                // instead of creating a duplicate. All four columns are NOT NULL with no defaults,
                // so every insert must supply every value.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `processed_broadcasts` (\n" +
                    "    `broadcast_key` TEXT NOT NULL PRIMARY KEY,\n" +
                    "    `processed_at` INTEGER NOT NULL,\n" +
                    "    `channel_id` TEXT NOT NULL,\n" +
                    "    `broadcast_id` TEXT NOT NULL\n" +
                    ")"
                )
                // These index names follow Room's default pattern index_<table>_<column>, which is
                // the name Room expects for an index declared by column name in an entity.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_processed_broadcasts_channel_id` ON `processed_broadcasts` (`channel_id`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_processed_broadcasts_processed_at` ON `processed_broadcasts` (`processed_at`)")
            }
        }

        /**
         * Migration from version 3 to 4
         * Adds an index on the article content hash
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Supports lookups of articles by content_hash without scanning the whole table.
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_content_hash` ON `articles` (`content_hash`)")
            }
        }

        /**
         * Migration from version 4 to 5
         * Adds indexes on channel columns
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Three separate single-column indexes on channels, one each for lookups by
                // public_key, name and is_active.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_public_key` ON `channels` (`public_key`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_name` ON `channels` (`name`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_is_active` ON `channels` (`is_active`)")
            }
        }

        /**
         * Migration from version 5 to 6
         * Adds the configs table
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // In this table expires_at is NOT NULL, so every stored config must carry an
                // expiry time; the ads table added in 7→8 allows it to be null.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `configs` (\n" +
                    "    `id` TEXT NOT NULL PRIMARY KEY,\n" +
                    "    `type` TEXT NOT NULL,\n" +
                    "    `name` TEXT NOT NULL,\n" +
                    "    `data` TEXT NOT NULL,\n" +
                    "    `expires_at` INTEGER NOT NULL,\n" +
                    "    `received_at` INTEGER NOT NULL,\n" +
                    "    `channel_id` TEXT NOT NULL\n" +
                    ")"
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_configs_type` ON `configs` (`type`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_configs_expires_at` ON `configs` (`expires_at`)")
            }
        }

        /**
         * Migration from version 6 to 7
         * Adds Tweet and Telegram Message tables
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            // In tweets, thread_id is the only nullable column, and is_retweet defaults to 0. Both
            // new tables get an index on posted_at, which supports ordering by post time.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Create tweets table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `tweets` (\n" +
                    "    `id` TEXT NOT NULL PRIMARY KEY,\n" +
                    "    `author_username` TEXT NOT NULL,\n" +
                    "    `author_name` TEXT NOT NULL,\n" +
                    "    `text` TEXT NOT NULL,\n" +
                    "    `thread_id` TEXT,\n" +
                    "    `is_retweet` INTEGER NOT NULL DEFAULT 0,\n" +
                    "    `posted_at` INTEGER NOT NULL,\n" +
                    "    `received_at` INTEGER NOT NULL\n" +
                    ")"
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_tweets_posted_at` ON `tweets` (`posted_at`)")

                // Create telegram_messages table
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `telegram_messages` (\n" +
                    "    `id` TEXT NOT NULL PRIMARY KEY,\n" +
                    "    `channel_username` TEXT NOT NULL,\n" +
                    "    `channel_name` TEXT NOT NULL,\n" +
                    "    `text` TEXT NOT NULL,\n" +
                    "    `forwarded_from` TEXT,\n" +
                    "    `posted_at` INTEGER NOT NULL,\n" +
                    "    `received_at` INTEGER NOT NULL\n" +
                    ")"
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_telegram_messages_posted_at` ON `telegram_messages` (`posted_at`)")
            }
        }

        /**
         * Migration from version 7 to 8
         * Adds the ads table
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // link and expires_at are nullable here, so an ad may have no link and no expiry.
                // The placement and priority indexes support selecting ads by slot and ranking
                // them.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS `ads` (\n" +
                    "    `id` TEXT NOT NULL PRIMARY KEY,\n" +
                    "    `title` TEXT NOT NULL,\n" +
                    "    `text` TEXT NOT NULL,\n" +
                    "    `link` TEXT,\n" +
                    "    `placement` TEXT NOT NULL,\n" +
                    "    `priority` INTEGER NOT NULL,\n" +
                    "    `expires_at` INTEGER,\n" +
                    "    `received_at` INTEGER NOT NULL\n" +
                    ")"
                )
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ads_placement` ON `ads` (`placement`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_ads_priority` ON `ads` (`priority`)")
            }
        }

        /**
         * Migration from version 8 to 9
         * Adds search_normalized column to articles for search support
         * Populates from existing title + content data
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {
            // Adding a NOT NULL column requires a non-null default in SQLite, so existing rows
            // first get '' and are then filled from their title and content. The text is computed
            // in Kotlin because the normalizer is not available inside SQL.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Add search column
                database.execSQL(
                    "ALTER TABLE `articles` ADD COLUMN `search_normalized` TEXT NOT NULL DEFAULT ''"
                )

                // Read existing data first, then update once the cursor is closed
                val updates = mutableListOf<Triple<String, String, String>>()
                // Every row is copied into memory and the cursor is closed by use before any
                // UPDATE runs, so the table is never written while the query is still being read.
                database.query("SELECT id, title, content FROM articles").use { cursor ->
                    while (cursor.moveToNext()) {
                        val id = cursor.getString(0)
                        // Null title or content becomes an empty string, so the combined text
                        // always has the form "title content". For example, title "A" with null
                        // content yields "A " for the normalizer.
                        val title = cursor.getString(1) ?: ""
                        val content = cursor.getString(2) ?: ""
                        updates.add(Triple(id, title, content))
                    }
                }
                // Each row is updated separately by its id, so the number of UPDATE statements
                // equals the number of articles read; with no articles, nothing is written.
                updates.forEach { (id, title, content) ->
                    val searchNormalized = PersianNormalizer.normalizeForSearch(
                        "$title $content"
                    )
                    // Each statement is compiled for a single row and closed by use. Bind
                    // positions are 1-based: position 1 is the normalized text and position 2 is
                    // the id in the WHERE clause.
                    database.compileStatement(
                        "UPDATE articles SET search_normalized = ? WHERE id = ?"
                    ).use { statement ->
                        statement.bindString(1, searchNormalized)
                        statement.bindString(2, id)
                        statement.executeUpdateDelete()
                    }
                }

                // Replace old indexes with the search index.
                database.execSQL("DROP INDEX IF EXISTS `index_articles_channel_id`")
                // IF EXISTS lets the drops succeed on databases where these indexes were never
                // created. The new index covers lookups on search_normalized.
                database.execSQL("DROP INDEX IF EXISTS `index_articles_is_bookmarked`")
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_search_normalized` ON `articles` (`search_normalized`)"
                )
            }
        }

        /**
         * Migration from version 9 to 10
         * Adds category and category_fa columns to tweets and telegram messages
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The added category columns are nullable with no default, so existing tweets and
                // messages have NULL in them until they are written again.
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `category` TEXT")
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `category_fa` TEXT")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_tweets_category_fa` ON `tweets` (`category_fa`)")

                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `category` TEXT")
                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `category_fa` TEXT")
                database.execSQL("CREATE INDEX IF NOT EXISTS `idx_telegram_messages_category_fa` ON `telegram_messages` (`category_fa`)")
            }
        }

        /**
         * Migration from version 10 to 11
         * Adds translation status and original language columns to articles and tweets.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Existing rows get is_translated = 0, meaning not translated, and
                // original_language = NULL.
                database.execSQL("ALTER TABLE `articles` ADD COLUMN `is_translated` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `articles` ADD COLUMN `original_language` TEXT")
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `is_translated` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `original_language` TEXT")
            }
        }

        /**
         * Migration from version 11 to 12
         * Adds normalized text columns for Persian search
         * and drops the read_at column from articles.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            // Each text_normalized column is added with DEFAULT '' to satisfy SQLite's rule for
            // NOT NULL additions. The UPDATE that follows then overwrites every existing row with
            // LOWER(text), before the index is built.
            override fun migrate(database: SupportSQLiteDatabase) {
                // Drop read_at column from articles (SQLite 3.35.0+)
                database.execSQL("ALTER TABLE `articles` DROP COLUMN `read_at`")

                // Add text_normalized to tweets
                database.execSQL(
                    "ALTER TABLE `tweets` ADD COLUMN `text_normalized` TEXT NOT NULL DEFAULT ''"
                )
                // Populate from existing text (simple lowercase)
                database.execSQL("UPDATE `tweets` SET `text_normalized` = LOWER(`text`)")
                // Building the index after the UPDATE means it is filled once from the final
                // values.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_tweets_text_normalized` ON `tweets` (`text_normalized`)"
                )

                // Add text_normalized to telegram_messages
                database.execSQL(
                    "ALTER TABLE `telegram_messages` ADD COLUMN `text_normalized` TEXT NOT NULL DEFAULT ''"
                )
                // Same backfill as for tweets: every existing message's text_normalized becomes
                // LOWER(text).
                database.execSQL("UPDATE `telegram_messages` SET `text_normalized` = LOWER(`text`)")
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_telegram_messages_text_normalized` ON `telegram_messages` (`text_normalized`)"
                )
            }
        }

        /**
         * Migration from version 12 to 13
         * Adds indexes on author username and channel username columns
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // These indexes support filtering tweets by author and messages by channel
                // username.
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_tweets_author_username` ON `tweets` (`author_username`)"
                )
                database.execSQL(
                    "CREATE INDEX IF NOT EXISTS `idx_telegram_messages_channel_username` ON `telegram_messages` (`channel_username`)"
                )
            }
        }

        /**
         * Migration from version 13 to 14
         * Re-normalizes existing Persian text in searchable columns to fix
         * Arabic→Persian unicode variant inconsistencies.
         */
        val MIGRATION_13_14 = object : Migration(13, 14) {
            // Each pair maps one code point to a replacement; normalizeColumn applies the pairs in
            // list order.
            private val pairs = listOf(
                "\u0622" to "\u0627",
                "\u0623" to "\u0627",
                "\u0625" to "\u0627",
                "\u0629" to "\u0647",
                "\u0624" to "\u0648",
                "\u0626" to "\u06cc"
            )

            // Builds a nested SQL expression by wrapping the current expression in a REPLACE call
            // for each pair. For column c and two pairs (f1,t1) and (f2,t2) it yields
            // REPLACE(REPLACE(c,'f1','t1'),'f2','t2'), so the first pair is innermost and runs
            // first; six pairs give six levels of nesting. The column name is inserted into the
            // SQL unquoted, so only the fixed literal names below are ever passed.
            private fun normalizeColumn(col: String): String {
                var sql = col
                pairs.forEach { (from, to) ->
                    sql = "REPLACE($sql,'$from','$to')"
                }
                return sql
            }

            override fun migrate(database: SupportSQLiteDatabase) {
                // setTransactionSuccessful runs only after all three UPDATEs succeed. If any of
                // them throws, endTransaction in finally ends the transaction without that mark,
                // so none of the three rewrites is kept.
                database.beginTransaction()
                try {
                    // There is no WHERE clause, so every row is rewritten; rows containing none of
                    // the listed characters keep the same value.
                    database.execSQL("UPDATE articles SET search_normalized = ${normalizeColumn("search_normalized")}")
                    database.execSQL("UPDATE tweets SET text_normalized = ${normalizeColumn("text_normalized")}")
                    database.execSQL("UPDATE telegram_messages SET text_normalized = ${normalizeColumn("text_normalized")}")
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
            }
        }

        /**
         * Migration from version 14 to 15
         * Adds translation status and original language columns to telegram_messages.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            // Matches the 10→11 step for telegram_messages: existing rows get is_translated = 0
            // and a NULL original_language.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `is_translated` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `original_language` TEXT")
            }
        }

        /**
         * Migration from version 15 to 16
         * Adds multi-tag columns for tweets and telegram messages:
         * `category_tags` and `category_fa_tags`
         */
        val MIGRATION_15_16 = object : Migration(15, 16) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Four nullable text columns with no index; existing rows hold NULL in them until
                // new data is written.
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `category_tags` TEXT")
                database.execSQL("ALTER TABLE `tweets` ADD COLUMN `category_fa_tags` TEXT")
                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `category_tags` TEXT")
                database.execSQL("ALTER TABLE `telegram_messages` ADD COLUMN `category_fa_tags` TEXT")
            }
        }

        /**
         * Creates an in-memory database
         */
        fun createInMemoryDatabase(context: Context): AppDatabase {
            // Each call returns a new, empty database that is discarded when it is closed. Its
            // schema is created directly at the current version, so no migrations are registered
            // or run. Using applicationContext avoids holding a reference to a shorter-lived
            // context. allowMainThreadQueries turns off Room's check that otherwise throws when a
            // query runs on the main thread.
            return Room.inMemoryDatabaseBuilder(
                context.applicationContext,
                AppDatabase::class.java
            ).allowMainThreadQueries().build()
        }
    }
}
