package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EmployeeToDepartmentEntity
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
    return createFlow(__db, true, arrayOf("employee")) { _connection ->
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
          _result = FullEmployeeWrapper()
          _result.employee = _tmpEmployee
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
    return createFlow(__db, true, arrayOf("employee")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeWithDepartmentsAndSchedules
          _item = EmployeeWithDepartmentsAndSchedules(null,null,null)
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
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: EmployeeWithDepartmentsAndSchedules
          _item_1 = EmployeeWithDepartmentsAndSchedules(null,null,null)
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
        val _result: MutableList<EmployeeWithDepartmentsAndSchedules> = mutableListOf()
        while (_stmt.step()) {
          val _item: EmployeeWithDepartmentsAndSchedules
          _item = EmployeeWithDepartmentsAndSchedules(null,null,null)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
