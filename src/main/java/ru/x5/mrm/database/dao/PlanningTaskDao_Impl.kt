package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Int
import kotlin.Long
import kotlin.Pair
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PlanningTaskEntity
import ru.x5.mrm.database.entities.PlanningTaskHistoryEntity
import ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlanningTaskDao_Impl(
  __db: RoomDatabase,
) : PlanningTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlanningTaskEntity: EntityInsertAdapter<PlanningTaskEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()

  private val __insertAdapterOfPlanningTaskHistoryEntity:
      EntityInsertAdapter<PlanningTaskHistoryEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPlanningTaskEntity = object : EntityInsertAdapter<PlanningTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `planning_task` (`uid`,`name`,`description`,`employee_id`,`date`,`isExecuted`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanningTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.description)
        val _tmpEmployeeId: Int? = entity.employeeId
        if (_tmpEmployeeId == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpEmployeeId.toLong())
        }
        val _tmp: Long? = __dateTypeConverter.dateToLong(entity.date)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmp_1: Int = if (entity.isPast) 1 else 0
        statement.bindLong(6, _tmp_1.toLong())
      }
    }
    this.__insertAdapterOfPlanningTaskHistoryEntity = object : EntityInsertAdapter<PlanningTaskHistoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `planning_task_history` (`id`,`task_id`,`created_at`,`state`) VALUES (nullif(?, 0),?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanningTaskHistoryEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.taskId)
        val _tmp: Long? = __dateTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        statement.bindText(4, entity.status)
      }
    }
  }

  public override suspend fun insertTasks(list: List<PlanningTaskEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanningTaskEntity.insert(_connection, list)
  }

  public override suspend fun insertTasksHistory(list: List<PlanningTaskHistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanningTaskHistoryEntity.insert(_connection, list)
  }

  public override suspend fun insertItems(pair: Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>>): Unit = performInTransactionSuspending(__db) {
    super@PlanningTaskDao_Impl.insertItems(pair)
  }

  public override fun subscribeOnTaskById(id: String): Flow<PlanningTaskWithEmployee> {
    val _sql: String = "SELECT * FROM planning_task WHERE uid = ?"
    return createFlow(__db, true, arrayOf("planning_task_history", "employee", "planning_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsPast: Int = getColumnIndexOrThrow(_stmt, "isExecuted")
        val _collectionHistory: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>> = ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionHistory.containsKey(_tmpKey)) {
            _collectionHistory.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          if (_tmpKey_1 != null) {
            _collectionEmployee.put(_tmpKey_1, null)
          }
        }
        _stmt.reset()
        __fetchRelationshipplanningTaskHistoryAsruX5MrmDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _collectionHistory)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: PlanningTaskWithEmployee
        if (_stmt.step()) {
          val _tmpTask: PlanningTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEmployeeId: Int?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpEmployeeId = null
          } else {
            _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          }
          val _tmpDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_1
          }
          val _tmpIsPast: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsPast).toInt()
          _tmpIsPast = _tmp_2 != 0
          _tmpTask = PlanningTaskEntity(_tmpId,_tmpName,_tmpDescription,_tmpEmployeeId,_tmpDate,_tmpIsPast)
          val _tmpHistoryCollection: MutableList<PlanningTaskHistoryEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpHistoryCollection = _collectionHistory.getValue(_tmpKey_2)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          if (_tmpKey_3 != null) {
            _tmpEmployee = _collectionEmployee.get(_tmpKey_3)
          } else {
            _tmpEmployee = null
          }
          _result = PlanningTaskWithEmployee(_tmpTask,_tmpHistoryCollection,_tmpEmployee)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.PlanningTaskWithEmployee'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTasks(isPast: Boolean): Flow<List<PlanningTaskWithEmployee>> {
    val _sql: String = "SELECT * FROM planning_task WHERE isExecuted = ?"
    return createFlow(__db, true, arrayOf("planning_task_history", "employee", "planning_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isPast) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "uid")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsPast: Int = getColumnIndexOrThrow(_stmt, "isExecuted")
        val _collectionHistory: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>> = ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionHistory.containsKey(_tmpKey)) {
            _collectionHistory.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          if (_tmpKey_1 != null) {
            _collectionEmployee.put(_tmpKey_1, null)
          }
        }
        _stmt.reset()
        __fetchRelationshipplanningTaskHistoryAsruX5MrmDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _collectionHistory)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: MutableList<PlanningTaskWithEmployee> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanningTaskWithEmployee
          val _tmpTask: PlanningTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEmployeeId: Int?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpEmployeeId = null
          } else {
            _tmpEmployeeId = _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          }
          val _tmpDate: Date
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfDate)
          }
          val _tmp_2: Date? = __dateTypeConverter.longToDate(_tmp_1)
          if (_tmp_2 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpDate = _tmp_2
          }
          val _tmpIsPast: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsPast).toInt()
          _tmpIsPast = _tmp_3 != 0
          _tmpTask = PlanningTaskEntity(_tmpId,_tmpName,_tmpDescription,_tmpEmployeeId,_tmpDate,_tmpIsPast)
          val _tmpHistoryCollection: MutableList<PlanningTaskHistoryEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpHistoryCollection = _collectionHistory.getValue(_tmpKey_2)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          if (_tmpKey_3 != null) {
            _tmpEmployee = _collectionEmployee.get(_tmpKey_3)
          } else {
            _tmpEmployee = null
          }
          _item = PlanningTaskWithEmployee(_tmpTask,_tmpHistoryCollection,_tmpEmployee)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePlanningTasks(isPast: Boolean) {
    val _sql: String = "DELETE FROM planning_task WHERE isExecuted = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isPast) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipplanningTaskHistoryAsruX5MrmDatabaseEntitiesPlanningTaskHistoryEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanningTaskHistoryAsruX5MrmDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`created_at`,`state` FROM `planning_task_history` WHERE `task_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfCreatedAt: Int = 2
      val _columnIndexOfStatus: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanningTaskHistoryEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PlanningTaskHistoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpCreatedAt: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          _item_1 = PlanningTaskHistoryEntity(_tmpId,_tmpTaskId,_tmpCreatedAt,_tmpStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAccount: Int = 1
      val _columnIndexOfFirstName: Int = 2
      val _columnIndexOfMiddleName: Int = 3
      val _columnIndexOfLastName: Int = 4
      val _columnIndexOfPhone: Int = 5
      val _columnIndexOfPersonNumber: Int = 6
      val _columnIndexOfPosition: Int = 7
      val _columnIndexOfPhotoUrl: Int = 8
      val _columnIndexOfInStore: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity?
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
          _item_1 = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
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
