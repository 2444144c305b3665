/*
 * Room data access for the ads table. Writes go through one INSERT OR REPLACE adapter and three
 * pooled delete statements. Reads come back as Flows that re-run their query whenever the ads
 * table changes. Each write runs through CoroutinesRoom.execute with inTransaction true and
 * brackets its statement with begin, setTransactionSuccessful and end, so a throw rolls the change
 * back. Reads drop ads whose expires_at is at or before the now passed in, keep rows with no
 * expiry, and sort by priority, then by arrival, newest first.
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

import com.torrara.cheshmoghab.data.database.entity.AdEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AdDao_Impl implements AdDao {
  private final RoomDatabase __db;

  // insertAll is the only insert path; because the SQL uses INSERT OR REPLACE, an ad that
  // conflicts with a uniqueness constraint on a stored row replaces that row rather than failing.
  private final EntityInsertionAdapter<AdEntity> __insertionAdapterOfAdEntity;

  // Each pooled statement is handed out by acquire and returned by release, so one compiled
  // statement serves repeated calls instead of recompiling the SQL each time.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public AdDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAdEntity = new EntityInsertionAdapter<AdEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 8 follow the column list in this order, and bind below fills them in
        // the same order.
        return "INSERT OR REPLACE INTO `ads` (`id`,`title`,`text`,`link`,`placement`,`priority`,`expires_at`,`received_at`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final AdEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTitle());
        statement.bindString(3, entity.getText());
        // link and expires_at are the only nullable columns and get SQL NULL; the other six are
        // bound unconditionally.
        if (entity.getLink() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLink());
        }
        statement.bindString(5, entity.getPlacement());
        statement.bindLong(6, entity.getPriority());
        if (entity.getExpiresAt() == null) {
          statement.bindNull(7);
        } else {
          statement.bindLong(7, entity.getExpiresAt());
        }
        // received_at is stored exactly as the entity carries it; nothing here stamps the current
        // time.
        statement.bindLong(8, entity.getReceivedAt());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ads";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // A NULL expiry is kept because NULL < ? is not true, and 0 is kept by the second test.
        // Example with now = 1000: expiry 999 is deleted, while 1000 and 0 stay. getAll's
        // expires_at > now filter already hides both 1000 and 0.
        final String _query = "DELETE FROM ads WHERE expires_at < ? AND expires_at != 0";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM ads WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<AdEntity>> getAll(final long now) {
    // Expiry must be strictly after now: with now = 1000, an ad expiring at 1000 is hidden, while
    // one at 1001 or NULL is shown. Equal priorities are ordered by received_at, most recent
    // first.
    final String _sql = "SELECT * FROM ads WHERE (expires_at > ? OR expires_at IS NULL) ORDER BY priority DESC, received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // now is bound once, when the Flow is built, so later re-emissions still compare against that
    // moment. An ad that passes its expiry stays listed until the caller builds a new Flow with a
    // fresh now.
    _statement.bindLong(_argIndex, now);
    // false keeps the query outside a transaction. The table list is what Room watches, so any
    // write to ads, including this DAO's own deletes, triggers a fresh run of call().
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads"}, new Callable<List<AdEntity>>() {
      @Override
      @NonNull
      public List<AdEntity> call() throws Exception {
        // Column positions are resolved by name on each run, and getColumnIndexOrThrow fails at
        // once if a column is missing.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          // Sized to the row count up front, so the list doesn't grow while it fills.
          final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpPlacement;
            _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            _item = new AdEntity(_tmpId,_tmpTitle,_tmpText,_tmpLink,_tmpPlacement,_tmpPriority,_tmpExpiresAt,_tmpReceivedAt);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally, so the cursor is freed even when mapping a row throws.
          _cursor.close();
        }
      }

      // Every re-run of this Flow uses the same bound statement, so it can't be released after one
      // call; it returns to Room's pool only when this Callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<AdEntity>> getByPlacement(final String placement, final long now) {
    // Same filter and order as getAll, narrowed to one exact placement; the arguments bind in SQL
    // order, placement at 1 and now at 2.
    final String _sql = "SELECT * FROM ads WHERE placement = ? AND (expires_at > ? OR expires_at IS NULL) ORDER BY priority DESC, received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, placement);
    _argIndex = 2;
    _statement.bindLong(_argIndex, now);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"ads"}, new Callable<List<AdEntity>>() {
      @Override
      @NonNull
      public List<AdEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfText = CursorUtil.getColumnIndexOrThrow(_cursor, "text");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfPlacement = CursorUtil.getColumnIndexOrThrow(_cursor, "placement");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final List<AdEntity> _result = new ArrayList<AdEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AdEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            final String _tmpText;
            _tmpText = _cursor.getString(_cursorIndexOfText);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            final String _tmpPlacement;
            _tmpPlacement = _cursor.getString(_cursorIndexOfPlacement);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            _item = new AdEntity(_tmpId,_tmpTitle,_tmpText,_tmpLink,_tmpPlacement,_tmpPriority,_tmpExpiresAt,_tmpReceivedAt);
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

  @Override
  public Object insertAll(final List<AdEntity> ads, final Continuation<? super Unit> $completion) {
    // The whole list is written in one transaction: if any insert throws, setTransactionSuccessful
    // is skipped and endTransaction rolls back the batch.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAdEntity.insert(ads);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the transaction and released in the outer finally, so the pooled
        // statement goes back even if beginTransaction or the delete throws.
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

  @Override
  public Object replaceAll(final List<AdEntity> ads, final Continuation<? super Unit> $completion) {
    // Runs AdDao's default replaceAll body, with this DAO as receiver, inside withTransaction, so
    // the DAO calls it makes commit or roll back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AdDao.DefaultImpls.replaceAll(AdDao_Impl.this, ads, __cont), $completion);
  }

  @Override
  public Object deleteExpired(final long now, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, now);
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
          __preparedStmtOfDeleteExpired.release(_stmt);
        }
      }
    }, $completion);
  }

  // Returns the number of rows removed, 0 when no ad has that id.
  @Override
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Builds one placeholder per id: three ids give "DELETE FROM ads WHERE id IN (?,?,?)", with the
  // ids bound at 1 to 3 in list order. The SQL text depends on the list size, so the statement is
  // compiled fresh on each call instead of pooled. The count covers rows actually deleted, so ids
  // with no row add nothing and a repeated id removes its row once.
  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM ads WHERE id IN (");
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

  // No type converters are needed, because every column maps to a String, an int or a long.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
