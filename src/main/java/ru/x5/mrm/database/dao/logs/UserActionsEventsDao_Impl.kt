/*
 * Stores and reads user-action log sessions and their events in two SQLite tables through a
 * RoomDatabase. Two insert adapters bind entity fields to INSERT OR REPLACE statements, and one
 * shared converter turns LocalDateTime into Long on the way in and back on the way out. Reads walk
 * the result rows and rebuild entities. Both combined operations run the interface's default body
 * inside one transaction, so their writes commit or roll back together. Id-list queries build an
 * IN clause with one placeholder per id, then bind the ids in list order.
 */
package ru.x5.mrm.database.dao.logs

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.logs.UserActionsEventEntity
import ru.x5.mrm.database.entities.logs.UserActionsEventsSessionEntity

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "DEPRECATION", "REDUNDANT_NULLABLE"])
public class UserActionsEventsDao_Impl(
  __db: RoomDatabase,
) : UserActionsEventsDao {
  private val __db: RoomDatabase

  /**
   * One converter instance serves both adapters and both read methods, so timestamps are encoded
   * and decoded the same way in every table.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Writes session rows; because the statement is INSERT OR REPLACE, a row that conflicts on a
   * unique key is replaced, which makes it usable both to create and to update a session.
   */
  private val __insertAdapterOfUserActionsEventsSessionEntity:
      EntityInsertAdapter<UserActionsEventsSessionEntity>

  private val __insertAdapterOfUserActionsEventEntity: EntityInsertAdapter<UserActionsEventEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfUserActionsEventsSessionEntity = object :
        EntityInsertAdapter<UserActionsEventsSessionEntity>() {
      // Placeholder order here fixes the bind indexes used below: 1 session_id, 2 status, 3
      // session_start_time, 4 last_event_time.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_actions_sessions` (`session_id`,`status`,`session_start_time`,`last_event_time`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserActionsEventsSessionEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.status)
        // When the converter returns null, SQL NULL is bound instead of a number, so the row is
        // still written.
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.sessionStartTime)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmpLastEventTime: LocalDateTime? = entity.lastEventTime
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpLastEventTime)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
      }
    }
    // Writes event rows with the same replace-on-conflict behaviour as the session adapter.
    this.__insertAdapterOfUserActionsEventEntity = object : EntityInsertAdapter<UserActionsEventEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `user_actions_events` (`id`,`session_id`,`time`,`level`,`event`,`location`,`action`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UserActionsEventEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.sessionId)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.time)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, entity.level)
        statement.bindText(5, entity.event)
        // Location is the only nullable text column, so it is the only text value bound through a
        // null check.
        val _tmpLocation: String? = entity.location
        if (_tmpLocation == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpLocation)
        }
        statement.bindText(7, entity.action)
      }
    }
  }

  /**
   * Runs as a writing call, not read-only, and inside a transaction; the adapter binds the entity
   * and executes the insert on the given connection.
   */
  public override suspend fun insertOrUpdateSession(entity: UserActionsEventsSessionEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserActionsEventsSessionEntity.insert(_connection, entity)
  }

  public override suspend fun insertOrUpdateEvent(eventEntity: UserActionsEventEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUserActionsEventEntity.insert(_connection, eventEntity)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun insertOrUpdateSessionAndEvent(sessionEntity: UserActionsEventsSessionEntity,
      eventEntity: UserActionsEventEntity): Unit = performInTransactionSuspending(__db) {
    super@UserActionsEventsDao_Impl.insertOrUpdateSessionAndEvent(sessionEntity, eventEntity)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun deleteSessionAndEventsByIds(ids: List<String>): Unit = performInTransactionSuspending(__db) {
    // If any step of the default body throws, the transaction rolls back all of its writes.
    super@UserActionsEventsDao_Impl.deleteSessionAndEventsByIds(ids)
  }

  public override suspend fun getEventsBySessionIds(sessionIds: List<String>): List<UserActionsEventEntity> {
    // The SQL is built per call because the number of placeholders depends on the list size; for
    // three ids the text ends in "IN (?,?,?)".
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM user_actions_events WHERE session_id IN (")
    val _inputSize: Int = sessionIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // Opened as a read-only call without a transaction.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite bind indexes start at 1, so the first id fills the first placeholder.
      var _argIndex: Int = 1
      try {
        for (_item in sessionIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Columns are found by name in the SELECT * result, and a missing column throws before any
        // row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfSessionId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfTime: Int = getColumnIndexOrThrow(_stmt, "time")
        val _columnIndexOfLevel: Int = getColumnIndexOrThrow(_stmt, "level")
        val _columnIndexOfEvent: Int = getColumnIndexOrThrow(_stmt, "event")
        val _columnIndexOfLocation: Int = getColumnIndexOrThrow(_stmt, "location")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _result: MutableList<UserActionsEventEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last row.
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpSessionId: String
          _tmpSessionId = _stmt.getText(_columnIndexOfSessionId)
          val _tmpTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            // A NULL time, or one the converter cannot turn back into a date, stops the whole read
            // with IllegalStateException, and no partial list is returned.
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpTime = _tmp_1
          }
          val _tmpLevel: String
          _tmpLevel = _stmt.getText(_columnIndexOfLevel)
          val _tmpEvent: String
          _tmpEvent = _stmt.getText(_columnIndexOfEvent)
          val _tmpLocation: String?
          if (_stmt.isNull(_columnIndexOfLocation)) {
            _tmpLocation = null
          } else {
            _tmpLocation = _stmt.getText(_columnIndexOfLocation)
          }
          val _tmpAction: String
          _tmpAction = _stmt.getText(_columnIndexOfAction)
          _result.add(UserActionsEventEntity(
              id = _tmpId,
              sessionId = _tmpSessionId,
              time = _tmpTime,
              level = _tmpLevel,
              event = _tmpEvent,
              location = _tmpLocation,
              action = _tmpAction
          ))
        }
        _result
      } finally {
        // The statement is closed in finally, so it is released even when binding, lookup or row
        // conversion throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllSessions(): List<UserActionsEventsSessionEntity> {
    val _sql: String = "SELECT * FROM user_actions_sessions"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The entity's id comes from the column named session_id.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "session_id")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfSessionStartTime: Int = getColumnIndexOrThrow(_stmt, "session_start_time")
        val _columnIndexOfLastEventTime: Int = getColumnIndexOrThrow(_stmt, "last_event_time")
        val _result: MutableList<UserActionsEventsSessionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpSessionStartTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfSessionStartTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfSessionStartTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            // Session start time must decode to a value; a NULL stops the read, the same way as
            // the event time does.
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpSessionStartTime = _tmp_1
          }
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfLastEventTime)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfLastEventTime)
          }
          // Last event time is nullable, so a NULL column or a null converter result is kept as
          // null and does not raise an error.
          val _tmpLastEventTime: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          _result.add(UserActionsEventsSessionEntity(
              id = _tmpId,
              status = _tmpStatus,
              sessionStartTime = _tmpSessionStartTime,
              lastEventTime = _tmpLastEventTime
          ))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only events whose session_id is in the list and leaves the session rows alone; a
   * single step() runs the DELETE.
   */
  public override suspend fun deleteEventsBySessionIds(ids: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM user_actions_events WHERE session_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Ids are bound in list order, one per placeholder, so the number bound always matches the
        // placeholder count built above.
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes only session rows and leaves their events in place; deleting both together goes
   * through the transactional deleteSessionAndEventsByIds.
   */
  public override suspend fun deleteSessionsByIds(ids: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM user_actions_sessions WHERE session_id IN (")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        for (_item in ids) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Returns an empty list, because this class creates its own LocalDateTimeTypeConverter instead
     * of receiving one from outside.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
