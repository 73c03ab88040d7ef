/*
 * Implements the Room database for the log store, with three tables: network_state_logger,
 * user_actions_events and user_actions_sessions. Room gets an open delegate from
 * createOpenDelegate and calls it to do four jobs: create the tables on a fresh file, drop them
 * for a destructive reset, and check the schema on disk against the expected column layout. On
 * open it also hooks the connection into the invalidation tracker, which watches the same three
 * tables that clearAllTables empties. The two DAOs are created lazily on first request and share
 * this database instance.
 */
package ru.x5.mrm.database.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection
import ru.x5.mrm.database.dao.logs.NetworkStateLoggerDao
import ru.x5.mrm.database.dao.logs.NetworkStateLoggerDao_Impl
import ru.x5.mrm.database.dao.logs.UserActionsEventsDao
import ru.x5.mrm.database.dao.logs.UserActionsEventsDao_Impl
import kotlin.reflect.KClass

/**
 * Room builds this class and hands out the DAOs through it; callers should reach the tables only
 * through those DAO accessors.
 */
@Suppress("REMOVAL")
public class AppDatabaseLogs_Impl : AppDatabaseLogs() {
  /**
   * Kotlin's default lazy is synchronized, so concurrent first calls still build a single DAO.
   * That DAO keeps a reference to this database for every query.
   */
  private val _networkStateLoggerDao: Lazy<NetworkStateLoggerDao> = lazy {
    NetworkStateLoggerDao_Impl(this)
  }

  /**
   * Built the same way as the network DAO, on first access, and then reused for the life of this
   * database object.
   */
  private val _userActionsEventsDao: Lazy<UserActionsEventsDao> = lazy {
    UserActionsEventsDao_Impl(this)
  }

