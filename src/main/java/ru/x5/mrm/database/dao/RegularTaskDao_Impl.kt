/*
 * Implements the regular task DAO on a Room database: a bulk insert-or-replace of task rows, a
 * state update by uuid, and a Flow that reads one myTaskView row and joins it with its full task
 * row and its assigned employee. The insert binder and the task-row reader share one converter
 * that turns the two LocalDateTime fields into Longs and back, and the reader throws if either
 * date comes back null. The Flow query makes two passes over one statement. The first pass
 * collects task and employee ids, two helpers fill those maps with one IN query each, and the
 * second pass builds the result from the first row. Writes run through performSuspending with
 * write access inside a transaction, and the Flow re-runs whenever the employee, regular_task or
 * myTaskView tables change.
 */
package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.MyTaskView
import ru.x5.mrm.database.entities.RegularTaskEntity
import ru.x5.mrm.database.entities.wrapper.RegularTaskWithEmployeeEntity

@Suppress("ConvertArgumentToSet")
public class RegularTaskDao_Impl(
  __db: RoomDatabase,
) : RegularTaskDao {
  /**
   * Database that every write, query and Flow in this class runs on; it is set once in init from
   * the constructor argument.
   */
  private val __db: RoomDatabase

  /**
   * Shared by the insert binder and the task-row reader to map LocalDateTime to Long and back.
   */
  private val __converters: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  init {
    this.__db = __db
  }

  /**
   * INSERT OR REPLACE makes a row that clashes with an existing one on a unique key replace it, so
   * insertAll behaves as an upsert.
   */
  private val __insertAdapterOfRegularTaskEntity: EntityInsertAdapter<RegularTaskEntity> = object : EntityInsertAdapter<RegularTaskEntity>() {
    protected override fun createQuery(): String = "INSERT OR REPLACE INTO `regular_task` (`uuid`,`regular_task_type`,`regular_task_updated_at`,`regular_task_deadline`,`regular_task_name`,`regular_task_priority`,`regular_task_short_description`,`regular_task_full_description`,`regular_task_department_id`,`state`,`regular_task_creator_id`,`regular_task_assigned_to`,`regular_task_instruction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Placeholder indexes 1 to 13 follow the column list in createQuery, so reordering one without
    // the other writes values into the wrong columns; nullable fields bind SQL NULL in place of a
    // value.
    protected override fun bind(statement: SQLiteStatement, entity: RegularTaskEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.type)
      // If dateToLong returns null, column 3 is stored as NULL, and the task-row reader later
      // throws on such a row because it needs both dates.
      val _tmp: Long? = __converters.dateToLong(entity.updatedAt)
      if (_tmp == null) {
        statement.bindNull(3)
      } else {
        statement.bindLong(3, _tmp)
      }
      val _tmp_1: Long? = __converters.dateToLong(entity.deadline)
      if (_tmp_1 == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmp_1)
      }
      statement.bindText(5, entity.name)
      // SQLiteStatement binds integers only as Long, so Int fields are widened here and narrowed
      // again with toInt() when read back.
      statement.bindLong(6, entity.priority.toLong())
      statement.bindText(7, entity.shortDescription)
      statement.bindText(8, entity.fullDescription)
      statement.bindLong(9, entity.departmentId.toLong())
      statement.bindText(10, entity.state)
      val _tmpCreatorId: Int? = entity.creatorId
      if (_tmpCreatorId == null) {
        statement.bindNull(11)
      } else {
        statement.bindLong(11, _tmpCreatorId.toLong())
      }
      statement.bindLong(12, entity.assignedTo.toLong())
      val _tmpInstruction: String? = entity.instruction
      if (_tmpInstruction == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpInstruction)
      }
    }
  }

  /**
   * The whole list is written in one transaction, so a failure on one row rolls back the rows
   * written before it.
   */
  public override suspend fun insertAll(list: List<RegularTaskEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRegularTaskEntity.insert(_connection, list)
  }

  public override fun subscribeOnTask(id: String): Flow<RegularTaskWithEmployeeEntity?> {
    // Aliasing the view as regular_task keeps the selected column names plain, and the fixed
    // column indexes 0 to 3 below depend on this select order.
    val _sql: String = "SELECT regular_task.uuid, regular_task.title, regular_task.employeeId, regular_task.state FROM myTaskView AS regular_task WHERE regular_task.uuid = ?"
    // The view's row carries the task's id and assignee; the task row and the employee come in
    // through the relations, so the task, the view's table and the employee are observed.
    return createFlow(__db, true, arrayOf("employee", "regular_task", "myTaskView")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfUuid: Int = 0
        val _columnIndexOfTitle: Int = 1
        val _columnIndexOfEmployeeId: Int = 2
        val _columnIndexOfState: Int = 3
        // ArrayMap keys remove duplicate task ids, and their null values are filled in later by
        // the relation helper. Employee ids are keyed as Long, so the view's employeeId and the
        // employee table's employee_id are matched as integers.
        val _collectionRegularTaskEntity: ArrayMap<String, RegularTaskEntity?> = ArrayMap<String, RegularTaskEntity?>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        // The first pass walks every matching row only to gather keys, so each relation is fetched
        // with one IN query instead of one query per row.
        while (_stmt.step()) {
          _collectionRegularTaskEntity.put(_stmt.getText(_columnIndexOfUuid), null)
          _collectionEmployee.put(_stmt.getLong(_columnIndexOfEmployeeId), null)
        }
        // reset rewinds the statement and keeps the bound uuid, so the step below reads the first
        // row again.
        _stmt.reset()
        // Both helpers must run before the second pass, because the result is looked up in the
        // maps they fill.
        __fetchRelationshipregularTaskAsruX5MrmDatabaseEntitiesRegularTaskEntity(_connection, _collectionRegularTaskEntity)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: RegularTaskWithEmployeeEntity?
        if (_stmt.step()) {
          // employeeId is narrowed to Int for MyTaskView, while the employee lookup below uses the
          // Long value read from the column.
          val _tmpMyTask: MyTaskView = MyTaskView(_stmt.getText(_columnIndexOfUuid), _stmt.getText(_columnIndexOfTitle), _stmt.getLong(_columnIndexOfEmployeeId).toInt(), _stmt.getText(_columnIndexOfState))
          val _tmpRegularTaskEntity: RegularTaskEntity? = _collectionRegularTaskEntity.get(_tmpMyTask.uuid)
          // A view row whose uuid has no regular_task row throws here, which fails the Flow.
          if (_tmpRegularTaskEntity == null) {
            error("Relationship item 'regularTaskEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'uuid' and entityColumn named 'uuid'.")
          }
          val _tmpEmployee: EmployeeEntity? = _collectionEmployee.get(_stmt.getLong(_columnIndexOfEmployeeId))
          // If no employee has the task's assignee id, the query throws instead of emitting, and
          // the Flow fails.
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'employeeId' and entityColumn named 'employee_id'.")
          }
          _result = RegularTaskWithEmployeeEntity(_tmpMyTask,_tmpRegularTaskEntity,_tmpEmployee)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Sets the state of the task with this uuid in a write transaction; an unknown taskId changes no
   * rows, raises no error and returns nothing to tell the two cases apart.
   */
  public override suspend fun updateState(taskId: String, newState: String) {
    val _sql: String = "UPDATE regular_task SET state = ? WHERE uuid = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        // A single step runs the UPDATE, which returns no rows.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Replaces each null value in _map with the regular_task row whose uuid equals its key; keys
   * with no row stay null, and subscribeOnTask treats that as an error. The query is skipped when
   * there is nothing to look up.
   */
  private fun __fetchRelationshipregularTaskAsruX5MrmDatabaseEntitiesRegularTaskEntity(_connection: SQLiteConnection, _map: ArrayMap<String, RegularTaskEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `uuid`,`regular_task_type`,`regular_task_updated_at`,`regular_task_deadline`,`regular_task_name`,`regular_task_priority`,`regular_task_short_description`,`regular_task_full_description`,`regular_task_department_id`,`state`,`regular_task_creator_id`,`regular_task_assigned_to`,`regular_task_instruction` FROM `regular_task` WHERE `uuid` IN (")
    // Adds one ? per key, so two keys give IN (?,?); the loop below binds the keys in the same
    // order, starting at index 1.
    appendPlaceholders(_stringBuilder, _map.size)
    _stringBuilder.append(")")
    val _stmt: SQLiteStatement = _connection.prepare(_stringBuilder.toString())
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // These indexes follow the order of the SELECT column list, not the column names.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfType: Int = 1
      val _columnIndexOfUpdatedAt: Int = 2
      val _columnIndexOfDeadline: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfPriority: Int = 5
      val _columnIndexOfShortDescription: Int = 6
      val _columnIndexOfFullDescription: Int = 7
      val _columnIndexOfDepartmentId: Int = 8
      val _columnIndexOfState: Int = 9
      val _columnIndexOfCreatorId: Int = 10
      val _columnIndexOfAssignedTo: Int = 11
      val _columnIndexOfInstruction: Int = 12
      while (_stmt.step()) {
        val _tmpId: String
        _tmpId = _stmt.getText(_columnIndexOfId)
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpUpdatedAt: LocalDateTime
        val _tmp: Long?
        if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
          _tmp = null
        } else {
          _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
        }
        val _tmp_1: LocalDateTime? = __converters.longToDate(_tmp)
        if (_tmp_1 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpUpdatedAt = _tmp_1
        }
        val _tmpDeadline: LocalDateTime
        val _tmp_2: Long?
        if (_stmt.isNull(_columnIndexOfDeadline)) {
          _tmp_2 = null
        } else {
          _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
        }
        val _tmp_3: LocalDateTime? = __converters.longToDate(_tmp_2)
        if (_tmp_3 == null) {
          error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
        } else {
          _tmpDeadline = _tmp_3
        }
        val _tmpName: String
        _tmpName = _stmt.getText(_columnIndexOfName)
        val _tmpPriority: Int
        // Integers come back as Long, and toInt() keeps only the low 32 bits of any larger stored
        // value.
        _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
        val _tmpShortDescription: String
        _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
        val _tmpFullDescription: String
        _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
        val _tmpDepartmentId: Int
        _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
        val _tmpState: String
        _tmpState = _stmt.getText(_columnIndexOfState)
        val _tmpCreatorId: Int?
        if (_stmt.isNull(_columnIndexOfCreatorId)) {
          _tmpCreatorId = null
        } else {
          _tmpCreatorId = _stmt.getLong(_columnIndexOfCreatorId).toInt()
        }
        val _tmpAssignedTo: Int
        _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
        val _tmpInstruction: String?
        if (_stmt.isNull(_columnIndexOfInstruction)) {
          _tmpInstruction = null
        } else {
          _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
        }
        val _tmpRegularTaskEntity: RegularTaskEntity = RegularTaskEntity(_tmpId, _tmpType, _tmpUpdatedAt, _tmpDeadline, _tmpName, _tmpPriority, _tmpShortDescription, _tmpFullDescription, _tmpDepartmentId, _tmpState, _tmpCreatorId, _tmpAssignedTo, _tmpInstruction)
        // This put overwrites the null placeholder for this uuid.
        _map.put(_tmpId, _tmpRegularTaskEntity)
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Fills _map with employee rows by employee_id, the same way as the task helper but with integer
   * keys; keys with no row stay null.
   */
  private fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // When the map holds more keys than SQLite's bind-parameter limit,
    // recursiveFetchLongSparseArray splits it into chunks within the limit. Each chunk is filled
    // by a recursive call, and its rows are copied back into _map.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      // Returning here stops the full-size query below from also running.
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
    val _limit: Int = _map.size()
    for (i in 0 until _limit) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is found by name; if it is missing, the method returns and every value
      // stays null.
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
        // Rows whose key was not requested are skipped.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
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
          // in_store is stored as an integer, and any nonzero value reads as true, so both 1 and 2
          // give true.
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
    /**
     * Empty, so the database has to supply no type converters for this DAO; the date converter is
     * created inside the class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
