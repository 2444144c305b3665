/*
 * Stores and reads Telegram message rows in the `telegram_messages` SQLite table through Room.
 * Write operations (insert, replace, the delete variants) are suspend functions: each runs its SQL
 * on Room's coroutine executor inside a transaction and resumes the caller through the supplied
 * Continuation. Read operations return Kotlin Flows built by CoroutinesRoom.createFlow, which run
 * the query again whenever Room reports a change to `telegram_messages`. Each read maps every
 * cursor row to a TelegramMessageEntity, AuthorWithStats, String or count. State shared across all
 * methods is the RoomDatabase, one Converters instance for the tag-list columns, and three
 * reusable prepared delete statements.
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
import com.torrara.cheshmoghab.data.database.entity.TelegramMessageEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements TelegramMessageDao directly against RoomDatabase: every method builds SQL, binds its
 * arguments positionally from index 1, and either writes inside a transaction or reads into a Flow
 * that re-queries on table invalidation.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TelegramMessageDao_Impl implements TelegramMessageDao {
  // The database that every transaction, statement, cursor query and Flow in this class goes
  // through; it is fixed by the constructor and never reassigned.
  private final RoomDatabase __db;

  // Holds the INSERT OR IGNORE statement and the bind logic that copies one entity's fourteen
  // fields into it; insertAll hands it the whole list at once.
  private final EntityInsertionAdapter<TelegramMessageEntity> __insertionAdapterOfTelegramMessageEntity;

  // A single Converters instance used both when binding tag lists on insert and when reading them
  // back in every entity query, so the string form written and the string form parsed always go
  // through the same converter.
  private final Converters __converters = new Converters();

  // Reusable statement for deleteOlderThan; each call must acquire it and release it afterwards so
  // the next call can reuse it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  // Reusable statement for deleteAll, with no bound parameters.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable statement for deleteByChannel, with one bound parameter for the username.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  // Wires the insertion adapter and the three shared delete statements to the given database; it
  // runs no SQL itself, and each statement's text comes from its createQuery.
  public TelegramMessageDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTelegramMessageEntity = new EntityInsertionAdapter<TelegramMessageEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // OR IGNORE makes SQLite skip any row that would break a uniqueness constraint on the
        // table and keep the row already stored, without failing the batch. The column list order
        // fixes the bind indexes used below: id is 1, original_language is 14.
        return "INSERT OR IGNORE INTO `telegram_messages` (`id`,`channel_username`,`channel_name`,`text`,`forwarded_from`,`posted_at`,`received_at`,`category`,`category_fa`,`category_tags`,`category_fa_tags`,`text_normalized`,`is_translated`,`original_language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final TelegramMessageEntity entity) {
        // The first four fields are bound with no null check, so the entity is expected to carry
        // non-null values for id, channel username, channel name and text.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getChannelUsername());
        statement.bindString(3, entity.getChannelName());
        statement.bindString(4, entity.getText());
        // Nullable fields take a null check: a null value is stored as SQL NULL, which the readers
        // below turn back into null through isNull.
        if (entity.getForwardedFrom() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getForwardedFrom());
        }
        // Both timestamps are stored as INTEGER longs; deleteOlderThan compares against
        // received_at, while every entity query orders by posted_at.
        statement.bindLong(6, entity.getPostedAt());
        statement.bindLong(7, entity.getReceivedAt());
        if (entity.getCategory() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCategory());
        }
        if (entity.getCategoryFa() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCategoryFa());
        }
        // The tag list is flattened to one string by Converters; when the converter yields null
        // the column holds NULL, and on read that NULL is passed back through toStringList.
        final String _tmp = __converters.fromStringList(entity.getCategoryTags());
        if (_tmp == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp);
        }
        // Same flattening as the previous column, applied to the second tag list and bound at
        // index 11.
        final String _tmp_1 = __converters.fromStringList(entity.getCategoryFaTags());
        if (_tmp_1 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_1);
        }
        // The normalized text is bound without a null check; it is the column every search method
        // matches with LIKE.
        statement.bindString(12, entity.getTextNormalized());
        // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false; readers
        // treat any nonzero value as true.
        final int _tmp_2 = entity.isTranslated() ? 1 : 0;
        statement.bindLong(13, _tmp_2);
        if (entity.getOriginalLanguage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getOriginalLanguage());
        }
      }
    };
    // Deletes by received_at with a strict less-than: with threshold 1000, a row received at 999
    // is removed and one received at exactly 1000 is kept.
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM telegram_messages WHERE received_at < ?";
        return _query;
      }
    };
    // Unconditional delete that empties the table; the Flows below then re-run and, for example,
    // getCount emits 0.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM telegram_messages";
        return _query;
      }
    };
    // Only the stored column is lowercased, not the bound value: stored "NewsChan" matches the
    // argument "newschan" but not "NewsChan", so the argument must already be lowercase for a
    // match.
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM telegram_messages WHERE LOWER(channel_username) = ?";
        return _query;
      }
    };
  }

  // Inserts the whole list in one transaction on Room's write path: either every non-ignored row
  // is committed or, if an exception escapes, none are. An empty list commits an empty
  // transaction.
  @Override
  public Object insertAll(final List<TelegramMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The explicit transaction groups all the per-row inserts into one commit instead of one
        // commit per row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTelegramMessageEntity.insert(messages);
          // Marks success only after every row has been inserted; if insert throws first, this
          // line is skipped and endTransaction rolls back.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          // Always runs, so the transaction is closed whether the insert succeeded or threw; the
          // outcome depends on whether the line above was reached.
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // The body of replaceAll comes from the interface's default implementation, which receives this
  // instance, so DAO calls it makes go through the methods of this class.
  @Override
  public Object replaceAll(final List<TelegramMessageEntity> messages,
      final Continuation<? super Unit> $completion) {
    // Runs the interface's default replaceAll inside a database transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TelegramMessageDao.DefaultImpls.replaceAll(TelegramMessageDao_Impl.this, messages, __cont), $completion);
  }

  // Runs the shared received_at delete in a transaction; the number of rows removed is discarded
  // and the caller only resumes with Unit.
  @Override
  public Object deleteOlderThan(final long threshold, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquire happens before the try, so if acquire itself fails there is no statement to
        // release; once acquired, the outer finally always returns it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        // The threshold is bound on each call because the statement object is reused and keeps no
        // binding from earlier calls that can be relied on.
        _stmt.bindLong(1, threshold);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete runs the DELETE; its row count is ignored in this method.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing in the outer finally returns the statement even when the transaction fails,
          // so a thrown delete does not leave the shared statement held.
          __preparedStmtOfDeleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  // Clears every row inside a transaction using the shared delete-all statement; the caller
  // resumes with Unit.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same acquire-then-release pairing as deleteOlderThan, with nothing to bind.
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

  // Deletes one channel's rows and resumes the caller with the count of removed rows. Because only
  // the column is lowercased in SQL, the argument must be lowercase to match.
  @Override
  public Object deleteByChannel(final String channelUsername,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        // The username is bound as given; no lowercasing happens on this side, and the stored
        // value is lowercased by the SQL.
        _stmt.bindString(1, channelUsername);
        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of rows the DELETE removed, boxed here into
            // the Integer the suspend function resumes with.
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

  // Deletes rows for several channels in one statement and resumes with the total number removed.
  // The SQL is built on every call because the number of placeholders depends on the list size.
  @Override
  public Object deleteByChannels(final List<String> channelUsernames,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Like deleteByChannel, only the stored column is lowercased, so each listed name must
        // already be lowercase to match.
        final StringBuilder _sb = new StringBuilder("DELETE FROM telegram_messages WHERE LOWER(channel_username) IN (");
        final int _inputSize = channelUsernames.size();
        // Appends one placeholder per name, separated by commas: for three names the SQL ends in
        // "IN (?,?,?)" once the closing parenthesis is added.
        StringUtil.appendPlaceholders(_sb, _inputSize);
        _sb.append(")");
        final String _sql = _sb.toString();
        // This statement is compiled fresh for each call rather than taken from a shared pool,
        // since its text varies with the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Binding starts at index 1 and follows the list's iteration order, so the Nth name fills
        // the Nth placeholder.
        int _argIndex = 1;
        for (String _item : channelUsernames) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The delete runs in its own transaction, committed only if executeUpdateDelete returns
        // without throwing.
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

  // Emits the 200 most recently posted messages, newest first, and emits a fresh list after each
  // write to telegram_messages. A row older than the 200 newest is not returned.
  @Override
  public Flow<List<TelegramMessageEntity>> getAll() {
    final String _sql = "SELECT * FROM telegram_messages ORDER BY posted_at DESC LIMIT 200";
    // The query object is acquired once per call to getAll and is reused by every re-run of the
    // Flow, which is why it is released in finalize and not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table-name array tells Room which table's invalidation triggers a re-query; false means
    // the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Each emission opens a new cursor over the current table contents; the finally block
        // below closes it even if mapping a row throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, outside the row loop;
          // getColumnIndexOrThrow fails the run if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          // The list is pre-sized to the cursor's row count, at most 200 here because of the
          // LIMIT.
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            // Non-null columns are read directly with getString or getLong, mirroring the fields
            // that insert binds without a null check.
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            // Nullable columns are tested with isNull first so SQL NULL becomes a Java null rather
            // than whatever the cursor would return for a missing value.
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            // toStringList receives null when the column is NULL; the resulting list, or null, is
            // whatever Converters produces for that input.
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
            final boolean _tmpIsTranslated;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsTranslated);
            // Any nonzero stored value counts as true: 1 gives true, 0 gives false, and a stray 2
            // also gives true.
            _tmpIsTranslated = _tmp_2 != 0;
            final String _tmpOriginalLanguage;
            if (_cursor.isNull(_cursorIndexOfOriginalLanguage)) {
              _tmpOriginalLanguage = null;
            } else {
              _tmpOriginalLanguage = _cursor.getString(_cursorIndexOfOriginalLanguage);
            }
            // Arguments are passed in the entity constructor's positional order, which must stay
            // in step with the fields read above.
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Room may call the Callable many times over the Flow's life, so the acquired query is
      // released only when the Callable object itself is finalized.
      @Override
      public void finalize() {
        _statement.release();
      }
    });
  }

  // Emits every message whose category_fa equals the argument exactly, newest posted first, with
  // no row limit. Rows with NULL category_fa never match, because NULL = ? is not true in SQL.
  @Override
  public Flow<List<TelegramMessageEntity>> getByCategory(final String category) {
    // Filters on category_fa, not on category; the same column feeds getDistinctCategoryFa, so
    // values from that list can be passed straight back here.
    final String _sql = "SELECT * FROM telegram_messages WHERE category_fa = ? ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The category is bound once when the Flow is built, so every re-run uses the same value; a
    // different category needs a new call.
    _statement.bindString(_argIndex, category);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Rows are mapped exactly as in getAll; only the WHERE clause and the missing LIMIT
        // differ.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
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
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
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

  // Emits messages whose text_normalized contains the argument as a substring, newest first. With
  // query "abc" the pattern becomes "%abc%"; an empty query gives "%%", which matches every row
  // with non-null text_normalized.
  @Override
  public Flow<List<TelegramMessageEntity>> search(final String query) {
    // The wildcards are concatenated inside SQL, so the user text stays a bound parameter; any %
    // or _ it contains still acts as a LIKE wildcard, so "a_c" matches "abc".
    final String _sql = "SELECT * FROM telegram_messages WHERE text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The search text is bound once at Flow creation and reused for every re-query.
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Mapping matches getAll field for field; only the filter differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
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
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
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

  // Applies both the exact category_fa match and the substring match on text_normalized; a row
  // must pass both to be emitted.
  @Override
  public Flow<List<TelegramMessageEntity>> searchInCategory(final String category,
      final String query) {
    final String _sql = "SELECT * FROM telegram_messages WHERE category_fa = ? AND text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    // Two parameters: the first ? is the category, the second is the search text.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Binding order must match placeholder order: index 1 is the category and index 2 is the
    // query, so swapping them would filter the wrong columns.
    _statement.bindString(_argIndex, category);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Each re-run re-reads with both fixed parameters and maps rows the same way as the other
        // entity queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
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
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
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

  // Unlike the delete methods, this lowercases both sides, so the match ignores case: the argument
  // "NewsChan" finds rows stored as "newschan" or "NEWSCHAN".
  @Override
  public Flow<List<TelegramMessageEntity>> getByChannelUsername(final String channelUsername) {
    final String _sql = "SELECT * FROM telegram_messages WHERE LOWER(channel_username) = LOWER(?) ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The username is bound as given; LOWER(?) in the SQL does the case folding.
    _statement.bindString(_argIndex, channelUsername);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Rows come back newest posted first, with no limit, and are mapped like the other entity
        // queries.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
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
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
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

  // Emits one summary row per distinct (channel_username, channel_name) pair: the latest
  // received_at and the number of rows. A channel stored under two names yields two summaries.
  @Override
  public Flow<List<AuthorWithStats>> getChannelsWithStats() {
    // Example: three rows for one channel with received_at 5, 9 and 7 give lastReceivedAt 9 and
    // totalCount 3. Channels with the most recent message come first, and equal timestamps are
    // ordered by name ascending.
    final String _sql = "\n        SELECT channel_username AS username,\n               channel_name AS name,\n               MAX(received_at) AS lastReceivedAt,\n               COUNT(*) AS totalCount\n        FROM telegram_messages\n        GROUP BY channel_username, channel_name\n        ORDER BY lastReceivedAt DESC, channel_name ASC\n    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<AuthorWithStats>>() {
      @Override
      @NonNull
      public List<AuthorWithStats> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // No column lookup by name here; the loop reads by position, relying on the SELECT
          // listing username, name, lastReceivedAt and totalCount in that order.
          final List<AuthorWithStats> _result = new ArrayList<AuthorWithStats>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AuthorWithStats _item;
            final String _tmpUsername;
            // Index 0 is the username alias, 1 the name, 2 the MAX(received_at) aggregate and 3
            // the COUNT(*) aggregate; reordering the SELECT would shift these reads.
            _tmpUsername = _cursor.getString(0);
            final String _tmpName;
            _tmpName = _cursor.getString(1);
            final long _tmpLastReceivedAt;
            _tmpLastReceivedAt = _cursor.getLong(2);
            final int _tmpTotalCount;
            // COUNT(*) is read as an int, and each group has at least one row, since groups are
            // formed only from existing rows.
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

  // Combines the case-insensitive channel match of getByChannelUsername with the substring search
  // of search, newest posted first.
  @Override
  public Flow<List<TelegramMessageEntity>> searchByChannelUsername(final String channelUsername,
      final String query) {
    // The first ? is folded by LOWER and compared to the lowercased column; the second ? is
    // wrapped in % wildcards for the LIKE.
    final String _sql = "SELECT * FROM telegram_messages WHERE LOWER(channel_username) = LOWER(?) AND text_normalized LIKE '%' || ? || '%' ORDER BY posted_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // Index 1 takes the channel username and index 2 the search text, in the order their
    // placeholders appear.
    _statement.bindString(_argIndex, channelUsername);
    _argIndex = 2;
    _statement.bindString(_argIndex, query);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<TelegramMessageEntity>>() {
      @Override
      @NonNull
      public List<TelegramMessageEntity> call() throws Exception {
        // Mapping is identical to the other entity queries, so a change to the entity's columns
        // must be made in every copy of this loop.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_username");
          final int _cursorIndexOfChannelName = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_name");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfForwardedFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "forwarded_from");
          final int _cursorIndexOfPostedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "posted_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCategory = CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryFa = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa");
          final int _cursorIndexOfCategoryTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_tags");
          final int _cursorIndexOfCategoryFaTags = CursorUtil.getColumnIndexOrThrow(_cursor, "category_fa_tags");
          final int _cursorIndexOfTextNormalized = CursorUtil.getColumnIndexOrThrow(_cursor, "text_normalized");
          final int _cursorIndexOfIsTranslated = CursorUtil.getColumnIndexOrThrow(_cursor, "is_translated");
          final int _cursorIndexOfOriginalLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "original_language");
          final List<TelegramMessageEntity> _result = new ArrayList<TelegramMessageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TelegramMessageEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpChannelUsername;
            _tmpChannelUsername = _cursor.getString(_cursorIndexOfChannelUsername);
            final String _tmpChannelName;
            _tmpChannelName = _cursor.getString(_cursorIndexOfChannelName);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpForwardedFrom;
            if (_cursor.isNull(_cursorIndexOfForwardedFrom)) {
              _tmpForwardedFrom = null;
            } else {
              _tmpForwardedFrom = _cursor.getString(_cursorIndexOfForwardedFrom);
            }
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
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCategoryTags)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCategoryTags);
            }
            _tmpCategoryTags = __converters.toStringList(_tmp);
            final List<String> _tmpCategoryFaTags;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCategoryFaTags)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCategoryFaTags);
            }
            _tmpCategoryFaTags = __converters.toStringList(_tmp_1);
            final String _tmpTextNormalized;
            _tmpTextNormalized = _cursor.getString(_cursorIndexOfTextNormalized);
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
            _item = new TelegramMessageEntity(_tmpId,_tmpChannelUsername,_tmpChannelName,_tmpText,_tmpForwardedFrom,_tmpPostedAt,_tmpReceivedAt,_tmpCategory,_tmpCategoryFa,_tmpCategoryTags,_tmpCategoryFaTags,_tmpTextNormalized,_tmpIsTranslated,_tmpOriginalLanguage);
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

  // Emits the total number of rows and emits again after each write to the table.
  @Override
  public Flow<Integer> getCount() {
    final String _sql = "SELECT COUNT(*) FROM telegram_messages";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always returns one row, but if the cursor were empty the emitted value falls
          // back to 0 instead of failing.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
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

  // Emits the distinct non-empty category_fa values sorted ascending, for use with getByCategory
  // and searchInCategory.
  @Override
  public Flow<List<String>> getDistinctCategoryFa() {
    // Both NULL and empty strings are excluded, so an uncategorized row never adds a blank entry;
    // ordering uses SQLite's default collation for the column.
    final String _sql = "SELECT DISTINCT category_fa FROM telegram_messages WHERE category_fa IS NOT NULL AND category_fa != '' ORDER BY category_fa ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"telegram_messages"}, new Callable<List<String>>() {
      @Override
      @NonNull
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _item;
            // Index 0 is the only selected column; the WHERE clause ensures it is never NULL here.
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

  // Returns an empty list: this DAO declares no converter classes to be supplied from outside,
  // since it builds its own Converters in a field initializer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
