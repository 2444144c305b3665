/*
 * Maps rows of the SQLite table channels to ChannelEntity objects and back, on top of a Room
 * database handle held in one field. Reads come in two forms: one-shot suspend lookups, which run
 * a query once on Room's executor and finish the Kotlin continuation, and Flow streams, which
 * watch the channels table and run their query again after every write to it. Writes run as
 * suspend calls inside a transaction. They use entity adapters built once in the constructor,
 * shared prepared statements that are acquired and released around each call, or SQL built per
 * call for a list of ids. No type converters are involved, because every column maps directly to a
 * String, boolean, int or long.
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

import com.torrara.cheshmoghab.data.database.entity.ChannelEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements ChannelDao over the channels table. Every read maps columns by name rather than by
 * position, so column order in the table does not matter, but the twelve column names must match
 * the schema.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChannelDao_Impl implements ChannelDao {
  // Shared Room database handle. Each query, transaction and statement in this class goes through
  // it, and it is the same instance passed to every adapter and shared statement below.
  private final RoomDatabase __db;

  // Adapter used only by insert(). Its SQL uses OR ABORT, so a row that breaks a uniqueness or key
  // constraint makes the insert throw and leaves the table unchanged.
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity;

  // Adapter used only by insertAll(). Its SQL uses OR REPLACE, so a conflicting existing row is
  // deleted and the new row is written in its place instead of failing.
  private final EntityInsertionAdapter<ChannelEntity> __insertionAdapterOfChannelEntity_1;

  // Adapter used only by update(). It rewrites every column of the row whose id equals the
  // entity's id.
  private final EntityDeletionOrUpdateAdapter<ChannelEntity> __updateAdapterOfChannelEntity;

  // Reusable single-parameter delete by id, acquired and released inside delete().
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Reusable three-parameter statement that sets is_active and updated_at for one id, used by
  // setActive().
  private final SharedSQLiteStatement __preparedStmtOfSetActive;

  // Reusable parameterless statement that clears the whole table, used by deleteAll().
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Builds all six statement holders up front against the same database. SQL is only compiled when
  // each holder is first used, and the holders are reused across calls for the life of this DAO.
  public ChannelDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChannelEntity = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The twelve placeholders follow this column list in order. Each bind index used below
        // refers to the column at the same position, so adding or reordering a column means
        // changing both this list and every bind call.
        return "INSERT OR ABORT INTO `channels` (`id`,`name`,`name_fa`,`description`,`description_fa`,`public_key`,`logo_url`,`is_active`,`priority`,`created_at`,`updated_at`,`revocation_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelEntity entity) {
        // id, name and public_key are bound with bindString and no null check, so the entity is
        // expected to always carry values for them. The other text columns pass through the null
        // checks below.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        // Nullable text columns become SQL NULL rather than an empty string. The read side checks
        // isNull, so a null here comes back as null, not "".
        if (entity.getNameFa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameFa());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getDescriptionFa() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescriptionFa());
        }
        // Index 6 is public_key. It sits between the nullable description_fa and logo_url, so the
        // null checks do not line up with a simple run of indices.
        statement.bindString(6, entity.getPublicKey());
        if (entity.getLogoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLogoUrl());
        }
        // SQLite has no boolean type, so the flag is stored as the integer 1 or 0. The queries
        // that filter on is_active = 1 depend on this exact encoding.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
        // priority is an int widened to long for binding. created_at and updated_at are already
        // long and are bound unchanged.
        statement.bindLong(9, entity.getPriority());
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
        if (entity.getRevokeReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRevokeReason());
        }
      }
    };
    this.__insertionAdapterOfChannelEntity_1 = new EntityInsertionAdapter<ChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Same column list and bind order as the OR ABORT adapter. Only the conflict clause
        // differs: with OR REPLACE, inserting an entity whose id already exists deletes the old
        // row and writes the new one.
        return "INSERT OR REPLACE INTO `channels` (`id`,`name`,`name_fa`,`description`,`description_fa`,`public_key`,`logo_url`,`is_active`,`priority`,`created_at`,`updated_at`,`revocation_reason`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelEntity entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getNameFa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameFa());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getDescriptionFa() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescriptionFa());
        }
        statement.bindString(6, entity.getPublicKey());
        if (entity.getLogoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLogoUrl());
        }
        // Same 1 or 0 encoding as the OR ABORT adapter, so rows written by insertAll() match the
        // is_active = 1 filters in the same way.
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getPriority());
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
        if (entity.getRevokeReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRevokeReason());
        }
      }
    };
    this.__updateAdapterOfChannelEntity = new EntityDeletionOrUpdateAdapter<ChannelEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Twelve SET placeholders plus a thirteenth for the WHERE clause. The id is set and
        // matched with the same value, so the primary lookup key of the row never changes through
        // this statement.
        return "UPDATE OR ABORT `channels` SET `id` = ?,`name` = ?,`name_fa` = ?,`description` = ?,`description_fa` = ?,`public_key` = ?,`logo_url` = ?,`is_active` = ?,`priority` = ?,`created_at` = ?,`updated_at` = ?,`revocation_reason` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final ChannelEntity entity) {
        // Bind indices 1 to 12 follow the SET list exactly as in the insert adapters. Only index
        // 13 is extra.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getName());
        if (entity.getNameFa() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getNameFa());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        if (entity.getDescriptionFa() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getDescriptionFa());
        }
        statement.bindString(6, entity.getPublicKey());
        if (entity.getLogoUrl() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLogoUrl());
        }
        final int _tmp = entity.isActive() ? 1 : 0;
        statement.bindLong(8, _tmp);
        statement.bindLong(9, entity.getPriority());
        statement.bindLong(10, entity.getCreatedAt());
        statement.bindLong(11, entity.getUpdatedAt());
        if (entity.getRevokeReason() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getRevokeReason());
        }
        // Index 13 is the WHERE id. If no row has this id, the update affects zero rows and raises
        // no error.
        statement.bindString(13, entity.getId());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With no row matching the id, the statement simply deletes nothing.
        final String _query = "DELETE FROM channels WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetActive = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Parameter order is is_active, then updated_at, then id, which setActive() must bind in
        // that same order.
        final String _query = "UPDATE channels SET is_active = ?, updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every row. executeUpdateDelete on it reports how many rows were removed.
        final String _query = "DELETE FROM channels";
        return _query;
      }
    };
  }

  @Override
  public Flow<List<ChannelEntity>> getAll() {
    // Sorted by name with SQLite's default BINARY collation, so the comparison is case-sensitive
    // and byte-wise. For example, "Zeta" sorts before "alpha".
    final String _sql = "SELECT * FROM channels ORDER BY name ASC";
    // The argument 0 is the number of bind parameters, because this query takes none.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Passing "channels" as the observed table makes Room run call() again and emit a fresh list
    // after any committed write to that table. The false flag means the read is not wrapped in a
    // transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels"}, new Callable<List<ChannelEntity>>() {
      @Override
      @NonNull
      public List<ChannelEntity> call() throws Exception {
        // No cancellation signal is passed, because cancelling collection of the flow stops the
        // re-query loop between runs rather than in the middle of a query.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by column name once per run and then reused for every row.
          // getColumnIndexOrThrow throws if SELECT * ever stops returning a named column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          // getCount() pre-sizes the list to the number of rows. An empty table yields an empty
          // list, never null.
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            // Each nullable column is tested with isNull first, so SQL NULL maps to a Java null
            // while a stored empty string stays "".
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            // Any nonzero integer reads as true, so the mapping also tolerates values other than
            // 1. The is_active = 1 filters elsewhere, however, only match exactly 1.
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            // Arguments must follow the ChannelEntity constructor's parameter order. Two adjacent
            // String fields placed the wrong way round would compile without error and store data
            // swapped.
            _item = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping throws, but the query object is
          // kept because the flow runs it again on the next change.
          _cursor.close();
        }
      }

      // The query object is returned to RoomSQLiteQuery's pool only when this callable is
      // finalized, because each emission of the flow reuses the same query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getActiveOnce(final Continuation<? super List<ChannelEntity>> $completion) {
    // No ORDER BY, so the order of the returned list is whatever SQLite yields. Callers must not
    // rely on it being sorted.
    final String _sql = "SELECT * FROM channels WHERE is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal is tied to the coroutine, so cancelling the caller can stop the query in
    // progress.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs call() once off the caller's thread and resumes the continuation with the list. The
    // false flag means no transaction is opened for the read.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelEntity>>() {
      @Override
      @NonNull
      public List<ChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _item = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike the flow queries, a one-shot read releases its query object right after the
          // single run, since nothing will run it again.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAllOnce(final Continuation<? super List<ChannelEntity>> $completion) {
    // Returns every row, active or not, unsorted and as a one-time snapshot. Later writes are not
    // reflected, unlike getAll().
    final String _sql = "SELECT * FROM channels";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ChannelEntity>>() {
      @Override
      @NonNull
      public List<ChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column lookup and row mapping are the same as in the other list queries, so a schema
          // change must be reflected in each of these copies.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _item = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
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
  public Flow<List<ChannelEntity>> getActive() {
    // Filters with the integer 1, matching how the adapters encode true, and sorts by name as
    // getAll() does. The flow re-emits when any channels row changes, even one that is not active.
    final String _sql = "SELECT * FROM channels WHERE is_active = 1 ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both this flow and getAll() observe the whole channels table. A call to setActive()
    // therefore triggers a new emission from both.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels"}, new Callable<List<ChannelEntity>>() {
      @Override
      @NonNull
      public List<ChannelEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final List<ChannelEntity> _result = new ArrayList<ChannelEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final ChannelEntity _item;
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _item = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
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
  public Object getById(final String id, final Continuation<? super ChannelEntity> $completion) {
    // Looks up a single row by id. The one parameter slot is bound just below, before the query is
    // handed to the executor.
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // bindString is used without a null check, so the id passed in is expected to be non-null.
    _statement.bindString(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      @Nullable
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final ChannelEntity _result;
          // Only the first row is read. If no row matches, moveToFirst returns false and the
          // result is null, so callers receive null rather than an exception for an unknown id.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _result = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
          } else {
            // A null result resumes the caller with null, which is why call() is marked Nullable
            // here and not in the list queries.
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

  @Override
  public Flow<ChannelEntity> getByIdFlow(final String id) {
    // Same query as getById(), but kept live. The bound id is fixed for the life of the flow.
    final String _sql = "SELECT * FROM channels WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Bound once here, outside call(), so every re-run of the flow reuses this same argument.
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels"}, new Callable<ChannelEntity>() {
      @Override
      @Nullable
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final ChannelEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _result = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
          } else {
            // The flow emits null while no row has the id. It emits an entity again after a
            // matching insert and null again after a delete.
            _result = null;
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
  public Object getByName(final String name, final Continuation<? super ChannelEntity> $completion) {
    // The shown code places no uniqueness rule on name. If several rows share a name, the first
    // row SQLite returns is used, and which one that is has no defined order.
    final String _sql = "SELECT * FROM channels WHERE name = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // Exact, case-sensitive match under SQLite's default collation. For example, "News" does not
    // match "news".
    _statement.bindString(_argIndex, name);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      @Nullable
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final ChannelEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _result = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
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

  @Override
  public Object getByPublicKey(final String publicKey, final Continuation<? super ChannelEntity> $completion) {
    // Looks up a channel by its stored public key. If several rows held the same key, only the
    // first row returned would be mapped.
    final String _sql = "SELECT * FROM channels WHERE public_key = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The key is compared as text, so it must be given in exactly the same encoding in which it
    // was stored.
    _statement.bindString(_argIndex, publicKey);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<ChannelEntity>() {
      @Override
      @Nullable
      public ChannelEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfNameFa = CursorUtil.getColumnIndexOrThrow(_cursor, "name_fa");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfDescriptionFa = CursorUtil.getColumnIndexOrThrow(_cursor, "description_fa");
          final int _cursorIndexOfPublicKey = CursorUtil.getColumnIndexOrThrow(_cursor, "public_key");
          final int _cursorIndexOfLogoUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "logo_url");
          final int _cursorIndexOfIsActive = CursorUtil.getColumnIndexOrThrow(_cursor, "is_active");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "updated_at");
          final int _cursorIndexOfRevokeReason = CursorUtil.getColumnIndexOrThrow(_cursor, "revocation_reason");
          final ChannelEntity _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            final String _tmpName;
            _tmpName = _cursor.getString(_cursorIndexOfName);
            final String _tmpNameFa;
            if (_cursor.isNull(_cursorIndexOfNameFa)) {
              _tmpNameFa = null;
            } else {
              _tmpNameFa = _cursor.getString(_cursorIndexOfNameFa);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpDescriptionFa;
            if (_cursor.isNull(_cursorIndexOfDescriptionFa)) {
              _tmpDescriptionFa = null;
            } else {
              _tmpDescriptionFa = _cursor.getString(_cursorIndexOfDescriptionFa);
            }
            final String _tmpPublicKey;
            _tmpPublicKey = _cursor.getString(_cursorIndexOfPublicKey);
            final String _tmpLogoUrl;
            if (_cursor.isNull(_cursorIndexOfLogoUrl)) {
              _tmpLogoUrl = null;
            } else {
              _tmpLogoUrl = _cursor.getString(_cursorIndexOfLogoUrl);
            }
            final boolean _tmpIsActive;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsActive);
            _tmpIsActive = _tmp != 0;
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpUpdatedAt;
            _tmpUpdatedAt = _cursor.getLong(_cursorIndexOfUpdatedAt);
            final String _tmpRevokeReason;
            if (_cursor.isNull(_cursorIndexOfRevokeReason)) {
              _tmpRevokeReason = null;
            } else {
              _tmpRevokeReason = _cursor.getString(_cursorIndexOfRevokeReason);
            }
            _result = new ChannelEntity(_tmpId,_tmpName,_tmpNameFa,_tmpDescription,_tmpDescriptionFa,_tmpPublicKey,_tmpLogoUrl,_tmpIsActive,_tmpPriority,_tmpCreatedAt,_tmpUpdatedAt,_tmpRevokeReason);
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

  @Override
  public Object insert(final ChannelEntity channel, final Continuation<? super Unit> $completion) {
    // The true flag runs the write inside Room's transaction context. Observers of channels, such
    // as the flows above, are notified after the write commits.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Begin, mark successful, then end in finally. If insert throws, setTransactionSuccessful
        // is skipped and endTransaction rolls the write back.
        __db.beginTransaction();
        try {
          // Uses the OR ABORT adapter, so inserting an id that already exists throws through the
          // continuation instead of overwriting the row.
          __insertionAdapterOfChannelEntity.insert(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<ChannelEntity> channels, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Uses the OR REPLACE adapter and inserts each element inside one transaction. Either
          // the whole list lands or, on any exception, none of it does. An empty list commits
          // without changing anything.
          __insertionAdapterOfChannelEntity_1.insert(channels);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object update(final ChannelEntity channel, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle runs the UPDATE for the single entity. The affected row count it returns is
          // discarded, so a missing id still completes normally with Unit.
          __updateAdapterOfChannelEntity.handle(channel);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object delete(final String id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared statement is acquired and bound before the transaction starts, and it is
        // always given back in the outer finally. If it were not released, later calls would fall
        // back to compiling new statements.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        // The id is bound to the only placeholder of the delete statement, without a null check.
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is not returned. Deleting an unknown id completes like a
            // successful delete.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Runs after the transaction has ended, whether it committed or rolled back, so the
          // statement is never left acquired.
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object setActive(final String id, final boolean active, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetActive.acquire();
        int _argIndex = 1;
        // Converts the flag to the same 1 or 0 encoding used by the adapters. For example,
        // setActive(id, false, t) binds 0, t and id to the three placeholders in turn.
        final int _tmp = active ? 1 : 0;
        _stmt.bindLong(_argIndex, _tmp);
        _argIndex = 2;
        // The timestamp is whatever the caller passes. This method does not read the clock itself.
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 3;
        _stmt.bindString(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // Only is_active and updated_at change. Other columns are untouched, and an unknown id
            // updates zero rows without error.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releases the statement for reuse whether the update committed or threw.
          __preparedStmtOfSetActive.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getActiveCount(final Continuation<? super Integer> $completion) {
    // COUNT(*) always returns exactly one row, so the result is a plain count, and 0 when there
    // are no active channels.
    final String _sql = "SELECT COUNT(*) FROM channels WHERE is_active = 1";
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
            // The count is read by position, at index 0, because COUNT(*) has no column name to
            // look up.
            _tmpValue = _cursor.getInt(0);
            _result = _tmpValue;
          } else {
            // Only reached if the cursor is empty, which COUNT(*) does not produce. In that case
            // the method still returns 0 instead of null.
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
  public Object deleteAll(final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // This statement has no parameters, so it is acquired and executed without any binding.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();

        try {
          __db.beginTransaction();
          try {
            // executeUpdateDelete returns the number of removed rows. For example, a table with 5
            // rows yields 5, and an already empty table yields 0. That count is what resumes the
            // caller.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released after the transaction ends, whether or not the delete succeeded.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    // Counts every row regardless of is_active. The count is read through the same single-row
    // cursor pattern as getActiveCount().
    final String _sql = "SELECT COUNT(*) FROM channels";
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

  @Override
  public Object exists(final String id, final Continuation<? super Boolean> $completion) {
    // The inner SELECT stops at the first match, and EXISTS yields a single 0 or 1. This avoids
    // mapping a whole row just to test whether an id is present.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM channels WHERE id = ?)";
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
            // 1 becomes true and 0 becomes false. The cursor always has one row here, so the false
            // branch below is only a fallback.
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

  @Override
  public Flow<Integer> getActiveCountFlow() {
    // Emits the active count again after every change to channels, including writes that leave the
    // count the same, so consecutive emissions may repeat a value.
    final String _sql = "SELECT COUNT(*) FROM channels WHERE is_active = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"channels"}, new Callable<Integer>() {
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
          // The cursor is closed after each run, while the query object stays bound for the next
          // re-run and is released in finalize below.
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
  public Object deleteAllExcept(final List<String> ids, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The SQL is built per call because the number of placeholders depends on the list size,
        // so no shared prepared statement can be reused here.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM channels WHERE id NOT IN (");
        final int _inputSizeids = ids.size();
        // Appends one comma-separated placeholder per id. For example, three ids give "DELETE FROM
        // channels WHERE id NOT IN (?,?,?)". An empty list gives "NOT IN ()", which SQLite accepts
        // and treats as true for every row, so the whole table is cleared.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeids);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh against the database on each call, in the same order in which the ids are
        // bound below.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // Binds the ids in list order to indices 1 through n, matching the placeholders. Duplicate
        // ids in the list are harmless, since NOT IN only tests for membership.
        for (String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Returns the number of rows deleted. For example, with rows a, b and c and ids [a, c],
          // only b is removed and the result is 1.
          final Integer _result = _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, because every column is read and written through the cursor's and statement's
    // own String, integer and boolean handling, with no custom conversion.
    return Collections.emptyList();
  }
}
