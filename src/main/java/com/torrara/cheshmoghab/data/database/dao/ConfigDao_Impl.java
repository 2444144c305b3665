/*
 * Implements ConfigDao on a Room database with one configs table. Writes are suspending calls
 * through CoroutinesRoom.execute, and each wraps its SQL in its own transaction. Reads return
 * Flows that run their query again whenever the configs table is invalidated. Three reusable
 * delete statements and one insert adapter are built once in the constructor and shared by every
 * call. Expiry is judged by comparing expires_at with a now value the caller passes in, so writers
 * and readers must use the same time unit for the filters to agree.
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

import com.torrara.cheshmoghab.data.database.entity.ConfigEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDao_Impl implements ConfigDao {
  // Compiles and runs every statement here and owns the transactions. It also tracks the configs
  // table so that the Flows know when to query again.
  private final RoomDatabase __db;

  // acquire() hands out a compiled statement that is reused across calls, so each user must
  // release it afterwards, even when the statement throws.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // INSERT OR REPLACE makes an entity that conflicts with a stored row's unique key overwrite that
  // row instead of failing the batch.
  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  public ConfigDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM configs";
        return _query;
      }
    };
    this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the placeholder positions that bind() fills, 1 through 7.
        return "INSERT OR REPLACE INTO `configs` (`id`,`type`,`name`,`data`,`expires_at`,`received_at`,`channel_id`) VALUES (?,?,?,?,?,?,?)";
      }

      // Binds the fields in placeholder order: the text fields with bindString and the two
      // timestamps with bindLong. Reordering either list without the other would store values in
      // the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ConfigEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getType());
        statement.bindString(3, entity.getName());
        statement.bindString(4, entity.getData());
        statement.bindLong(5, entity.getExpiresAt());
        statement.bindLong(6, entity.getReceivedAt());
        statement.bindString(7, entity.getChannelId());
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM configs WHERE expires_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM configs WHERE id = ?";
        return _query;
      }
    };
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction context. The explicit
    // begin and end below make the delete commit as one unit.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Acquired before the outer try so that the finally block can always hand the shared
        // statement back, whether the delete succeeds or throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            // If executeUpdateDelete throws, this line is skipped, and endTransaction then rolls
            // the delete back.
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
  public Flow<List<ConfigEntity>> getActiveConfigs(final long now) {
    // The strict greater-than means a row whose expires_at equals now is not active. deleteExpired
    // uses less-than, so that row is not deleted either. For example, with now = 1000 and
    // expires_at = 1000, the row is hidden from reads and counts but still kept.
    final String _sql = "SELECT * FROM configs WHERE expires_at > ? ORDER BY received_at DESC";
    // now is bound once, here, and every later run of the Flow reuses it. A row that expires after
    // this call therefore stays in the list until the caller collects a new Flow with a newer now.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    // false means the read runs outside a transaction. The configs table name is what makes an
    // insert or delete on that table trigger a new query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"configs"}, new Callable<List<ConfigEntity>>() {
      @Override
      @NonNull
      public List<ConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the column order of SELECT *
          // does not matter. A missing column throws instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          // The list is sized up front from the cursor's row count, and an empty result yields an
          // empty list, not null.
          final List<ConfigEntity> _result = new ArrayList<ConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConfigEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final long _tmpExpiresAt;
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            // The constructor takes the fields in the same order as the insert's columns.
            _item = new ConfigEntity(_tmpId,_tmpType,_tmpName,_tmpData,_tmpExpiresAt,_tmpReceivedAt,_tmpChannelId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The query is handed back to its pool only when this callable is finalized, because the
      // Flow may run it many times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object insertAll(final List<ConfigEntity> configs, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole batch shares one transaction, so a failure on any entity keeps none of them.
        // An empty list commits an empty transaction.
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigEntity.insert(configs);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteExpired(final long now, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Binding happens before the try, so the release in the finally block covers only the
        // execution. Rows whose expires_at is strictly less than now are removed.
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

  @Override
  public Flow<Integer> getActiveCount(final long now) {
    // Uses the same filter as getActiveConfigs, so for the same now it equals that list's size.
    final String _sql = "SELECT COUNT(*) FROM configs WHERE expires_at > ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"configs"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) returns one row even when nothing matches. The fallback to 0 covers only a
          // cursor that comes back empty.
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

  @Override
  public Object deleteByIds(final List<String> ids, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Builds one placeholder per id. For example, ids ["a","b","c"] give "DELETE FROM configs
        // WHERE id IN (?,?,?)". Because the placeholder count varies, the statement is compiled
        // fresh on each call and not taken from a shared pool.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM configs WHERE id IN (");
        final int _inputSizeids = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Values are bound from index 1 in list order. A duplicated id binds twice but still
        // matches its row only once.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // The result is the number of rows actually removed, so ids with no stored row add
          // nothing.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<ConfigEntity>> getActiveConfigsByType(final String protocol, final long now) {
    // now fills placeholder 1 and protocol fills placeholder 2, matching their order in the SQL.
    // type must equal protocol exactly.
    final String _sql = "SELECT * FROM configs WHERE expires_at > ? AND type = ? ORDER BY received_at DESC";
    // Sized for two arguments. The query is bound once and returned to the pool in finalize, as in
    // getActiveConfigs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, now);
    _argIndex = 2;
    _statement.bindString(_argIndex, protocol);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"configs"}, new Callable<List<ConfigEntity>>() {
      @Override
      @NonNull
      public List<ConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfData = CursorUtil.getColumnIndexOrThrow(_cursor, "data");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final List<ConfigEntity> _result = new ArrayList<ConfigEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ConfigEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpType;
            _tmpType = _cursor.getString(_cursorIndexOfType);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpData;
            _tmpData = _cursor.getString(_cursorIndexOfData);
            final long _tmpExpiresAt;
            _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            _item = new ConfigEntity(_tmpId,_tmpType,_tmpName,_tmpData,_tmpExpiresAt,_tmpReceivedAt,_tmpChannelId);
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
  public Object deleteById(final String id, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Same acquire, bind and release order as deleteExpired, using the shared single-id delete
        // statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Returns how many rows had this id. It is 0 when none matched, which lets callers
            // tell whether anything was deleted.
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

  // The list is empty because every column maps directly to a String or a long, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
