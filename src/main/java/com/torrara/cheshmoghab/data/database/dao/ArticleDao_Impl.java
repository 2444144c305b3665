/*
 * Implements ArticleDao on Room for the articles table. Writes go through three insertion adapters
 * that differ only in their conflict clause, one full-row update adapter and a set of shared
 * update and delete statements. Reads come back as full twenty-column ArticleEntity objects, as
 * thirteen-column ArticleSummary projections, or as counts, booleans, category strings or
 * per-channel statistics. Each instance method works on the single RoomDatabase in __db: one-shot
 * methods pass a Callable to CoroutinesRoom.execute, and Flow methods pass one to
 * CoroutinesRoom.createFlow, which re-runs it whenever an observed table changes. Tag lists pass
 * through the shared Converters instance in both directions, and booleans are stored as the
 * integers 1 and 0.
 */
package com.torrara.cheshmoghab.data.database.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrara.cheshmoghab.data.database.Converters;
import com.torrara.cheshmoghab.data.database.entity.ArticleEntity;
import com.torrara.cheshmoghab.data.database.entity.ArticleSummary;
import com.torrara.cheshmoghab.data.database.entity.ChannelWithStats;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Keeps one field for each fixed-SQL write, built once in the constructor and held for the life of
 * the DAO. Read queries are built again on each call instead, because their bound arguments differ
 * from call to call.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ArticleDao_Impl implements ArticleDao {
  // Shared by every adapter, statement and query below. Write methods begin and end their
  // transactions on it, and the Flow queries register with its invalidation tracker to learn when
  // the tables they read have changed.
  private final RoomDatabase __db;

  // INSERT OR ABORT adapter behind insert and insertAll. If a row breaks a uniqueness constraint,
  // the statement fails with an exception rather than skipping the row or overwriting the existing
  // one.
  private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity;

  // A shared statement like this one compiles its SQL on the first acquire and hands the same
  // compiled statement back after each release. A caller that acquires while the statement is
  // still held gets a separate, freshly compiled one.
  private final SharedSQLiteStatement __preparedStmtOfSetBookmarked;

  // Backs deleteAll. Its SQL has no WHERE clause, so bookmarked rows are removed along with all
  // the others.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Backs deleteByChannel, which removes every row of one channel whatever its bookmark or read
  // state.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  // Backs markAsRead. The flag value 1 is written into the SQL itself, so only the id is bound at
  // call time.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsRead;

  // Backs markAsUnread, the mirror of the statement above with the flag fixed at 0.
  private final SharedSQLiteStatement __preparedStmtOfMarkAsUnread;

  // Backs the no-argument markAllAsRead, which touches every row in the table.
  private final SharedSQLiteStatement __preparedStmtOfMarkAllAsRead;

  // Backs markChannelAsRead, which is limited by channel_id.
  private final SharedSQLiteStatement __preparedStmtOfMarkChannelAsRead;

  // INSERT OR IGNORE adapter behind insertOrIgnoreAll. A row that clashes with an existing one is
  // skipped, and the existing row stays as it was.
  private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity_1;

  // Backs updateContent, which rewrites the content columns of one row and leaves its read,
  // bookmark and timing columns alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateContent;

  // INSERT OR REPLACE adapter behind insertOrReplace. A clashing row is deleted, and the new row
  // is inserted in its place.
  private final EntityInsertionAdapter<ArticleEntity> __insertionAdapterOfArticleEntity_2;

  // Backs clearAllBookmarks.
  private final SharedSQLiteStatement __preparedStmtOfClearAllBookmarks;

  // Backs delete, which removes a single row by id.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Backs deleteAllExceptBookmarked.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllExceptBookmarked;

  // Backs deleteOlderThan, whose age cutoff spares bookmarked rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Backs deleteOlderThanForced, whose age cutoff applies to bookmarked rows as well.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThanForced;

  // Full-row UPDATE adapter behind update. It matches on id and writes all twenty columns from the
  // entity.
  private final EntityDeletionOrUpdateAdapter<ArticleEntity> __updateAdapterOfArticleEntity;
  // One Converters instance serves both directions: fromStringList when tags are written and
  // toStringList when they are read back.
  private final Converters __converters = new Converters();


  // Builds each adapter and shared statement against the same database. Nothing is compiled here:
  // each createQuery body is called only when its statement is first acquired, so a SQL error in
  // one of them shows up on first use, not at construction.
  public ArticleDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfArticleEntity = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes the placeholder numbers that bind uses: id is 1, channel_id is 2,
        // and so on through original_language at 20. This list and bind must change together, or
        // values land in the wrong columns.
        return "INSERT OR ABORT INTO `articles` (`id`,`channel_id`,`broadcast_id`,`title`,`content`,`summary`,`category`,`tags`,`author`,`source_url`,`image_data`,`image_mime_type`,`published_at`,`received_at`,`is_read`,`is_bookmarked`,`content_hash`,`search_normalized`,`is_translated`,`original_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one entity into the twenty placeholders. Nullable fields go through a null check
      // and bindNull. The fields id, channel_id, title, content and search_normalized are bound
      // straight with bindString, so the entity is expected to carry non-null values for them.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArticleEntity entity) {
        // Placeholder 1 is the id. Clashes are detected by the table's own constraints when the
        // statement runs; this bind does no lookup of its own.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        // A missing broadcast id is stored as SQL NULL. getByBroadcast can never return such a
        // row, because comparing NULL with a bound value is never true.
        if (entity.getBroadcastId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBroadcastId());
        }
        // Title and content are bound without a null branch, unlike summary and category, which
        // follow.
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getContent());
        if (entity.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSummary());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        // The converter flattens the tag list into one string. If it returns null, the column gets
        // NULL, and readers pass that NULL back through toStringList.
        final String _tmp = __converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourceUrl());
        }
        // Image bytes are stored as a BLOB. Every full-entity read fetches them with getBlob, so
        // the whole array is loaded with each such row.
        if (entity.getImageData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getImageData());
        }
        // The MIME type is stored beside the image bytes. Either can be NULL on its own; nothing
        // here ties the two together.
        if (entity.getImageMimeType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageMimeType());
        }
        // published_at is the sort key of every newest-first query in this class and the cutoff
        // column for the two age-based deletes.
        statement.bindLong(13, entity.getPublishedAt());
        // received_at is the column getChannelsWithStats takes its lastReceivedAt maximum from.
        statement.bindLong(14, entity.getReceivedAt());
        // Booleans are stored as integers: true becomes 1 and false becomes 0. Readers turn any
        // nonzero value back into true, and the read and bookmark filters in the SQL compare
        // against exactly 1 or 0.
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        // A null content hash is stored as NULL, and a row stored that way never satisfies
        // existsByContentHash.
        if (entity.getContentHash() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContentHash());
        }
        // search_normalized is the only column the LIKE searches in this class read. It is bound
        // without a null branch.
        statement.bindString(18, entity.getSearchNormalized());
        final int _tmp_3 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        // original_language may be NULL whatever the translated flag says; the two values are
        // bound independently.
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOriginalLanguage());
        }
      }
    };
    // The placeholders are the flag first and the id second, and setBookmarked binds them in that
    // order.
    this.__preparedStmtOfSetBookmarked = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE articles SET is_bookmarked = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no WHERE clause, the row count this statement reports is the size of the whole
        // table at the moment it runs.
        final String _query = "DELETE FROM articles";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Only channel_id is tested, so bookmarked and unread rows of that channel are deleted
        // too.
        final String _query = "DELETE FROM articles WHERE channel_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Updating an id that does not exist changes zero rows and raises no error. markAsRead
        // drops the row count, so the caller cannot tell a miss from a hit.
        final String _query = "UPDATE articles SET is_read = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsUnread = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "UPDATE articles SET is_read = 0 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAllAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows that are already read are set again, so SQLite counts every row in the table as
        // changed, not just the unread ones. markAllAsRead discards that count.
        final String _query = "UPDATE articles SET is_read = 1";
        return _query;
      }
    };
    this.__preparedStmtOfMarkChannelAsRead = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows of other channels keep their read state.
        final String _query = "UPDATE articles SET is_read = 1 WHERE channel_id = ?";
        return _query;
      }
    };
    // Adapter used by insertOrIgnoreAll. Its bind body matches the ABORT adapter line for line;
    // only the conflict clause in createQuery differs. A change to how one column is bound
    // therefore has to be repeated in all four bind methods in this constructor.
    this.__insertionAdapterOfArticleEntity_1 = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR IGNORE, a clashing row is left untouched, and the insert reports row id -1 for
        // that entity instead of throwing.
        return "INSERT OR IGNORE INTO `articles` (`id`,`channel_id`,`broadcast_id`,`title`,`content`,`summary`,`category`,`tags`,`author`,`source_url`,`image_data`,`image_mime_type`,`published_at`,`received_at`,`is_read`,`is_bookmarked`,`content_hash`,`search_normalized`,`is_translated`,`original_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArticleEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        if (entity.getBroadcastId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBroadcastId());
        }
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getContent());
        if (entity.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSummary());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        final String _tmp = __converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourceUrl());
        }
        if (entity.getImageData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getImageData());
        }
        if (entity.getImageMimeType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageMimeType());
        }
        statement.bindLong(13, entity.getPublishedAt());
        statement.bindLong(14, entity.getReceivedAt());
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getContentHash() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContentHash());
        }
        statement.bindString(18, entity.getSearchNormalized());
        final int _tmp_3 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOriginalLanguage());
        }
      }
    };
    this.__preparedStmtOfUpdateContent = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Twelve columns change. id, channel_id, broadcast_id, published_at, received_at, is_read,
        // is_bookmarked and content_hash keep their values, so read and bookmark state survive a
        // content refresh. The id is placeholder 13 because the WHERE clause follows the twelve
        // SET placeholders.
        final String _query = "UPDATE articles SET title = ?, content = ?, summary = ?, category = ?, tags = ?, author = ?, source_url = ?, image_data = ?, image_mime_type = ?, search_normalized = ?, is_translated = ?, original_language = ? WHERE id = ?";
        return _query;
      }
    };
    // Adapter used by insertOrReplace. Its binding matches the two insert adapters above.
    this.__insertionAdapterOfArticleEntity_2 = new EntityInsertionAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any row the new one clashes with and then inserts. Every column,
        // including is_read and is_bookmarked, takes the value carried by the passed entity, so a
        // bookmark on the old row is lost unless the entity repeats it.
        return "INSERT OR REPLACE INTO `articles` (`id`,`channel_id`,`broadcast_id`,`title`,`content`,`summary`,`category`,`tags`,`author`,`source_url`,`image_data`,`image_mime_type`,`published_at`,`received_at`,`is_read`,`is_bookmarked`,`content_hash`,`search_normalized`,`is_translated`,`original_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArticleEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        if (entity.getBroadcastId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBroadcastId());
        }
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getContent());
        if (entity.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSummary());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        final String _tmp = __converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourceUrl());
        }
        if (entity.getImageData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getImageData());
        }
        if (entity.getImageMimeType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageMimeType());
        }
        statement.bindLong(13, entity.getPublishedAt());
        statement.bindLong(14, entity.getReceivedAt());
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getContentHash() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContentHash());
        }
        statement.bindString(18, entity.getSearchNormalized());
        final int _tmp_3 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOriginalLanguage());
        }
      }
    };
    this.__preparedStmtOfClearAllBookmarks = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The WHERE clause limits the change to rows bookmarked now, so the returned count is the
        // number of bookmarks cleared. With 5 bookmarked rows out of 100, it reports 5, not 100.
        final String _query = "UPDATE articles SET is_bookmarked = 0 WHERE is_bookmarked = 1";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM articles WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllExceptBookmarked = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the rows whose flag is 1. The reported count is the number of rows removed.
        final String _query = "DELETE FROM articles WHERE is_bookmarked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict, and bookmarked rows are excluded. With a cutoff of 1000, an
        // unbookmarked row published at 999 is deleted, a bookmarked row at 999 is kept, and any
        // row at exactly 1000 is kept.
        final String _query = "DELETE FROM articles WHERE published_at < ? AND is_bookmarked = 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThanForced = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same strict cutoff as deleteOlderThan, but with no bookmark test. With a cutoff of 1000,
        // a bookmarked row published at 999 is deleted too.
        final String _query = "DELETE FROM articles WHERE published_at < ?";
        return _query;
      }
    };
    // Adapter used by update.
    this.__updateAdapterOfArticleEntity = new EntityDeletionOrUpdateAdapter<ArticleEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twenty SET placeholders plus a twenty-first for the WHERE key. When no row has the
        // entity's id, zero rows change and no exception is raised; OR ABORT matters only on a
        // constraint failure.
        return "UPDATE OR ABORT `articles` SET `id` = ?,`channel_id` = ?,`broadcast_id` = ?,`title` = ?,`content` = ?,`summary` = ?,`category` = ?,`tags` = ?,`author` = ?,`source_url` = ?,`image_data` = ?,`image_mime_type` = ?,`published_at` = ?,`received_at` = ?,`is_read` = ?,`is_bookmarked` = ?,`content_hash` = ?,`search_normalized` = ?,`is_translated` = ?,`original_language` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ArticleEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        if (entity.getBroadcastId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getBroadcastId());
        }
        statement.bindString(4, entity.getTitle());
        statement.bindString(5, entity.getContent());
        if (entity.getSummary() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getSummary());
        }
        if (entity.getCategory() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getCategory());
        }
        final String _tmp = __converters.fromStringList(entity.getTags());
        if (_tmp == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp);
        }
        if (entity.getAuthor() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getAuthor());
        }
        if (entity.getSourceUrl() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getSourceUrl());
        }
        if (entity.getImageData() == null) {
          statement.bindNull(11);
        } else {
          statement.bindBlob(11, entity.getImageData());
        }
        if (entity.getImageMimeType() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getImageMimeType());
        }
        statement.bindLong(13, entity.getPublishedAt());
        statement.bindLong(14, entity.getReceivedAt());
        final int _tmp_1 = entity.isRead() ? 1 : 0;
        statement.bindLong(15, _tmp_1);
        final int _tmp_2 = entity.isBookmarked() ? 1 : 0;
        statement.bindLong(16, _tmp_2);
        if (entity.getContentHash() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getContentHash());
        }
        statement.bindString(18, entity.getSearchNormalized());
        final int _tmp_3 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(19, _tmp_3);
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, entity.getOriginalLanguage());
        }
        // Placeholder 21 is the WHERE key and takes the same id as placeholder 1. The update
        // therefore targets the row whose id the entity carries and leaves that key unchanged.
        statement.bindString(21, entity.getId());
      }
    };
  }

  // Inserts the whole list in one transaction through the ABORT adapter and returns one row id per
  // entity, in list order. If any entity clashes, insertAndReturnIdsList throws before
  // setTransactionSuccessful runs, so endTransaction also rolls back the rows already inserted
  // earlier in the same call.
  @Override
  public Object insertAll(final List<ArticleEntity> articles, final Continuation<? super List<Long>> $completion) {
    // The true flag has CoroutinesRoom run the callable on Room's transaction dispatcher and
    // suspend the caller until it returns.
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          // The returned numbers are SQLite rowids, not article ids: id is a text column bound
          // with bindString.
          final List<Long> _result = __insertionAdapterOfArticleEntity.insertAndReturnIdsList(articles);
          // Marks the transaction for commit. This line is reached only when every insert in the
          // list succeeded.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          // Runs on both success and failure. Without the success mark set above, it rolls the
          // transaction back.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Pages through all articles newest first by published_at and maps each row to the
  // thirteen-column ArticleSummary, so content, tags, image bytes, content hash and search text
  // are not loaded. With limit 20 and offset 40, it returns the 41st to 60th newest rows. Rows
  // with the same published_at have no second sort key, so their relative order across pages is
  // left to SQLite.
  @Override
  public Object getRecentSummaries(final int limit, final int offset, final Continuation<? super List<ArticleSummary>> $completion) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles ORDER BY published_at DESC LIMIT ? OFFSET ?";
    // Takes a query object with two argument slots from Room's pool. Limit and offset are bound
    // here on the calling thread, before the work is handed off.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // SQLite treats a negative LIMIT as having no upper bound. An OFFSET past the last row yields
    // an empty list.
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    // Lets cancelling the calling coroutine also cancel the SQLite query running inside the
    // callable.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means no transaction: this is a plain read on Room's query dispatcher.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        // DBUtil.query runs the bound query with the signal attached. The false argument skips
        // copying the cursor into memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per call and reused for every row. A
          // missing column throws here, before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          // getCount sizes the list up front. The result holds exactly one element per matching
          // row.
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          // moveToNext starts before the first row, so an empty result skips the loop and returns
          // an empty list, never null.
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            // Nullable columns are tested with isNull before reading, so SQL NULL becomes Java
            // null explicitly.
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            // Timestamps are read with getLong, matching bindLong on the write side.
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            // Any nonzero integer reads back as true, matching the 1/0 encoding used on write.
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            // channel_id has no null branch. Every insert path writes it with bindString.
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            // Arguments are passed by position, so this order must match the ArticleSummary
            // constructor.
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed and the query object returned to Room's pool in finally, on
          // success or failure. A one-shot query runs only once, so releasing it here is final.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads the single full article with this id, or null when no row matches. Only the first row of
  // the cursor is read.
  @Override
  public Object getById(final String id, final Continuation<? super ArticleEntity> $completion) {
    // SELECT * combined with name-based index lookups keeps the mapping independent of the table's
    // physical column order.
    final String _sql = "SELECT * FROM articles WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ArticleEntity>() {
      @Override
      @Nullable
      public ArticleEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final ArticleEntity _result;
          // If moveToFirst returns false there is no match, and the method falls through to the
          // null result below.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            // A NULL tags column reaches toStringList as null; the value produced in that case
            // comes from Converters.
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            // The image BLOB is read in full for each matching row, which makes full-entity reads
            // much heavier than summaries when images are stored.
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            // search_normalized is read without a null check, in line with how it is written.
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            // All twenty values go to the ArticleEntity constructor by position, so this order
            // must match its parameter list.
            _result = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
          } else {
            // A missing row gives null, which the Continuation receives as the result.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Observes one article by id. The callable runs once when the Flow is collected and again each
  // time Room reports a write to the articles table. Invalidation is per table, so an edit to any
  // other article also causes a re-query and a new emission of this one, and null is emitted once
  // the row is gone.
  @Override
  public Flow<ArticleEntity> getByIdFlow(final String id) {
    final String _sql = "SELECT * FROM articles WHERE id = ?";
    // The query is acquired once per Flow and reused on every re-run, so its bound id stays fixed
    // for the lifetime of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    // The string array lists the tables whose changes trigger a re-query; here that is only
    // articles.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<ArticleEntity>() {
      @Override
      @Nullable
      public ArticleEntity call() throws Exception {
        // A null signal means this read cannot be interrupted through a CancellationSignal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final ArticleEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _result = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed here. The query object must stay bound, because the next
          // invalidation calls this same callable with it again.
          _cursor.close();
        }
      }

      // finalize returns the query to Room's pool once the callable itself is garbage collected,
      // that is, after the Flow and everything holding it are gone.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through one channel's full articles newest first. With limit 10 and offset 0, it returns
  // that channel's ten newest; offset 10 gives the next ten.
  @Override
  public Object getByChannelPaged(final String channelId, final int limit, final int offset, final Continuation<? super List<ArticleEntity>> $completion) {
    // The placeholders are channel, limit and offset, bound in that order below.
    final String _sql = "SELECT * FROM articles WHERE channel_id = ? ORDER BY published_at DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot substring search over search_normalized, newest first, capped at limit rows. The
  // query text is matched as given; this method applies no normalization of its own.
  @Override
  public Object search(final String query, final int limit, final Continuation<? super List<ArticleSummary>> $completion) {
    // The pattern is built in SQL: a query of abc becomes %abc%, and an empty query becomes %%,
    // which matches every row. SQLite's LIKE ignores case only for ASCII letters, and because no
    // ESCAPE clause is given, a % or _ in the query acts as a wildcard.
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || ? || '%' ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // query is bound as a value, so its characters are never parsed as SQL; only LIKE's own
    // wildcard characters have meaning inside it.
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Sets or clears the bookmark on one article. The affected-row count is dropped, so a missing id
  // completes normally with nothing changed.
  @Override
  public Object setBookmarked(final String id, final boolean bookmarked, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction begins. The outer
        // finally releases it even when the transaction or the update throws, so the cached
        // statement is not left marked as in use.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetBookmarked.acquire();
        int _argIndex = 1;
        // The boolean becomes 1 or 0 to match the stored flag.
        final int _tmp = bookmarked ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing hands the cached statement back, so the next caller reuses it instead of
          // compiling another.
          __preparedStmtOfSetBookmarked.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every article, bookmarked ones included, and returns how many rows were removed.
  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the statement removed, which is boxed
            // into the Integer result.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Same projection and paging as getRecentSummaries, limited to one channel.
  @Override
  public Object getSummariesByChannel(final String channelId, final int limit, final int offset, final Continuation<? super List<ArticleSummary>> $completion) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = ? ORDER BY published_at DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live list of one channel's newest summaries, at most limit rows. There is no offset, so the
  // Flow always shows the newest end of the channel: with limit 50, a new article pushes the
  // oldest of the 50 out of the next emission.
  @Override
  public Flow<List<ArticleSummary>> getSummariesByChannelFlow(final String channelId, final int limit) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = ? ORDER BY published_at DESC LIMIT ?";
    // Two slots, channel and limit; unlike getSummariesByChannel there is no offset.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, while the query stays bound for the next one.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live version of search, with the same LIKE match and cap. It re-runs after every write to
  // articles, so the results follow inserts, edits and deletes while the Flow is collected.
  @Override
  public Flow<List<ArticleSummary>> searchArticles(final String query, final int limit) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || ? || '%' ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the articles of one channel.
  @Override
  public Object getCountByChannel(final String channelId, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) without GROUP BY always yields exactly one row, so the zero fallback only
          // covers a cursor that comes back empty.
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot read of the newest limit full articles across all channels.
  @Override
  public Object getRecent(final int limit, final Continuation<? super List<ArticleEntity>> $completion) {
    final String _sql = "SELECT * FROM articles ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live substring search restricted to one channel.
  @Override
  public Flow<List<ArticleSummary>> searchArticlesInChannel(final String query, final String channelId, final int limit) {
    // The LIKE placeholder comes before the channel placeholder in the SQL, so query is bound at
    // 1, channelId at 2 and limit at 3. Swapping the binds would search for the channel id as
    // text.
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE search_normalized LIKE '%' || ? || '%' AND channel_id = ? ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    _argIndex = 2;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of the newest limit full articles, each row carrying content and image bytes.
  // getRecentSummariesFlow gives the same ordering without those columns.
  @Override
  public Flow<List<ArticleEntity>> getRecentFlow(final int limit) {
    final String _sql = "SELECT * FROM articles ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of every bookmarked article. The SQL has no ORDER BY and no LIMIT, so all bookmarked
  // rows are loaded in full, in whatever order SQLite returns them.
  @Override
  public Flow<List<ArticleEntity>> getBookmarked() {
    final String _sql = "SELECT * FROM articles WHERE is_bookmarked = 1";
    // Zero argument slots: nothing is bound, yet the query object is still taken from the pool and
    // later released through finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of every unread article, unbounded and unordered, with full content. Each
  // mark-as-read call triggers a re-query that drops that row from the next emission.
  @Override
  public Flow<List<ArticleEntity>> getUnread() {
    final String _sql = "SELECT * FROM articles WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live substring search limited to bookmarked rows. Unlike the other searches, it has no LIMIT
  // and no ORDER BY.
  @Override
  public Flow<List<ArticleSummary>> searchBookmarked(final String query) {
    // The bookmark test comes before the LIKE but adds no placeholder, so query is still bound at
    // position 1.
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE is_bookmarked = 1 AND search_normalized LIKE '%' || ? || '%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot count of all rows in the table.
  @Override
  public Object getTotalCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live count of unread rows. It is re-emitted after every write to articles, including writes
  // that leave the count unchanged.
  @Override
  public Flow<Integer> getUnreadCount() {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of the same unread count, for callers that need a single value rather than a
  // stream.
  @Override
  public Object getUnreadCountOnce(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // One-shot count of bookmarked rows.
  @Override
  public Object getBookmarkedCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE is_bookmarked = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Deletes all of one channel's articles, bookmarked ones included, and returns how many were
  // removed; a channel with no articles gives 0.
  @Override
  public Object deleteByChannel(final String channelId, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, channelId);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByChannel.release(_stmt);
        }
      }
    }, $completion);
  }

  // Live list of the newest summaries across all channels, capped at limit.
  @Override
  public Flow<List<ArticleSummary>> getRecentSummariesFlow(final int limit) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Marks one article read; an unknown id leaves the table unchanged.
  @Override
  public Object markAsRead(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsRead.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks one article unread again; an unknown id likewise changes nothing.
  @Override
  public Object markAsUnread(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsUnread.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAsUnread.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks every article read in one statement and one transaction.
  @Override
  public Object markAllAsRead(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAllAsRead.acquire();

        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkAllAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks all of one channel's articles read; other channels are untouched.
  @Override
  public Object markChannelAsRead(final String channelId, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkChannelAsRead.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, channelId);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfMarkChannelAsRead.release(_stmt);
        }
      }
    }, $completion);
  }

  // Marks the listed ids read with a single UPDATE whose IN list is built to fit the list size.
  // For three ids, the SQL ends in IN (?,?,?) and the ids are bound at 1, 2 and 3 in list order.
  // An id that appears twice, or matches no row, has no extra effect. Each id uses one host
  // parameter, so the list length is bounded by SQLite's parameter limit.
  @Override
  public Object markAllAsRead(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE articles SET is_read = 1 WHERE id IN (");
        final int _inputSizeids = ids.size();
        // Appends one question mark per id, separated by commas. For an empty list it appends
        // nothing, leaving IN (), which SQLite accepts as an empty set, so no row changes.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The SQL text depends on the list size, so it cannot use a cached shared statement; a new
        // one is compiled on every call.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Argument positions start at 1 and advance once per id, staying in step with the
        // placeholders appended above.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Binding is finished before the transaction begins, the same order the shared-statement
        // writes use.
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts the list in one transaction and skips rows that clash with existing ones. The returned
  // list has one entry per entity, in order, with -1 where the insert was ignored: for three
  // entities where the second clashes, the result looks like [r1, -1, r3]. A clash does not throw,
  // so the other rows still commit.
  @Override
  public Object insertOrIgnoreAll(final List<ArticleEntity> articles, final Continuation<? super List<Long>> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<List<Long>>() {
      @Override
      @NonNull
      public List<Long> call() throws Exception {
        __db.beginTransaction();
        try {
          final List<Long> _result = __insertionAdapterOfArticleEntity_1.insertAndReturnIdsList(articles);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Reports whether any row carries this content hash. EXISTS yields 1 or 0, which maps to true or
  // false. A row whose content_hash is NULL is never matched by the equality test.
  @Override
  public Object existsByContentHash(final String contentHash, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM articles WHERE content_hash = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, contentHash);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final boolean _tmpValue;
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _tmpValue = _tmp != 0;
            _result = _tmpValue;
          } else {
            // EXISTS always returns one row; false here only guards an empty cursor.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Runs the interface's default upsertAll body inside RoomDatabaseKt.withTransaction, with this
  // DAO as the receiver. Every DAO call made by that body shares one transaction and commits or
  // rolls back as a unit, so if the body throws, none of its writes remain.
  @Override
  public Object upsertAll(final List<ArticleEntity> articles, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ArticleDao.DefaultImpls.upsertAll(ArticleDao_Impl.this, articles, __cont), $completion);
  }

  // Overwrites the content fields of one article in place, matched by id. Each nullable argument
  // is written as given: passing null for summary, for example, stores NULL and clears the old
  // summary rather than keeping it. Read, bookmark and timestamp columns are not in the statement,
  // so they survive the rewrite.
  @Override
  public Object updateContent(final String id, final String title, final String content, final String summary, final String category, final List<String> tags, final String author, final String sourceUrl, final byte[] imageData, final String imageMimeType, final String searchNormalized, final boolean translated, final String originalLanguage, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateContent.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, title);
        _argIndex = 2;
        _stmt.bindString(_argIndex, content);
        _argIndex = 3;
        // Each nullable argument takes its own bindNull branch. Position 3 is summary, matching
        // the SET order in the SQL.
        if (summary == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, summary);
        }
        _argIndex = 4;
        if (category == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, category);
        }
        _argIndex = 5;
        // Tags go through the same converter as the insert paths, so stored and updated tag
        // strings share one format.
        final String _tmp = __converters.fromStringList(tags);
        if (_tmp == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, _tmp);
        }
        _argIndex = 6;
        if (author == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, author);
        }
        _argIndex = 7;
        if (sourceUrl == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, sourceUrl);
        }
        _argIndex = 8;
        if (imageData == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindBlob(_argIndex, imageData);
        }
        _argIndex = 9;
        if (imageMimeType == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, imageMimeType);
        }
        _argIndex = 10;
        // searchNormalized has no null branch. The search methods read only this column, so a
        // title or content change made without a matching change here stays invisible to search.
        _stmt.bindString(_argIndex, searchNormalized);
        _argIndex = 11;
        final int _tmp_1 = translated ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp_1);
        _argIndex = 12;
        if (originalLanguage == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, originalLanguage);
        }
        _argIndex = 13;
        // The id is bound last, at position 13, because the WHERE clause follows the twelve SET
        // placeholders.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfUpdateContent.release(_stmt);
        }
      }
    }, $completion);
  }

  // Inserts one article, replacing any row it clashes with, and returns the new rowid. Because
  // replacement deletes the old row first, values the entity does not carry, such as an earlier
  // bookmark, are not kept.
  @Override
  public Object insertOrReplace(final ArticleEntity article, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // A replaced row is deleted and a new one inserted, so the returned rowid may differ
          // from the rowid the old row had.
          final Long _result = __insertionAdapterOfArticleEntity_2.insertAndReturnId(article);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Inserts one article through the ABORT adapter. A clash throws out of this call, and the
  // transaction is rolled back.
  @Override
  public Object insert(final ArticleEntity article, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // Returns the SQLite rowid of the new row, which is separate from the text id of the
          // article.
          final Long _result = __insertionAdapterOfArticleEntity.insertAndReturnId(article);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Clears every bookmark and returns how many rows were bookmarked before the call.
  @Override
  public Object clearAllBookmarks(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAllBookmarks.acquire();

        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfClearAllBookmarks.release(_stmt);
        }
      }
    }, $completion);
  }

  // Pages through bookmarked articles newest first, as full entities.
  @Override
  public Object getBookmarkedPaged(final int limit, final int offset, final Continuation<? super List<ArticleEntity>> $completion) {
    // Unlike getBookmarked, this query orders by published_at, so the pages follow a defined
    // order.
    final String _sql = "SELECT * FROM articles WHERE is_bookmarked = 1 ORDER BY published_at DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live unread count for one channel. It re-runs on any write to articles, including writes to
  // other channels.
  @Override
  public Flow<Integer> getUnreadCountByChannel(final String channelId) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE channel_id = ? AND is_read = 0";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes one article by id, whatever its bookmark state; an unknown id does nothing.
  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes every unbookmarked article and returns how many were removed.
  @Override
  public Object deleteAllExceptBookmarked(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllExceptBookmarked.acquire();

        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAllExceptBookmarked.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the listed ids with one DELETE ... IN statement and returns the number of rows
  // actually removed. Ids that match nothing add nothing, and a repeated id counts once: for ids
  // a, b, a with both present, the result is 2. An empty list deletes nothing and returns 0.
  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        // Only the verb and the SET part differ from markAllAsRead(ids); the IN list is built and
        // bound the same way.
        _stringBuilder.append("DELETE FROM articles WHERE id IN (");
        final int _inputSizeids = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Age-based cleanup that spares bookmarks and returns the number of rows deleted. The timestamp
  // is compared with published_at, so it must use the same unit and epoch as the values stored
  // there.
  @Override
  public Object deleteOlderThan(final long timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // Age-based cleanup that also removes bookmarked rows; returns the number of rows deleted.
  @Override
  public Object deleteOlderThanForced(final long timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThanForced.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThanForced.release(_stmt);
        }
      }
    }, $completion);
  }

  // Reports whether a row with this id exists, using the same EXISTS pattern as
  // existsByContentHash.
  @Override
  public Object exists(final String id, final Continuation<? super Boolean> $completion) {
    final String _sql = "SELECT EXISTS(SELECT 1 FROM articles WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final boolean _tmpValue;
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _tmpValue = _tmp != 0;
            _result = _tmpValue;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Loads every article that shares one broadcast id, newest first, as full entities, with no
  // limit.
  @Override
  public Object getByBroadcast(final String broadcastId, final Continuation<? super List<ArticleEntity>> $completion) {
    final String _sql = "SELECT * FROM articles WHERE broadcast_id = ? ORDER BY published_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, broadcastId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live list of one category's full articles, newest first and unbounded. Uncategorised rows,
  // whose category is NULL, are never part of it.
  @Override
  public Flow<List<ArticleEntity>> getByCategory(final String category) {
    final String _sql = "SELECT * FROM articles WHERE category = ? ORDER BY published_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Paged one-shot form of getByCategory. The placeholders are category, limit and offset.
  @Override
  public Object getByCategoryPaged(final String category, final int limit, final int offset, final Continuation<? super List<ArticleEntity>> $completion) {
    final String _sql = "SELECT * FROM articles WHERE category = ? ORDER BY published_at DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 3;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live list of all of one channel's full articles, newest first, with no limit.
  @Override
  public Flow<List<ArticleEntity>> getByChannel(final String channelId) {
    final String _sql = "SELECT * FROM articles WHERE channel_id = ? ORDER BY published_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live list of distinct non-null categories in ascending order. SQLite's default BINARY
  // collation compares bytes, so uppercase sorts before lowercase: Zeta comes before alpha.
  @Override
  public Flow<List<String>> getCategories() {
    // WHERE category IS NOT NULL keeps uncategorised rows out of the list.
    final String _sql = "SELECT DISTINCT category FROM articles WHERE category IS NOT NULL ORDER BY category ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Only one column is selected, so values are read by position 0 rather than by name.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
            _item = null;
            } else {
            _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same category list, restricted to one channel's articles.
  @Override
  public Flow<List<String>> getCategoriesByChannel(final String channelId) {
    final String _sql = "SELECT DISTINCT category FROM articles WHERE channel_id = ? AND category IS NOT NULL ORDER BY category ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
            _item = null;
            } else {
            _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot form of getCategories.
  @Override
  public Object getCategoriesOnce(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT category FROM articles WHERE category IS NOT NULL ORDER BY category ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
            _item = null;
            } else {
            _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live per-channel statistics. Articles are joined to channels by channel id and grouped, so
  // each result row is a channel with at least one article and a matching channels row. A channel
  // with no articles does not appear, and neither do articles whose channel id has no channels
  // row.
  @Override
  public Flow<List<ChannelWithStats>> getChannelsWithStats() {
    // For a channel with three articles received at 10, 20 and 30, one of them unread, the row
    // reads lastReceivedAt 30, totalCount 3 and unreadCount 1. The column aliases are the names
    // the lookups below search for.
    final String _sql = "SELECT a.channel_id AS id, c.name AS name, c.name_fa AS nameFa, MAX(a.received_at) AS lastReceivedAt, COUNT(*) AS totalCount, SUM(CASE WHEN a.is_read = 0 THEN 1 ELSE 0 END) AS unreadCount FROM articles a JOIN channels c ON c.id = a.channel_id GROUP BY a.channel_id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are observed, so a change to a channel's name re-emits the list, just as an
    // article change does.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles", "channels"}, new Callable<List<ChannelWithStats>>() {
      @Override
      @NonNull
      public List<ChannelWithStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "nameFa");
          final int _cursorIndexOfLastReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "lastReceivedAt");
          final int _cursorIndexOfTotalCount = CursorUtil.getColumnIndexOrThrow(_cursor, "totalCount");
          final int _cursorIndexOfUnreadCount = CursorUtil.getColumnIndexOrThrow(_cursor, "unreadCount");
          final List<ChannelWithStats> _result = new ArrayList<ChannelWithStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelWithStats _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            // nameFa is the only column here read with a null check; name is read directly.
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final long _tmpLastReceivedAt;
            // The maximum of received_at within the group, so it reflects the latest arrival, not
            // the latest publication.
            _tmpLastReceivedAt = _cursor.getLong(_cursorIndexOfLastReceivedAt);
            final int _tmpTotalCount;
            // COUNT(*) counts every article in the channel, read or not.
            _tmpTotalCount = _cursor.getInt(_cursorIndexOfTotalCount);
            final int _tmpUnreadCount;
            // The CASE adds 1 for each unread row and 0 for each read one.
            _tmpUnreadCount = _cursor.getInt(_cursorIndexOfUnreadCount);
            _item = new ChannelWithStats(_tmpId,_tmpName,_tmpNameFa,_tmpLastReceivedAt,_tmpTotalCount,_tmpUnreadCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Counts the articles in one category.
  @Override
  public Object getCountByCategory(final String category, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Counts the articles that match both a channel and a category; the channel is bound first.
  @Override
  public Object getCountByChannelAndCategory(final String channelId, final String category, final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM articles WHERE channel_id = ? AND category = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, category);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            final int _tmpValue;
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Live summaries for one category, newest first, capped at limit.
  @Override
  public Flow<List<ArticleSummary>> getRecentSummariesByCategoryFlow(final String category, final int limit) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE category = ? ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    _argIndex = 2;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Live summaries that match both a channel and a category, capped at limit, bound as channel,
  // category and limit.
  @Override
  public Flow<List<ArticleSummary>> getSummariesByChannelAndCategoryFlow(final String channelId, final String category, final int limit) {
    final String _sql = "SELECT id, title, summary, category, author, source_url, published_at, received_at, is_read, is_bookmarked, channel_id, is_translated, original_language FROM articles WHERE channel_id = ? AND category = ? ORDER BY published_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, category);
    _argIndex = 3;
    _statement.bindLong(_argIndex, limit);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"articles"}, new Callable<List<ArticleSummary>>() {
      @Override
      @NonNull
      public List<ArticleSummary> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleSummary> _result = new ArrayList<ArticleSummary>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleSummary _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_1 != 0;
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleSummary(_tmpId,_tmpTitle,_tmpSummary,_tmpCategory,_tmpAuthor,_tmpSourceUrl,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpChannelId,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Pages through unread articles newest first. The set shifts as rows are marked read: if a
  // caller reads offset 0 with limit 20, marks those 20 read and then asks for offset 20, the rows
  // that were 21st to 40th are now 1st to 20th and are passed over.
  @Override
  public Object getUnreadPaged(final int limit, final int offset, final Continuation<? super List<ArticleEntity>> $completion) {
    final String _sql = "SELECT * FROM articles WHERE is_read = 0 ORDER BY published_at DESC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, limit);
    _argIndex = 2;
    _statement.bindLong(_argIndex, offset);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ArticleEntity>>() {
      @Override
      @NonNull
      public List<ArticleEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfSummary = CursorUtil.getColumnIndexOrThrow(_cursor, "summary");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfTags = CursorUtil.getColumnIndexOrThrow(_cursor, "tags");
          final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
          final int _cursorIndexOfSourceUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "source_url");
          final int _cursorIndexOfImageData = CursorUtil.getColumnIndexOrThrow(_cursor, "image_data");
          final int _cursorIndexOfImageMimeType = CursorUtil.getColumnIndexOrThrow(_cursor, "image_mime_type");
          final int _cursorIndexOfPublishedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "published_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfIsRead = CursorUtil.getColumnIndexOrThrow(_cursor, "is_read");
          final int _cursorIndexOfIsBookmarked = CursorUtil.getColumnIndexOrThrow(_cursor, "is_bookmarked");
          final int _cursorIndexOfContentHash = CursorUtil.getColumnIndexOrThrow(_cursor, "content_hash");
          final int _cursorIndexOfSearchNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "search_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<ArticleEntity> _result = new ArrayList<ArticleEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ArticleEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            if (_cursor.isNull(_cursorIndexOfBroadcastId)) {
              _tmpBroadcastId = null;
            } else {
              _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            }
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            final String _tmpSummary;
            if (_cursor.isNull(_cursorIndexOfSummary)) {
              _tmpSummary = null;
            } else {
              _tmpSummary = _cursor.getString(_cursorIndexOfSummary);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final List<String> _tmpTags;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfTags);
            }
            _tmpTags = __converters.toStringList(_tmp);
            final String _tmpAuthor;
            if (_cursor.isNull(_cursorIndexOfAuthor)) {
              _tmpAuthor = null;
            } else {
              _tmpAuthor = _cursor.getString(_cursorIndexOfAuthor);
            }
            final String _tmpSourceUrl;
            if (_cursor.isNull(_cursorIndexOfSourceUrl)) {
              _tmpSourceUrl = null;
            } else {
              _tmpSourceUrl = _cursor.getString(_cursorIndexOfSourceUrl);
            }
            final byte[] _tmpImageData;
            if (_cursor.isNull(_cursorIndexOfImageData)) {
              _tmpImageData = null;
            } else {
              _tmpImageData = _cursor.getBlob(_cursorIndexOfImageData);
            }
            final String _tmpImageMimeType;
            if (_cursor.isNull(_cursorIndexOfImageMimeType)) {
              _tmpImageMimeType = null;
            } else {
              _tmpImageMimeType = _cursor.getString(_cursorIndexOfImageMimeType);
            }
            final long _tmpPublishedAt;
            _tmpPublishedAt = _cursor.getLong(_cursorIndexOfPublishedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final boolean _tmpIsRead;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsRead);
            _tmpIsRead = _tmp_1 != 0;
            final boolean _tmpIsBookmarked;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsBookmarked);
            _tmpIsBookmarked = _tmp_2 != 0;
            final String _tmpContentHash;
            if (_cursor.isNull(_cursorIndexOfContentHash)) {
              _tmpContentHash = null;
            } else {
              _tmpContentHash = _cursor.getString(_cursorIndexOfContentHash);
            }
            final String _tmpSearchNormalized;
            _tmpSearchNormalized = _cursor.getString(_cursorIndexOfSearchNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfIsTranslated);
            _tmpIsTranslated = _tmp_3 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            _item = new ArticleEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTitle,_tmpContent,_tmpSummary,_tmpCategory,_tmpTags,_tmpAuthor,_tmpSourceUrl,_tmpImageData,_tmpImageMimeType,_tmpPublishedAt,_tmpReceivedAt,_tmpIsRead,_tmpIsBookmarked,_tmpContentHash,_tmpSearchNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Rewrites every column of the row whose id matches the entity, in one transaction. The count
  // from handle is dropped, so an entity with no stored row changes nothing and the call completes
  // normally.
  @Override
  public Object update(final ArticleEntity article, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity through the adapter's bind and runs the UPDATE once.
          __updateAdapterOfArticleEntity.handle(article);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Converters is created directly as the __converters field instead of being supplied by the
  // database, so this DAO declares no required converter types.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
