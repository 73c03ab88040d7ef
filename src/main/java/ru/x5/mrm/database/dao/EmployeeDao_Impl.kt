package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Double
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
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.VacationTypeConverter
import ru.x5.mrm.database.converter.model.VacationType
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
import ru.x5.mrm.database.entities.ScheduleEntity
import ru.x5.mrm.database.entities.StatisticsEntity
import ru.x5.mrm.database.entities.VacationEntity
import ru.x5.mrm.database.entities.wrapper.EmployeeWithDepartmentsAndSchedules
import ru.x5.mrm.database.entities.wrapper.FullEmployeeWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EmployeeDao_Impl(
  __db: RoomDatabase,
) : EmployeeDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEmployeeEntity: EntityInsertAdapter<EmployeeEntity>

  private val __insertAdapterOfEmployeeToDepartmentEntity:
      EntityInsertAdapter<EmployeeToDepartmentEntity>

  private val __updateAdapterOfEmployeeEntity: EntityDeleteOrUpdateAdapter<EmployeeEntity>

  private val __vacationTypeConverter: VacationTypeConverter = VacationTypeConverter()

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfEmployeeEntity = object : EntityInsertAdapter<EmployeeEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `employee` (`employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.account)
        statement.bindText(3, entity.firstName)
        statement.bindText(4, entity.middleName)
        statement.bindText(5, entity.lastName)
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhone)
        }
        val _tmpPersonNumber: String? = entity.personNumber
        if (_tmpPersonNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPersonNumber)
        }
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPosition)
        }
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoUrl)
        }
        val _tmp: Int = if (entity.inStore) 1 else 0
        statement.bindLong(10, _tmp.toLong())
      }
    }
    this.__insertAdapterOfEmployeeToDepartmentEntity = object : EntityInsertAdapter<EmployeeToDepartmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `employee_to_department` (`employee_id`,`department_id`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeToDepartmentEntity) {
        statement.bindLong(1, entity.employeeId.toLong())
        statement.bindLong(2, entity.departmentId.toLong())
      }
    }
    this.__updateAdapterOfEmployeeEntity = object : EntityDeleteOrUpdateAdapter<EmployeeEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `employee` SET `employee_id` = ?,`account` = ?,`first_name` = ?,`middle_name` = ?,`last_name` = ?,`phone_number` = ?,`person_number` = ?,`position` = ?,`photo` = ?,`in_store` = ? WHERE `employee_id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: EmployeeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.account)
        statement.bindText(3, entity.firstName)
        statement.bindText(4, entity.middleName)
        statement.bindText(5, entity.lastName)
        val _tmpPhone: String? = entity.phone
        if (_tmpPhone == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhone)
        }
        val _tmpPersonNumber: String? = entity.personNumber
        if (_tmpPersonNumber == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPersonNumber)
        }
        val _tmpPosition: String? = entity.position
        if (_tmpPosition == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPosition)
        }
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoUrl)
        }
        val _tmp: Int = if (entity.inStore) 1 else 0
        statement.bindLong(10, _tmp.toLong())
        statement.bindLong(11, entity.id.toLong())
      }
    }
  }

  public override suspend fun insertEmployeesSuspend(list: List<EmployeeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeEntity.insert(_connection, list)
  }

  public override suspend fun insert(entity: EmployeeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeEntity.insert(_connection, entity)
  }

  public override suspend fun insertCrossEmployeeWithDepartmentsSuspend(list: List<EmployeeToDepartmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEmployeeToDepartmentEntity.insert(_connection, list)
  }

  public override suspend fun updateEmployee(employee: EmployeeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfEmployeeEntity.handle(_connection, employee)
  }

  public override suspend fun updateEmployeeById(employee: EmployeeEntity, employeeToDepartmentEntityList: List<EmployeeToDepartmentEntity>): Unit = performInTransactionSuspending(__db) {
    super@EmployeeDao_Impl.updateEmployeeById(employee, employeeToDepartmentEntityList)
  }

  public override suspend fun getAllEmployees(): List<EmployeeEntity> {
    val _sql: String = "select * from employee"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _result: MutableList<EmployeeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _item = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEmployeeByIdSuspend(employeeId: Int): EmployeeEntity? {
    val _sql: String = "select * from employee where employee_id=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _result: EmployeeEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _result = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnEmployeeWithDepartmentsFlow(employeeId: Int): Flow<FullEmployeeWrapper?> {
    val _sql: String = "select * from employee where employee_id=?"
    return createFlow(__db, true, arrayOf("employee_to_department", "department", "vacation_table", "statistics", "employee")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, employeeId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _collectionDepartments: LongSparseArray<MutableList<DepartmentEntity>> = LongSparseArray<MutableList<DepartmentEntity>>()
        val _collectionVacations: LongSparseArray<MutableList<VacationEntity>> = LongSparseArray<MutableList<VacationEntity>>()
        val _collectionStatisticsEntity: LongSparseArray<MutableList<StatisticsEntity>> = LongSparseArray<MutableList<StatisticsEntity>>()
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
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionStatisticsEntity.containsKey(_tmpKey_2)) {
            _collectionStatisticsEntity.put(_tmpKey_2, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartments)
        __fetchRelationshipvacationTableAsruX5MrmDatabaseEntitiesVacationEntity(_connection, _collectionVacations)
        __fetchRelationshipstatisticsAsruX5MrmDatabaseEntitiesStatisticsEntity(_connection, _collectionStatisticsEntity)
        val _result: FullEmployeeWrapper?
        if (_stmt.step()) {
          val _tmpEmployee: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpDepartmentsCollection: MutableList<DepartmentEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpDepartmentsCollection = checkNotNull(_collectionDepartments.get(_tmpKey_3))
          val _tmpVacationsCollection: MutableList<VacationEntity>
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfId)
          _tmpVacationsCollection = checkNotNull(_collectionVacations.get(_tmpKey_4))
          val _tmpStatisticsEntityCollection: MutableList<StatisticsEntity>
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfId)
          _tmpStatisticsEntityCollection = checkNotNull(_collectionStatisticsEntity.get(_tmpKey_5))
          _result = FullEmployeeWrapper(_tmpEmployee,_tmpDepartmentsCollection,_tmpVacationsCollection,_tmpStatisticsEntityCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnEmployeesWithDepartmentsFlow(): Flow<List<EmployeeWithDepartmentsAndSchedules>> {
    val _sql: String = "SELECT * FROM employee"
    return createFlow(__db, true, arrayOf("employee_to_department", "department", "schedule", "employee")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _collectionDepartments: LongSparseArray<MutableList<DepartmentEntity>> = LongSparseArray<MutableList<DepartmentEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> = LongSparseArray<MutableList<ScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDepartments.containsKey(_tmpKey)) {
            _collectionDepartments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartments)
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _collectionSchedules)
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeWithDepartmentsAndSchedules
          val _tmpEmployee: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpDepartmentsCollection: MutableList<DepartmentEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpDepartmentsCollection = checkNotNull(_collectionDepartments.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _item = EmployeeWithDepartmentsAndSchedules(_tmpEmployee,_tmpDepartmentsCollection,_tmpSchedulesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getEmployeesByIds(ids: List<Int>): List<EmployeeWithDepartmentsAndSchedules> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM employee WHERE employee_id IN(")
    val _inputSize: Int = ids.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in ids) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _collectionDepartments: LongSparseArray<MutableList<DepartmentEntity>> = LongSparseArray<MutableList<DepartmentEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> = LongSparseArray<MutableList<ScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDepartments.containsKey(_tmpKey)) {
            _collectionDepartments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartments)
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _collectionSchedules)
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EmployeeWithDepartmentsAndSchedules
          val _tmpEmployee: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpDepartmentsCollection: MutableList<DepartmentEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpDepartmentsCollection = checkNotNull(_collectionDepartments.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _item_1 = EmployeeWithDepartmentsAndSchedules(_tmpEmployee,_tmpDepartmentsCollection,_tmpSchedulesCollection)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllEmployeesWithDepartments(): List<EmployeeWithDepartmentsAndSchedules> {
    val _sql: String = "SELECT * FROM employee"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfAccount: Int = getColumnIndexOrThrow(_stmt, "account")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "first_name")
        val _columnIndexOfMiddleName: Int = getColumnIndexOrThrow(_stmt, "middle_name")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "last_name")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone_number")
        val _columnIndexOfPersonNumber: Int = getColumnIndexOrThrow(_stmt, "person_number")
        val _columnIndexOfPosition: Int = getColumnIndexOrThrow(_stmt, "position")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfInStore: Int = getColumnIndexOrThrow(_stmt, "in_store")
        val _collectionDepartments: LongSparseArray<MutableList<DepartmentEntity>> = LongSparseArray<MutableList<DepartmentEntity>>()
        val _collectionSchedules: LongSparseArray<MutableList<ScheduleEntity>> = LongSparseArray<MutableList<ScheduleEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionDepartments.containsKey(_tmpKey)) {
            _collectionDepartments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          if (!_collectionSchedules.containsKey(_tmpKey_1)) {
            _collectionSchedules.put(_tmpKey_1, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartments)
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _collectionSchedules)
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeWithDepartmentsAndSchedules
          val _tmpEmployee: EmployeeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          if (_stmt.isNull(_columnIndexOfPhone)) {
            _tmpPhone = null
          } else {
            _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          }
          val _tmpPersonNumber: String?
          if (_stmt.isNull(_columnIndexOfPersonNumber)) {
            _tmpPersonNumber = null
          } else {
            _tmpPersonNumber = _stmt.getText(_columnIndexOfPersonNumber)
          }
          val _tmpPosition: String?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getText(_columnIndexOfPosition)
          }
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpInStore: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfInStore).toInt()
          _tmpInStore = _tmp != 0
          _tmpEmployee = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          val _tmpDepartmentsCollection: MutableList<DepartmentEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpDepartmentsCollection = checkNotNull(_collectionDepartments.get(_tmpKey_2))
          val _tmpSchedulesCollection: MutableList<ScheduleEntity>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSchedulesCollection = checkNotNull(_collectionSchedules.get(_tmpKey_3))
          _item = EmployeeWithDepartmentsAndSchedules(_tmpEmployee,_tmpDepartmentsCollection,_tmpSchedulesCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadeEmployeeById(employeeId: Int) {
    val _sql: String = "delete from employee_to_department where employee_id=?"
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

  public override suspend fun nukeCrossEmployeeByDepartmentId(departmentId: Int) {
    val _sql: String = "delete from employee_to_department where department_id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, departmentId.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadeEmployeeTableSuspend() {
    val _sql: String = "delete from employee"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<DepartmentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department`.`department_id` AS `department_id`,`department`.`name` AS `name`,`department`.`segment_id` AS `segment_id`,`department`.`sapSystemId` AS `sapSystemId`,_junction.`employee_id` FROM `employee_to_department` AS _junction INNER JOIN `department` ON (_junction.`department_id` = `department`.`department_id`) WHERE _junction.`employee_id` IN (")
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
      val _itemKeyIndex: Int = 4
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfSapSystemId: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<DepartmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: DepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSegmentId: Int?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipvacationTableAsruX5MrmDatabaseEntitiesVacationEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<VacationEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipvacationTableAsruX5MrmDatabaseEntitiesVacationEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`type_id`,`employeeId`,`label`,`begin`,`end`,`details` FROM `vacation_table` WHERE `employeeId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employeeId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTypeId: Int = 1
      val _columnIndexOfEmployeeId: Int = 2
      val _columnIndexOfLabel: Int = 3
      val _columnIndexOfBegin: Int = 4
      val _columnIndexOfEnd: Int = 5
      val _columnIndexOfDetails: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<VacationEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: VacationEntity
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
          _item_1 = VacationEntity(_tmpId,_tmpTypeId,_tmpEmployeeId,_tmpLabel,_tmpBegin,_tmpEnd,_tmpDetails)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipstatisticsAsruX5MrmDatabaseEntitiesStatisticsEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<StatisticsEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipstatisticsAsruX5MrmDatabaseEntitiesStatisticsEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `period`,`total`,`in_time_percent`,`average`,`no_return_percent`,`employee_id`,`id` FROM `statistics` WHERE `employee_id` IN (")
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
      val _columnIndexOfPeriod: Int = 0
      val _columnIndexOfTotal: Int = 1
      val _columnIndexOfInTimePercent: Int = 2
      val _columnIndexOfAverage: Int = 3
      val _columnIndexOfNoReturnPercent: Int = 4
      val _columnIndexOfEmployeeId: Int = 5
      val _columnIndexOfId: Int = 6
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<StatisticsEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: StatisticsEntity
          val _tmpPeriod: String
          _tmpPeriod = _stmt.getText(_columnIndexOfPeriod)
          val _tmpTotal: Int
          _tmpTotal = _stmt.getLong(_columnIndexOfTotal).toInt()
          val _tmpInTimePercent: Double
          _tmpInTimePercent = _stmt.getDouble(_columnIndexOfInTimePercent)
          val _tmpAverage: Int
          _tmpAverage = _stmt.getLong(_columnIndexOfAverage).toInt()
          val _tmpNoReturnPercent: Double
          _tmpNoReturnPercent = _stmt.getDouble(_columnIndexOfNoReturnPercent)
          val _tmpEmployeeId: Int
          _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          _item_1 = StatisticsEntity(_tmpPeriod,_tmpTotal,_tmpInTimePercent,_tmpAverage,_tmpNoReturnPercent,_tmpEmployeeId,_tmpId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<ScheduleEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipscheduleAsruX5MrmDatabaseEntitiesScheduleEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`date`,`time_begin`,`time_end`,`actual_time_begin`,`actual_time_end` FROM `schedule` WHERE `employee_id` IN (")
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
      val _columnIndexOfEmployeeId: Int = 0
      val _columnIndexOfDate: Int = 1
      val _columnIndexOfTimeBegin: Int = 2
      val _columnIndexOfTimeEnd: Int = 3
      val _columnIndexOfActualTimeBegin: Int = 4
      val _columnIndexOfActualTimeEnd: Int = 5
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<ScheduleEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ScheduleEntity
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
          _item_1 = ScheduleEntity(_tmpEmployeeId,_tmpDate,_tmpTimeBegin,_tmpTimeEnd,_tmpActualTimeBegin,_tmpActualTimeEnd)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
