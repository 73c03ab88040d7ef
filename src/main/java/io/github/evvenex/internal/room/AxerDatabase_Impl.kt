/*
 * Backs AxerDatabase with the concrete schema and DAO wiring. When Room opens the file it calls
 * createOpenDelegate. Inside it, createAllTables builds the Transactions, AxerException and
 * LogLine tables on a fresh database, onValidateSchema checks an existing database column by
 * column, and onOpen starts the invalidation tracker. The same three table names recur in
 * dropAllTables, createInvalidationTracker and clearAllTables, so adding or renaming a table means
 * changing each of those lists together with its CREATE statement and validation map. The DAO
 * getters hand out one lazily built implementation per database instance, each bound to this
 * database.
 */
package io.github.evvenex.internal.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import io.github.evvenex.internal.room.dao.AxerExceptionDao
import io.github.evvenex.internal.room.dao.AxerExceptionDao_Impl
import io.github.evvenex.internal.room.dao.LogsDAO
import io.github.evvenex.internal.room.dao.LogsDAO_Impl
import io.github.evvenex.internal.room.dao.RequestDao
import io.github.evvenex.internal.room.dao.RequestDao_Impl
import kotlin.Lazy
import kotlin.reflect.KClass

internal class AxerDatabase_Impl : AxerDatabase() {
  /**
   * Built on first access and reused afterwards. Kotlin's default lazy is synchronized, so two
   * threads asking at once still get a single RequestDao_Impl. The two fields below follow the
   * same pattern.
   */
  private val _requestDao: Lazy<RequestDao> = lazy {
    RequestDao_Impl(this)
  }

  private val _axerExceptionDao: Lazy<AxerExceptionDao> = lazy {
    AxerExceptionDao_Impl(this)
  }

  private val _logsDAO: Lazy<LogsDAO> = lazy {
    LogsDAO_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // 23 must match the version in the @Database annotation. The first hash is the one
    // createAllTables writes into room_master_table. If a stored hash differs while the version
    // stays the same, opening fails, so a schema change here needs a new version and new hashes
    // together.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(23, "ba3a2d8c58247ffbc8130a425e2a0776", "40570ad5ee0c38e37a45945fd0b2f258") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // IF NOT EXISTS turns a rerun over existing tables into a no-op. AUTOINCREMENT keeps ids
        // from being reused after rows are deleted. Every column created here without NOT NULL,
        // such as requestBody or responseStatus, must be listed with notNull false in
        // onValidateSchema, or validation fails.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `method` TEXT NOT NULL, `sendTime` INTEGER NOT NULL, `host` TEXT NOT NULL, `path` TEXT NOT NULL, `requestBody` BLOB, `requestHeaders` TEXT NOT NULL, `responseBody` BLOB, `responseTime` INTEGER, `responseHeaders` TEXT NOT NULL, `responseStatus` INTEGER, `responseDefaultType` TEXT, `importantInRequest` TEXT NOT NULL, `importantInResponse` TEXT NOT NULL, `isViewed` INTEGER NOT NULL, `size` INTEGER NOT NULL, `sessionIdentifier` TEXT NOT NULL, `error_name` TEXT, `error_message` TEXT, `error_stackTrace` TEXT)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `AxerException` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `time` INTEGER NOT NULL, `isFatal` INTEGER NOT NULL, `sessionIdentifier` TEXT NOT NULL, `name` TEXT NOT NULL, `message` TEXT NOT NULL, `stackTrace` TEXT NOT NULL)")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `LogLine` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tag` TEXT, `message` TEXT NOT NULL, `level` TEXT NOT NULL, `time` INTEGER NOT NULL, `sessionIdentifier` TEXT NOT NULL)")
        // Room's bookkeeping table holds one identity-hash row. INSERT OR REPLACE on a fixed id
        // overwrites that row rather than adding a second one.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ba3a2d8c58247ffbc8130a425e2a0776')")
      }

