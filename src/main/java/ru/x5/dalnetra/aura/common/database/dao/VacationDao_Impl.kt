package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.VacationWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class VacationDao_Impl(
  __db: RoomDatabase,
) : VacationDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfVacationEntity: EntityInsertAdapter<VacationEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfVacationEntity = object : EntityInsertAdapter<VacationEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `vacation` (`id`,`type_id`,`employee_id`,`label`,`begin`,`end`,`details`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: VacationEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.typeId.toLong())
        statement.bindLong(3, entity.employeeId)
        val _tmpLabel: String? = entity.label
        if (_tmpLabel == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpLabel)
        }
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.begin)
        statement.bindLong(5, _tmp)
        val _tmp_1: Long = __localDateConverter.dateToUTCTimestamp(entity.end)
        statement.bindLong(6, _tmp_1)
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
    val _sql: String = "SELECT * FROM vacation WHERE employee_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _result: MutableList<VacationEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: VacationEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeVacationTableByEmployeeId(employeeId: Long) {
    val _sql: String = "DELETE FROM vacation WHERE employee_id = ?"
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(statement: SQLiteStatement): VacationEntity {
    val _entity: VacationEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfTypeId: Int = getColumnIndex(statement, "type_id")
    val _columnIndexOfEmployeeId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfLabel: Int = getColumnIndex(statement, "label")
    val _columnIndexOfBegin: Int = getColumnIndex(statement, "begin")
    val _columnIndexOfEnd: Int = getColumnIndex(statement, "end")
    val _columnIndexOfDetails: Int = getColumnIndex(statement, "details")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpTypeId: Int
    if (_columnIndexOfTypeId == -1) {
      _tmpTypeId = 0
    } else {
      _tmpTypeId = statement.getLong(_columnIndexOfTypeId).toInt()
    }
    val _tmpEmployeeId: Long
    if (_columnIndexOfEmployeeId == -1) {
      _tmpEmployeeId = 0
    } else {
      _tmpEmployeeId = statement.getLong(_columnIndexOfEmployeeId)
    }
    val _tmpLabel: String?
    if (_columnIndexOfLabel == -1) {
      _tmpLabel = null
    } else {
      if (statement.isNull(_columnIndexOfLabel)) {
        _tmpLabel = null
      } else {
        _tmpLabel = statement.getText(_columnIndexOfLabel)
      }
    }
    val _tmpBegin: LocalDate
    if (_columnIndexOfBegin == -1) {
      error("Missing column 'begin' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfBegin)
      _tmpBegin = __localDateConverter.utcTimestampToDate(_tmp)
    }
    val _tmpEnd: LocalDate
    if (_columnIndexOfEnd == -1) {
      error("Missing column 'end' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_1: Long
      _tmp_1 = statement.getLong(_columnIndexOfEnd)
      _tmpEnd = __localDateConverter.utcTimestampToDate(_tmp_1)
    }
    val _tmpDetails: String?
    if (_columnIndexOfDetails == -1) {
      _tmpDetails = null
    } else {
      if (statement.isNull(_columnIndexOfDetails)) {
        _tmpDetails = null
      } else {
        _tmpDetails = statement.getText(_columnIndexOfDetails)
      }
    }
    _entity = VacationEntity(_tmpId,_tmpTypeId,_tmpEmployeeId,_tmpLabel,_tmpBegin,_tmpEnd,_tmpDetails)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
