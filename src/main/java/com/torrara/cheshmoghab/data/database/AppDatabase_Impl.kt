/*
 * Opens, checks and clears one SQLite database of ten entity tables for a Room database class, and
 * hands out one data-access object per table group. createOpenHelper wires a RoomOpenHelper
 * delegate whose callbacks create or drop the tables, enable foreign keys when a connection opens,
 * remove certain triggers before a migration, and compare every table against the expected
 * columns, keys and indices. The CREATE statements in createAllTables, the TableInfo objects in
 * onValidateSchema, the table lists in dropAllTables, createInvalidationTracker and
 * clearAllTables, and the hash written into room_master_table all describe the same schema and
 * have to change together. Each DAO is built lazily against this instance on first use.
 */
package com.torrara.cheshmoghab.data.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper

import com.torrara.cheshmoghab.data.database.dao.AdDao
import com.torrara.cheshmoghab.data.database.dao.AdDao_Impl
import com.torrara.cheshmoghab.data.database.dao.AlertDao
import com.torrara.cheshmoghab.data.database.dao.AlertDao_Impl
import com.torrara.cheshmoghab.data.database.dao.ArticleDao
import com.torrara.cheshmoghab.data.database.dao.ArticleDao_Impl
import com.torrara.cheshmoghab.data.database.dao.BroadcastDao
import com.torrara.cheshmoghab.data.database.dao.BroadcastDao_Impl
import com.torrara.cheshmoghab.data.database.dao.ChannelDao
import com.torrara.cheshmoghab.data.database.dao.ChannelDao_Impl
import com.torrara.cheshmoghab.data.database.dao.ConfigDao
import com.torrara.cheshmoghab.data.database.dao.ConfigDao_Impl
import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.PartialBroadcastDao_Impl
import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao
import com.torrara.cheshmoghab.data.database.dao.ProcessedBroadcastDao_Impl
import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao
import com.torrara.cheshmoghab.data.database.dao.TelegramMessageDao_Impl
import com.torrara.cheshmoghab.data.database.dao.TweetDao
import com.torrara.cheshmoghab.data.database.dao.TweetDao_Impl

/**
 * Concrete database behind AppDatabase. RoomDatabase invokes createOpenHelper,
 * createInvalidationTracker and the converter and migration hooks below while it initialises, and
 * callers reach the tables only through the DAO accessors at the end of the class.
 */