      // Runs during the destructive fallback before createAllTables rebuilds the schema, so every
      // row in the three tables is lost. room_master_table is not dropped here; createAllTables
      // rewrites its row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Transactions`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `AxerException`")
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `LogLine`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      public override fun onOpen(connection: SQLiteConnection) {
        // Sets up change tracking on this connection. Without it, observers of the three tables
        // would not hear about writes.
        this@AxerDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        // Clears full-text-search sync triggers before a migration step runs.
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Describes the expected layout of each table and compares it with what the open database
      // reports. Tables are checked in the order Transactions, AxerException, LogLine. The first
      // mismatch returns a failed result naming that table's entity class and printing the
      // expected and found layouts, and later tables are not checked.
      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsTransactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Arguments are column name, SQL type, notNull, primary key position and default value.
        // Only id has position 1; 0 means the column is not part of the key. Example: requestBody
        // is created as BLOB without NOT NULL above, so it appears here with notNull false.
        _columnsTransactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("method", TableInfo.Column("method", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("sendTime", TableInfo.Column("sendTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("host", TableInfo.Column("host", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("path", TableInfo.Column("path", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("requestBody", TableInfo.Column("requestBody", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("requestHeaders", TableInfo.Column("requestHeaders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("responseBody", TableInfo.Column("responseBody", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("responseTime", TableInfo.Column("responseTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("responseHeaders", TableInfo.Column("responseHeaders", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("responseStatus", TableInfo.Column("responseStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("responseDefaultType", TableInfo.Column("responseDefaultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("importantInRequest", TableInfo.Column("importantInRequest", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("importantInResponse", TableInfo.Column("importantInResponse", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("isViewed", TableInfo.Column("isViewed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("size", TableInfo.Column("size", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("sessionIdentifier", TableInfo.Column("sessionIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("error_name", TableInfo.Column("error_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("error_message", TableInfo.Column("error_message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("error_stackTrace", TableInfo.Column("error_stackTrace", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // This table has no foreign keys or indices, so both sets stay empty. The real table must
        // have none either for the comparison to pass.
        val _foreignKeysTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTransactions: TableInfo = TableInfo("Transactions", _columnsTransactions, _foreignKeysTransactions, _indicesTransactions)
        // read inspects the live table. equals compares name, columns, foreign keys and indices,
        // so a single extra, missing or retyped column is enough to fail.
        val _existingTransactions: TableInfo = read(connection, "Transactions")
        if (!_infoTransactions.equals(_existingTransactions)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |Transactions(io.github.evvenex.internal.domain.requests.data.TransactionFull).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        // Same check for AxerException. Its six data columns are all NOT NULL, so each of them is
        // listed with notNull true.
        val _columnsAxerException: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAxerException.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("isFatal", TableInfo.Column("isFatal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("sessionIdentifier", TableInfo.Column("sessionIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAxerException.put("stackTrace", TableInfo.Column("stackTrace", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAxerException: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAxerException: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAxerException: TableInfo = TableInfo("AxerException", _columnsAxerException, _foreignKeysAxerException, _indicesAxerException)
        val _existingAxerException: TableInfo = read(connection, "AxerException")
        if (!_infoAxerException.equals(_existingAxerException)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |AxerException(io.github.evvenex.internal.domain.exceptions.AxerException).
              | Expected:
              |""".trimMargin() + _infoAxerException + """
              |
              | Found:
              |""".trimMargin() + _existingAxerException)
        }
        // Same check for LogLine; tag is its only nullable column.
        val _columnsLogLine: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLogLine.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogLine.put("tag", TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogLine.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogLine.put("level", TableInfo.Column("level", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogLine.put("time", TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLogLine.put("sessionIdentifier", TableInfo.Column("sessionIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLogLine: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLogLine: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLogLine: TableInfo = TableInfo("LogLine", _columnsLogLine, _foreignKeysLogLine, _indicesLogLine)
        val _existingLogLine: TableInfo = read(connection, "LogLine")
        if (!_infoLogLine.equals(_existingLogLine)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |LogLine(io.github.evvenex.internal.domain.logs.LogLine).
              | Expected:
              |""".trimMargin() + _infoLogLine + """
              |
              | Found:
              |""".trimMargin() + _existingLogLine)
        }
        // Reached only when all three tables matched.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Watches the three tables so that observing queries re-run after writes. Both maps stay empty
    // because this schema declares no full-text shadow tables and no views.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Transactions", "AxerException", "LogLine")
  }

  public override fun clearAllTables() {
    // Deletes every row from the three tables. false tells Room there are no foreign keys to
    // suspend, which matches the empty foreign-key sets in onValidateSchema.
    super.performClear(false, "Transactions", "AxerException", "LogLine")
  }

  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // Lists, for each DAO interface, the converter classes its implementation needs, so Room can
    // check that they were given to the builder.
    _typeConvertersMap.put(RequestDao::class, RequestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AxerExceptionDao::class, AxerExceptionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LogsDAO::class, LogsDAO_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration specs or auto-migrations are declared here. Combined with the destructive
   * fallback in getAxerDatabase, a version change drops the data instead of migrating it.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * Each getter returns the same cached DAO for the life of this database instance.
   */
  public override val requestDao: RequestDao
    get() = _requestDao.value

  public override val axerExceptionDao: AxerExceptionDao
    get() = _axerExceptionDao.value

  public override val logsDao: LogsDAO
    get() = _logsDAO.value
}
