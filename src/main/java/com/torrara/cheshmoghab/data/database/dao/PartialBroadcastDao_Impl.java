/*
 * Implements the PartialBroadcastDao interface on a Room database, storing rows of the
 * partial_broadcasts table. Each row tracks packet reassembly for one channel and broadcast key: a
 * received-packets blob, the packet data gathered so far, counts, optional content type,
 * compression type and signature, and timestamps. The constructor builds one insertion adapter,
 * one update adapter and six reusable prepared statements, all tied to the same RoomDatabase, and
 * the suspend methods below reuse them. Each write runs a statement between explicit
 * beginTransaction and endTransaction calls. Each read takes a pooled RoomSQLiteQuery, maps cursor
 * columns by name into PartialBroadcastEntity, and releases cursor and query in a finally block.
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
import com.torrara.cheshmoghab.data.database.entity.PartialBroadcastEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Kotlin suspend functions of the interface appear here as methods that take a Continuation and
 * return Object. Each one hands a Callable to CoroutinesRoom.execute, which runs it and resumes
 * the continuation with the Callable's return value or its exception.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class PartialBroadcastDao_Impl implements PartialBroadcastDao {
  // Single database handle. Every adapter and statement below is created against it, and the write
  // methods use it for transaction control.
  private final RoomDatabase __db;

  // Writes whole entities with INSERT OR REPLACE. Only save uses it.
  private final EntityInsertionAdapter<PartialBroadcastEntity> __insertionAdapterOfPartialBroadcastEntity;

  // Rewrites every column of the row whose id matches the entity's id. Only update uses it.
  private final EntityDeletionOrUpdateAdapter<PartialBroadcastEntity> __updateAdapterOfPartialBroadcastEntity;

  // Partial update of the four reassembly progress columns, bound by updatePacketData.
  private final SharedSQLiteStatement __preparedStmtOfUpdatePacketData;

  // Deletes by the channel and broadcast key pair. Only delete uses it.
  private final SharedSQLiteStatement __preparedStmtOfDelete;

  // Deletes every row in the table. Only deleteAll uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Deletes by creation time. deleteOld uses it and returns the row count.
  private final SharedSQLiteStatement __preparedStmtOfDeleteOld;

  // Deletes by expiry time. deleteExpired uses it and returns the row count.
  private final SharedSQLiteStatement __preparedStmtOfDeleteExpired;

  // Deletes a single row by numeric id. Only deleteById uses it.
  private final SharedSQLiteStatement __preparedStmtOfDeleteById;

  // Only creates the statement holders. No SQL is compiled here: each holder gives its text
  // through createQuery, and it is compiled when the holder is first acquired.
  public PartialBroadcastDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPartialBroadcastEntity = new EntityInsertionAdapter<PartialBroadcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) turns an id of 0 into NULL, so an auto-assigned id column picks the key for
        // an entity not yet stored, while any nonzero id is written as given. OR REPLACE means a
        // row that collides on a unique or primary key is removed and the new row takes its place,
        // instead of the insert failing.
        return "INSERT OR REPLACE INTO `partial_broadcasts` (`id`,`channel_id`,`broadcast_id`,`total_packets`,`received_packets`,`packet_data`,`received_count`,`content_type`,`compression_type`,`signature`,`created_at`,`last_updated_at`,`expires_at`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Parameter numbers follow the column order of the INSERT text, from 1 for id to 13 for
      // expires_at. Reordering either side without the other stores values in the wrong columns.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartialBroadcastEntity entity) {
        statement.bindLong(1, entity.getId());
        // The channel, broadcast key, counts, both blobs and both timestamps are bound directly.
        // Only the four optional columns below switch to bindNull.
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getBroadcastId());
        statement.bindLong(4, entity.getTotalPackets());
        statement.bindBlob(5, entity.getReceivedPackets());
        statement.bindBlob(6, entity.getPacketData());
        statement.bindLong(7, entity.getReceivedCount());
        // content_type, compression_type, signature and expires_at are the nullable columns. Each
        // one gets SQL NULL when its getter returns null, and that NULL is what the read methods
        // later test with isNull.
        if (entity.getContentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentType());
        }
        if (entity.getCompressionType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompressionType());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, entity.getSignature());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getLastUpdatedAt());
        // expires_at is a boxed Long, so it is unboxed for bindLong only after the null test has
        // ruled out null.
        if (entity.getExpiresAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getExpiresAt());
        }
      }
    };
    this.__updateAdapterOfPartialBroadcastEntity = new EntityDeletionOrUpdateAdapter<PartialBroadcastEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement and undo its changes. An id
        // with no matching row updates nothing and raises no error.
        return "UPDATE OR ABORT `partial_broadcasts` SET `id` = ?,`channel_id` = ?,`broadcast_id` = ?,`total_packets` = ?,`received_packets` = ?,`packet_data` = ?,`received_count` = ?,`content_type` = ?,`compression_type` = ?,`signature` = ?,`created_at` = ?,`last_updated_at` = ?,`expires_at` = ? WHERE `id` = ?";
      }

      // Binds parameters 1 to 13 in the same order as the insertion adapter, so both bind bodies
      // must change together when a column is added.
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final PartialBroadcastEntity entity) {
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getBroadcastId());
        statement.bindLong(4, entity.getTotalPackets());
        statement.bindBlob(5, entity.getReceivedPackets());
        statement.bindBlob(6, entity.getPacketData());
        statement.bindLong(7, entity.getReceivedCount());
        if (entity.getContentType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getContentType());
        }
        if (entity.getCompressionType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getCompressionType());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(10);
        } else {
          statement.bindBlob(10, entity.getSignature());
        }
        statement.bindLong(11, entity.getCreatedAt());
        statement.bindLong(12, entity.getLastUpdatedAt());
        if (entity.getExpiresAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getExpiresAt());
        }
        // Parameter 14 fills the WHERE clause. Parameter 1 writes the same id back, so this
        // adapter locates the row and rewrites it without ever changing its key.
        statement.bindLong(14, entity.getId());
      }
    };
    this.__preparedStmtOfUpdatePacketData = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Touches only packet_data, received_packets, received_count and last_updated_at. The
        // channel, key, total, metadata, signature, created_at and expires_at stay as stored.
        final String _query = "UPDATE partial_broadcasts SET packet_data = ?, received_packets = ?, received_count = ?, last_updated_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes the row for one channel and broadcast key pair. A pair with no row deletes
        // nothing.
        final String _query = "DELETE FROM partial_broadcasts WHERE channel_id = ? AND broadcast_id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // There is no WHERE clause, so this clears the whole table across every channel.
        final String _query = "DELETE FROM partial_broadcasts";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOld = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The comparison is strict. With before = 1000, a row created at 999 is deleted and a row
        // created at 1000 stays.
        final String _query = "DELETE FROM partial_broadcasts WHERE created_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteExpired = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Rows whose expires_at is NULL never match, so entries without an expiry survive every
        // call to deleteExpired.
        final String _query = "DELETE FROM partial_broadcasts WHERE expires_at IS NOT NULL AND expires_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Deletes by the numeric key that save returns, rather than by channel and key.
        final String _query = "DELETE FROM partial_broadcasts WHERE id = ?";
        return _query;
      }
    };
  }

  // Resumes with the rowid from insertAndReturnId. For a new entity with id 0, that is the key the
  // database assigned, which later calls to getById, updatePacketData or deleteById need.
  @Override
  public Object save(final PartialBroadcastEntity broadcast, final Continuation<? super Long> $completion) {
    // The true flag marks this as a write, so CoroutinesRoom runs the Callable on Room's
    // transaction dispatcher. The transaction itself is opened by the beginTransaction call below.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the work back. The exception then reaches the suspended caller.
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfPartialBroadcastEntity.insertAndReturnId(broadcast);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Matches only by the entity's id, and overwrites every other column, including channel and
  // broadcast key. An entity carrying a changed key therefore moves its row to that key. The row
  // count from handle is discarded, so the caller cannot tell whether any row matched.
  @Override
  public Object update(final PartialBroadcastEntity broadcast, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and runs the UPDATE once. It ignores the result count.
          __updateAdapterOfPartialBroadcastEntity.handle(broadcast);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Writes reassembly progress for one row by id. packetData goes to packet_data, receivedMap to
  // received_packets, and the count and timestamp to their columns. Keeping receivedCount
  // consistent with receivedMap is up to the caller. An id with no row updates zero rows and the
  // method still resumes with Unit.
  @Override
  public Object updatePacketData(final long id, final byte[] packetData, final byte[] receivedMap, final int receivedCount, final long updatedAt, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire hands out the holder's shared compiled statement, or a fresh one when the shared
        // one is already in use. It must be handed back by release in the outer finally block,
        // even when binding or execution throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePacketData.acquire();
        int _argIndex = 1;
        // Bind indexes follow the placeholder order in the SQL text: the two blobs, the count and
        // the timestamp first, and the id last for the WHERE clause.
        _stmt.bindBlob(_argIndex, packetData);
        _argIndex = 2;
        _stmt.bindBlob(_argIndex, receivedMap);
        _argIndex = 3;
        _stmt.bindLong(_argIndex, receivedCount);
        _argIndex = 4;
        _stmt.bindLong(_argIndex, updatedAt);
        _argIndex = 5;
        _stmt.bindLong(_argIndex, id);
        // The inner finally block ends the transaction. The outer one releases the statement, so
        // the statement returns to its holder only after the transaction has ended.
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
          __preparedStmtOfUpdatePacketData.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up the row for one channel and broadcast key, and resumes with null when there is none.
  // If several rows share the pair, only the first row the cursor yields is mapped.
  @Override
  public Object get(final String channel, final String key, final Continuation<? super PartialBroadcastEntity> $completion) {
    final String _sql = "SELECT * FROM partial_broadcasts WHERE channel_id = ? AND broadcast_id = ?";
    // acquire takes a query object from Room's pool, sized for two arguments. release in the
    // finally block returns it, so the query is not used after call() finishes.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channel);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
    // The signal lets cancelling the waiting coroutine abort a query that is still running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false marks a plain read that runs without a transaction. It is paired with the signal
    // created above.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartialBroadcastEntity>() {
      @Override
      @Nullable
      public PartialBroadcastEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column indexes are looked up by name once, before any row is read.
          // getColumnIndexOrThrow throws if the result lacks one of these columns, so a table
          // without an expected column fails here instead of returning a partly filled entity.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets");
          final int _cursorIndexOfPacketData = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_data");
          final int _cursorIndexOfReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_count");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final PartialBroadcastEntity _result;
          // moveToFirst is false on an empty result, and that branch is how get resolves to null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final byte[] _tmpReceivedPackets;
            _tmpReceivedPackets = _cursor.getBlob(_cursorIndexOfReceivedPackets);
            final byte[] _tmpPacketData;
            _tmpPacketData = _cursor.getBlob(_cursorIndexOfPacketData);
            final int _tmpReceivedCount;
            _tmpReceivedCount = _cursor.getInt(_cursorIndexOfReceivedCount);
            final String _tmpContentType;
            // Optional text and blob columns come back as null when stored as NULL, mirroring the
            // bindNull calls in the adapters.
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpCompressionType;
            if (_cursor.isNull(_cursorIndexOfCompressionType)) {
              _tmpCompressionType = null;
            } else {
              _tmpCompressionType = _cursor.getString(_cursorIndexOfCompressionType);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final Long _tmpExpiresAt;
            // The isNull test matters most here. getLong on a NULL column yields 0, which would
            // turn "no expiry" into an expiry at time 0 and make the row removable by
            // deleteExpired.
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            // Constructor arguments follow the same 13-column order as the INSERT text. This
            // mapping is repeated in all five read methods that build entities, so a column change
            // has to be made in each.
            _result = new PartialBroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPackets,_tmpPacketData,_tmpReceivedCount,_tmpContentType,_tmpCompressionType,_tmpSignature,_tmpCreatedAt,_tmpLastUpdatedAt,_tmpExpiresAt);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to the pool on every path, including when
          // column lookup or mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Removes the row for a channel and broadcast key through the shared delete statement. It
  // resumes with Unit whatever number of rows was removed.
  @Override
  public Object delete(final String channel, final String key, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Same order as updatePacketData: bind outside the transaction, execute inside it, and
        // release last.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, channel);
        _argIndex = 2;
        _stmt.bindString(_argIndex, key);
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

  // Uses the same acquire, transaction and release sequence as the other deletes, with no
  // parameters to bind.
  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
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

  // Returns every row of one channel, with blobs, in whatever order SQLite yields, since the query
  // has no ORDER BY. An unknown channel gives an empty list, never null.
  @Override
  public Object getByChannel(final String channel, final Continuation<? super List<PartialBroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM partial_broadcasts WHERE channel_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channel);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartialBroadcastEntity>>() {
      @Override
      @NonNull
      public List<PartialBroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets");
          final int _cursorIndexOfPacketData = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_data");
          final int _cursorIndexOfReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_count");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          // The cursor's row count sizes the list up front, and the loop then adds exactly one
          // entity per row.
          final List<PartialBroadcastEntity> _result = new ArrayList<PartialBroadcastEntity>(_cursor.getCount());
          // The cursor starts before the first row, so the first moveToNext lands on row 0, and
          // the loop ends after the last row. An empty result skips the loop entirely.
          while (_cursor.moveToNext()) {
            final PartialBroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final byte[] _tmpReceivedPackets;
            _tmpReceivedPackets = _cursor.getBlob(_cursorIndexOfReceivedPackets);
            final byte[] _tmpPacketData;
            _tmpPacketData = _cursor.getBlob(_cursorIndexOfPacketData);
            final int _tmpReceivedCount;
            _tmpReceivedCount = _cursor.getInt(_cursorIndexOfReceivedCount);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpCompressionType;
            if (_cursor.isNull(_cursorIndexOfCompressionType)) {
              _tmpCompressionType = null;
            } else {
              _tmpCompressionType = _cursor.getString(_cursorIndexOfCompressionType);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _item = new PartialBroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPackets,_tmpPacketData,_tmpReceivedCount,_tmpContentType,_tmpCompressionType,_tmpSignature,_tmpCreatedAt,_tmpLastUpdatedAt,_tmpExpiresAt);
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

  // Checks whether a channel and key pair is present without reading any of the row's columns or
  // blobs.
  @Override
  public Object exists(final String channel, final String key, final Continuation<? super Boolean> $completion) {
    // EXISTS yields exactly one row holding 1 or 0, whatever the table holds.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM partial_broadcasts WHERE channel_id = ? AND broadcast_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channel);
    _argIndex = 2;
    _statement.bindString(_argIndex, key);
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
            // A nonzero value maps to true. The else branch's false is used only for an empty
            // cursor, which the EXISTS query does not produce.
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

  // Counts every row in the table across all channels, without filtering by expiry.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM partial_broadcasts";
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
            // COUNT(*) returns a single row even for an empty table, giving 0 through getInt. This
            // fallback of 0 covers only a cursor with no row at all.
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

  // Adds up the stored byte length of packet_data over all rows. LENGTH on a blob counts bytes, so
  // two rows holding 1024 and 512 bytes give 1536.
  @Override
  public Object getTotalPacketDataSize(final Continuation<? super Long> $completion) {
    final String _sql = "SELECT SUM(LENGTH(packet_data)) FROM partial_broadcasts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Long>() {
      @Override
      @Nullable
      public Long call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Long _result;
          if (_cursor.moveToFirst()) {
            final Long _tmpValue;
            // SUM over an empty table yields NULL rather than 0, so this method resumes with null
            // when there are no rows. Rows whose packet_data is NULL are skipped by SUM and add
            // nothing.
            if (_cursor.isNull(0)) {
            _tmpValue = null;
            } else {
            _tmpValue = _cursor.getLong(0);
            }
            _result = _tmpValue;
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

  // Resumes with the number of rows executeUpdateDelete reports as removed. That number is 0 when
  // no row was created before the given time.
  @Override
  public Object deleteOld(final long before, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOld.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, before);
        try {
          __db.beginTransaction();
          try {
            // The count is taken before setTransactionSuccessful. It is returned once
            // endTransaction in the finally block has committed.
            final Integer _result = _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteOld.release(_stmt);
        }
      }
    }, $completion);
  }

  // Follows the same flow as deleteOld but is keyed on expires_at. With before = 1000 and rows
  // expiring at 500 and 2000, the first row is removed and the second stays, as does any row with
  // NULL expiry. The method resumes with 1.
  @Override
  public Object deleteExpired(final long before, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteExpired.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, before);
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
          __preparedStmtOfDeleteExpired.release(_stmt);
        }
      }
    }, $completion);
  }

  // Looks up a row by the numeric key returned from save, and resumes with null when no row has
  // that id.
  @Override
  public Object getById(final long id, final Continuation<? super PartialBroadcastEntity> $completion) {
    final String _sql = "SELECT * FROM partial_broadcasts WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The flow matches get: a pooled query with one long argument, a read without a transaction,
    // and only the first row mapped.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<PartialBroadcastEntity>() {
      @Override
      @Nullable
      public PartialBroadcastEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets");
          final int _cursorIndexOfPacketData = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_data");
          final int _cursorIndexOfReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_count");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final PartialBroadcastEntity _result;
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final byte[] _tmpReceivedPackets;
            _tmpReceivedPackets = _cursor.getBlob(_cursorIndexOfReceivedPackets);
            final byte[] _tmpPacketData;
            _tmpPacketData = _cursor.getBlob(_cursorIndexOfPacketData);
            final int _tmpReceivedCount;
            _tmpReceivedCount = _cursor.getInt(_cursorIndexOfReceivedCount);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpCompressionType;
            if (_cursor.isNull(_cursorIndexOfCompressionType)) {
              _tmpCompressionType = null;
            } else {
              _tmpCompressionType = _cursor.getString(_cursorIndexOfCompressionType);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _result = new PartialBroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPackets,_tmpPacketData,_tmpReceivedCount,_tmpContentType,_tmpCompressionType,_tmpSignature,_tmpCreatedAt,_tmpLastUpdatedAt,_tmpExpiresAt);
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

  // Loads every row with all its blobs into memory at once, so the memory used grows with the
  // total packet data held. An empty table gives an empty list.
  @Override
  public Object getAll(final Continuation<? super List<PartialBroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM partial_broadcasts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartialBroadcastEntity>>() {
      @Override
      @NonNull
      public List<PartialBroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets");
          final int _cursorIndexOfPacketData = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_data");
          final int _cursorIndexOfReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_count");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          final List<PartialBroadcastEntity> _result = new ArrayList<PartialBroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartialBroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final byte[] _tmpReceivedPackets;
            _tmpReceivedPackets = _cursor.getBlob(_cursorIndexOfReceivedPackets);
            final byte[] _tmpPacketData;
            _tmpPacketData = _cursor.getBlob(_cursorIndexOfPacketData);
            final int _tmpReceivedCount;
            _tmpReceivedCount = _cursor.getInt(_cursorIndexOfReceivedCount);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpCompressionType;
            if (_cursor.isNull(_cursorIndexOfCompressionType)) {
              _tmpCompressionType = null;
            } else {
              _tmpCompressionType = _cursor.getString(_cursorIndexOfCompressionType);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _item = new PartialBroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPackets,_tmpPacketData,_tmpReceivedCount,_tmpContentType,_tmpCompressionType,_tmpSignature,_tmpCreatedAt,_tmpLastUpdatedAt,_tmpExpiresAt);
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

  // Selects rows whose completion percentage reaches the threshold, highest percentage first. The
  // percentage uses SQLite integer arithmetic: received_count 7 of total_packets 9 gives 700 / 9 =
  // 77, so that row is returned for percent 75 but not for 80.
  @Override
  public Object getNearlyComplete(final int percent, final Continuation<? super List<PartialBroadcastEntity>> $completion) {
    // Multiplying before dividing keeps the fraction: 1 of 3 gives 100 / 3 = 33, where 1 / 3 * 100
    // would give 0. A row with total_packets 0 divides by zero, which SQLite evaluates to NULL, so
    // the >= test is not true and the row is left out. Rows with equal percentages come back in no
    // fixed order.
    final String _sql = "SELECT * FROM partial_broadcasts WHERE (received_count * 100 / total_packets) >= ? ORDER BY (received_count * 100 / total_packets) DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // percent is compared with the truncated percentage. Percent 100 therefore matches only rows
    // whose received_count is at least total_packets, and percent 0 matches every row with a
    // nonzero total.
    _statement.bindLong(_argIndex, percent);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<PartialBroadcastEntity>>() {
      @Override
      @NonNull
      public List<PartialBroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets");
          final int _cursorIndexOfPacketData = CursorUtil.getColumnIndexOrThrow(_cursor, "packet_data");
          final int _cursorIndexOfReceivedCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_count");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "created_at");
          final int _cursorIndexOfLastUpdatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "last_updated_at");
          final int _cursorIndexOfExpiresAt = CursorUtil.getColumnIndexOrThrow(_cursor, "expires_at");
          // The mapping loop is the same as in getAll. Only the WHERE filter and ORDER BY in the
          // SQL differ.
          final List<PartialBroadcastEntity> _result = new ArrayList<PartialBroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PartialBroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final byte[] _tmpReceivedPackets;
            _tmpReceivedPackets = _cursor.getBlob(_cursorIndexOfReceivedPackets);
            final byte[] _tmpPacketData;
            _tmpPacketData = _cursor.getBlob(_cursorIndexOfPacketData);
            final int _tmpReceivedCount;
            _tmpReceivedCount = _cursor.getInt(_cursorIndexOfReceivedCount);
            final String _tmpContentType;
            if (_cursor.isNull(_cursorIndexOfContentType)) {
              _tmpContentType = null;
            } else {
              _tmpContentType = _cursor.getString(_cursorIndexOfContentType);
            }
            final String _tmpCompressionType;
            if (_cursor.isNull(_cursorIndexOfCompressionType)) {
              _tmpCompressionType = null;
            } else {
              _tmpCompressionType = _cursor.getString(_cursorIndexOfCompressionType);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final long _tmpCreatedAt;
            _tmpCreatedAt = _cursor.getLong(_cursorIndexOfCreatedAt);
            final long _tmpLastUpdatedAt;
            _tmpLastUpdatedAt = _cursor.getLong(_cursorIndexOfLastUpdatedAt);
            final Long _tmpExpiresAt;
            if (_cursor.isNull(_cursorIndexOfExpiresAt)) {
              _tmpExpiresAt = null;
            } else {
              _tmpExpiresAt = _cursor.getLong(_cursorIndexOfExpiresAt);
            }
            _item = new PartialBroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPackets,_tmpPacketData,_tmpReceivedCount,_tmpContentType,_tmpCompressionType,_tmpSignature,_tmpCreatedAt,_tmpLastUpdatedAt,_tmpExpiresAt);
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

  // Deletes one row by id. An id with no row removes nothing and still resolves to Unit.
  @Override
  public Object deleteById(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Uses the shared prepared statement from the constructor, bound with the id as its single
        // long argument.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteById.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, id);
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
          __preparedStmtOfDeleteById.release(_stmt);
        }
      }
    }, $completion);
  }

  // Lists the type converter classes this DAO needs. It is empty because every column maps to
  // long, int, String or byte[], which Room handles without a converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
