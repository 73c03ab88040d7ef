/*
 * Concrete Room database that creates, opens, validates and clears the SQLite file behind
 * RetriesRoomDatabase. createOpenHelper wires a RoomOpenHelper delegate whose callbacks build
 * retries_table and drop it on destructive migration. They also notify registered callbacks and
 * compare the live schema with the expected one. The identity hash stored in room_master_table
 * lets Room tell on later opens whether the file matches this schema. The DAO is created lazily
 * once per database instance, and the invalidation tracker watches retries_table for change
 * notifications.
 */
package com.zaltatec.studio.sdk.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RetriesRoomDatabase_Impl extends RetriesRoomDatabase {
  // Cached DAO, volatile so that the unlocked first check in retriesDao sees a fully constructed
  // object.
  private volatile RetriesDao _retriesDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The delegate carries version 3, matching the @Database annotation, plus an identity hash and
    // a legacy hash. Room compares these with room_master_table to decide whether the file needs
    // validation or migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // id_Request is the primary key and required text. i, i406, delay and typeSenders are
        // required integers with no default, and x5_id and reason are required integers defaulting
        // to 0. The remaining text columns are nullable and default to an empty string.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `retries_table` (`id_Request` TEXT NOT NULL, `i` INTEGER NOT NULL, `i406` INTEGER NOT NULL, `delay` INTEGER NOT NULL, `typeSenders` INTEGER NOT NULL, `token` TEXT DEFAULT '', `old_token` TEXT DEFAULT '', `mobile_version` TEXT DEFAULT '', `mobile_platform` TEXT DEFAULT '', `mobile_push_service` TEXT DEFAULT '', `x5_id` INTEGER NOT NULL DEFAULT 0, `custom_id` TEXT DEFAULT '', `date` TEXT DEFAULT '', `mobile_trigger` TEXT DEFAULT '', `reason` INTEGER NOT NULL DEFAULT 0, `phone` TEXT DEFAULT '', `card_number` TEXT DEFAULT '', `model` TEXT DEFAULT '', `name` TEXT DEFAULT '', `systemVersion` TEXT DEFAULT '', `status` TEXT DEFAULT '', `external_id` TEXT DEFAULT '', PRIMARY KEY(`id_Request`))");
        // room_master_table holds one row with id 42 carrying the schema identity hash. INSERT OR
        // REPLACE keeps it a single row each time the tables are created.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '32cbd8071bc88798c6f1b8605f5048b7')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used on destructive migration. After the table is dropped, every registered callback is
        // told, and mCallbacks may be null when none were added.
        _db.execSQL("DROP TABLE IF EXISTS `retries_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Forwards first-time creation of the file to each registered callback, if any exist.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database reference and invalidation tracker are set before user callbacks run. A
        // callback that queries through Room therefore already has a working connection and change
        // tracking.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migration steps run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected description of all 22 columns. The fourth argument is the
        // primary-key position, so only id_Request has 1. The fifth is the default as SQL text, or
        // null where the column has none.
        final HashMap<String, TableInfo.Column> _columnsRetriesTable = new HashMap<String, TableInfo.Column>(22);
        _columnsRetriesTable.put("id_Request", new TableInfo.Column("id_Request", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("i", new TableInfo.Column("i", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("i406", new TableInfo.Column("i406", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("delay", new TableInfo.Column("delay", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("typeSenders", new TableInfo.Column("typeSenders", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("token", new TableInfo.Column("token", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("old_token", new TableInfo.Column("old_token", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("mobile_version", new TableInfo.Column("mobile_version", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("mobile_platform", new TableInfo.Column("mobile_platform", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("mobile_push_service", new TableInfo.Column("mobile_push_service", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("x5_id", new TableInfo.Column("x5_id", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("custom_id", new TableInfo.Column("custom_id", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("date", new TableInfo.Column("date", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("mobile_trigger", new TableInfo.Column("mobile_trigger", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("reason", new TableInfo.Column("reason", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("card_number", new TableInfo.Column("card_number", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("model", new TableInfo.Column("model", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("name", new TableInfo.Column("name", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("systemVersion", new TableInfo.Column("systemVersion", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("status", new TableInfo.Column("status", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        _columnsRetriesTable.put("external_id", new TableInfo.Column("external_id", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRetriesTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRetriesTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRetriesTable = new TableInfo("retries_table", _columnsRetriesTable, _foreignKeysRetriesTable, _indicesRetriesTable);
        // Reads the columns, foreign keys and indices present in the file. The equality check
        // fails on any difference in name, type, nullability, key position or default.
        final TableInfo _existingRetriesTable = TableInfo.read(_db, "retries_table");
        if (! _infoRetriesTable.equals(_existingRetriesTable)) {
          // A false result stops Room from opening the database, and the message lists the
          // expected and found schemas side by side.
          return new RoomOpenHelper.ValidationResult(false, "retries_table(com.zaltatec.studio.sdk.db.Retries).\n"
                  + " Expected:\n" + _infoRetriesTable + "\n"
                  + " Found:\n" + _existingRetriesTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "32cbd8071bc88798c6f1b8605f5048b7", "a0d2075beebed5ba7875e0deaf9fb31d");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory from the configuration picks the SQLite implementation, and the name is the one
    // given to the builder, "retries_database".
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // There are no shadow tables or views, and only retries_table is tracked, so observers hear
    // about changes to that table alone.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "retries_table");
  }

  @Override
  public void clearAllTables() {
    // Blocking work, so a call on the main thread throws before anything is deleted.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // The rows are removed inside a Room transaction, so the delete either commits fully or
      // rolls back.
      _db.execSQL("DELETE FROM `retries_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs in finally even if the delete failed. A full WAL checkpoint writes pending pages back
      // to the main file before compaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is not allowed inside a transaction, so it is skipped when the caller still has an
      // outer transaction open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Converters required by the DAO are reported under the DAO class so that Room can check they
    // were supplied to the builder.
    _typeConvertersMap.put(RetriesDao.class, RetriesDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    // There are no auto-migration specs and, below, no auto-migrations. The shown builder adds no
    // migrations either, so any version change falls back to destructive migration.
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList();
  }

  @Override
  public RetriesDao retriesDao() {
    // Fast path without locking once the DAO exists. The second check under the lock stops two
    // threads from each creating one.
    if (_retriesDao != null) {
      return _retriesDao;
    } else {
      synchronized(this) {
        if(_retriesDao == null) {
          _retriesDao = new RetriesDao_Impl(this);
        }
        return _retriesDao;
      }
    }
  }
}