  /**
   * Room compares 239 with the stored schema version to decide whether migrations must run. The
   * first hash must equal the value written into room_master_table in createAllTables, or the
   * identity check fails on the next open.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(239, "9be0816eec497714227d51f08ca6ed3c", "60a50ac86afa3a44e12d9218e1c62c40") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The four radio metrics are created without NOT NULL. The validation below expects
        // exactly that, so any change here must be mirrored in the matching TableInfo.Column
        // entries.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `network_state_logger` (`id` TEXT NOT NULL, `device_type` TEXT NOT NULL, `date` INTEGER NOT NULL, `network_state` TEXT NOT NULL, `app_state` TEXT NOT NULL, `signal_strength` INTEGER, `link_up_bandwidth` INTEGER, `link_down_bandwidth` INTEGER, `frequency` INTEGER, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_actions_events` (`id` TEXT NOT NULL, `session_id` TEXT NOT NULL, `time` INTEGER NOT NULL, `level` TEXT NOT NULL, `event` TEXT NOT NULL, `location` TEXT, `action` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_actions_sessions` (`session_id` TEXT NOT NULL, `status` TEXT NOT NULL, `session_start_time` INTEGER NOT NULL, `last_event_time` INTEGER, PRIMARY KEY(`session_id`))")
        // Room's bookkeeping table holds one row with the identity hash. INSERT OR REPLACE keeps
        // it at a single row even when createAllTables runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '9be0816eec497714227d51f08ca6ed3c')")
      }

      // Only the three data tables are dropped. Room's master table survives, so a later
      // createAllTables refreshes its row instead of duplicating it.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `network_state_logger`")
        connection.execSQL("DROP TABLE IF EXISTS `user_actions_events`")
        connection.execSQL("DROP TABLE IF EXISTS `user_actions_sessions`")
      }

      // The tables are all created in createAllTables, so nothing further is needed when the file
      // is first created.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // This registers the open connection with the tracker from createInvalidationTracker, so
      // observers of the three tables are notified of writes.
      public override fun onOpen(connection: SQLiteConnection) {
        this@AppDatabaseLogs_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Any full-text-search sync triggers are removed before migration steps run, so schema
        // changes are not blocked by them.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Each table gets an expected TableInfo, built from its columns and empty foreign key and
      // index sets, which is then compared with what read finds on the connection. Column
      // arguments are name, SQL type, not-null flag, primary key position (1 for the key column, 0
      // otherwise) and a null default. Tables are checked in creation order, and the first
      // mismatch ends validation.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsNetworkStateLogger: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // For example, id is TEXT, not null and primary key position 1, which matches PRIMARY
        // KEY(`id`) in the CREATE statement.
        _columnsNetworkStateLogger.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("device_type", TableInfo.Column("device_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("date", TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("network_state", TableInfo.Column("network_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("app_state", TableInfo.Column("app_state", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("signal_strength", TableInfo.Column("signal_strength", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("link_up_bandwidth", TableInfo.Column("link_up_bandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("link_down_bandwidth", TableInfo.Column("link_down_bandwidth", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNetworkStateLogger.put("frequency", TableInfo.Column("frequency", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Both sets are empty, so the table on disk is compared against a table with no foreign
        // keys and no indices.
        val _foreignKeysNetworkStateLogger: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNetworkStateLogger: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNetworkStateLogger: TableInfo = TableInfo("network_state_logger", _columnsNetworkStateLogger, _foreignKeysNetworkStateLogger, _indicesNetworkStateLogger)
        val _existingNetworkStateLogger: TableInfo = read(connection, "network_state_logger")
        // A mismatch returns at once with a message holding both the expected and the found
        // layout, and the later tables are not examined.
        if (!_infoNetworkStateLogger.equals(_existingNetworkStateLogger)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |network_state_logger(ru.x5.mrm.database.entities.logs.NetworkStateLoggerEntryEntity).
              | Expected:
              |""".trimMargin() + _infoNetworkStateLogger + """
              |
              | Found:
              |""".trimMargin() + _existingNetworkStateLogger)
        }
        // In user_actions_events only location may be null, and id is the sole primary key column.
        val _columnsUserActionEventsTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserActionEventsTable.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("session_id", TableInfo.Column("session_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("level", TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("event", TableInfo.Column("event", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("location", TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventsTable.put("action", TableInfo.Column("action", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserActionEventsTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserActionEventsTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserActionEventsTable: TableInfo = TableInfo("user_actions_events", _columnsUserActionEventsTable, _foreignKeysUserActionEventsTable, _indicesUserActionEventsTable)
        val _existingUserActionEventsTable: TableInfo = read(connection, "user_actions_events")
        if (!_infoUserActionEventsTable.equals(_existingUserActionEventsTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_actions_events(ru.x5.mrm.database.entities.logs.UserActionsEventEntity).
              | Expected:
              |""".trimMargin() + _infoUserActionEventsTable + """
              |
              | Found:
              |""".trimMargin() + _existingUserActionEventsTable)
        }
        // In user_actions_sessions, session_id is the primary key, and last_event_time is the only
        // nullable column.
        val _columnsUserActionEventSessionTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserActionEventSessionTable.put("session_id", TableInfo.Column("session_id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventSessionTable.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventSessionTable.put("session_start_time", TableInfo.Column("session_start_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserActionEventSessionTable.put("last_event_time", TableInfo.Column("last_event_time", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserActionEventSessionTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserActionEventSessionTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserActionEventSessionTable: TableInfo = TableInfo("user_actions_sessions", _columnsUserActionEventSessionTable, _foreignKeysUserActionEventSessionTable, _indicesUserActionEventSessionTable)
        val _existingUserActionEventSessionTable: TableInfo = read(connection, "user_actions_sessions")
        if (!_infoUserActionEventSessionTable.equals(_existingUserActionEventSessionTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |user_actions_sessions(ru.x5.mrm.database.entities.logs.UserActionsEventsSessionEntity).
              | Expected:
              |""".trimMargin() + _infoUserActionEventSessionTable + """
              |
              | Found:
              |""".trimMargin() + _existingUserActionEventSessionTable)
        }
        // This is reached only when all three tables match their expected layouts.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * The shadow table and view maps are empty because no full-text or view tables exist here. Only
   * the three named tables are observed.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, MutableSet<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "network_state_logger", "user_actions_events", "user_actions_sessions")
  }

  public override fun clearAllTables() {
    // This deletes every row from the three tables. The false argument means no foreign-key
    // handling is done, which fits the tables declaring no foreign keys.
    super.performClear(false, "network_state_logger", "user_actions_events", "user_actions_sessions")
  }

  /**
   * Each DAO is mapped to the type converter classes it declares it needs, so Room can check that
   * these converters are supplied to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> = buildMap<KClass<*>, List<KClass<*>>>() {
      	put(NetworkStateLoggerDao::class, NetworkStateLoggerDao_Impl.getRequiredConverters())
      	put(UserActionsEventsDao::class, UserActionsEventsDao_Impl.getRequiredConverters())
      }

  /**
   * No auto-migration spec classes are required, so the returned set is empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * The list is empty, so version upgrades depend on migrations supplied elsewhere.
   */
  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * The same lazily built NetworkStateLoggerDao instance is returned on every call.
   */
  public override fun networkStateLoggerDao(): NetworkStateLoggerDao = _networkStateLoggerDao.value

  /**
   * This returns the UserActionsEventsDao held in _userActionsEventsDao, the same instance on
   * every call.
   */
  public override fun userActionsEventsSessionsDao(): UserActionsEventsDao = _userActionsEventsDao.value
}
