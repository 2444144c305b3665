/*
 * Stores and queries rows of the broadcasts table on a Room database, turning BroadcastEntity
 * objects into bound SQL parameters and turning cursor rows back into BroadcastEntity objects.
 * Each write goes through CoroutinesRoom.execute with a transaction wrapped around one statement.
 * That statement is either an entity adapter built once in the constructor or a shared
 * single-purpose statement that is acquired, bound, run and released on each call. One-shot reads
 * take a pooled RoomSQLiteQuery, map the cursor and release the query in a finally block, while
 * the two Flow reads keep their bound query for the life of the flow and rerun it whenever the
 * broadcasts table changes. The status columns move a row along: markAsComplete or updatePayload
 * set is_complete, markAsProcessed sets processed_at, and the age-based deletes remove rows by
 * received_at.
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.torrara.cheshmoghab.data.database.entity.BroadcastEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements BroadcastDao. Every suspend method returns Object because it takes a Continuation and
 * passes it to CoroutinesRoom, which suspends the caller until the database work is done and then
 * resumes it with the callable's result.
 */
public final class BroadcastDao_Impl implements BroadcastDao {
  /**
   * The database that every statement, transaction and cursor in the class runs against; all
   * adapters and shared statements below are bound to this same instance in the constructor.
   */
  private final RoomDatabase __db;

  /**
   * Adapter behind insert. It writes with INSERT OR REPLACE, so a new row that clashes with an
   * existing one on a unique constraint deletes the old row and takes its place.
   */
  private final EntityInsertionAdapter<BroadcastEntity> __insertionAdapterOfBroadcastEntity;

  /**
   * Adapter behind insertIfNotExists. It uses the same columns and the same binding as the adapter
   * above, but with INSERT OR IGNORE, so a clashing row is left untouched and nothing is written.
   */
  private final EntityInsertionAdapter<BroadcastEntity> __insertionAdapterOfBroadcastEntity_1;

  /**
   * Adapter behind update. It rewrites every column of the row whose id equals the entity's id.
   */
  private final EntityDeletionOrUpdateAdapter<BroadcastEntity> __updateAdapterOfBroadcastEntity;

  /**
   * Each SharedSQLiteStatement field holds one fixed SQL string that is compiled when first
   * acquired and then reused across calls. Every acquire must be paired with a release, or later
   * calls fall back to compiling a new statement each time.
   */
  private final SharedSQLiteStatement __preparedStmtOfMarkAsComplete;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsVerified;

  private final SharedSQLiteStatement __preparedStmtOfMarkAsProcessed;

  private final SharedSQLiteStatement __preparedStmtOfUpdatePayload;

  private final SharedSQLiteStatement __preparedStmtOfClearPayload;

