/*
 * Stores, reads and deletes Retries rows in the SQLite table retries_table through Room, with each
 * public method running one SQL statement against the RoomDatabase given to the constructor. The
 * constructor builds one insertion adapter and two reusable delete statements, so later calls only
 * bind arguments and execute. insert, deleteAll and deleteFromDB each run inside a transaction
 * that commits only if the statement finishes without throwing. selectFromDB and getAll take a
 * pooled query, turn the 22 columns of each row into a new Retries, and always close the cursor
 * and hand the query back afterwards. Every call blocks the calling thread until SQLite returns.
 */
package com.zaltatec.studio.sdk.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Implements RetriesDao by holding one database handle and three prepared helpers. Reads build
 * their query per call, and writes reuse the helpers. The column names written in the INSERT text
 * and the names looked up by both readers must agree with the retries_table schema, or the readers
 * throw when they look up columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RetriesDao_Impl implements RetriesDao {
  // The database every statement and query in this class runs against. It also supplies the
  // transactions the writes use.
  private final RoomDatabase __db;

  // Holds the INSERT text and the per-field binding. Each insert call reuses it, so the SQL is
  // built once per DAO instance.
  private final EntityInsertionAdapter<Retries> __insertionAdapterOfRetries;

  // A DELETE with no parameters. acquire hands out a compiled statement and release returns it for
  // the next call, so the same statement is reused.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // A DELETE with one parameter, the id_Request to match. deleteFromDB binds that value at index 1
  // on each acquire.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFromDB;

  // Only builds the three helpers. It runs no SQL, and each query string is requested from
  // createQuery when a helper needs a statement.
  public RetriesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRetries = new EntityInsertionAdapter<Retries>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a new row that conflicts with an existing row on a primary key or
        // unique constraint replaces that row instead of failing. The 22 listed columns match the
        // 22 placeholders one for one, and the bind method below fills them by position in this
        // same order.
        return "INSERT OR REPLACE INTO `retries_table` (`id_Request`,`i`,`i406`,`delay`,`typeSenders`,`token`,`old_token`,`mobile_version`,`mobile_platform`,`mobile_push_service`,`x5_id`,`custom_id`,`date`,`mobile_trigger`,`reason`,`phone`,`card_number`,`model`,`name`,`systemVersion`,`status`,`external_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Retries value) {
        if (value.getId_Request() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId_Request());
        }
        // Placeholders 2 to 5 (i, i406, delay, typeSenders) are written as numbers with bindLong
        // and have no null branch, unlike the string fields.
        stmt.bindLong(2, value.getI());
        stmt.bindLong(3, value.getI406());
        stmt.bindLong(4, value.getDelay());
        stmt.bindLong(5, value.getTypeSenders());
        if (value.getToken() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getToken());
        }
        if (value.getOld_token() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getOld_token());
        }
        if (value.getMobile_version() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMobile_version());
        }
        if (value.getMobile_platform() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMobile_platform());
        }
        if (value.getMobile_push_service() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMobile_push_service());
        }
        // x5_id goes to placeholder 11 as a number, with no null branch.
        stmt.bindLong(11, value.getX5_id());
        if (value.getCustom_id() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustom_id());
        }
        if (value.getDate() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDate());
        }
        if (value.getMobile_trigger() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getMobile_trigger());
        }
        // reason goes to placeholder 15 as a number. The readers read it back with getInt.
        stmt.bindLong(15, value.getReason());
        if (value.getPhone() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPhone());
        }
        if (value.getCard_number() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCard_number());
        }
        if (value.getModel() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getModel());
        }
        if (value.getName() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getName());
        }
        if (value.getSystemVersion() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSystemVersion());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getStatus());
        }
        if (value.getExternal_id() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getExternal_id());
        }
      }
    };
    // Removes every row of retries_table. It has no WHERE clause and no parameters.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM retries_table";
        return _query;
      }
    };
    // The single placeholder is id_Request. Each call to deleteFromDB binds it again before
    // running the statement.
    this.__preparedStmtOfDeleteFromDB = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM retries_table WHERE id_Request = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final Retries retries) {
    // Room's check that this blocking call is not made from inside a suspending transaction. It
    // runs before any transaction is opened.
    __db.assertNotSuspendingTransaction();
    // If the adapter throws, setTransactionSuccessful is skipped, and endTransaction in the
    // finally block rolls the insert back instead of committing it.
    __db.beginTransaction();
    try {
      __insertionAdapterOfRetries.insert(retries);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction opens and released in finally after
    // endTransaction. That way it is returned for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      // The number of rows deleted is returned here but discarded, so callers cannot tell an empty
      // table from a full one.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public void deleteFromDB(final String cur_id_Request) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFromDB.acquire();
    int _argIndex = 1;
    // A null argument is bound as SQL NULL. The comparison id_Request = NULL is never true in SQL,
    // so a null argument deletes no rows.
    if (cur_id_Request == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, cur_id_Request);
    }
    // The transaction opens only after binding, so a failure while binding leaves no transaction
    // open. The finally block still releases the statement on any failure.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteFromDB.release(_stmt);
    }
  }

  @Override
  public Retries selectFromDB(final String cur_id_Request) {
    final String _sql = "SELECT * FROM retries_table WHERE id_Request = ?";
    // Takes a pooled query object sized for one argument. The release call in finally returns it
    // to the pool.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (cur_id_Request == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, cur_id_Request);
    }
    __db.assertNotSuspendingTransaction();
    // The false flag asks for the cursor as is, without copying it. The null is the absence of a
    // cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Each column index is resolved once by name before rows are read, so column order in the
      // table does not matter. A column missing from the result throws here instead of yielding
      // wrong values.
      final int _cursorIndexOfIdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "id_Request");
      final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
      final int _cursorIndexOfAttempts406 = CursorUtil.getColumnIndexOrThrow(_cursor, "i406");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfTypeSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSenders");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfOldToken = CursorUtil.getColumnIndexOrThrow(_cursor, "old_token");
      final int _cursorIndexOfMobileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_version");
      final int _cursorIndexOfMobilePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_platform");
      final int _cursorIndexOfMobilePushService = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_push_service");
      final int _cursorIndexOfX5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "x5_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMobileTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_trigger");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "systemVersion");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      final Retries _result;
      // Only the first matching row is read. If several rows share the id_Request, the others are
      // ignored, and with no rows the result is null.
      if(_cursor.moveToFirst()) {
        final String _tmpId_Request;
        if (_cursor.isNull(_cursorIndexOfIdRequest)) {
          _tmpId_Request = null;
        } else {
          _tmpId_Request = _cursor.getString(_cursorIndexOfIdRequest);
        }
        final int _tmpAttempt;
        // The numeric columns i, i406, delay, typeSenders, x5_id and reason are read with no
        // isNull check. Every other column goes through the null branch.
        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
        final int _tmpAttempts406;
        _tmpAttempts406 = _cursor.getInt(_cursorIndexOfAttempts406);
        final long _tmpDelay;
        // delay is the only column read with getLong, which matches its 64-bit bindLong on insert.
        // The other numbers are narrowed to int by getInt.
        _tmpDelay = _cursor.getLong(_cursorIndexOfDelay);
        final int _tmpTypeSenders;
        _tmpTypeSenders = _cursor.getInt(_cursorIndexOfTypeSenders);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpOld_token;
        if (_cursor.isNull(_cursorIndexOfOldToken)) {
          _tmpOld_token = null;
        } else {
          _tmpOld_token = _cursor.getString(_cursorIndexOfOldToken);
        }
        final String _tmpMobile_version;
        if (_cursor.isNull(_cursorIndexOfMobileVersion)) {
          _tmpMobile_version = null;
        } else {
          _tmpMobile_version = _cursor.getString(_cursorIndexOfMobileVersion);
        }
        final String _tmpMobile_platform;
        if (_cursor.isNull(_cursorIndexOfMobilePlatform)) {
          _tmpMobile_platform = null;
        } else {
          _tmpMobile_platform = _cursor.getString(_cursorIndexOfMobilePlatform);
        }
        final String _tmpMobile_push_service;
        if (_cursor.isNull(_cursorIndexOfMobilePushService)) {
          _tmpMobile_push_service = null;
        } else {
          _tmpMobile_push_service = _cursor.getString(_cursorIndexOfMobilePushService);
        }
        final int _tmpX5_id;
        _tmpX5_id = _cursor.getInt(_cursorIndexOfX5Id);
        final String _tmpCustom_id;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustom_id = null;
        } else {
          _tmpCustom_id = _cursor.getString(_cursorIndexOfCustomId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMobile_trigger;
        if (_cursor.isNull(_cursorIndexOfMobileTrigger)) {
          _tmpMobile_trigger = null;
        } else {
          _tmpMobile_trigger = _cursor.getString(_cursorIndexOfMobileTrigger);
        }
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpCard_number;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCard_number = null;
        } else {
          _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystemVersion;
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _tmpSystemVersion = null;
        } else {
          _tmpSystemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpExternal_id;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternal_id = null;
        } else {
          _tmpExternal_id = _cursor.getString(_cursorIndexOfExternalId);
        }
        // The Retries constructor takes its arguments by position. This order has to match the
        // constructor's parameter order, which mirrors the column order of the INSERT.
        _result = new Retries(_tmpId_Request,_tmpAttempt,_tmpAttempts406,_tmpDelay,_tmpTypeSenders,_tmpToken,_tmpOld_token,_tmpMobile_version,_tmpMobile_platform,_tmpMobile_push_service,_tmpX5_id,_tmpCustom_id,_tmpDate,_tmpMobile_trigger,_tmpReason,_tmpPhone,_tmpCard_number,_tmpModel,_tmpName,_tmpSystemVersion,_tmpStatus,_tmpExternal_id);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit, including a throw from a column lookup. It closes the cursor before
      // the pooled query goes back for reuse.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Retries> getAll() {
    final String _sql = "SELECT * FROM retries_table";
    // The zero means the query has no arguments to bind.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfIdRequest = CursorUtil.getColumnIndexOrThrow(_cursor, "id_Request");
      final int _cursorIndexOfAttempt = CursorUtil.getColumnIndexOrThrow(_cursor, "i");
      final int _cursorIndexOfAttempts406 = CursorUtil.getColumnIndexOrThrow(_cursor, "i406");
      final int _cursorIndexOfDelay = CursorUtil.getColumnIndexOrThrow(_cursor, "delay");
      final int _cursorIndexOfTypeSenders = CursorUtil.getColumnIndexOrThrow(_cursor, "typeSenders");
      final int _cursorIndexOfToken = CursorUtil.getColumnIndexOrThrow(_cursor, "token");
      final int _cursorIndexOfOldToken = CursorUtil.getColumnIndexOrThrow(_cursor, "old_token");
      final int _cursorIndexOfMobileVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_version");
      final int _cursorIndexOfMobilePlatform = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_platform");
      final int _cursorIndexOfMobilePushService = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_push_service");
      final int _cursorIndexOfX5Id = CursorUtil.getColumnIndexOrThrow(_cursor, "x5_id");
      final int _cursorIndexOfCustomId = CursorUtil.getColumnIndexOrThrow(_cursor, "custom_id");
      final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
      final int _cursorIndexOfMobileTrigger = CursorUtil.getColumnIndexOrThrow(_cursor, "mobile_trigger");
      final int _cursorIndexOfReason = CursorUtil.getColumnIndexOrThrow(_cursor, "reason");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "card_number");
      final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "systemVersion");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfExternalId = CursorUtil.getColumnIndexOrThrow(_cursor, "external_id");
      // The list is pre-sized to the row count. An empty table yields an empty list, never null.
      final List<Retries> _result = new ArrayList<Retries>(_cursor.getCount());
      // The cursor starts before the first row, so the first moveToNext lands on row one. With no
      // ORDER BY, rows come back in whatever order SQLite returns them.
      while(_cursor.moveToNext()) {
        final Retries _item;
        final String _tmpId_Request;
        if (_cursor.isNull(_cursorIndexOfIdRequest)) {
          _tmpId_Request = null;
        } else {
          _tmpId_Request = _cursor.getString(_cursorIndexOfIdRequest);
        }
        final int _tmpAttempt;
        _tmpAttempt = _cursor.getInt(_cursorIndexOfAttempt);
        final int _tmpAttempts406;
        _tmpAttempts406 = _cursor.getInt(_cursorIndexOfAttempts406);
        final long _tmpDelay;
        _tmpDelay = _cursor.getLong(_cursorIndexOfDelay);
        final int _tmpTypeSenders;
        _tmpTypeSenders = _cursor.getInt(_cursorIndexOfTypeSenders);
        final String _tmpToken;
        if (_cursor.isNull(_cursorIndexOfToken)) {
          _tmpToken = null;
        } else {
          _tmpToken = _cursor.getString(_cursorIndexOfToken);
        }
        final String _tmpOld_token;
        if (_cursor.isNull(_cursorIndexOfOldToken)) {
          _tmpOld_token = null;
        } else {
          _tmpOld_token = _cursor.getString(_cursorIndexOfOldToken);
        }
        final String _tmpMobile_version;
        if (_cursor.isNull(_cursorIndexOfMobileVersion)) {
          _tmpMobile_version = null;
        } else {
          _tmpMobile_version = _cursor.getString(_cursorIndexOfMobileVersion);
        }
        final String _tmpMobile_platform;
        if (_cursor.isNull(_cursorIndexOfMobilePlatform)) {
          _tmpMobile_platform = null;
        } else {
          _tmpMobile_platform = _cursor.getString(_cursorIndexOfMobilePlatform);
        }
        final String _tmpMobile_push_service;
        if (_cursor.isNull(_cursorIndexOfMobilePushService)) {
          _tmpMobile_push_service = null;
        } else {
          _tmpMobile_push_service = _cursor.getString(_cursorIndexOfMobilePushService);
        }
        final int _tmpX5_id;
        _tmpX5_id = _cursor.getInt(_cursorIndexOfX5Id);
        final String _tmpCustom_id;
        if (_cursor.isNull(_cursorIndexOfCustomId)) {
          _tmpCustom_id = null;
        } else {
          _tmpCustom_id = _cursor.getString(_cursorIndexOfCustomId);
        }
        final String _tmpDate;
        if (_cursor.isNull(_cursorIndexOfDate)) {
          _tmpDate = null;
        } else {
          _tmpDate = _cursor.getString(_cursorIndexOfDate);
        }
        final String _tmpMobile_trigger;
        if (_cursor.isNull(_cursorIndexOfMobileTrigger)) {
          _tmpMobile_trigger = null;
        } else {
          _tmpMobile_trigger = _cursor.getString(_cursorIndexOfMobileTrigger);
        }
        final int _tmpReason;
        _tmpReason = _cursor.getInt(_cursorIndexOfReason);
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpCard_number;
        if (_cursor.isNull(_cursorIndexOfCardNumber)) {
          _tmpCard_number = null;
        } else {
          _tmpCard_number = _cursor.getString(_cursorIndexOfCardNumber);
        }
        final String _tmpModel;
        if (_cursor.isNull(_cursorIndexOfModel)) {
          _tmpModel = null;
        } else {
          _tmpModel = _cursor.getString(_cursorIndexOfModel);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpSystemVersion;
        if (_cursor.isNull(_cursorIndexOfSystemVersion)) {
          _tmpSystemVersion = null;
        } else {
          _tmpSystemVersion = _cursor.getString(_cursorIndexOfSystemVersion);
        }
        final String _tmpStatus;
        if (_cursor.isNull(_cursorIndexOfStatus)) {
          _tmpStatus = null;
        } else {
          _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
        }
        final String _tmpExternal_id;
        if (_cursor.isNull(_cursorIndexOfExternalId)) {
          _tmpExternal_id = null;
        } else {
          _tmpExternal_id = _cursor.getString(_cursorIndexOfExternalId);
        }
        // Each row gets its own Retries instance before it is added, so no object is shared
        // between list entries.
        _item = new Retries(_tmpId_Request,_tmpAttempt,_tmpAttempts406,_tmpDelay,_tmpTypeSenders,_tmpToken,_tmpOld_token,_tmpMobile_version,_tmpMobile_platform,_tmpMobile_push_service,_tmpX5_id,_tmpCustom_id,_tmpDate,_tmpMobile_trigger,_tmpReason,_tmpPhone,_tmpCard_number,_tmpModel,_tmpName,_tmpSystemVersion,_tmpStatus,_tmpExternal_id);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closes the cursor and returns the pooled query whether the loop finishes or throws partway
      // through.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list, so Room registers no type converters for this DAO. Every value is
  // stored directly as a string or a number.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
