package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.VacationTypeConverter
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `vacation` (`id`,`type_id`,`employee_id`,`label`,`begin`,`end`,`details`) VALUES (?,?,?,?,?,?,?)"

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
