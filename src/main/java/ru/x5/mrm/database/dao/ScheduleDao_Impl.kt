/*
 * Implements ScheduleDao over a RoomDatabase for the schedule table, whose rows are read and
 * deleted by employee_id. Inserts replace conflicting rows. Reads return either a one-time list or
 * a Flow that re-queries whenever the table changes. The insert binding and both read loops handle
 * the same six columns, and only actual_time_begin and actual_time_end may be NULL. updateSuspend
 * runs the ScheduleDao default body inside one transaction.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.wrapper.ScheduleEntityWrapper

/**
 * The database is only kept as a field; each method borrows a connection through performSuspending
 * or createFlow instead of holding one.
 */
public class ScheduleDao_Impl(
  __db: RoomDatabase,
) : ScheduleDao {
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insertSuspend call; its bind order must match the
   * column list in createQuery.
   */
  private val __insertAdapterOfScheduleEntity: EntityInsertAdapter<ScheduleEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfScheduleEntity = object : EntityInsertAdapter<ScheduleEntity>() {
      // OR REPLACE means a row that collides with an existing key is deleted and rewritten instead
      // of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `schedule` (`employee_id`,`date`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end`) VALUES (?,?,?,?,?,?)"

      // Parameters are 1-based and follow the query's column order; the two actual times are bound
      // as NULL when absent, while the other four are always bound.
      protected override fun bind(statement: SQLiteStatement, entity: ScheduleEntity) {
        statement.bindLong(1, entity.employeeId.toLong())
        statement.bindText(2, entity.date)
        statement.bindText(3, entity.timeBegin)
        statement.bindText(4, entity.timeEnd)
        val _tmpActualTimeBegin: String? = entity.actualTimeBegin
        if (_tmpActualTimeBegin == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpActualTimeBegin)
        }
        val _tmpActualTimeEnd: String? = entity.actualTimeEnd
        if (_tmpActualTimeEnd == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpActualTimeEnd)
        }
      }
    }
  }

  /**
   * This uses a writable connection inside a transaction (not read-only, in transaction), so the
   * whole list is stored or none of it is; an empty list writes nothing.
   */
  public override suspend fun insertSuspend(schedules: List<ScheduleEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfScheduleEntity.insert(_connection, schedules)
  }

  public override suspend fun updateSuspend(scheduleWrappers: List<ScheduleEntityWrapper>): Unit =
      performInTransactionSuspending(__db) {
    // All writes made by the interface's default body commit together or roll back together.
    super@ScheduleDao_Impl.updateSuspend(scheduleWrappers)
  }

  public override suspend fun getByEmployeeId(id: Int): List<ScheduleEntity> {
    val _sql: String = "SELECT * FROM schedule WHERE employee_id == ?"
    // This uses a read-only connection with no transaction; an employee with no rows yields an
    // empty list.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<ScheduleEntity> = mutableListOf()
      try {
        _stmt.bindLong(_argIndex, id.toLong())
        // Columns are found by name because the query is SELECT *, so their order in the table
        // does not matter; a missing column throws.
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimeBegin: Int = getColumnIndexOrThrow(_stmt, "time_begin")
        val _columnIndexOfTimeEnd: Int = getColumnIndexOrThrow(_stmt, "time_end")
        val _columnIndexOfActualTimeBegin: Int = getColumnIndexOrThrow(_stmt, "actual_time_begin")
        val _columnIndexOfActualTimeEnd: Int = getColumnIndexOrThrow(_stmt, "actual_time_end")
        while (_stmt.step()) {
          val _tmpEmployeeId: Int
          // The value is read as a 64-bit integer and narrowed back to Int, mirroring toLong in
          // bind.
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimeBegin: String
          _tmpTimeBegin = _stmt.getText(_columnIndexOfTimeBegin)
          val _tmpTimeEnd: String
          _tmpTimeEnd = _stmt.getText(_columnIndexOfTimeEnd)
          // NULL is checked before getText, so a missing actual time maps to null.
          val _tmpActualTimeBegin: String?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmpActualTimeBegin = null
          } else {
            _tmpActualTimeBegin = _stmt.getText(_columnIndexOfActualTimeBegin)
          }
          val _tmpActualTimeEnd: String?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmpActualTimeEnd = null
          } else {
            _tmpActualTimeEnd = _stmt.getText(_columnIndexOfActualTimeEnd)
          }
          val _item: ScheduleEntity = ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _result.add(_item)
        }
      } finally {
        // The statement is closed even if binding, a column lookup or a step throws.
        _stmt.close()
      }
      _result
    }
  }

  public override fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ScheduleEntity>> {
    val _sql: String = "SELECT * FROM schedule WHERE employee_id == ?"
    // The block re-runs and emits a new list each time the schedule table is invalidated,
    // including by writes for other employees.
    return createFlow(__db, false, arrayOf("schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<ScheduleEntity> = mutableListOf()
      try {
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfTimeBegin: Int = getColumnIndexOrThrow(_stmt, "time_begin")
        val _columnIndexOfTimeEnd: Int = getColumnIndexOrThrow(_stmt, "time_end")
        val _columnIndexOfActualTimeBegin: Int = getColumnIndexOrThrow(_stmt, "actual_time_begin")
        val _columnIndexOfActualTimeEnd: Int = getColumnIndexOrThrow(_stmt, "actual_time_end")
        while (_stmt.step()) {
          val _tmpEmployeeId: Int
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpTimeBegin: String
          _tmpTimeBegin = _stmt.getText(_columnIndexOfTimeBegin)
          val _tmpTimeEnd: String
          _tmpTimeEnd = _stmt.getText(_columnIndexOfTimeEnd)
          val _tmpActualTimeBegin: String?
          if (_stmt.isNull(_columnIndexOfActualTimeBegin)) {
            _tmpActualTimeBegin = null
          } else {
            _tmpActualTimeBegin = _stmt.getText(_columnIndexOfActualTimeBegin)
          }
          val _tmpActualTimeEnd: String?
          if (_stmt.isNull(_columnIndexOfActualTimeEnd)) {
            _tmpActualTimeEnd = null
          } else {
            _tmpActualTimeEnd = _stmt.getText(_columnIndexOfActualTimeEnd)
          }
          val _item: ScheduleEntity = ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      _result
    }
  }

  public override suspend fun nukeByEmployeeIdSuspend(employeeId: Int): Unit {
    val _sql: String = "DELETE FROM schedule WHERE employee_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, employeeId.toLong())
        // One step executes the DELETE; zero matching rows is not an error.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * The list is empty because every column is bound as plain integer or text.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
