package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeToDepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.VacationEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.FullEmployeeWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EmployeeDao_Impl(
  __db: RoomDatabase,
) : EmployeeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEmployeeEntity: EntityInsertAdapter<EmployeeEntity>

  private val __insertAdapterOfEmployeeToDepartmentEntity:
      EntityInsertAdapter<EmployeeToDepartmentEntity>

  private val __insertAdapterOfEmployeeEntity_1: EntityInsertAdapter<EmployeeEntity>

  private val __updateAdapterOfEmployeeEntity: EntityDeleteOrUpdateAdapter<EmployeeEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfEmployeeEntity = EmployeeInsertAdapter()
    this.__insertAdapterOfEmployeeToDepartmentEntity = EmployeeToDepartmentInsertAdapter()
    this.__insertAdapterOfEmployeeEntity_1 = EmployeeInsertAdapter()
    this.__updateAdapterOfEmployeeEntity = EmployeeUpdateAdapter()
  }

  public override suspend fun insertEmployeesSuspend(employees: List<EmployeeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeEntity.insert(_connection, employees)
  }

  public override suspend fun insertCrossEmployeeWithDepartmentsSuspend(crossList: List<EmployeeToDepartmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeToDepartmentEntity.insert(_connection, crossList)
  }

  public override suspend fun insert(wrapper: EmployeeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeEntity_1.insert(_connection, wrapper)
  }

  public override suspend fun updateEmployee(wrapper: EmployeeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEmployeeEntity.handle(_connection, wrapper)
  }

  public override suspend fun updateEmployeeById(employee: EmployeeEntity, employeeToDepartmentEntityList: List<EmployeeToDepartmentEntity>): Unit = performInTransactionSuspending(__db) {
    super@EmployeeDao_Impl.updateEmployeeById(employee, employeeToDepartmentEntityList)
  }

  public override fun subscribeOnEmployeeWithDepartments(employeeId: Int): Flow<FullEmployeeWrapper> {
    val _sql: String = "SELECT * FROM employee WHERE employee_id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("employee_to_department", "department", "vacation", "employee")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "employee_id")
        val _columnIndexOfUserName: Int = getColumnIndex(_stmt, "user_name")
        val _columnIndexOfAccount: Int = getColumnIndex(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndex(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndex(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndex(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndex(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndex(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndex(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndex(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndex(_stmt, "in_store")
        val _collectionDepartments: LongSparseArray<MutableList<DepartmentEntity>> = LongSparseArray<MutableList<DepartmentEntity>>()
        val _collectionVacations: LongSparseArray<MutableList<VacationEntity>> = LongSparseArray<MutableList<VacationEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDepartments.containsKey(_tmpKey)) {
            _collectionDepartments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionVacations.containsKey(_tmpKey_1)) {
            _collectionVacations.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartments)
        __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection, _collectionVacations)
        val _result: FullEmployeeWrapper
        if (_stmt.step()) {
          val _tmpEmployee: EmployeeEntity
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserName: String
          if (_columnIndexOfUserName == -1) {
            error("Missing column 'user_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          }
          val _tmpAccount: String
          if (_columnIndexOfAccount == -1) {
            error("Missing column 'account' for a NON-NULL value, column not found in result.")
          } else {
            _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          }
          val _tmpFirstName: String
          if (_columnIndexOfFirstName == -1) {
            error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          }
          val _tmpMiddleName: String
          if (_columnIndexOfMiddleName == -1) {
            error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          }
          val _tmpLastName: String
          if (_columnIndexOfLastName == -1) {
            error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          }
          val _tmpPhone: String?
          if (_columnIndexOfPhone == -1) {
            _tmpPhone = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhone)) {
              _tmpPhone = null
            } else {
              _tmpPhone = _stmt.getText(_columnIndexOfPhone)
            }
          }
          val _tmpPersonNumber: String?
          if (_columnIndexOfPersonNumber == -1) {
            _tmpPersonNumber = null
          } else {
            if (_stmt.isNull(_columnIndexOfPersonNumber)) {
              _tmpPersonNumber = null
            } else {
              _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
            }
          }
          val _tmpPosition: String?
          if (_columnIndexOfPosition == -1) {
            _tmpPosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfPosition)) {
              _tmpPosition = null
            } else {
              _tmpPosition = _stmt.getText(_columnIndexOfPosition)
            }
          }
          val _tmpPhotoUrl: String?
          if (_columnIndexOfPhotoUrl == -1) {
            _tmpPhotoUrl = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null
            } else {
              _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
            }
          }
          val _tmpInStore: Boolean
          if (_columnIndexOfInStore == -1) {
            _tmpInStore = false
          } else {
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
            _tmpInStore = _tmp != 0
          }
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpDepartmentsCollection: MutableList<DepartmentEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpDepartmentsCollection = checkNotNull(_collectionDepartments.get(_tmpKey_2))
          val _tmpVacationsCollection: MutableList<VacationEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpVacationsCollection = checkNotNull(_collectionVacations.get(_tmpKey_3))
          _result = FullEmployeeWrapper(_tmpEmployee,_tmpDepartmentsCollection,_tmpVacationsCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.FullEmployeeWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnEmployee(employeeId: Int): Flow<EmployeeEntity?> {
    val _sql: String = "SELECT * FROM employee WHERE employee_id = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("employee")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _result: EmployeeEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllEmployees(): List<EmployeeEntity> {
    val _sql: String = "SELECT * FROM employee"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<EmployeeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEmployeeByIdSuspend(employeeId: Int): EmployeeEntity {
    val _sql: String = "SELECT * FROM employee WHERE employee_id = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _result: EmployeeEntity
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadeEmployeeById(employeeId: Int) {
    val _sql: String = "DELETE FROM employee WHERE employee_id = ?"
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

  public override suspend fun nukeCascadeEmployeeTableSuspend() {
    val _sql: String = "DELETE FROM employee"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(statement: SQLiteStatement): DepartmentEntity {
    val _entity: DepartmentEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "department_id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfSegmentId: Int = getColumnIndex(statement, "segment_id")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpSegmentId: Int?
    if (_columnIndexOfSegmentId == -1) {
      _tmpSegmentId = null
    } else {
      if (statement.isNull(_columnIndexOfSegmentId)) {
        _tmpSegmentId = null
      } else {
        _tmpSegmentId = statement.getLong(_columnIndexOfSegmentId).toInt()
      }
    }
    _entity = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId)
    return _entity
  }

  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<DepartmentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department`.`department_id` AS `department_id`,`department`.`name` AS `name`,`department`.`segment_id` AS `segment_id`,_junction.`employee_id` FROM `employee_to_department` AS _junction INNER JOIN `department` ON (_junction.`department_id` = `department`.`department_id`) WHERE _junction.`employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // _junction.employee_id
      val _itemKeyIndex: Int = 3
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DepartmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DepartmentEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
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

  private fun __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VacationEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvacationAsruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type_id`,`employee_id`,`label`,`begin`,`end`,`details` FROM `vacation` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<VacationEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: VacationEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesVacationEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(statement: SQLiteStatement): EmployeeEntity {
    val _entity: EmployeeEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "employee_id")
    val _columnIndexOfUserName: Int = getColumnIndex(statement, "user_name")
    val _columnIndexOfAccount: Int = getColumnIndex(statement, "account")
    val _columnIndexOfFirstName: Int = getColumnIndex(statement, "first_name")
    val _columnIndexOfMiddleName: Int = getColumnIndex(statement, "middle_name")
    val _columnIndexOfLastName: Int = getColumnIndex(statement, "last_name")
    val _columnIndexOfPhone: Int = getColumnIndex(statement, "phone_number")
    val _columnIndexOfPersonNumber: Int = getColumnIndex(statement, "person_number")
    val _columnIndexOfPosition: Int = getColumnIndex(statement, "position")
    val _columnIndexOfPhotoUrl: Int = getColumnIndex(statement, "photo")
    val _columnIndexOfInStore: Int = getColumnIndex(statement, "in_store")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpUserName: String
    if (_columnIndexOfUserName == -1) {
      error("Missing column 'user_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUserName = statement.getText(_columnIndexOfUserName)
    }
    val _tmpAccount: String
    if (_columnIndexOfAccount == -1) {
      error("Missing column 'account' for a NON-NULL value, column not found in result.")
    } else {
      _tmpAccount = statement.getText(_columnIndexOfAccount)
    }
    val _tmpFirstName: String
    if (_columnIndexOfFirstName == -1) {
      error("Missing column 'first_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpFirstName = statement.getText(_columnIndexOfFirstName)
    }
    val _tmpMiddleName: String
    if (_columnIndexOfMiddleName == -1) {
      error("Missing column 'middle_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMiddleName = statement.getText(_columnIndexOfMiddleName)
    }
    val _tmpLastName: String
    if (_columnIndexOfLastName == -1) {
      error("Missing column 'last_name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpLastName = statement.getText(_columnIndexOfLastName)
    }
    val _tmpPhone: String?
    if (_columnIndexOfPhone == -1) {
      _tmpPhone = null
    } else {
      if (statement.isNull(_columnIndexOfPhone)) {
        _tmpPhone = null
      } else {
        _tmpPhone = statement.getText(_columnIndexOfPhone)
      }
    }
    val _tmpPersonNumber: String?
    if (_columnIndexOfPersonNumber == -1) {
      _tmpPersonNumber = null
    } else {
      if (statement.isNull(_columnIndexOfPersonNumber)) {
        _tmpPersonNumber = null
      } else {
        _tmpPersonNumber = statement.getText(_columnIndexOfPersonNumber)
      }
    }
    val _tmpPosition: String?
    if (_columnIndexOfPosition == -1) {
      _tmpPosition = null
    } else {
      if (statement.isNull(_columnIndexOfPosition)) {
        _tmpPosition = null
      } else {
        _tmpPosition = statement.getText(_columnIndexOfPosition)
      }
    }
    val _tmpPhotoUrl: String?
    if (_columnIndexOfPhotoUrl == -1) {
      _tmpPhotoUrl = null
    } else {
      if (statement.isNull(_columnIndexOfPhotoUrl)) {
        _tmpPhotoUrl = null
      } else {
        _tmpPhotoUrl = statement.getText(_columnIndexOfPhotoUrl)
      }
    }
    val _tmpInStore: Boolean
    if (_columnIndexOfInStore == -1) {
      _tmpInStore = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfInStore).toInt()
      _tmpInStore = _tmp != 0
    }
    _entity = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
