package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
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
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.VacationTypeConverter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.VacationWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VacationDao_Impl(
  __db: RoomDatabase,
) : VacationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVacationEntity: EntityInsertAdapter<VacationEntity>

  private val __vacationTypeConverter: VacationTypeConverter = VacationTypeConverter()

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfVacationEntity = object : EntityInsertAdapter<VacationEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vacation_table` (`id`,`type_id`,`employeeId`,`label`,`begin`,`end`,`details`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VacationEntity) {
        statement.bindLong(1, entity.id.toLong())
        val _tmp: Int = __vacationTypeConverter.toInt(entity.typeId)
        statement.bindLong(2, _tmp.toLong())
        statement.bindLong(3, entity.employeeId.toLong())
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
        val _tmp_1: Long? = __dateTypeConverter.dateToLong(entity.begin)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        val _tmp_2: Long? = __dateTypeConverter.dateToLong(entity.end)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_2)
        }
        val _tmpDetails: String? = entity.details
        if (_tmpDetails == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpDetails)
        }
      }
    }
  }

  public override suspend fun insertAll(vacations: List<VacationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfVacationEntity.insert(_connection, vacations)
  }

  public override suspend fun updateVacations(wrapper: VacationWrapper): Unit = performInTransactionSuspending(__db) {
    super@VacationDao_Impl.updateVacations(wrapper)
  }

  public override suspend fun getByEmployeeId(employeeId: Int): List<VacationEntity> {
    val _sql: String = "SELECT * FROM vacation_table WHERE employeeId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTypeId: Int = getColumnIndexOrThrow(_stmt, "type_id")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employeeId")
        val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
        val _columnIndexOfBegin: Int = getColumnIndexOrThrow(_stmt, "begin")
        val _columnIndexOfEnd: Int = getColumnIndexOrThrow(_stmt, "end")
        val _columnIndexOfDetails: Int = getColumnIndexOrThrow(_stmt, "details")
        val _result: MutableList<VacationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VacationEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTypeId: VacationType
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfTypeId).toInt()
          _tmpTypeId = __vacationTypeConverter.fromInt(_tmp)
          val _tmpEmployeeId: Int
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpLabel: String?
          if (_stmt.isNull(_columnIndexOfLabel)) {
            _tmpLabel = null
          } else {
            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
          }
          val _tmpBegin: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfBegin)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfBegin)
          }
          val _tmp_2: Date? = __dateTypeConverter.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpBegin = _tmp_2
          }
          val _tmpEnd: Date
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfEnd)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfEnd)
          }
          val _tmp_4: Date? = __dateTypeConverter.longToDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpEnd = _tmp_4
          }
          val _tmpDetails: String?
          if (_stmt.isNull(_columnIndexOfDetails)) {
            _tmpDetails = null
          } else {
            _tmpDetails = _stmt.getText(_columnIndexOfDetails)
          }
          _item = VacationEntity(_tmpId,_tmpTypeId,_tmpEmployeeId,_tmpLabel,_tmpBegin,_tmpEnd,_tmpDetails)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeVacationTableByEmployeeId(employeeId: Int) {
    val _sql: String = "DELETE FROM vacation_table WHERE employeeId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