@Suppress("KotlinNoActualForExpect")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Each DAO sits behind a Kotlin lazy delegate. Its default synchronized mode builds at most one
   * instance per database object, even if two threads ask at the same moment. That instance is
   * handed this database object. The same pattern holds for the nine fields below.
   */
  private val _channelDao: Lazy<ChannelDao> = lazy {
    ChannelDao_Impl(this)
  }

  private val _articleDao: Lazy<ArticleDao> = lazy {
    ArticleDao_Impl(this)
  }

  private val _broadcastDao: Lazy<BroadcastDao> = lazy {
    BroadcastDao_Impl(this)
  }

  private val _alertDao: Lazy<AlertDao> = lazy {
    AlertDao_Impl(this)
  }

  private val _partialBroadcastDao: Lazy<PartialBroadcastDao> = lazy {
    PartialBroadcastDao_Impl(this)
  }

  private val _processedBroadcastDao: Lazy<ProcessedBroadcastDao> = lazy {
    ProcessedBroadcastDao_Impl(this)
  }

  private val _configDao: Lazy<ConfigDao> = lazy {
    ConfigDao_Impl(this)
  }

  private val _tweetDao: Lazy<TweetDao> = lazy {
    TweetDao_Impl(this)
  }

  private val _telegramMessageDao: Lazy<TelegramMessageDao> = lazy {
    TelegramMessageDao_Impl(this)
  }

  private val _adDao: Lazy<AdDao> = lazy {
    AdDao_Impl(this)
  }

  /**
   * Builds the SupportSQLiteOpenHelper for the database described by config. The RoomOpenHelper
   * callback built here decides, when the file is opened, whether to create it, migrate it or only
   * check it. The factory carried in config supplies the concrete SQLite implementation.
   */
  public override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The delegate is given schema version 16, which RoomOpenHelper compares with the file's
    // stored version to choose between creation and migration. The two strings after the delegate
    // are the identity hashes it checks against room_master_table, so a file built for a different
    // schema is refused instead of being read.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(16) {
      // Runs on a fresh file to build every table and index, then records the identity hash. Every
      // statement uses IF NOT EXISTS, so anything already present is skipped rather than failing.
      // Any edit here must be mirrored in onValidateSchema, which compares the tables against its
      // own description after a migration.
      public override fun createAllTables(db: SupportSQLiteDatabase): Unit {
        // channels has a text primary key id. public_key is required and indexed on its own, as
        // are name and is_active. is_active defaults to 1 and priority to 0 when an insert omits
        // them. The foreign keys in articles, broadcasts and partial_broadcasts all point at this
        // id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `channels` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `name_fa` TEXT, `description` TEXT, `description_fa` TEXT, `public_key` TEXT NOT NULL, `logo_url` TEXT, `is_active` INTEGER NOT NULL DEFAULT 1, `priority` INTEGER NOT NULL DEFAULT 0, `created_at` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `revocation_reason` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_public_key` ON `channels` (`public_key`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_name` ON `channels` (`name`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_channels_is_active` ON `channels` (`is_active`)")
        // Each article belongs to a channel through channel_id. ON DELETE CASCADE removes a
        // channel's articles when the channel row is deleted, as long as foreign keys are enabled,
        // which onOpen ensures. broadcast_id here is plain TEXT with no foreign key, so the
        // database does not tie it to a broadcasts row. image_data keeps raw bytes inside the row
        // itself.
        db.execSQL("CREATE TABLE IF NOT EXISTS `articles` (`id` TEXT NOT NULL, `channel_id` TEXT NOT NULL, `broadcast_id` TEXT, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `summary` TEXT, `category` TEXT, `tags` TEXT, `author` TEXT, `source_url` TEXT, `image_data` BLOB, `image_mime_type` TEXT, `published_at` INTEGER NOT NULL, `received_at` INTEGER NOT NULL, `is_read` INTEGER NOT NULL DEFAULT 0, `is_bookmarked` INTEGER NOT NULL DEFAULT 0, `content_hash` TEXT, `search_normalized` TEXT NOT NULL DEFAULT '', `is_translated` INTEGER NOT NULL DEFAULT 0, `original_language` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articles_category` ON `articles` (`category`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articles_published_at` ON `articles` (`published_at`)")
        // idx_unread_recent orders entries by is_read and then received_at, so a lookup of unread
        // rows can read them already ordered by receipt time. idx_channel_time and
        // idx_bookmarked_recent pair channel_id and is_bookmarked with published_at in the same
        // way.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_unread_recent` ON `articles` (`is_read`, `received_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_articles_broadcast_id` ON `articles` (`broadcast_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_channel_time` ON `articles` (`channel_id`, `published_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_bookmarked_recent` ON `articles` (`is_bookmarked`, `published_at`)")
        // content_hash is indexed but not unique, so two articles with the same hash can both be
        // stored. Any check for repeated content has to be done by a query, not by the schema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_content_hash` ON `articles` (`content_hash`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_search_normalized` ON `articles` (`search_normalized`)")
        // The row key id is an AUTOINCREMENT integer, separate from the TEXT broadcast_id that
        // names a broadcast within its channel. is_complete and is_verified default to 0. payload,
        // signature and the completed, processed and error columns may stay null. Rows are removed
        // with their channel.
        db.execSQL("CREATE TABLE IF NOT EXISTS `broadcasts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `broadcast_id` TEXT NOT NULL, `total_packets` INTEGER NOT NULL, `received_packets_count` INTEGER NOT NULL, `is_complete` INTEGER NOT NULL DEFAULT 0, `payload` BLOB, `signature` BLOB, `is_verified` INTEGER NOT NULL DEFAULT 0, `content_type` TEXT, `compression_type` TEXT, `received_at` INTEGER NOT NULL, `completed_at` INTEGER, `processed_at` INTEGER, `error_message` TEXT, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_broadcasts_channel_id` ON `broadcasts` (`channel_id`)")
        // The unique index makes the pair (channel_id, broadcast_id) a natural key. A second
        // insert of ("a", "7") fails with a constraint error unless the statement carries a
        // conflict clause. ("a", "7") and ("b", "7") can coexist, because uniqueness covers the
        // pair, not broadcast_id alone.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_broadcasts_channel_id_broadcast_id` ON `broadcasts` (`channel_id`, `broadcast_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_broadcasts_received_at` ON `broadcasts` (`received_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_broadcasts_is_complete` ON `broadcasts` (`is_complete`)")
        // alerts.broadcast_id is an INTEGER that refers to broadcasts.id, the autoincrement key,
        // not to the TEXT broadcasts.broadcast_id. Deleting a broadcast deletes its alerts. So
        // does deleting its channel, because that cascade runs through broadcasts. expires_at and
        // read_at may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `alerts` (`id` TEXT NOT NULL, `broadcast_id` INTEGER NOT NULL, `title` TEXT NOT NULL, `message` TEXT NOT NULL, `priority` INTEGER NOT NULL DEFAULT 0, `alert_type` TEXT, `action_url` TEXT, `action_label` TEXT, `is_read` INTEGER NOT NULL DEFAULT 0, `read_at` INTEGER, `created_at` INTEGER NOT NULL, `expires_at` INTEGER, `metadata` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`broadcast_id`) REFERENCES `broadcasts`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_broadcast_id` ON `alerts` (`broadcast_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_is_read` ON `alerts` (`is_read`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_priority` ON `alerts` (`priority`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_expires_at` ON `alerts` (`expires_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_alerts_created_at` ON `alerts` (`created_at`)")
        // received_packets and packet_data are NOT NULL blobs whose layout is set by the code that
        // writes them. received_count is a separate integer, so the database keeps no link between
        // the count and the blob contents. The same (channel_id, broadcast_id) pair may exist both
        // here and in broadcasts, since nothing ties the two tables together.
        db.execSQL("CREATE TABLE IF NOT EXISTS `partial_broadcasts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `channel_id` TEXT NOT NULL, `broadcast_id` TEXT NOT NULL, `total_packets` INTEGER NOT NULL, `received_packets` BLOB NOT NULL, `packet_data` BLOB NOT NULL, `received_count` INTEGER NOT NULL, `content_type` TEXT, `compression_type` TEXT, `signature` BLOB, `created_at` INTEGER NOT NULL, `last_updated_at` INTEGER NOT NULL, `expires_at` INTEGER, FOREIGN KEY(`channel_id`) REFERENCES `channels`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_partial_broadcasts_channel_id` ON `partial_broadcasts` (`channel_id`)")
        // This is the same unique pair rule as in broadcasts: at most one row per broadcast_id
        // within a channel. It lets a row be found or replaced by that pair.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_partial_broadcasts_channel_id_broadcast_id` ON `partial_broadcasts` (`channel_id`, `broadcast_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_partial_broadcasts_last_updated_at` ON `partial_broadcasts` (`last_updated_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_partial_broadcasts_created_at` ON `partial_broadcasts` (`created_at`)")
        // The primary key broadcast_key is a single TEXT value stored alongside channel_id and
        // broadcast_id. The database does not check that the key agrees with those two columns. No
        // foreign key links this table to channels, so its rows survive when a channel is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `processed_broadcasts` (`broadcast_key` TEXT NOT NULL, `processed_at` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, `broadcast_id` TEXT NOT NULL, PRIMARY KEY(`broadcast_key`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_processed_broadcasts_channel_id` ON `processed_broadcasts` (`channel_id`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_processed_broadcasts_processed_at` ON `processed_broadcasts` (`processed_at`)")
        // configs stores channel_id but has no foreign key, so configs are not removed when a
        // channel is deleted. expires_at is NOT NULL here, unlike the nullable expires_at columns
        // in alerts, partial_broadcasts and ads.
        db.execSQL("CREATE TABLE IF NOT EXISTS `configs` (`id` TEXT NOT NULL, `type` TEXT NOT NULL, `name` TEXT NOT NULL, `data` TEXT NOT NULL, `expires_at` INTEGER NOT NULL, `received_at` INTEGER NOT NULL, `channel_id` TEXT NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_configs_type` ON `configs` (`type`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_configs_expires_at` ON `configs` (`expires_at`)")
        // tweets stands alone: it has a text primary key, no foreign keys, and defaults for
        // is_retweet, is_translated and text_normalized, so inserts that omit these columns still
        // succeed. author_username, category_fa and text_normalized each get their own index next
        // to posted_at.
        db.execSQL("CREATE TABLE IF NOT EXISTS `tweets` (`id` TEXT NOT NULL, `author_username` TEXT NOT NULL, `author_name` TEXT NOT NULL, `text` TEXT NOT NULL, `thread_id` TEXT, `is_retweet` INTEGER NOT NULL DEFAULT 0, `posted_at` INTEGER NOT NULL, `received_at` INTEGER NOT NULL, `category` TEXT, `category_fa` TEXT, `category_tags` TEXT, `category_fa_tags` TEXT, `is_translated` INTEGER NOT NULL DEFAULT 0, `original_language` TEXT, `text_normalized` TEXT NOT NULL DEFAULT '', PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_tweets_posted_at` ON `tweets` (`posted_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_tweets_category_fa` ON `tweets` (`category_fa`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_tweets_text_normalized` ON `tweets` (`text_normalized`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_tweets_author_username` ON `tweets` (`author_username`)")
        // telegram_messages mirrors tweets. It has channel_username and channel_name where tweets
        // has author fields, and forwarded_from where tweets has the thread and retweet columns.
        // Its column order differs from tweets. That only affects this DDL text, because
        // validation matches columns by name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `telegram_messages` (`id` TEXT NOT NULL, `channel_username` TEXT NOT NULL, `channel_name` TEXT NOT NULL, `text` TEXT NOT NULL, `forwarded_from` TEXT, `posted_at` INTEGER NOT NULL, `received_at` INTEGER NOT NULL, `category` TEXT, `category_fa` TEXT, `category_tags` TEXT, `category_fa_tags` TEXT, `text_normalized` TEXT NOT NULL DEFAULT '', `is_translated` INTEGER NOT NULL DEFAULT 0, `original_language` TEXT, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_telegram_messages_posted_at` ON `telegram_messages` (`posted_at`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_telegram_messages_category_fa` ON `telegram_messages` (`category_fa`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_telegram_messages_text_normalized` ON `telegram_messages` (`text_normalized`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `idx_telegram_messages_channel_username` ON `telegram_messages` (`channel_username`)")
        // ads.priority is NOT NULL with no default, unlike priority in channels and alerts, so
        // every insert must supply it. placement and priority are indexed separately.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ads` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `text` TEXT NOT NULL, `link` TEXT, `placement` TEXT NOT NULL, `priority` INTEGER NOT NULL, `expires_at` INTEGER, `received_at` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ads_placement` ON `ads` (`placement`)")
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ads_priority` ON `ads` (`priority`)")
        // room_master_table holds a single row with the schema identity hash. The fixed id
        // combined with INSERT OR REPLACE overwrites that row on each call instead of adding
        // another.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // This hash literal must stay identical to the identity hash argument passed alongside
        // this delegate, because RoomOpenHelper compares the stored value against that argument
        // when the file is opened.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '5a2f7326a52c42e68e99f5f920108a12')")
      }

      // Drops the ten tables, then notifies each registered callback through
      // onDestructiveMigration. RoomOpenHelper calls this when a version change has no migration
      // path and destructive fallback is allowed, and then calls createAllTables to rebuild.
      // room_master_table is not dropped; the create step rewrites its row.
      public override fun dropAllTables(db: SupportSQLiteDatabase): Unit {
        db.execSQL("DROP TABLE IF EXISTS `channels`")
        db.execSQL("DROP TABLE IF EXISTS `articles`")
        db.execSQL("DROP TABLE IF EXISTS `broadcasts`")
        db.execSQL("DROP TABLE IF EXISTS `alerts`")
        db.execSQL("DROP TABLE IF EXISTS `partial_broadcasts`")
        db.execSQL("DROP TABLE IF EXISTS `processed_broadcasts`")
        db.execSQL("DROP TABLE IF EXISTS `configs`")
        db.execSQL("DROP TABLE IF EXISTS `tweets`")
        db.execSQL("DROP TABLE IF EXISTS `telegram_messages`")
        db.execSQL("DROP TABLE IF EXISTS `ads`")
        // mCallbacks may be null. In that case no callback is notified. onCreate and onOpen guard
        // the same field in the same way.
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onDestructiveMigration(db)
          }
        }
      }

      // Only notifies callbacks. RoomOpenHelper has already run createAllTables on the new file
      // before this point, so a callback's onCreate can write into existing tables.
      public override fun onCreate(db: SupportSQLiteDatabase): Unit {
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onCreate(db)
          }
        }
      }

      // Runs on every open, after any creation or migration. Storing db in mDatabase makes it the
      // connection RoomDatabase works with. Foreign-key enforcement is switched on per connection
      // because SQLite leaves it off by default; without it none of the ON DELETE CASCADE rules
      // above would fire. Callbacks are notified last, so they see foreign keys enabled and the
      // invalidation tracker set up.
      public override fun onOpen(db: SupportSQLiteDatabase): Unit {
        mDatabase = db
        db.execSQL("PRAGMA foreign_keys = ON")
        internalInitInvalidationTracker(db)
        val _callbacks: List<RoomDatabase.Callback>? = mCallbacks
        if (_callbacks != null) {
          for (_callback in _callbacks) {
            _callback.onOpen(db)
          }
        }
      }

      // Runs before migrations. It lists every trigger in sqlite_master and drops those whose
      // names start with room_fts_content_sync_. Names are collected into a list first, and use
      // closes the cursor before any DROP runs, so the cursor is never read while sqlite_master is
      // being changed. createAllTables creates no triggers, so this step only affects files that
      // already carry such triggers.
      public override fun onPreMigrate(db: SupportSQLiteDatabase): Unit {
        // Drop FTS content sync triggers before migrating
        val _triggerNames: List<String> = buildList {
          db.query("SELECT name FROM sqlite_master WHERE type = 'trigger'").use { cursor ->
            while (cursor.moveToNext()) {
              add(cursor.getString(0))
            }
          }
        }
        // The prefix test alone decides. room_fts_content_sync_articles_AFTER_INSERT would be
        // dropped, while a trigger named any other way is left untouched.
        for (triggerName in _triggerNames) {
          if (triggerName.startsWith("room_fts_content_sync_")) {
            db.execSQL("DROP TRIGGER IF EXISTS " + triggerName)
          }
        }
      }

      // Nothing happens after a migration, so triggers removed in onPreMigrate are not recreated
      // here.
      public override fun onPostMigrate(db: SupportSQLiteDatabase): Unit {
      }

      // Checks one table at a time. For each, it builds a TableInfo of expected columns, foreign
      // keys and indices, reads the actual table with TableInfo.read, and returns a failed result
      // at the first mismatch, so later tables are then not checked. RoomOpenHelper runs this
      // after migrating and throws with the Expected and Found text, so a migration that leaves
      // any table different stops the open.
      public override fun onValidateSchema(db: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Columns are keyed by name, so their order in the map does not affect the comparison. The
        // TableInfo.Column arguments are: name, declared type, NOT NULL flag, position in the
        // primary key (0 when the column is not part of it), default value as SQL text, and
        // origin.
        val _columnsChannels: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 marks id as the first and only key column. A composite key would number its
        // columns 1, 2 and so on.
        _columnsChannels.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("name_fa", TableInfo.Column("name_fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("description_fa", TableInfo.Column("description_fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("public_key", TableInfo.Column("public_key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("logo_url", TableInfo.Column("logo_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Defaults are given as SQL text. "1" here corresponds to DEFAULT 1 in the CREATE
        // statement, so a file whose default for is_active differs is reported as a mismatch.
        _columnsChannels.put("is_active", TableInfo.Column("is_active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("updated_at", TableInfo.Column("updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChannels.put("revocation_reason", TableInfo.Column("revocation_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // channels has no foreign keys of its own. The expected set stays empty, so an existing
        // channels table that did declare one would not match.
        val _foreignKeysChannels: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesChannels: MutableSet<TableInfo.Index> = mutableSetOf()
        // The TableInfo.Index arguments are: name, unique flag, column list and per-column sort
        // order. Every index here is ascending, matching CREATE INDEX statements that give no
        // order.
        _indicesChannels.add(TableInfo.Index("index_channels_public_key", false, listOf("public_key"), listOf("ASC")))
        _indicesChannels.add(TableInfo.Index("index_channels_name", false, listOf("name"), listOf("ASC")))
        _indicesChannels.add(TableInfo.Index("index_channels_is_active", false, listOf("is_active"), listOf("ASC")))
        val _infoChannels: TableInfo = TableInfo("channels", _columnsChannels, _foreignKeysChannels,
            _indicesChannels)
        // TableInfo.read inspects the table as it exists in db. A missing table reads back with no
        // columns, which never equals the expected object, so validation fails with a message
        // rather than with an exception at this line.
        val _existingChannels: TableInfo = TableInfo.read(db, "channels")
        if (!_infoChannels.equals(_existingChannels)) {
          // The message names the table and its entity class, then prints the expected and found
          // descriptions one after the other. trimMargin strips the leading "|" markers so the
          // text starts at the table name.
          return RoomOpenHelper.ValidationResult(false, """
              |channels(com.torrara.cheshmoghab.data.database.entity.ChannelEntity).
              | Expected:
              |""".trimMargin() + _infoChannels + """
              |
              | Found:
              |""".trimMargin() + _existingChannels)
        }
        val _columnsArticles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsArticles.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("channel_id", TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("broadcast_id", TableInfo.Column("broadcast_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("summary", TableInfo.Column("summary", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("tags", TableInfo.Column("tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("author", TableInfo.Column("author", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("source_url", TableInfo.Column("source_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("image_data", TableInfo.Column("image_data", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("image_mime_type", TableInfo.Column("image_mime_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("published_at", TableInfo.Column("published_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("is_bookmarked", TableInfo.Column("is_bookmarked", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("content_hash", TableInfo.Column("content_hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("search_normalized", TableInfo.Column("search_normalized", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("is_translated", TableInfo.Column("is_translated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsArticles.put("original_language", TableInfo.Column("original_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysArticles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The TableInfo.ForeignKey arguments are: referenced table, ON DELETE action, ON UPDATE
        // action, local columns and referenced columns. Here that is articles.channel_id to
        // channels.id, cascading on delete and taking no action on update, exactly as in the
        // CREATE TABLE text.
        _foreignKeysArticles.add(TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION", listOf("channel_id"), listOf("id")))
        val _indicesArticles: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesArticles.add(TableInfo.Index("index_articles_category", false, listOf("category"), listOf("ASC")))
        _indicesArticles.add(TableInfo.Index("index_articles_published_at", false, listOf("published_at"), listOf("ASC")))
        // Multi-column indices must list their columns in the same order as the CREATE INDEX
        // statement. To the comparison, ("is_read", "received_at") and ("received_at", "is_read")
        // are different indices.
        _indicesArticles.add(TableInfo.Index("idx_unread_recent", false, listOf("is_read", "received_at"), listOf("ASC", "ASC")))
        _indicesArticles.add(TableInfo.Index("index_articles_broadcast_id", false, listOf("broadcast_id"), listOf("ASC")))
        _indicesArticles.add(TableInfo.Index("idx_channel_time", false, listOf("channel_id", "published_at"), listOf("ASC", "ASC")))
        _indicesArticles.add(TableInfo.Index("idx_bookmarked_recent", false, listOf("is_bookmarked", "published_at"), listOf("ASC", "ASC")))
        _indicesArticles.add(TableInfo.Index("idx_content_hash", false, listOf("content_hash"), listOf("ASC")))
        _indicesArticles.add(TableInfo.Index("idx_search_normalized", false, listOf("search_normalized"), listOf("ASC")))
        val _infoArticles: TableInfo = TableInfo("articles", _columnsArticles, _foreignKeysArticles,
            _indicesArticles)
        val _existingArticles: TableInfo = TableInfo.read(db, "articles")
        if (!_infoArticles.equals(_existingArticles)) {
          return RoomOpenHelper.ValidationResult(false, """
              |articles(com.torrara.cheshmoghab.data.database.entity.ArticleEntity).
              | Expected:
              |""".trimMargin() + _infoArticles + """
              |
              | Found:
              |""".trimMargin() + _existingArticles)
        }
        val _columnsBroadcasts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // An INTEGER PRIMARY KEY AUTOINCREMENT column is described simply as INTEGER, NOT NULL,
        // key position 1. AUTOINCREMENT itself is not part of this description, so the check
        // cannot tell whether it is present.
        _columnsBroadcasts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("channel_id", TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("broadcast_id", TableInfo.Column("broadcast_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("total_packets", TableInfo.Column("total_packets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("received_packets_count", TableInfo.Column("received_packets_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("is_complete", TableInfo.Column("is_complete", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("payload", TableInfo.Column("payload", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("signature", TableInfo.Column("signature", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("is_verified", TableInfo.Column("is_verified", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("content_type", TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("compression_type", TableInfo.Column("compression_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("completed_at", TableInfo.Column("completed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("processed_at", TableInfo.Column("processed_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBroadcasts.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBroadcasts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBroadcasts.add(TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION", listOf("channel_id"), listOf("id")))
        val _indicesBroadcasts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBroadcasts.add(TableInfo.Index("index_broadcasts_channel_id", false, listOf("channel_id"), listOf("ASC")))
        // true here corresponds to CREATE UNIQUE INDEX. If a migration built this index without
        // UNIQUE, validation would fail here even though queries would still run.
        _indicesBroadcasts.add(TableInfo.Index("index_broadcasts_channel_id_broadcast_id", true, listOf("channel_id", "broadcast_id"), listOf("ASC", "ASC")))
        _indicesBroadcasts.add(TableInfo.Index("index_broadcasts_received_at", false, listOf("received_at"), listOf("ASC")))
        _indicesBroadcasts.add(TableInfo.Index("index_broadcasts_is_complete", false, listOf("is_complete"), listOf("ASC")))
        val _infoBroadcasts: TableInfo = TableInfo("broadcasts", _columnsBroadcasts,
            _foreignKeysBroadcasts, _indicesBroadcasts)
        val _existingBroadcasts: TableInfo = TableInfo.read(db, "broadcasts")
        if (!_infoBroadcasts.equals(_existingBroadcasts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |broadcasts(com.torrara.cheshmoghab.data.database.entity.BroadcastEntity).
              | Expected:
              |""".trimMargin() + _infoBroadcasts + """
              |
              | Found:
              |""".trimMargin() + _existingBroadcasts)
        }
        val _columnsAlerts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAlerts.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Declared INTEGER to match broadcasts.id, the column the foreign key below points at.
        _columnsAlerts.put("broadcast_id", TableInfo.Column("broadcast_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("alert_type", TableInfo.Column("alert_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("action_url", TableInfo.Column("action_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("action_label", TableInfo.Column("action_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("is_read", TableInfo.Column("is_read", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("read_at", TableInfo.Column("read_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAlerts.put("metadata", TableInfo.Column("metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAlerts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // The alerts foreign key targets broadcasts, not channels. Deleting a channel therefore
        // reaches alerts in two cascade steps: channel to broadcast, then broadcast to alert.
        _foreignKeysAlerts.add(TableInfo.ForeignKey("broadcasts", "CASCADE", "NO ACTION", listOf("broadcast_id"), listOf("id")))
        val _indicesAlerts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAlerts.add(TableInfo.Index("index_alerts_broadcast_id", false, listOf("broadcast_id"), listOf("ASC")))
        _indicesAlerts.add(TableInfo.Index("index_alerts_is_read", false, listOf("is_read"), listOf("ASC")))
        _indicesAlerts.add(TableInfo.Index("index_alerts_priority", false, listOf("priority"), listOf("ASC")))
        _indicesAlerts.add(TableInfo.Index("index_alerts_expires_at", false, listOf("expires_at"), listOf("ASC")))
        _indicesAlerts.add(TableInfo.Index("index_alerts_created_at", false, listOf("created_at"), listOf("ASC")))
        val _infoAlerts: TableInfo = TableInfo("alerts", _columnsAlerts, _foreignKeysAlerts,
            _indicesAlerts)
        val _existingAlerts: TableInfo = TableInfo.read(db, "alerts")
        if (!_infoAlerts.equals(_existingAlerts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |alerts(com.torrara.cheshmoghab.data.database.entity.AlertEntity).
              | Expected:
              |""".trimMargin() + _infoAlerts + """
              |
              | Found:
              |""".trimMargin() + _existingAlerts)
        }
        val _columnsPartialBroadcasts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPartialBroadcasts.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("channel_id", TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("broadcast_id", TableInfo.Column("broadcast_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("total_packets", TableInfo.Column("total_packets", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both blobs are required, so a row cannot be stored without bytes in received_packets and
        // packet_data. signature stays optional.
        _columnsPartialBroadcasts.put("received_packets", TableInfo.Column("received_packets", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("packet_data", TableInfo.Column("packet_data", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("received_count", TableInfo.Column("received_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("content_type", TableInfo.Column("content_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("compression_type", TableInfo.Column("compression_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("signature", TableInfo.Column("signature", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("last_updated_at", TableInfo.Column("last_updated_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPartialBroadcasts.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPartialBroadcasts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPartialBroadcasts.add(TableInfo.ForeignKey("channels", "CASCADE", "NO ACTION", listOf("channel_id"), listOf("id")))
        val _indicesPartialBroadcasts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPartialBroadcasts.add(TableInfo.Index("index_partial_broadcasts_channel_id", false, listOf("channel_id"), listOf("ASC")))
        // This is the same unique (channel_id, broadcast_id) index as in broadcasts, under its own
        // name. Index names are part of the comparison, so renaming either index also needs a
        // migration.
        _indicesPartialBroadcasts.add(TableInfo.Index("index_partial_broadcasts_channel_id_broadcast_id", true, listOf("channel_id", "broadcast_id"), listOf("ASC", "ASC")))
        _indicesPartialBroadcasts.add(TableInfo.Index("index_partial_broadcasts_last_updated_at", false, listOf("last_updated_at"), listOf("ASC")))
        _indicesPartialBroadcasts.add(TableInfo.Index("index_partial_broadcasts_created_at", false, listOf("created_at"), listOf("ASC")))
        val _infoPartialBroadcasts: TableInfo = TableInfo("partial_broadcasts",
            _columnsPartialBroadcasts, _foreignKeysPartialBroadcasts, _indicesPartialBroadcasts)
        val _existingPartialBroadcasts: TableInfo = TableInfo.read(db, "partial_broadcasts")
        if (!_infoPartialBroadcasts.equals(_existingPartialBroadcasts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |partial_broadcasts(com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity).
              | Expected:
              |""".trimMargin() + _infoPartialBroadcasts + """
              |
              | Found:
              |""".trimMargin() + _existingPartialBroadcasts)
        }
        val _columnsProcessedBroadcasts: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // broadcast_key is the only key column. channel_id and broadcast_id are ordinary required
        // columns, and no index covers the two together.
        _columnsProcessedBroadcasts.put("broadcast_key", TableInfo.Column("broadcast_key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProcessedBroadcasts.put("processed_at", TableInfo.Column("processed_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProcessedBroadcasts.put("channel_id", TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsProcessedBroadcasts.put("broadcast_id", TableInfo.Column("broadcast_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The empty foreign key set matches a CREATE TABLE with no REFERENCES clause, so
        // processed_broadcasts rows do not depend on channels.
        val _foreignKeysProcessedBroadcasts: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesProcessedBroadcasts: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesProcessedBroadcasts.add(TableInfo.Index("index_processed_broadcasts_channel_id", false, listOf("channel_id"), listOf("ASC")))
        _indicesProcessedBroadcasts.add(TableInfo.Index("index_processed_broadcasts_processed_at", false, listOf("processed_at"), listOf("ASC")))
        val _infoProcessedBroadcasts: TableInfo = TableInfo("processed_broadcasts",
            _columnsProcessedBroadcasts, _foreignKeysProcessedBroadcasts,
            _indicesProcessedBroadcasts)
        val _existingProcessedBroadcasts: TableInfo = TableInfo.read(db, "processed_broadcasts")
        if (!_infoProcessedBroadcasts.equals(_existingProcessedBroadcasts)) {
          return RoomOpenHelper.ValidationResult(false, """
              |processed_broadcasts(com.torrara.cheshmoghab.data.database.entity.ProcessedBroadcastEntity).
              | Expected:
              |""".trimMargin() + _infoProcessedBroadcasts + """
              |
              | Found:
              |""".trimMargin() + _existingProcessedBroadcasts)
        }
        val _columnsConfigs: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsConfigs.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("data", TableInfo.Column("data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("expires_at", TableInfo.Column("expires_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsConfigs.put("channel_id", TableInfo.Column("channel_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // configs likewise expects no foreign key, although it stores channel_id.
        val _foreignKeysConfigs: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesConfigs: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesConfigs.add(TableInfo.Index("index_configs_type", false, listOf("type"), listOf("ASC")))
        _indicesConfigs.add(TableInfo.Index("index_configs_expires_at", false, listOf("expires_at"), listOf("ASC")))
        val _infoConfigs: TableInfo = TableInfo("configs", _columnsConfigs, _foreignKeysConfigs,
            _indicesConfigs)
        val _existingConfigs: TableInfo = TableInfo.read(db, "configs")
        if (!_infoConfigs.equals(_existingConfigs)) {
          return RoomOpenHelper.ValidationResult(false, """
              |configs(com.torrara.cheshmoghab.data.database.entity.ConfigEntity).
              | Expected:
              |""".trimMargin() + _infoConfigs + """
              |
              | Found:
              |""".trimMargin() + _existingConfigs)
        }
        val _columnsTweets: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTweets.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("author_username", TableInfo.Column("author_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("author_name", TableInfo.Column("author_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("thread_id", TableInfo.Column("thread_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("is_retweet", TableInfo.Column("is_retweet", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("posted_at", TableInfo.Column("posted_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("category_fa", TableInfo.Column("category_fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("category_tags", TableInfo.Column("category_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("category_fa_tags", TableInfo.Column("category_fa_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("is_translated", TableInfo.Column("is_translated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTweets.put("original_language", TableInfo.Column("original_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is compared as the literal text of the DEFAULT clause, quotes included, so
        // it must be written exactly as it appears in the CREATE TABLE statement.
        _columnsTweets.put("text_normalized", TableInfo.Column("text_normalized", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTweets: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTweets: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTweets.add(TableInfo.Index("index_tweets_posted_at", false, listOf("posted_at"), listOf("ASC")))
        _indicesTweets.add(TableInfo.Index("idx_tweets_category_fa", false, listOf("category_fa"), listOf("ASC")))
        _indicesTweets.add(TableInfo.Index("idx_tweets_text_normalized", false, listOf("text_normalized"), listOf("ASC")))
        _indicesTweets.add(TableInfo.Index("idx_tweets_author_username", false, listOf("author_username"), listOf("ASC")))
        val _infoTweets: TableInfo = TableInfo("tweets", _columnsTweets, _foreignKeysTweets,
            _indicesTweets)
        val _existingTweets: TableInfo = TableInfo.read(db, "tweets")
        if (!_infoTweets.equals(_existingTweets)) {
          return RoomOpenHelper.ValidationResult(false, """
              |tweets(com.torrara.cheshmoghab.data.database.entity.TweetEntity).
              | Expected:
              |""".trimMargin() + _infoTweets + """
              |
              | Found:
              |""".trimMargin() + _existingTweets)
        }
        // channel_username is expected to be a required, indexed text column with no foreign key,
        // so the database does not relate it to channels.id.
        val _columnsTelegramMessages: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTelegramMessages.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("channel_username", TableInfo.Column("channel_username", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("channel_name", TableInfo.Column("channel_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("forwarded_from", TableInfo.Column("forwarded_from", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("posted_at", TableInfo.Column("posted_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("category_fa", TableInfo.Column("category_fa", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("category_tags", TableInfo.Column("category_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("category_fa_tags", TableInfo.Column("category_fa_tags", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("text_normalized", TableInfo.Column("text_normalized", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("is_translated", TableInfo.Column("is_translated", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsTelegramMessages.put("original_language", TableInfo.Column("original_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTelegramMessages: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTelegramMessages: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTelegramMessages.add(TableInfo.Index("index_telegram_messages_posted_at", false, listOf("posted_at"), listOf("ASC")))
        _indicesTelegramMessages.add(TableInfo.Index("idx_telegram_messages_category_fa", false, listOf("category_fa"), listOf("ASC")))
        _indicesTelegramMessages.add(TableInfo.Index("idx_telegram_messages_text_normalized", false, listOf("text_normalized"), listOf("ASC")))
        _indicesTelegramMessages.add(TableInfo.Index("idx_telegram_messages_channel_username", false, listOf("channel_username"), listOf("ASC")))
        val _infoTelegramMessages: TableInfo = TableInfo("telegram_messages",
            _columnsTelegramMessages, _foreignKeysTelegramMessages, _indicesTelegramMessages)
        val _existingTelegramMessages: TableInfo = TableInfo.read(db, "telegram_messages")
        if (!_infoTelegramMessages.equals(_existingTelegramMessages)) {
          return RoomOpenHelper.ValidationResult(false, """
              |telegram_messages(com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity).
              | Expected:
              |""".trimMargin() + _infoTelegramMessages + """
              |
              | Found:
              |""".trimMargin() + _existingTelegramMessages)
        }
        // ads is the last table checked. Reaching it means all nine earlier tables matched.
        val _columnsAds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAds.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("text", TableInfo.Column("text", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("placement", TableInfo.Column("placement", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // No default value is expected for ads.priority, matching the CREATE statement that omits
        // DEFAULT for it.
        _columnsAds.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAds.put("received_at", TableInfo.Column("received_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAds: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAds.add(TableInfo.Index("index_ads_placement", false, listOf("placement"), listOf("ASC")))
        _indicesAds.add(TableInfo.Index("index_ads_priority", false, listOf("priority"), listOf("ASC")))
        val _infoAds: TableInfo = TableInfo("ads", _columnsAds, _foreignKeysAds, _indicesAds)
        val _existingAds: TableInfo = TableInfo.read(db, "ads")
        if (!_infoAds.equals(_existingAds)) {
          return RoomOpenHelper.ValidationResult(false, """
              |ads(com.torrara.cheshmoghab.data.database.entity.AdEntity).
              | Expected:
              |""".trimMargin() + _infoAds + """
              |
              | Found:
              |""".trimMargin() + _existingAds)
        }
        // Validation succeeds only when all ten comparisons have passed. In that case no message
        // is attached.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "5a2f7326a52c42e68e99f5f920108a12", "edf0165ef8ab94cd9d5f508d5cf72777")
    // The name comes from config. The SupportSQLite configuration treats a null name as an
    // in-memory database, so the same code serves both file-backed and in-memory databases.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    // The helper comes from the factory held in config, so the builder configuration chooses the
    // SQLite implementation, not this method. _openCallback is what binds that helper to this
    // schema.
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Registers all ten tables so that observers of any of them can be told when it changes. The
   * shadow-table map is empty because no table has an FTS shadow, and the view map is empty
   * because the database declares no views. A table left out of this list cannot be observed
   * through the tracker.
   */
  public override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "channels", "articles",
        "broadcasts", "alerts", "partial_broadcasts", "processed_broadcasts", "configs", "tweets",
        "telegram_messages", "ads")
  }

  /**
   * Empties every table in one transaction, then checkpoints the write-ahead log and compacts the
   * file. assertNotMainThread rejects a call from the main thread before any work starts.
   * Foreign-key checks are deferred to commit, so the deletion order cannot trip a constraint
   * midway. Deleting channels first also cascades into articles, broadcasts, partial_broadcasts
   * and, through broadcasts, alerts, so the later DELETEs on those tables find nothing left to
   * remove.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      // defer_foreign_keys switches itself off when a transaction ends, so it has to be issued
      // after beginTransaction to cover these deletes.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE")
      _db.execSQL("DELETE FROM `channels`")
      _db.execSQL("DELETE FROM `articles`")
      _db.execSQL("DELETE FROM `broadcasts`")
      _db.execSQL("DELETE FROM `alerts`")
      _db.execSQL("DELETE FROM `partial_broadcasts`")
      _db.execSQL("DELETE FROM `processed_broadcasts`")
      _db.execSQL("DELETE FROM `configs`")
      _db.execSQL("DELETE FROM `tweets`")
      _db.execSQL("DELETE FROM `telegram_messages`")
      _db.execSQL("DELETE FROM `ads`")
      super.setTransactionSuccessful()
    } finally {
      // endTransaction commits if setTransactionSuccessful ran and rolls back otherwise, for
      // example when a DELETE threw. The cleanup below runs in both cases.
      super.endTransaction()
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // VACUUM fails inside a transaction, so it runs only when this connection is no longer in
      // one. If clearAllTables was called inside an outer transaction, endTransaction above closes
      // only the inner level, inTransaction stays true, and VACUUM is skipped.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing. Room
   * checks this map while it initialises, so that every listed converter has been supplied. A new
   * DAO needs an entry here.
   */
  public override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = mutableMapOf()
    _typeConvertersMap.put(ChannelDao::class.java, ChannelDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ArticleDao::class.java, ArticleDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BroadcastDao::class.java, BroadcastDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AlertDao::class.java, AlertDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PartialBroadcastDao::class.java,
        PartialBroadcastDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ProcessedBroadcastDao::class.java,
        ProcessedBroadcastDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ConfigDao::class.java, ConfigDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TweetDao::class.java, TweetDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TelegramMessageDao::class.java,
        TelegramMessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AdDao::class.java, AdDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are required, so an empty set is returned.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * An empty list means this database defines no automatic migrations. Any version change must
   * come from migrations registered with the builder, or from the destructive path in
   * dropAllTables.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each accessor returns its lazily built DAO, so repeated calls on the same database return the
   * same instance.
   */
  public override fun channelDao(): ChannelDao = _channelDao.value

  public override fun articleDao(): ArticleDao = _articleDao.value

  public override fun broadcastDao(): BroadcastDao = _broadcastDao.value

  public override fun alertDao(): AlertDao = _alertDao.value

  public override fun partialBroadcastDao(): PartialBroadcastDao = _partialBroadcastDao.value

  public override fun processedBroadcastDao(): ProcessedBroadcastDao = _processedBroadcastDao.value

  public override fun configDao(): ConfigDao = _configDao.value

  public override fun tweetDao(): TweetDao = _tweetDao.value

  public override fun telegramMessageDao(): TelegramMessageDao = _telegramMessageDao.value

  public override fun adDao(): AdDao = _adDao.value
}
