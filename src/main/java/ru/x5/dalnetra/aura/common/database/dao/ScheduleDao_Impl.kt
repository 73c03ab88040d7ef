/*
 * Implements ScheduleDao against a RoomDatabase: each method borrows a connection from __db,
 * prepares its SQL, binds arguments and maps result rows to ScheduleEntity. Dates, times and
 * date-times are stored in Long columns through three converter instances. The write path (the
 * insert adapter) and both read paths share these instances, so each to-Long conversion must be
 * undone by its matching from-Long call for values to round-trip. updateSuspend runs the
 * interface's delete-then-insert loop inside one transaction, and the Flow query runs again
 * whenever the schedule table changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

import kotlin.reflect.KClass

import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.ScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ScheduleEntityWrapper

@Suppress("UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL")
internal class ScheduleDao_Impl(
  __db: RoomDatabase,
) : ScheduleDao {
  private val __db: RoomDatabase

  /**
   * The converter instances are created here and not supplied by the database, which is why
   * getRequiredConverters returns an empty list.
   */
  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  private val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfScheduleEntity: EntityInsertAdapter<ScheduleEntity>

  init {
    this.__db = __db
    // One adapter is built per DAO and reused by every insertSuspend call. Its REPLACE clause
    // deletes any row that conflicts on a unique key before inserting the new one.
    this.__insertAdapterOfScheduleEntity = object : EntityInsertAdapter<ScheduleEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `schedule` (`employee_id`,`date`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ScheduleEntity) {
        statement.bindLong(1, entity.employeeId)
        // date, timeBegin and timeEnd are non-null and always bound as Long. The two actual times
        // may be null, and in that case they are bound as SQL NULL.
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.date)
        statement.bindLong(2, _tmp)
        val _tmp_1: Long = __localTimeConverter.timeToNanoseconds(entity.timeBegin)
        statement.bindLong(3, _tmp_1)
        val _tmp_2: Long = __localTimeConverter.timeToNanoseconds(entity.timeEnd)
        statement.bindLong(4, _tmp_2)
        val _tmpActualTimeBegin: LocalDateTime? = entity.actualTimeBegin
        val _tmp_3: Long? = if (_tmpActualTimeBegin == null) null else
            __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeBegin)
        if (_tmp_3 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_3)
        }
        val _tmpActualTimeEnd: LocalDateTime? = entity.actualTimeEnd
        val _tmp_4: Long? = if (_tmpActualTimeEnd == null) null else
            __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeEnd)
        if (_tmp_4 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_4)
        }
      }
    }
  }

  /**
   * This runs as a write inside a transaction, so either every schedule in the list is written or,
   * on failure, none is. An empty list writes nothing.
   */
  public override suspend fun insertSuspend(schedules: List<ScheduleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfScheduleEntity.insert(_connection, schedules)
  }

  public override suspend fun updateSuspend(scheduleWrappers: List<ScheduleEntityWrapper>): Unit = performInTransactionSuspending(__db) {
    // Calls the interface's default body, whose deletes and inserts join this outer transaction. A
    // failure part-way through therefore rolls back every employee's changes, not just the current
    // one.
    super@ScheduleDao_Impl.updateSuspend(scheduleWrappers)
  }

  /**
   * Runs read-only and without a transaction. The Int id is widened to Long for binding, and when
   * no rows match the result is an empty list.
   */
  public override suspend fun getByEmployeeId(id: Int): List<ScheduleEntity> {
    val _sql: String = "SELECT * FROM schedule WHERE employee_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        // Column indexes are looked up by name once, before the loop. A missing column throws here
        // instead of reading the wrong field.
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimeBegin: Int = getColumnIndexOrThrow(_stmt, "time_begin")
        val _columnIndexOfTimeEnd: Int = getColumnIndexOrThrow(_stmt, "time_end")
        val _columnIndexOfActualTimeBegin: Int = getColumnIndexOrThrow(_stmt, "actual_time_begin")
        val _columnIndexOfActualTimeEnd: Int = getColumnIndexOrThrow(_stmt, "actual_time_end")
        val _result: MutableList<ScheduleEntity> = mutableListOf()
        // Each step advances to the next matching row. Because the query has no ORDER BY, rows
        // come back in whatever order SQLite returns them.
        while (_stmt.step()) {
          val _item: ScheduleEntity
          val _tmpEmployeeId: Long
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId)
          val _tmpDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __localDateConverter.utcTimestampToDate(_tmp)
          val _tmpTimeBegin: LocalTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfTimeBegin)
          _tmpTimeBegin = __localTimeConverter.nanosecondsToTime(_tmp_1)
          val _tmpTimeEnd: LocalTime
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfTimeEnd)
          _tmpTimeEnd = __localTimeConverter.nanosecondsToTime(_tmp_2)
          val _tmpActualTimeBegin: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfActualTimeBegin)
          }
          _tmpActualTimeBegin = if (_tmp_3 == null) null else
              __localDateTimeConverter.utcTimestampToDateTime(_tmp_3)
          val _tmpActualTimeEnd: LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfActualTimeEnd)
          }
          _tmpActualTimeEnd = if (_tmp_4 == null) null else
              __localDateTimeConverter.utcTimestampToDateTime(_tmp_4)
          _item =
              ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing the statement in finally releases it even when a column lookup or a converter
        // throws.
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ScheduleEntity>> {
    val _sql: String = "SELECT * FROM schedule WHERE employee_id = ?"
    // The query is tied to the schedule table as a whole. Any committed change to that table,
    // including rows of other employees, makes the Flow rerun the query and emit a fresh list.
    return createFlow(__db, false, arrayOf("schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Uses the same mapping as getByEmployeeId. The body runs again for each emission,
        // preparing and closing a new statement each time.
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimeBegin: Int = getColumnIndexOrThrow(_stmt, "time_begin")
        val _columnIndexOfTimeEnd: Int = getColumnIndexOrThrow(_stmt, "time_end")
        val _columnIndexOfActualTimeBegin: Int = getColumnIndexOrThrow(_stmt, "actual_time_begin")
        val _columnIndexOfActualTimeEnd: Int = getColumnIndexOrThrow(_stmt, "actual_time_end")
        val _result: MutableList<ScheduleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ScheduleEntity
          val _tmpEmployeeId: Long
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId)
          val _tmpDate: LocalDate
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDate)
          _tmpDate = __localDateConverter.utcTimestampToDate(_tmp)
          val _tmpTimeBegin: LocalTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfTimeBegin)
          _tmpTimeBegin = __localTimeConverter.nanosecondsToTime(_tmp_1)
          val _tmpTimeEnd: LocalTime
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfTimeEnd)
          _tmpTimeEnd = __localTimeConverter.nanosecondsToTime(_tmp_2)
          val _tmpActualTimeBegin: LocalDateTime?
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfActualTimeBegin)
          }
          _tmpActualTimeBegin = if (_tmp_3 == null) null else
              __localDateTimeConverter.utcTimestampToDateTime(_tmp_3)
          val _tmpActualTimeEnd: LocalDateTime?
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfActualTimeEnd)
          }
          _tmpActualTimeEnd = if (_tmp_4 == null) null else
              __localDateTimeConverter.utcTimestampToDateTime(_tmp_4)
          _item =
              ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Runs as a write inside its own transaction. When called from updateSuspend, it runs within
   * that method's transaction instead.
   */
  public override suspend fun nukeByEmployeeIdSuspend(employeeId: Long): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM schedule WHERE employee_id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindLong(_argIndex, employeeId)
      // A single step executes the DELETE. An employeeId with no rows deletes nothing and does not
      // fail.
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