  private final SharedSQLiteStatement __preparedStmtOfSetError;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  /**
   * Backs deleteOlderThan, which removes rows whatever their completion state.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteOlderThan;

  /**
   * Backs deleteIncompleteOlderThan, which spares every row whose is_complete is 1.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteIncompleteOlderThan;

  /**
   * Builds all adapters and shared statements once per DAO instance. Each SQL string is produced
   * by its createQuery override, so the text of a statement can be read in one place next to the
   * code that binds it.
   */
  public BroadcastDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBroadcastEntity = new EntityInsertionAdapter<BroadcastEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The id goes through nullif(?, 0), so an entity whose id is 0 stores NULL in id, and for
        // an integer primary key SQLite then assigns a new row id. A nonzero id is written as
        // given and, under OR REPLACE, replaces the row already holding it. Example: id 0 inserts
        // a fresh row, while id 7 overwrites row 7 if it exists.
        return "INSERT OR REPLACE INTO `broadcasts` (`id`,`channel_id`,`broadcast_id`,`total_packets`,`received_packets_count`,`is_complete`,`payload`,`signature`,`is_verified`,`content_type`,`compression_type`,`received_at`,`completed_at`,`processed_at`,`error_message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BroadcastEntity entity) {
        // Parameters 1 to 15 follow the column list in the SQL exactly, so reordering one without
        // the other writes values into the wrong columns. The id is bound as its raw long, and
        // nullif in the SQL decides whether it becomes NULL.
        statement.bindLong(1, entity.getId());
        // channel_id and broadcast_id are bound with bindString and no null branch, so both must
        // be non-null on the entity, unlike the optional text columns further down.
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getBroadcastId());
        statement.bindLong(4, entity.getTotalPackets());
        statement.bindLong(5, entity.getReceivedPacketsCount());
        // Booleans are stored as integers, 1 for true and 0 for false. The readers below treat any
        // nonzero value as true, and the status queries compare against exactly 1 or 0.
        final int _tmp = entity.isComplete() ? 1 : 0;
        statement.bindLong(6, _tmp);
        // A nullable field binds SQL NULL when it is absent, rather than an empty array. A missing
        // payload therefore reads back as null, not as zero bytes, and the isNull checks in the
        // readers depend on this.
        if (entity.getPayload() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getPayload());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getSignature());
        }
        final int _tmp_1 = entity.isVerified() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getContentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContentType());
        }
        if (entity.getCompressionType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompressionType());
        }
        // received_at is always bound as a plain long. Every ordering query and both age-based
        // deletes compare against this value, so the time unit chosen by callers must be the same
        // everywhere.
        statement.bindLong(12, entity.getReceivedAt());
        // completed_at and processed_at are nullable timestamps. A NULL processed_at on a complete
        // row is exactly what getUnprocessedBroadcasts selects.
        if (entity.getCompletedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCompletedAt());
        }
        if (entity.getProcessedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getProcessedAt());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getErrorMessage());
        }
      }
    };
    this.__insertionAdapterOfBroadcastEntity_1 = new EntityInsertionAdapter<BroadcastEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // With INSERT OR IGNORE, a row that would break a unique constraint is not written, and
        // insertAndReturnId then returns -1 instead of a row id. That -1 is how insertIfNotExists
        // reports an existing row. A zero id is turned into NULL by nullif just as in the
        // replacing insert.
        return "INSERT OR IGNORE INTO `broadcasts` (`id`,`channel_id`,`broadcast_id`,`total_packets`,`received_packets_count`,`is_complete`,`payload`,`signature`,`is_verified`,`content_type`,`compression_type`,`received_at`,`completed_at`,`processed_at`,`error_message`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BroadcastEntity entity) {
        // The binding matches the replacing adapter parameter for parameter. A change to the
        // entity's columns has to be made in both insert bind methods and in the update adapter,
        // or the three will write different columns.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getBroadcastId());
        statement.bindLong(4, entity.getTotalPackets());
        statement.bindLong(5, entity.getReceivedPacketsCount());
        final int _tmp = entity.isComplete() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getPayload() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getPayload());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getSignature());
        }
        final int _tmp_1 = entity.isVerified() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getContentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContentType());
        }
        if (entity.getCompressionType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompressionType());
        }
        statement.bindLong(12, entity.getReceivedAt());
        if (entity.getCompletedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCompletedAt());
        }
        if (entity.getProcessedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getProcessedAt());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getErrorMessage());
        }
      }
    };
    this.__updateAdapterOfBroadcastEntity = new EntityDeletionOrUpdateAdapter<BroadcastEntity>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // UPDATE OR ABORT throws on a constraint violation and undoes this statement's changes.
        // The WHERE clause matches on id, so an entity whose id has no row updates nothing and
        // raises no error. id also appears in the SET list, where it is rewritten with its own
        // value.
        return "UPDATE OR ABORT `broadcasts` SET `id` = ?,`channel_id` = ?,`broadcast_id` = ?,`total_packets` = ?,`received_packets_count` = ?,`is_complete` = ?,`payload` = ?,`signature` = ?,`is_verified` = ?,`content_type` = ?,`compression_type` = ?,`received_at` = ?,`completed_at` = ?,`processed_at` = ?,`error_message` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final BroadcastEntity entity) {
        // Parameters 1 to 15 are the new column values, in the same order as the two inserts, with
        // the same null handling for optional fields.
        statement.bindLong(1, entity.getId());
        statement.bindString(2, entity.getChannelId());
        statement.bindString(3, entity.getBroadcastId());
        statement.bindLong(4, entity.getTotalPackets());
        statement.bindLong(5, entity.getReceivedPacketsCount());
        final int _tmp = entity.isComplete() ? 1 : 0;
        statement.bindLong(6, _tmp);
        if (entity.getPayload() == null) {
          statement.bindNull(7);
        } else {
          statement.bindBlob(7, entity.getPayload());
        }
        if (entity.getSignature() == null) {
          statement.bindNull(8);
        } else {
          statement.bindBlob(8, entity.getSignature());
        }
        final int _tmp_1 = entity.isVerified() ? 1 : 0;
        statement.bindLong(9, _tmp_1);
        if (entity.getContentType() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getContentType());
        }
        if (entity.getCompressionType() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getCompressionType());
        }
        statement.bindLong(12, entity.getReceivedAt());
        if (entity.getCompletedAt() == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, entity.getCompletedAt());
        }
        if (entity.getProcessedAt() == null) {
          statement.bindNull(14);
        } else {
          statement.bindLong(14, entity.getProcessedAt());
        }
        if (entity.getErrorMessage() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, entity.getErrorMessage());
        }
        // Parameter 16 fills WHERE id = ? with the entity's current id. The target row is found by
        // the same id that is written into it, so this adapter cannot move a row to a new id.
        statement.bindLong(16, entity.getId());
      }
    };
    this.__preparedStmtOfMarkAsComplete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Raises received_packets_count to total_packets together with setting the completion
        // flag, so a completed row always shows its full count. Example: a row with total_packets
        // 8 and 5 received becomes 8 of 8, with is_complete 1 and completed_at set to the first
        // bound value.
        final String _query = "UPDATE broadcasts SET is_complete = 1, completed_at = ?, received_packets_count = total_packets WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsVerified = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets only is_verified. The signature and payload are left as they are, and nothing in
        // this class sets the flag back to 0 except a full update or a replacing insert.
        final String _query = "UPDATE broadcasts SET is_verified = 1 WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfMarkAsProcessed = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Sets processed_at for one id. Once it is non-null, the row drops out of
        // getUnprocessedBroadcasts on the next call.
        final String _query = "UPDATE broadcasts SET processed_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfUpdatePayload = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes the payload and marks the row complete in a single statement, but unlike
        // markAsComplete it leaves received_packets_count unchanged. Example: a row at 5 of 8
        // packets still reads 5 after this call, even though is_complete becomes 1.
        final String _query = "UPDATE broadcasts SET payload = ?, is_complete = 1, completed_at = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfClearPayload = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Drops only the payload bytes. is_complete, completed_at and the other columns stay, so a
        // cleared row still counts in getCompleteCount and still appears in the complete-broadcast
        // flow.
        final String _query = "UPDATE broadcasts SET payload = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetError = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Stores an error text without touching is_complete or processed_at, so a row with an
        // error still appears in whichever status queries it matched before.
        final String _query = "UPDATE broadcasts SET error_message = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM broadcasts WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Uses strict less-than, so a row whose received_at equals the cutoff is kept. Example:
        // with cutoff 1000, a row received at 999 is removed and a row received at 1000 stays.
        final String _query = "DELETE FROM broadcasts WHERE received_at < ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteIncompleteOlderThan = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Applies the same cutoff rule as deleteOlderThan but only to rows with is_complete 0.
        // Completed rows of any age are kept.
        final String _query = "DELETE FROM broadcasts WHERE is_complete = 0 AND received_at < ?";
        return _query;
      }
    };
  }

  /**
   * Runs the replacing insert in its own transaction. The returned Long is the row id of the
   * written row, which for an entity with id 0 is the id SQLite assigned, so callers need it to
   * refer to the new row later.
   */
  @Override
  public Object insert(final BroadcastEntity broadcast, final Continuation<? super Long> $completion) {
    // true sends the callable to Room's transaction dispatcher, unless the calling thread is
    // already inside a Room transaction, in which case it runs directly within that transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        // If insertAndReturnId throws, setTransactionSuccessful is skipped, endTransaction in the
        // finally rolls the work back, and the exception reaches the suspended caller.
        __db.beginTransaction();
        try {
          // insertAndReturnId binds the entity through the adapter's bind method, executes the
          // statement and returns the new row id.
          final Long _result = __insertionAdapterOfBroadcastEntity.insertAndReturnId(broadcast);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns the new row id, or -1 when the ignoring insert met a conflicting row and wrote
   * nothing. A caller can compare against -1 to tell a duplicate from a fresh insert without a
   * separate exists query.
   */
  @Override
  public Object insertIfNotExists(final BroadcastEntity broadcast,
      final Continuation<? super Long> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          // The ignoring adapter is used here, which is the only difference from insert.
          final Long _result = __insertionAdapterOfBroadcastEntity_1.insertAndReturnId(broadcast);
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Returns Unit however many rows matched. The affected-row count from handle is not passed back,
   * so updating an id with no row is silent.
   */
  @Override
  public Object update(final BroadcastEntity broadcast, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle binds the entity and executes the UPDATE once, inside the surrounding
          // transaction, so a failure rolls it back.
          __updateAdapterOfBroadcastEntity.handle(broadcast);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Follows the pattern all single-statement writers share: acquire the shared statement, bind its
   * parameters, run it in a transaction, and release it in an outer finally. The outer finally
   * hands the statement back even when execution or the transaction fails.
   */
  @Override
  public Object markAsComplete(final long id, final long completedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // acquire returns the cached compiled statement, or a new one if the cached statement is
        // in use elsewhere. Each acquire must be matched by exactly one release below.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsComplete.acquire();
        int _argIndex = 1;
        // completedAt is bound to parameter 1 and the id to parameter 2, matching the order of the
        // ? marks: SET completed_at = ? comes before WHERE id = ?.
        _stmt.bindLong(_argIndex, completedAt);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, id);
        try {
          __db.beginTransaction();
          try {
            // The affected-row count is discarded, so an id with no row changes nothing and the
            // call still returns normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Releasing lets the next markAsComplete call reuse this compiled statement; without it,
          // every later call would compile a fresh one.
          __preparedStmtOfMarkAsComplete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Takes a single parameter, the id, and follows the same acquire, bind, transaction and release
   * sequence as markAsComplete.
   */
  @Override
  public Object markAsVerified(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The shared verify statement is bound only with the id, since the SQL sets the flag to
        // the constant 1.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsVerified.acquire();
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
          __preparedStmtOfMarkAsVerified.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * processedAt goes to parameter 1 and the id to parameter 2. Swapping them would write the id as
   * a timestamp and target the row whose id equals the timestamp.
   */
  @Override
  public Object markAsProcessed(final long id, final long processedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The statement is acquired before the transaction begins and released after it ends, so
        // the transaction never outlives the statement it runs.
        final SupportSQLiteStatement _stmt = __preparedStmtOfMarkAsProcessed.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, processedAt);
        _argIndex = 2;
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
          __preparedStmtOfMarkAsProcessed.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Binds three parameters in SQL order: the payload blob, then completedAt, then the id. A single
   * call stores the data and flips the row to complete.
   */
  @Override
  public Object updatePayload(final long id, final byte[] payload, final long completedAt,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePayload.acquire();
        int _argIndex = 1;
        // The payload is bound with bindBlob and has no null branch, unlike in the entity
        // adapters, so this method always writes bytes. clearPayload is the path that stores NULL.
        _stmt.bindBlob(_argIndex, payload);
        _argIndex = 2;
        _stmt.bindLong(_argIndex, completedAt);
        _argIndex = 3;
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
          __preparedStmtOfUpdatePayload.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Sets the payload of one row to NULL, using the same acquire, bind, transaction and release
   * sequence as the other single-row writers.
   */
  @Override
  public Object clearPayload(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Only the id is bound, because NULL is written by the SQL itself.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearPayload.acquire();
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
          __preparedStmtOfClearPayload.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * errorMessage is bound with bindString and no null branch, so this method always writes text.
   * Setting error_message back to NULL takes a full update with a null field, which the adapters
   * bind as NULL.
   */
  @Override
  public Object setError(final long id, final String errorMessage,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // errorMessage goes to parameter 1 and the id to parameter 2, in the order the ? marks
        // appear.
        final SupportSQLiteStatement _stmt = __preparedStmtOfSetError.acquire();
        int _argIndex = 1;
        _stmt.bindString(_argIndex, errorMessage);
        _argIndex = 2;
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
          __preparedStmtOfSetError.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Removes one row by id. An id with no row deletes nothing, and the call still returns Unit.
   */
  @Override
  public Object delete(final long id, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The delete statement is shared like the updates, so the same release rule in the finally
        // applies.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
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
          __preparedStmtOfDelete.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Unlike the other writers, it returns the affected-row count from executeUpdateDelete, which is
   * the number of rows removed. The count is 0 when no row is older than the timestamp.
   */
  @Override
  public Object deleteOlderThan(final long timestamp, final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // The timestamp is the only parameter and must use the same unit as the stored received_at
        // values.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteOlderThan.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, timestamp);
        try {
          __db.beginTransaction();
          try {
            // The count is taken inside the transaction before it is marked successful, so it
            // matches exactly the rows this transaction deleted.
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

  /**
   * Returns how many incomplete rows older than the timestamp were removed, using the same strict
   * less-than cutoff.
   */
  @Override
  public Object deleteIncompleteOlderThan(final long timestamp,
      final Continuation<? super Integer> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        // Acquires its own shared statement, separate from deleteOlderThan's, so the two cleanups
        // can run without sharing one compiled statement.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteIncompleteOlderThan.acquire();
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
          __preparedStmtOfDeleteIncompleteOlderThan.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Looks up a row by id and returns it as a BroadcastEntity, or null when no row has that id. The
   * query is taken from Room's pool before execute and released inside call, so every path through
   * the callable must reach the finally.
   */
  @Override
  public Object getById(final long id, final Continuation<? super BroadcastEntity> $completion) {
    final String _sql = "SELECT * FROM broadcasts WHERE id = ?";
    // acquire(sql, 1) reserves one argument slot. The count must equal the number of ? marks in
    // the SQL.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The signal is passed to CoroutinesRoom.execute with the read, and false as the second
    // argument runs the read outside a transaction.
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BroadcastEntity>() {
      @Override
      @Nullable
      public BroadcastEntity call() throws Exception {
        // The third argument, false, asks for the cursor as returned, without copying it into
        // memory first. The fourth, null, attaches no cancellation signal to the query itself.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per call, not once per row.
          // getColumnIndexOrThrow throws if any of these 15 columns is missing, so a renamed
          // column fails here instead of producing wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final BroadcastEntity _result;
          // moveToFirst returns false for an empty result, which takes the null path. Because id
          // is matched exactly, only the first row is ever read.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            // A column the entity requires is read directly, while a nullable column is checked
            // with isNull first, so SQL NULL becomes Java null rather than 0 or an empty value.
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            // Any nonzero integer counts as true, not only 1.
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            // completed_at is read into a boxed Long so that NULL comes back as null; a primitive
            // long could not represent a missing timestamp.
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            // Constructor arguments follow the same column order as the insert binding. The
            // entity's constructor signature and this call have to stay in step, or values land in
            // the wrong fields.
            _result = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing the cursor and then releasing the query returns the argument holder to Room's
          // pool. This happens on success, on a null result and on an exception alike.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Finds a row by the pair of channel and broadcast ids and returns null when none matches. The
   * query has no ORDER BY, so if several rows share the pair, the one returned is whichever the
   * database yields first.
   */
  @Override
  public Object getBroadcast(final String channelId, final String broadcastId,
      final Continuation<? super BroadcastEntity> $completion) {
    // Both ids must match. A broadcast id reused in another channel is a different row.
    final String _sql = "SELECT * FROM broadcasts WHERE channel_id = ? AND broadcast_id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // channelId binds to parameter 1 and broadcastId to parameter 2, matching their order in the
    // WHERE clause; swapping them would find nothing or the wrong row.
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, broadcastId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BroadcastEntity>() {
      @Override
      @Nullable
      public BroadcastEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final BroadcastEntity _result;
          // Only the first row of the result is turned into an entity, and any further matches are
          // ignored.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            // The mapping here is the same as in getById, so both lookups return identically
            // shaped entities for the same row.
            _result = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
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

  /**
   * Returns a Flow instead of suspending. The query is bound once here, and the callable runs
   * again each time Room reports a change to the broadcasts table, so every run emits a fresh
   * list. Rows come newest first by received_at.
   */
  @Override
  public Flow<List<BroadcastEntity>> getBroadcastsByChannel(final String channelId) {
    // The list is ordered by received_at DESC. Rows with equal timestamps have no defined order
    // between them.
    final String _sql = "SELECT * FROM broadcasts WHERE channel_id = ? ORDER BY received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    // The table array names what to watch. A write that changes rows of broadcasts, through this
    // class or otherwise, makes every collector receive a re-queried list.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"broadcasts"}, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          // The list is presized to the cursor's row count. An empty result produces an empty
          // list, never null.
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          // moveToNext starts before the first row, so every row is mapped, in the order set by
          // ORDER BY.
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, so the next rerun opens a new one against
          // the current table contents.
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Unlike the one-shot reads, _statement.release() is not called at the end of each call(). The
        // same bound query is run again for every emission of the flow, so this call is left until
        // the callable is finalized.
        _statement.release();
      }
    });
  }

  /**
   * Uses the same observation pattern as getBroadcastsByChannel but keeps only rows with
   * is_complete = 1. A row joins the emitted list once markAsComplete or updatePayload flags it,
   * or once an insert or update writes it as complete.
   */
  @Override
  public Flow<List<BroadcastEntity>> getCompleteBroadcastsByChannel(final String channelId) {
    // Only an is_complete of exactly 1 matches. Any other nonzero value the entity readers treat
    // as true would be left out here, but the adapters only ever write 1 or 0.
    final String _sql = "SELECT * FROM broadcasts WHERE channel_id = ? AND is_complete = 1 ORDER BY received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"broadcasts"}, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          // Each emission rebuilds the whole list from scratch, so collectors receive a new list
          // rather than a changed one.
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // As in getBroadcastsByChannel, _statement.release() waits until finalize, because every
        // emission of the flow reuses the same bound query.
        _statement.release();
      }
    });
  }

  /**
   * A one-shot read of all rows with is_complete 0 across every channel, newest first. acquire is
   * given 0 arguments because the SQL has no parameters.
   */
  @Override
  public Object getIncompleteBroadcasts(final Continuation<? super List<BroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM broadcasts WHERE is_complete = 0 ORDER BY received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    // false runs the read outside a transaction, the same as the other one-shot reads.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          // The list reflects the table at the moment of the query. Rows completed afterwards stay
          // in it until the next call.
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The query is released after a single use, unlike in the Flow methods, because this
          // callable runs only once.
          _statement.release();
        }
      }
    }, $completion);
  }

  /**
   * Same as getIncompleteBroadcasts but limited to one channel, and still ordered newest first.
   */
  @Override
  public Object getIncompleteBroadcastsByChannel(final String channelId,
      final Continuation<? super List<BroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM broadcasts WHERE channel_id = ? AND is_complete = 0 ORDER BY received_at DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // channelId is the only parameter. The completion filter is a constant in the SQL.
    _statement.bindString(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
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

  /**
   * Asks SQLite for EXISTS(...), which yields a single row holding 0 or 1, so the answer comes
   * from one integer without loading any entity.
   */
  @Override
  public Object exists(final String channelId, final String broadcastId,
      final Continuation<? super Boolean> $completion) {
    // SELECT 1 inside EXISTS reads no column data. The outer SELECT turns match or no match into 1
    // or 0.
    final String _sql = "SELECT EXISTS(SELECT 1 FROM broadcasts WHERE channel_id = ? AND broadcast_id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    _argIndex = 2;
    _statement.bindString(_argIndex, broadcastId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          // EXISTS always returns one row, so the else branch and the null check only cover an
          // empty cursor or a NULL value, and both give false. Example: one matching row gives 1,
          // which is true; none gives 0, which is false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            _result = _tmp != null && _tmp != 0;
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

  /**
   * Reads only broadcast_id from the row with the largest received_at in the channel. It returns
   * null when the channel has no rows, and when rows tie on received_at the database picks which
   * one is returned.
   */
  @Override
  public Object getLatestBroadcastId(final String channelId,
      final Continuation<? super String> $completion) {
    // LIMIT 1 after the descending sort keeps just the newest row.
    final String _sql = "SELECT broadcast_id FROM broadcasts WHERE channel_id = ? ORDER BY received_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      @Nullable
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Column 0 is the only selected column. A NULL there also comes back as null, the same
            // as an empty result.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  /**
   * Uses the same ordering and LIMIT 1 as getLatestBroadcastId but loads the full row through the
   * standard column mapping.
   */
  @Override
  public Object getLatestBroadcast(final String channelId,
      final Continuation<? super BroadcastEntity> $completion) {
    final String _sql = "SELECT * FROM broadcasts WHERE channel_id = ? ORDER BY received_at DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, channelId);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<BroadcastEntity>() {
      @Override
      @Nullable
      public BroadcastEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final BroadcastEntity _result;
          // LIMIT 1 means moveToFirst sees at most one row, and an empty channel yields null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _result = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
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

  /**
   * Lists rows that are complete but have no processed_at, oldest first (ASC), unlike the other
   * list reads, which sort newest first. Calling markAsProcessed on a row removes it from the next
   * call's result.
   */
  @Override
  public Object getUnprocessedBroadcasts(final Continuation<? super List<BroadcastEntity>> $completion) {
    // is_complete = 1 leaves out rows still collecting packets, even when their processed_at is
    // NULL.
    final String _sql = "SELECT * FROM broadcasts WHERE is_complete = 1 AND processed_at IS NULL ORDER BY received_at ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          // An empty result, where nothing is waiting, gives an empty list rather than null.
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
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

  /**
   * Counts rows flagged complete, including those whose payload has since been cleared.
   */
  @Override
  public Object getCompleteCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM broadcasts WHERE is_complete = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) always yields exactly one row, so the 0 fallback is only a guard. An empty
          // table reads 0 from that row itself.
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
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

  /**
   * Returns the newest rows across all channels, at most limit of them. The limit is a bound
   * parameter, and SQLite treats a negative LIMIT as no limit. Example: limit 5 gives up to five
   * rows, -1 gives every row, and 0 gives an empty list.
   */
  @Override
  public Object getRecent(final int limit, final Continuation<? super List<BroadcastEntity>> $completion) {
    final String _sql = "SELECT * FROM broadcasts ORDER BY received_at DESC LIMIT ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The int limit is widened to long for bindLong, so its value is unchanged.
    _statement.bindLong(_argIndex, limit);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<BroadcastEntity>>() {
      @Override
      @NonNull
      public List<BroadcastEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfChannelId = CursorUtil.getColumnIndexOrThrow(_cursor, "channel_id");
          final int _cursorIndexOfBroadcastId = CursorUtil.getColumnIndexOrThrow(_cursor, "broadcast_id");
          final int _cursorIndexOfTotalPackets = CursorUtil.getColumnIndexOrThrow(_cursor, "total_packets");
          final int _cursorIndexOfReceivedPacketsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "received_packets_count");
          final int _cursorIndexOfIsComplete = CursorUtil.getColumnIndexOrThrow(_cursor, "is_complete");
          final int _cursorIndexOfPayload = CursorUtil.getColumnIndexOrThrow(_cursor, "payload");
          final int _cursorIndexOfSignature = CursorUtil.getColumnIndexOrThrow(_cursor, "signature");
          final int _cursorIndexOfIsVerified = CursorUtil.getColumnIndexOrThrow(_cursor, "is_verified");
          final int _cursorIndexOfContentType = CursorUtil.getColumnIndexOrThrow(_cursor, "content_type");
          final int _cursorIndexOfCompressionType = CursorUtil.getColumnIndexOrThrow(_cursor, "compression_type");
          final int _cursorIndexOfReceivedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "received_at");
          final int _cursorIndexOfCompletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "completed_at");
          final int _cursorIndexOfProcessedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "processed_at");
          final int _cursorIndexOfErrorMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "error_message");
          final List<BroadcastEntity> _result = new ArrayList<BroadcastEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BroadcastEntity _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpChannelId;
            _tmpChannelId = _cursor.getString(_cursorIndexOfChannelId);
            final String _tmpBroadcastId;
            _tmpBroadcastId = _cursor.getString(_cursorIndexOfBroadcastId);
            final int _tmpTotalPackets;
            _tmpTotalPackets = _cursor.getInt(_cursorIndexOfTotalPackets);
            final int _tmpReceivedPacketsCount;
            _tmpReceivedPacketsCount = _cursor.getInt(_cursorIndexOfReceivedPacketsCount);
            final boolean _tmpIsComplete;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsComplete);
            _tmpIsComplete = _tmp != 0;
            final byte[] _tmpPayload;
            if (_cursor.isNull(_cursorIndexOfPayload)) {
              _tmpPayload = null;
            } else {
              _tmpPayload = _cursor.getBlob(_cursorIndexOfPayload);
            }
            final byte[] _tmpSignature;
            if (_cursor.isNull(_cursorIndexOfSignature)) {
              _tmpSignature = null;
            } else {
              _tmpSignature = _cursor.getBlob(_cursorIndexOfSignature);
            }
            final boolean _tmpIsVerified;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsVerified);
            _tmpIsVerified = _tmp_1 != 0;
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
            final long _tmpReceivedAt;
            _tmpReceivedAt = _cursor.getLong(_cursorIndexOfReceivedAt);
            final Long _tmpCompletedAt;
            if (_cursor.isNull(_cursorIndexOfCompletedAt)) {
              _tmpCompletedAt = null;
            } else {
              _tmpCompletedAt = _cursor.getLong(_cursorIndexOfCompletedAt);
            }
            final Long _tmpProcessedAt;
            if (_cursor.isNull(_cursorIndexOfProcessedAt)) {
              _tmpProcessedAt = null;
            } else {
              _tmpProcessedAt = _cursor.getLong(_cursorIndexOfProcessedAt);
            }
            final String _tmpErrorMessage;
            if (_cursor.isNull(_cursorIndexOfErrorMessage)) {
              _tmpErrorMessage = null;
            } else {
              _tmpErrorMessage = _cursor.getString(_cursorIndexOfErrorMessage);
            }
            _item = new BroadcastEntity(_tmpId,_tmpChannelId,_tmpBroadcastId,_tmpTotalPackets,_tmpReceivedPacketsCount,_tmpIsComplete,_tmpPayload,_tmpSignature,_tmpIsVerified,_tmpContentType,_tmpCompressionType,_tmpReceivedAt,_tmpCompletedAt,_tmpProcessedAt,_tmpErrorMessage);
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

  /**
   * Counts every row in the table, whatever its state.
   */
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM broadcasts";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = new CancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            // The count comes from column 0 of the single row that COUNT(*) returns.
            _result = _cursor.getInt(0);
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

  /**
   * Returns an empty list because this DAO needs no type converters. Every field maps to a column
   * type SQLite stores directly: booleans as integers, byte arrays as blobs, timestamps as longs
   * and text as strings.
   */
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
