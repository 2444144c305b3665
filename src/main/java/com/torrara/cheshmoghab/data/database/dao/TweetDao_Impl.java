/*
 * Stores and reads tweets in a Room database, converting TweetEntity objects to rows of the tweets
 * table and back. Write methods are suspend functions run through CoroutinesRoom.execute, and each
 * wraps its statement in an explicit transaction. Read methods return Flows that run their query
 * once when collected and again whenever Room reports a change to the tweets table. The insert
 * statement and three delete statements are built once in the constructor and reused across calls.
 * A single Converters instance turns the two tag lists into one text column on insert and back
 * into lists on every read. The column order in the insert binder, and the column names that each
 * reader looks up, must stay in step with the tweets schema.
 */
package com.torrara.cheshmoghab.data.database.dao;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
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
import com.torrara.cheshmoghab.data.database.entity.AuthorWithStats;
import com.torrara.cheshmoghab.data.database.entity.TweetEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TweetDao_Impl implements TweetDao {
  // Every statement, transaction and Flow in this class runs against this database. It is also
  // passed to each statement holder, so they all compile against the same database.
  private final RoomDatabase __db;

  // Insert helper built in the constructor. It reuses one compiled INSERT statement and calls bind
  // once for each entity in the list it is given.
  private final EntityInsertionAdapter<TweetEntity> __insertionAdapterOfTweetEntity;

  // One converter instance is shared by the insert binder, which flattens the tag lists, and by
  // every reader, which rebuilds them. Because both directions use the same object, they always
  // agree on the stored text format.
  private final Converters __converters = new Converters();

  // Reusable delete statement. Each acquire must be matched by a release, which is why every
  // method that uses a holder releases it in an outer finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Holder for the unconditional delete, with the same acquire and release contract.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Holder for the single-author delete. It has exactly one placeholder, which deleteByAuthor
  // fills.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByAuthor;

  // Only sets up the statement holders. Each holder supplies its SQL through createQuery and is
  // used later by the write methods.
  public TweetDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTweetEntity = new EntityInsertionAdapter<TweetEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip any row that would break a table constraint, such as a key
        // that already exists, instead of aborting the statement. Re-inserting a stored tweet
        // therefore leaves the existing row untouched and does not fail the rest of the batch. The
        // fifteen columns listed here fix the placeholder numbers that bind uses, from 1 for id to
        // 15 for text_normalized.
        return "INSERT OR IGNORE INTO `tweets` (`id`,`author_username`,`author_name`,`text`,`thread_id`,`is_retweet`,`posted_at`,`received_at`,`category`,`category_fa`,`category_tags`,`category_fa_tags`,`is_translated`,`original_language`,`text_normalized`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TweetEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery. Adding or reordering
        // a column means renumbering every later bind call. The first four values are bound
        // directly, with no null check.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getAuthorUsername());
        statement.bindString(3, entity.getAuthorName());
        statement.bindString(4, entity.getText());
        // thread_id is optional. A null value is bound as SQL NULL, and the readers turn NULL back
        // into Java null.
        if (entity.getThreadId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getThreadId());
        }
        // SQLite has no boolean type, so is_retweet is stored as INTEGER 1 for true and 0 for
        // false. The readers treat any non-zero value as true.
        final int _tmp = entity.isRetweet() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // Both timestamps are stored as plain long values. Most readers sort by posted_at,
        // deleteOlderThan compares against received_at, and getAuthorsWithStats takes the maximum
        // of received_at.
        statement.bindLong(7, entity.getPostedAt());
        statement.bindLong(8, entity.getReceivedAt());
        // category and category_fa are nullable and take SQL NULL when absent.
        // getDistinctCategoryFa later drops both NULL and empty category_fa values.
        if (entity.getCategory() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCategory());
        }
        if (entity.getCategoryFa() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getCategoryFa());
        }
        // The first tag list is flattened to a single string by Converters. If that returns null,
        // the column gets NULL. On read, the NULL is passed back to toStringList unchanged.
        final String _tmp_1 = __converters.fromStringList(entity.getCategoryTags());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        // The second tag list is handled the same way and bound to placeholder 12.
        final String _tmp_2 = __converters.fromStringList(entity.getCategoryFaTags());
        if (_tmp_2 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_2);
        }
        // is_translated uses the same 1/0 encoding as is_retweet, at placeholder 13.
        final int _tmp_3 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(13, _tmp_3);
        // original_language is optional and becomes NULL when absent.
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOriginalLanguage());
        }
        // text_normalized is the column every LIKE search in this class matches against. It is
        // bound exactly as given, and the searches apply no change to it or to the query, so any
        // normalization must already be done by the time this value is inserted.
        statement.bindString(15, entity.getTextNormalized());
      }
    };
    // The comparison is a strict less-than. With a threshold of 1000, a row received at 999 is
    // deleted and a row received at exactly 1000 is kept.
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tweets WHERE received_at < ?";
        return _query;
      }
    };
    // Removes every row, but the table itself remains.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tweets";
        return _query;
      }
    };
    // Only the column side goes through LOWER, so the bound username must already be lower-case to
    // match. A stored "Alice" is removed by "alice" but not by "Alice". getByAuthor, by contrast,
    // lowers both sides.
    this.__preparedStmtOfDeleteByAuthor = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM tweets WHERE LOWER(author_username) = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction, so either every row that was not ignored is
  // committed, or nothing is if a step throws. The Object return type is Kotlin's suspend
  // convention: it carries either the result or the suspension marker.
  @Override
  public Object insertAll(final List<TweetEntity> tweets, final Continuation<? super Unit> $completion) {
    // The true flag tells Room this work is transactional, so it runs on Room's transaction
    // executor. The caller's coroutine suspends until the callable finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached. An exception from insert skips that call, so the whole batch rolls back.
        __db.beginTransaction();
        try {
          // Binds and executes each entity in list order, reusing the adapter's compiled
          // statement.
          __insertionAdapterOfTweetEntity.insert(tweets);
          __db.setTransactionSuccessful();
          // Returning from inside the try still runs the finally block, so the commit happens in
          // endTransaction after this value is produced.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Runs the default replaceAll body declared in TweetDao inside withTransaction. Every DAO call
  // that body makes on this instance therefore belongs to one outer transaction, and all of them
  // commit or roll back together.
  @Override
  public Object replaceAll(final List<TweetEntity> list, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TweetDao.DefaultImpls.replaceAll(TweetDao_Impl.this, list, __cont), $completion);
  }

  // Deletes all tweets whose received_at is below threshold and returns Unit. The number of
  // removed rows is not reported.
  @Override
  public Object deleteOlderThan(final long threshold, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the holder's compiled statement, or a fresh one if another caller is
        // using it. The argument is bound before the transaction starts. The outer finally
        // releases the statement whether the delete commits, rolls back or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, threshold);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of affected rows. This method discards it.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            // The inner finally ends the transaction before the outer finally releases the
            // statement. This nesting order keeps the statement in use until the transaction is
            // closed.
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears the table in one transaction, using the same acquire, transaction and release structure
  // as deleteOlderThan.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // There are no parameters, so the statement is executed exactly as acquired.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns how many rows were removed, which is 0 when no stored author_username lowers to the
  // given value.
  @Override
  public Object deleteByAuthor(final String username,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByAuthor.acquire();
        int _argIndex = 1;
        // Fills the only placeholder. The lower-case precondition described at the statement's SQL
        // applies to this argument.
        _stmt.bindString(_argIndex, username);
        try {
          __db.beginTransaction();
          try {
            // The int row count is boxed to Integer to serve as the suspend result. It is returned
            // only after the success flag is set.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteByAuthor.release(_stmt);
        }
      }
    }, $completion);
  }

  // Deletes the rows of several authors with one statement in one transaction, and returns the
  // total number of rows removed across all names.
  @Override
  public Object deleteByAuthors(final List<String> usernames, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built on every call because the IN list needs one placeholder per username.
        // For ["a","b","c"] the text ends in "IN (?,?,?)", and the three names bind to positions
        // 1, 2 and 3.
        final StringBuilder _stringBuilder = new StringBuilder("DELETE FROM tweets WHERE LOWER(author_username) IN (");
        StringUtil.appendPlaceholders(_stringBuilder, usernames.size());
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // A statement is compiled here on every call instead of reusing a shared holder, because
        // the number of placeholders changes with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Names are bound in the list's iteration order. As in deleteByAuthor, only the column
        // side is lowered, so each name must be lower-case to match. A name that appears twice
        // simply matches the same rows twice in the IN test.
        for (final String _item : usernames) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Compiling and binding happen before the transaction begins. Only the delete itself and
        // the success flag are inside it.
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

  // Emits the 200 most recently posted tweets, newest first, and emits a new list after every
  // change to the tweets table.
  @Override
  public Flow<List<TweetEntity>> getAll() {
    // LIMIT is applied after ORDER BY, so the cap keeps the newest 200 rows by posted_at. Older
    // rows remain in the table but are never emitted by this Flow.
    final String _sql = "SELECT * FROM tweets ORDER BY posted_at DESC LIMIT 200";
    // The query object is created once per call to getAll, with zero arguments, and reused on
    // every re-run of the Flow. It is released in finalize rather than after each run, because
    // later emissions still need it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // false means the query runs without a wrapping transaction. The table array lists the tables
    // whose invalidation triggers a new emission, here only tweets.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        // Each run opens a new cursor. The finally block closes it even if a column lookup or a
        // row conversion throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop, so the
          // column order of SELECT * does not matter. getColumnIndexOrThrow throws if a name is
          // missing, which surfaces a schema mismatch as an error in the Flow.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // Sizing the list from getCount avoids regrowing it. An empty table gives an empty list,
          // never null.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            // Columns that the binder always fills are read directly. Nullable columns are checked
            // with isNull first, so a SQL NULL becomes Java null rather than being read as a
            // string.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            // Any non-zero integer reads as true, which matches the 1/0 written by the binder.
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            // received_at is read as a long, at full width, matching how it was bound.
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            // The tag text, or null when the column is NULL, is passed to toStringList. That
            // converter alone decides which list a NULL column yields.
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            // The second tag column is decoded the same way, through the same converter instance.
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            // Constructor arguments follow the same fifteen-field order as the insert columns.
            // Adding a column means editing this call in every reader as well as bind.
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the query object to Room once this Callable is finalized. That can only happen
      // after the Flow holding it is no longer referenced, so the bound query stays valid for
      // every emission.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits all tweets of one author, newest first, with no row limit. Both sides go through LOWER,
  // so "Alice" and "ALICE" select the same rows.
  @Override
  public Flow<List<TweetEntity>> getByAuthor(final String username) {
    final String _sql = "SELECT * FROM tweets WHERE LOWER(author_username) = LOWER(?) ORDER BY posted_at DESC";
    // The single argument is bound once, at Flow creation. Every re-emission filters by that same
    // username, so a different author needs a new call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, username);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        // Each invalidation re-runs this same bound query on a new cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // Rows arrive in posted_at descending order, and the list keeps that order.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            // Builds each entity exactly as getAll does, so both Flows produce identical objects
            // for the same row.
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases this Flow's own query object, which is separate from the one used by getAll.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits tweets whose category_fa equals the argument, newest first. The comparison uses = with
  // no LOWER. Rows with NULL category_fa never match, because NULL = x is never true in SQL.
  @Override
  public Flow<List<TweetEntity>> getByCategory(final String category) {
    final String _sql = "SELECT * FROM tweets WHERE category_fa = ? ORDER BY posted_at DESC";
    // The category is bound once at Flow creation and stays fixed for the life of the Flow.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // An empty result still yields an empty list, which the Flow emits like any other
          // result.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Tied to this Flow's lifetime, like the finalize blocks of the other readers.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits tweets whose text_normalized contains the query as a substring, newest first, across all
  // authors.
  @Override
  public Flow<List<TweetEntity>> search(final String query) {
    // The || operator wraps the argument in wildcards, so the query "rain" becomes the pattern
    // "%rain%". An empty query gives "%%", which matches every row whose text_normalized is not
    // NULL. With no ESCAPE clause, any % or _ in the query also acts as a wildcard.
    final String _sql = "SELECT * FROM tweets WHERE text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The query is bound once. A new search term needs a new call and therefore a new Flow.
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // The mapping below matches that of the other entity readers. Only the WHERE clause
          // differs.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the search query object when the Flow's Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the total number of rows in tweets, re-emitting after each change to the table.
  @Override
  public Flow<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM tweets";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) with no GROUP BY always returns exactly one row, so moveToFirst succeeds. An
          // empty table yields 0 through getInt, and the else branch is a fallback to 0 when no
          // row comes back.
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp;
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the distinct non-empty category_fa values in ascending order, re-emitting whenever
  // tweets changes.
  @Override
  public Flow<List<String>> getDistinctCategoryFa() {
    // The WHERE clause drops both NULL and '' values, so every emitted string is non-empty.
    // DISTINCT collapses repeats, and ORDER BY sorts with the column's collation.
    final String _sql = "SELECT DISTINCT category_fa FROM tweets WHERE category_fa IS NOT NULL AND category_fa != '' ORDER BY category_fa ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Column 0 is the only selected column. The WHERE clause ensures it is never NULL, so
            // no isNull check is done.
            _item = _cursor.getString(0);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one summary row per author, giving the latest receive time and the number of stored
  // tweets.
  @Override
  public Flow<List<AuthorWithStats>> getAuthorsWithStats() {
    // Rows are grouped by both author_username and author_name, so a username whose rows carry two
    // different names appears twice, each with its own count. Grouping uses the stored
    // author_username, not LOWER as the author filters do. Example: three rows received at 10, 20
    // and 30 give lastReceivedAt 30 and totalCount 3. Authors are ordered by most recent receipt,
    // and ties are broken by name ascending.
    final String _sql = "\n"
            + "        SELECT author_username AS username,\n"
            + "               author_name AS name,\n"
            + "               MAX(received_at) AS lastReceivedAt,\n"
            + "               COUNT(*) AS totalCount\n"
            + "        FROM tweets\n"
            + "        GROUP BY author_username, author_name\n"
            + "        ORDER BY lastReceivedAt DESC, author_name ASC\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<AuthorWithStats>>() {
      @Override
      @NonNull
      public List<AuthorWithStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each group produces one AuthorWithStats. An empty table gives no groups and an empty
          // list.
          final List<AuthorWithStats> _result = new ArrayList<AuthorWithStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AuthorWithStats _item;
            final String _tmpUsername;
            // Values are read by position 0 to 3, in the order of the select list, not by alias.
            // Reordering the select list changes which value lands in each field.
            _tmpUsername = _cursor.getString(0);
            final String _tmpName;
            _tmpName = _cursor.getString(1);
            final long _tmpLastReceivedAt;
            _tmpLastReceivedAt = _cursor.getLong(2);
            final int _tmpTotalCount;
            // COUNT(*) is at least 1 for any group that exists, so totalCount is never 0 here.
            _tmpTotalCount = _cursor.getInt(3);
            _item = new AuthorWithStats(_tmpUsername,_tmpName,_tmpLastReceivedAt,_tmpTotalCount);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits one author's tweets whose text_normalized contains the query, newest first. The author
  // match ignores case on both sides, as in getByAuthor.
  @Override
  public Flow<List<TweetEntity>> searchByAuthor(final String username, final String query) {
    // Combines the author filter from getByAuthor with the substring pattern from search. A row
    // must pass both, so an empty query returns that author's rows that have a non-NULL
    // text_normalized.
    final String _sql = "SELECT * FROM tweets WHERE LOWER(author_username) = LOWER(?) AND text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, username);
    // Placeholders are numbered by their position in the SQL text: the first ? takes the username
    // and the second takes the search text. Swapping these bindings would silently match the wrong
    // columns.
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // Rows are converted with the same per-column rules as every other entity reader in this
          // class.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the two-argument query object when the Flow's Callable is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits tweets that have exactly the given category_fa and contain the query in text_normalized,
  // newest first.
  @Override
  public Flow<List<TweetEntity>> searchInCategory(final String category, final String query) {
    // The category uses = and the text uses the "%query%" pattern. A NULL category_fa or a NULL
    // text_normalized excludes the row.
    final String _sql = "SELECT * FROM tweets WHERE category_fa = ? AND text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, category);
    // Position 1 takes the category and position 2 takes the query, matching the order of the ?
    // marks in the SQL.
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"tweets"}, new Callable<List<TweetEntity>>() {
      @Override
      @NonNull
      public List<TweetEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAuthorUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "author_username");
          final int _cursorIndexOfAuthorName = CursorUtil.getColumnIndexOrThrow(_cursor, "author_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfThreadId = CursorUtil.getColumnIndexOrThrow(_cursor, "thread_id");
          final int _cursorIndexOfIsRetweet = CursorUtil.getColumnIndexOrThrow(_cursor, "is_retweet");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          // The list is filled in posted_at descending order, as the ORDER BY sets.
          final List<TweetEntity> _result = new ArrayList<TweetEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TweetEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpAuthorUsername;
            _tmpAuthorUsername = _cursor.getString(_cursorIndexOfAuthorUsername);
            final String _tmpAuthorName;
            _tmpAuthorName = _cursor.getString(_cursorIndexOfAuthorName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpThreadId;
            if (_cursor.isNull(_cursorIndexOfThreadId)) {
              _tmpThreadId = null;
            } else {
              _tmpThreadId = _cursor.getString(_cursorIndexOfThreadId);
            }
            final boolean _tmpIsRetweet;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsRetweet);
            _tmpIsRetweet = _tmp != 0;
            final long _tmpPostedAt;
            _tmpPostedAt = _cursor.getLong(_cursorIndexOfPostedAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryFa;
            if (_cursor.isNull(_cursorIndexOfCategoryFa)) {
              _tmpCategoryFa = null;
            } else {
              _tmpCategoryFa = _cursor.getString(_cursorIndexOfCategoryFa);
            }
            final List<String> _tmpCategoryTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp_1);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_2);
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
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            _item = new TweetEntity(_tmpId,_tmpAuthorUsername,_tmpAuthorName,_tmpText,_tmpThreadId,_tmpIsRetweet,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpIsTranslated,_tmpOriginalLanguage,_tmpTextNormalized);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The last reader's finalize also releases only its own query object.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list, so this DAO declares no converters that the database must supply.
  // Converters is instead created directly in the __converters field.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
