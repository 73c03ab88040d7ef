package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.ProfileScheduleEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.ProfileScheduleEntityWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ProfileScheduleDao_Impl(
  __db: RoomDatabase,
) : ProfileScheduleDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfProfileScheduleEntity: EntityInsertAdapter<ProfileScheduleEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()

  private val __localTimeConverter: LocalTimeConverter = LocalTimeConverter()

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfProfileScheduleEntity = object : EntityInsertAdapter<ProfileScheduleEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `profile_schedule` (`id`,`employee_id`,`date_local`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ProfileScheduleEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.employeeId)
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.date)
        statement.bindLong(3, _tmp)
        val _tmp_1: Long = __localTimeConverter.timeToNanoseconds(entity.timeBegin)
        statement.bindLong(4, _tmp_1)
        val _tmp_2: Long = __localTimeConverter.timeToNanoseconds(entity.timeEnd)
        statement.bindLong(5, _tmp_2)
        val _tmpActualTimeBegin: LocalDateTime? = entity.actualTimeBegin
        val _tmp_3: Long?
        if (_tmpActualTimeBegin == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeBegin)
        }
        if (_tmp_3 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_3)
        }
        val _tmpActualTimeEnd: LocalDateTime? = entity.actualTimeEnd
        val _tmp_4: Long?
        if (_tmpActualTimeEnd == null) {
          _tmp_4 = null
        } else {
          _tmp_4 = __localDateTimeConverter.dateTimeToUtcTimestamp(_tmpActualTimeEnd)
        }
        if (_tmp_4 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_4)
        }
      }
    }
  }

  public override suspend fun insertSuspend(schedules: List<ProfileScheduleEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfProfileScheduleEntity.insert(_connection, schedules)
  }

  public override suspend fun updateSuspend(scheduleWrappers: List<ProfileScheduleEntityWrapper>): Unit = performInTransactionSuspending(__db) {
    super@ProfileScheduleDao_Impl.updateSuspend(scheduleWrappers)
  }

  public override suspend fun getByEmployeeId(id: Int): List<ProfileScheduleEntity> {
    val _sql: String = "SELECT * FROM profile_schedule WHERE employee_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, id.toLong())
        val _result: MutableList<ProfileScheduleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfileScheduleEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnScheduleByEmployeeId(employeeId: Int): Flow<List<ProfileScheduleEntity>> {
    val _sql: String = "SELECT * FROM profile_schedule WHERE employee_id = ?"
    return createFlow(__db, false, arrayOf("profile_schedule")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _result: MutableList<ProfileScheduleEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ProfileScheduleEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeByEmployeeIdSuspend(employeeId: Long) {
    val _sql: String = "DELETE FROM profile_schedule WHERE employee_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesProfileScheduleEntity(statement: SQLiteStatement): ProfileScheduleEntity {
    val _entity: ProfileScheduleEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfEmployeeId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfDate: Int = getColumnIndex(statement, "date_local")
    val _columnIndexOfTimeBegin: Int = getColumnIndex(statement, "time_begin")
    val _columnIndexOfTimeEnd: Int = getColumnIndex(statement, "time_end")
    val _columnIndexOfActualTimeBegin: Int = getColumnIndex(statement, "actual_time_begin")
    val _columnIndexOfActualTimeEnd: Int = getColumnIndex(statement, "actual_time_end")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpEmployeeId: Long
    if (_columnIndexOfEmployeeId == -1) {
      _tmpEmployeeId = 0
    } else {
      _tmpEmployeeId = statement.getLong(_columnIndexOfEmployeeId)
    }
    val _tmpDate: LocalDate
    if (_columnIndexOfDate == -1) {
      error("Missing column 'date_local' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfDate)
      _tmpDate = __localDateConverter.utcTimestampToDate(_tmp)
    }
    val _tmpTimeBegin: LocalTime
    if (_columnIndexOfTimeBegin == -1) {
      error("Missing column 'time_begin' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_1: Long
      _tmp_1 = statement.getLong(_columnIndexOfTimeBegin)
      _tmpTimeBegin = __localTimeConverter.nanosecondsToTime(_tmp_1)
    }
    val _tmpTimeEnd: LocalTime
    if (_columnIndexOfTimeEnd == -1) {
      error("Missing column 'time_end' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_2: Long
      _tmp_2 = statement.getLong(_columnIndexOfTimeEnd)
      _tmpTimeEnd = __localTimeConverter.nanosecondsToTime(_tmp_2)
    }
    val _tmpActualTimeBegin: LocalDateTime?
    if (_columnIndexOfActualTimeBegin == -1) {
      _tmpActualTimeBegin = null
    } else {
      val _tmp_3: Long?
      if (statement.isNull(_columnIndexOfActualTimeBegin)) {
        _tmp_3 = null
      } else {
        _tmp_3 = statement.getLong(_columnIndexOfActualTimeBegin)
      }
      if (_tmp_3 == null) {
        _tmpActualTimeBegin = null
      } else {
        _tmpActualTimeBegin = __localDateTimeConverter.utcTimestampToDateTime(_tmp_3)
      }
    }
    val _tmpActualTimeEnd: LocalDateTime?
    if (_columnIndexOfActualTimeEnd == -1) {
      _tmpActualTimeEnd = null
    } else {
      val _tmp_4: Long?
      if (statement.isNull(_columnIndexOfActualTimeEnd)) {
        _tmp_4 = null
      } else {
        _tmp_4 = statement.getLong(_columnIndexOfActualTimeEnd)
      }
      if (_tmp_4 == null) {
        _tmpActualTimeEnd = null
      } else {
        _tmpActualTimeEnd = __localDateTimeConverter.utcTimestampToDateTime(_tmp_4)
      }
    }
    _entity = ProfileScheduleEntity(_tmpId,_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
