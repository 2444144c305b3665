/*
 * Implements ProcessedBroadcastDao on a RoomDatabase for the processed_broadcasts table, where
 * each row holds a broadcast key with the time it was processed, its channel_id and its
 * broadcast_id. Each method takes a Continuation and hands a Callable to CoroutinesRoom.execute;
 * reads pass a CancellationSignal, and writes open their own transaction inside the callable.
 * Inserts go through one insertion adapter using INSERT OR IGNORE. The three delete queries are
 * shared prepared statements built once in the constructor and acquired and released around each
 * call. Each read acquires and binds a RoomSQLiteQuery before execute and releases it in a finally
 * block after closing the cursor.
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

import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity;
import com.torrara.cheshmoghab.data.database.entity.ProcessedBroadcastEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ProcessedBroadcastDao_Impl implements ProcessedBroadcastDao {
  // Every adapter, shared statement, query and transaction in this class runs against this one
  // database.
  private final RoomDatabase __db;

  // Compiles the insert once and binds one entity per call; only insert uses it.
  private final EntityInsertionAdapter<ProcessedBroadcastEntity> __insertionAdapterOfProcessedBroadcastEntity;

  // A SharedSQLiteStatement hands out one compiled statement per acquire, which must be released
  // after use; each delete method pairs them in a finally block.
  private final SharedSQLiteStatement __preparedStmtOfDeleteByChannel;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public ProcessedBroadcastDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfProcessedBroadcastEntity = new EntityInsertionAdapter<ProcessedBroadcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE makes SQLite skip a row that breaks a uniqueness constraint instead of
        // raising, so a repeated insert does not throw.
        return "INSERT OR IGNORE INTO `processed_broadcasts` (`broadcast_key`,`processed_at`,`channel_id`,`broadcast_id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ProcessedBroadcastEntity entity) {
        // Placeholder positions are 1-based and follow the column list in the query: key,
        // processed_at, channel_id, broadcast_id.
        statement.bindString(1, entity.getBroadcastKey());
        statement.bindLong(2, entity.getProcessedAt());
        statement.bindString(3, entity.getChannelId());
        statement.bindString(4, entity.getBroadcastId());
      }
    };
    this.__preparedStmtOfDeleteByChannel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM processed_broadcasts WHERE channel_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Strictly less than, so with a timestamp of 1000 a row at 999 is deleted and a row at
        // exactly 1000 is kept.
        final String _query = "DELETE FROM processed_broadcasts WHERE processed_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // No WHERE clause, so every row in the table is removed.
        final String _query = "DELETE FROM processed_broadcasts";
        return _query;
      }
    };
  }

  @Override
  public Object exists(final String key, final Continuation<? super Boolean> $completion) {
    // EXISTS always yields exactly one row holding 1 or 0, so the caller never has to deal with an
    // empty result.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM processed_broadcasts WHERE broadcast_key = ?)";
    // Reserves one argument slot for the key; the query is released in the finally block once the
    // cursor is closed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    // Lets Room abort the running query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag keeps this read off Room's transaction dispatcher; the write methods pass
    // true.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Boolean _result;
          // Falls back to false if no row comes back, although the EXISTS query above always
          // returns one.
          if (_cursor.moveToFirst()) {
            final boolean _tmpValue;
            final int _tmp;
            _tmp = _cursor.getInt(0);
            // SQLite has no boolean type, so the 0 or 1 integer is mapped by testing for nonzero.
            _tmpValue = _tmp != 0;
            _result = _tmpValue;
          } else {
            _result = false;
          }
          return _result;
        } finally {
          // The cursor is closed before the query is released. Both happen in finally, so an
          // exception or a cancellation still frees them.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insert(final ProcessedBroadcastEntity broadcast, final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // setTransactionSuccessful is reached only if the insert does not throw; otherwise
        // endTransaction rolls the insert back.
        __db.beginTransaction();
        try {
          // Returns the new row id. On Android's SQLite, when OR IGNORE drops the row this is -1.
          final Long _result = __insertionAdapterOfProcessedBroadcastEntity.insertAndReturnId(broadcast);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object getByChannel(final String channel, final Continuation<? super List<ProcessedBroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM processed_broadcasts WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channel);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ProcessedBroadcastEntity>>() {
      @Override
      @NonNull
      public List<ProcessedBroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once, before the loop, and a missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfBroadcastKey = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_key");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          // Sized to the row count up front. A channel with no rows yields an empty list, not
          // null.
          final List<ProcessedBroadcastEntity> _result = new ArrayList<ProcessedBroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ProcessedBroadcastEntity _item;
            final String _tmpBroadcastKey;
            _tmpBroadcastKey = _cursor.getString(_cursorIndexOfBroadcastKey);
            final long _tmpProcessedAt;
            _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            _item = new ProcessedBroadcastEntity(_tmpBroadcastKey,_tmpProcessedAt,_tmpChannelId,_tmpBroadcastId);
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

  @Override
  public Object deleteByChannel(final String channel, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The shared statement is bound before the transaction starts. The outer finally returns
        // it even if the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByChannel.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, channel);
        try {
          __db.beginTransaction();
          try {
            // The number of rows deleted, which is 0 when the channel has none.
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

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM processed_broadcasts";
    // No placeholders, so zero argument slots are reserved.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          // COUNT(*) always returns one row; the else branch below gives 0 if none comes back.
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

  @Override
  public Object deleteOlderThan(final long timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        // processed_at is compared against this value as a plain long, so the caller must use the
        // same units that were stored at insert.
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

  @Override
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Nothing to bind, since the DELETE has no placeholders.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            // The number of rows removed, which is 0 on an empty table.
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

  @Override
  public Object getByKey(final String key, final Continuation<? super ProcessedBroadcastEntity> $completion) {
    final String _sql = "SELECT * FROM processed_broadcasts WHERE broadcast_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, key);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ProcessedBroadcastEntity>() {
      @Override
      @Nullable
      public ProcessedBroadcastEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfBroadcastKey = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_key");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final ProcessedBroadcastEntity _result;
          // Only the first matching row is read; with no match the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpBroadcastKey;
            _tmpBroadcastKey = _cursor.getString(_cursorIndexOfBroadcastKey);
            final long _tmpProcessedAt;
            _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            _result = new ProcessedBroadcastEntity(_tmpBroadcastKey,_tmpProcessedAt,_tmpChannelId,_tmpBroadcastId);
          } else {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Returns an empty list because every column this DAO reads or binds is a String or a long, so
    // Room needs no type converters here.
    return Collections.emptyList();
  }
}
