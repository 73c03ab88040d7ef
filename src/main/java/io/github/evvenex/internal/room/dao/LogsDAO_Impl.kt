/*
 * Stores, reads and prunes rows of the LogLine table through a Room database, mapping each row to
 * and from a LogLine. Writes go through one upsert adapter: it inserts first, and when the key
 * already exists it runs the matching UPDATE instead. Reads come in two forms: Flow queries that
 * Room re-runs whenever LogLine changes, and suspending one-shot queries run through
 * performSuspending with read-only and transaction flags. One LogLevelConverter instance turns the
 * level into text on every write and back into a LogLevel on every read, so both directions must
 * agree on the same spelling.
 */
package io.github.evvenex.internal.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.EntityUpsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import io.github.aakira.napier.LogLevel
import io.github.evvenex.internal.domain.logs.LogLine
import io.github.evvenex.internal.room.converters.LogLevelConverter
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION")
class LogsDAO_Impl(
  __db: RoomDatabase,
) : LogsDAO {
  /**
   * Database handle used by every query here, both for connections and for the change tracking
   * behind the Flow results.
   */
  private val __db: RoomDatabase

  /**
   * Shared by the insert, update and all read paths, so a level written as text is parsed back by
   * the same converter.
   */
  private val __logLevelConverter: LogLevelConverter = LogLevelConverter()

  /**
   * Pairs the INSERT adapter with the UPDATE adapter below; the UPDATE is only used when the
   * insert hits a uniqueness conflict on the key.
   */
  private val __upsertAdapterOfLogLine: EntityUpsertAdapter<LogLine>

  init {
    this.__db = __db
    this.__upsertAdapterOfLogLine = EntityUpsertAdapter<LogLine>(
        object : EntityInsertAdapter<LogLine>() {
          protected override fun createQuery(): String =
              "INSERT INTO `LogLine` (`id`,`tag`,`message`,`level`,`time`,`sessionIdentifier`) VALUES (nullif(?, 0),?,?,?,?,?)"

          protected override fun bind(statement: SQLiteStatement, entity: LogLine) {
            statement.bindLong(1, entity.id)
            val _tmpTag: String? = entity.tag
            // tag is the only nullable column written here, so it alone needs an explicit
            // bindNull; the other text fields are bound as they are.
            if (_tmpTag == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpTag)
            }
            statement.bindText(3, entity.message)
            val _tmp: String = __logLevelConverter.logLevelToString(entity.level)
            statement.bindText(4, _tmp)
            statement.bindLong(5, entity.time)
            statement.bindText(6, entity.sessionIdentifier)
          }
        },
        object : EntityDeleteOrUpdateAdapter<LogLine>() {
          protected override fun createQuery(): String =
              "UPDATE `LogLine` SET `id` = ?,`tag` = ?,`message` = ?,`level` = ?,`time` = ?,`sessionIdentifier` = ? WHERE `id` = ?"

          protected override fun bind(statement: SQLiteStatement, entity: LogLine) {
            statement.bindLong(1, entity.id)
            val _tmpTag: String? = entity.tag
            if (_tmpTag == null) {
              statement.bindNull(2)
            } else {
              statement.bindText(2, _tmpTag)
            }
            statement.bindText(3, entity.message)
            val _tmp: String = __logLevelConverter.logLevelToString(entity.level)
            statement.bindText(4, _tmp)
            statement.bindLong(5, entity.time)
            statement.bindText(6, entity.sessionIdentifier)
            statement.bindLong(7, entity.id)
          }
        }
        )
  }

  /**
   * Runs as a write (read-only false) inside a transaction, so the insert attempt and any fallback
   * update happen as one unit.
   */
  public override suspend fun upsert(line: LogLine): Long = performSuspending(__db, false,
      true) { _connection ->
    val _result: Long = __upsertAdapterOfLogLine.upsertAndReturnId(_connection, line)
    _result
  }

  public override fun getAll(): Flow<List<LogLine>> {
    val _sql: String = "SELECT * FROM LogLine ORDER BY id DESC"
    // The table list makes Room re-run this query and emit a fresh list after any change to
    // LogLine, such as an upsert, clear or deleteOlderThan.
    return createFlow(__db, false, arrayOf("LogLine"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column positions are looked up once per query rather than per row; a missing column
        // throws here before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _result: MutableList<LogLine> = mutableListOf()
        // Each step() moves to the next row, newest id first because of ORDER BY id DESC; an empty
        // table yields an empty list, not null.
        while (_stmt.step()) {
          val _item: LogLine
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLevel)
          val _tmpLevel: LogLevel
          _tmpLevel = __logLevelConverter.fromLogLevel(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          _item = LogLine(_tmpId,_tmpTag,_tmpMessage,_tmpLevel,_tmpTime,_tmpSessionIdentifier)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when a column lookup or a level
        // conversion throws partway through the rows.
        _stmt.close()
      }
    })
  }

  public override suspend fun getAllSync(): List<LogLine> {
    val _sql: String = "SELECT * FROM LogLine ORDER BY id DESC"
    // Same query and row mapping as getAll, but read once in read-only mode and returned as a
    // plain list with no change tracking.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTag: Int = getColumnIndexOrThrow(_stmt, "tag")
        val _columnIndexOfMessage: Int = getColumnIndexOrThrow(_stmt, "message")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfSessionIdentifier: Int = getColumnIndexOrThrow(_stmt, "sessionIdentifier")
        val _result: MutableList<LogLine> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogLine
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpTag: String?
          if (_stmt.isNull(_columnIndexOfTag)) {
            _tmpTag = null
          } else {
            _tmpTag = _stmt.getText(_columnIndexOfTag)
          }
          val _tmpMessage: String
          _tmpMessage = _stmt.getText(_columnIndexOfMessage)
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfLevel)
          val _tmpLevel: LogLevel
          _tmpLevel = __logLevelConverter.fromLogLevel(_tmp)
          val _tmpTime: Long
          _tmpTime = _stmt.getLong(_columnIndexOfTime)
          val _tmpSessionIdentifier: String
          _tmpSessionIdentifier = _stmt.getText(_columnIndexOfSessionIdentifier)
          _item = LogLine(_tmpId,_tmpTag,_tmpMessage,_tmpLevel,_tmpTime,_tmpSessionIdentifier)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getMaxId(): Long? {
    val _sql: String = "SELECT MAX(id) FROM LogLine"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: Long?
        if (_stmt.step()) {
          if (_stmt.isNull(0)) {
            _result = null
          } else {
            _result = _stmt.getLong(0)
          }
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getUniqueTags(): Flow<List<String>> {
    // Without ORDER BY the order of the distinct tags is whatever SQLite returns.
    val _sql: String = "SELECT DISTINCT tag FROM LogLine"
    return createFlow(__db, false, arrayOf("LogLine"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override fun getUniqueLevels(): Flow<List<LogLevel>> {
    // Each distinct stored level string is parsed back through the shared converter, so a string
    // it cannot parse would stop the whole emission.
    val _sql: String = "SELECT DISTINCT level FROM LogLine"
    return createFlow(__db, false, arrayOf("LogLine"), { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<LogLevel> = mutableListOf()
        while (_stmt.step()) {
          val _item: LogLevel
          val _tmp: String
          _tmp = _stmt.getText(0)
          _item = __logLevelConverter.fromLogLevel(_tmp)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    })
  }

  public override suspend fun clear() {
    val _sql: String = "DELETE FROM LogLine"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step() runs the DELETE; there is no result row to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteOlderThan(thresholdTime: Long) {
    // The comparison is strict: with thresholdTime 1000, a row with time 999 is removed and a row
    // with time 1000 is kept.
    val _sql: String = "DELETE FROM LogLine WHERE time < ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, thresholdTime)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the only converter is constructed inside this class instead of being supplied
     * by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
