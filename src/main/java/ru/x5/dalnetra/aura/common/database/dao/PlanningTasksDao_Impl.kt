/*
 * Implements PlanningTasksDao over a RoomDatabase. It writes planning tasks and their history rows
 * with INSERT OR REPLACE, deletes tasks by their is_active flag, and exposes Flows that re-run
 * their query whenever planning_task, planning_task_history or employee changes. Each read steps
 * through the task query twice on one statement. The first pass collects task ids and non-null
 * employee ids as map keys. The two private fetch helpers then fill those maps with batched IN
 * queries. The second pass builds PlanningTaskWithEmployee objects from each row plus the filled
 * maps, so the helpers must run between the passes.
 */
package ru.x5.dalnetra.aura.common.database.dao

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

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanningTaskHistoryEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanningTaskWithEmployee

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class PlanningTasksDao_Impl(
  private val __db: RoomDatabase,
) : PlanningTasksDao {
  /**
   * Writes PlanningTaskEntity rows; bind indices 1 to 6 follow the column list in the query. Under
   * INSERT OR REPLACE, a row that conflicts on a unique key is deleted and the new one is inserted
   * in its place.
   */
  private val __insertAdapterOfPlanningTaskEntity: EntityInsertAdapter<PlanningTaskEntity> = object
      : EntityInsertAdapter<PlanningTaskEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `planning_task` (`id`,`name`,`description`,`employee_id`,`date`,`is_active`) VALUES (?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PlanningTaskEntity) {
      statement.bindText(1, entity.id)
      statement.bindText(2, entity.name)
      statement.bindText(3, entity.description)
      // A null employeeId is stored as SQL NULL, so both reads give such a task a null employee
      // and skip the employee lookup for it.
      val _tmpEmployeeId: Int? = entity.employeeId
      if (_tmpEmployeeId == null) {
        statement.bindNull(4)
      } else {
        statement.bindLong(4, _tmpEmployeeId.toLong())
      }
      statement.bindText(5, entity.date)
      // isPast is stored in the is_active column as 1 or 0; the reads turn any non-zero value back
      // into true.
      val _tmp: Int = if (entity.isPast) 1 else 0
      statement.bindLong(6, _tmp.toLong())
    }
  }

  private val __insertAdapterOfPlanningTaskHistoryEntity:
      EntityInsertAdapter<PlanningTaskHistoryEntity> = object :
      EntityInsertAdapter<PlanningTaskHistoryEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `planning_task_history` (`id`,`task_id`,`created_at`,`state`) VALUES (nullif(?, 0),?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PlanningTaskHistoryEntity) {
      statement.bindLong(1, entity.id.toLong())
      statement.bindText(2, entity.taskId)
      statement.bindText(3, entity.createdAt)
      // The entity's status field is written to the state column, and the history fetch reads
      // state back into the same field.
      statement.bindText(4, entity.status)
    }
  }

  /**
   * performSuspending is called with isReadOnly false and inTransaction true, so the whole list is
   * written in one transaction. A failure on any element rolls back the batch.
   */
  public override suspend fun insertTasks(list: List<PlanningTaskEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanningTaskEntity.insert(_connection, list)
  }

  public override suspend fun insertTasksHistory(list: List<PlanningTaskHistoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanningTaskHistoryEntity.insert(_connection, list)
  }

  /**
   * Runs the interface's default insertItems inside one transaction, so whatever task and history
   * writes it makes are committed together or not at all.
   */
  public override suspend fun insertItems(pair: Pair<List<PlanningTaskEntity>, List<PlanningTaskHistoryEntity>>) {
    performInTransactionSuspending(__db) {
      super@PlanningTasksDao_Impl.insertItems(pair)
    }
  }

  /**
   * Emits tasks whose is_active equals isPast (true binds 1), ordered by the text id. createFlow
   * watches the three listed tables and re-runs the block after any write to them.
   */
  public override fun subscribeOnTasks(isPast: Boolean): Flow<List<PlanningTaskWithEmployee>> {
    val _sql: String = "SELECT * from planning_task WHERE is_active = ? ORDER BY id"
    return createFlow(__db, true, arrayOf("planning_task_history", "employee", "planning_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Int = if (isPast) 1 else 0
        _stmt.bindLong(_argIndex, _tmp.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsPast: Int = getColumnIndexOrThrow(_stmt, "is_active")
        // Task ids map to their history lists; employee ids map to null placeholders, which the
        // employee helper replaces with loaded rows.
        val _collectionHistory: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>> = ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // A repeated id keeps its first list, so rows sharing an id get the same history list
          // object.
          if (!_collectionHistory.containsKey(_tmpKey)) {
            _collectionHistory.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          // Only tasks that have an employee add a key, so tasks without one never reach the
          // employee query.
          if (_tmpKey_1 != null) {
            _collectionEmployee.put(_tmpKey_1, null)
          }
        }
        // Rewinds the statement so the second pass reads the same rows. The bound is_active value is
        // kept.
        _stmt.reset()
        __fetchRelationshipplanningTaskHistoryAsruX5DalnetraAuraCommonDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _collectionHistory)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: MutableList<PlanningTaskWithEmployee> = mutableListOf()
        while (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEmployeeId: Int?
          _tmpEmployeeId = if (_stmt.isNull(_columnIndexOfEmployeeId)) null else _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsPast).toInt()
          val _tmpIsPast: Boolean
          _tmpIsPast = _tmp_1 != 0
          val _tmpTask: PlanningTaskEntity
          _tmpTask = PlanningTaskEntity(_tmpId,_tmpName,_tmpDescription,_tmpEmployeeId,_tmpDate,_tmpIsPast)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          val _tmpHistoryCollection: MutableList<PlanningTaskHistoryEntity>
          // getValue would throw on a missing key, but the first pass added every id this pass
          // reads.
          _tmpHistoryCollection = _collectionHistory.getValue(_tmpKey_2)
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          val _tmpEmployee: EmployeeEntity?
          _tmpEmployee = if (_tmpKey_3 != null) {
            // Returns null when no employee row matched the id, because the placeholder from the
            // first pass is left unchanged.
            _collectionEmployee.get(_tmpKey_3)
          } else {
            null
          }
          val _item: PlanningTaskWithEmployee
          _item = PlanningTaskWithEmployee(_tmpTask,_tmpHistoryCollection,_tmpEmployee)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * IN (?) with one bound value acts as an equality test. The Flow emits null when no task has
   * this id, and only the first matching row is used.
   */
  public override fun subscribeOnTaskById(id: String): Flow<PlanningTaskWithEmployee?> {
    val _sql: String = "SELECT * from planning_task WHERE id in (?)"
    return createFlow(__db, true, arrayOf("planning_task_history", "employee", "planning_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfDescription: Int = getColumnIndexOrThrow(_stmt, "description")
        val _columnIndexOfEmployeeId: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfIsPast: Int = getColumnIndexOrThrow(_stmt, "is_active")
        val _collectionHistory: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>> = ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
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
        // Rewinds the statement the same way as in subscribeOnTasks, so the second step reads the
        // row that the first pass used for its keys.
        _stmt.reset()
        __fetchRelationshipplanningTaskHistoryAsruX5DalnetraAuraCommonDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _collectionHistory)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: PlanningTaskWithEmployee?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpDescription: String
          _tmpDescription = _stmt.getText(_columnIndexOfDescription)
          val _tmpEmployeeId: Int?
          _tmpEmployeeId = if (_stmt.isNull(_columnIndexOfEmployeeId)) null else _stmt.getLong(_columnIndexOfEmployeeId).toInt()
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsPast).toInt()
          val _tmpIsPast: Boolean
          _tmpIsPast = _tmp != 0
          val _tmpTask: PlanningTaskEntity
          _tmpTask = PlanningTaskEntity(_tmpId,_tmpName,_tmpDescription,_tmpEmployeeId,_tmpDate,_tmpIsPast)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          val _tmpHistoryCollection: MutableList<PlanningTaskHistoryEntity>
          _tmpHistoryCollection = _collectionHistory.getValue(_tmpKey_2)
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfEmployeeId)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfEmployeeId)
          }
          val _tmpEmployee: EmployeeEntity?
          _tmpEmployee = if (_tmpKey_3 != null) {
            _collectionEmployee.get(_tmpKey_3)
          } else {
            null
          }
          _result = PlanningTaskWithEmployee(_tmpTask,_tmpHistoryCollection,_tmpEmployee)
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
   * Deletes every planning_task row whose is_active equals the flag, as 1 for true and 0 for
   * false. One step runs the DELETE, inside a write transaction.
   */
  public override suspend fun nukePlanningTasks(isPast: Boolean): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM planning_task WHERE is_active = ?"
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

  /**
   * Fills each task id's list with the planning_task_history rows whose task_id matches it. With
   * an empty key set it returns without querying.
   */
  private fun __fetchRelationshipplanningTaskHistoryAsruX5DalnetraAuraCommonDatabaseEntitiesPlanningTaskHistoryEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanningTaskHistoryEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Too many keys for one query: load the relation in chunks
    if (_map.size > 999) {
      // recursiveFetchArrayMap splits the keys into chunks that fit SQLite's bound-parameter limit
      // and calls this helper on each chunk. The true argument marks each value as a list of
      // related rows.
      recursiveFetchArrayMap(_map, true) { _tmpMap -> __fetchRelationshipplanningTaskHistoryAsruX5DalnetraAuraCommonDatabaseEntitiesPlanningTaskHistoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`created_at`,`state` FROM `planning_task_history` WHERE `task_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // Adds one placeholder per key; three keys give "?,?,?". The keys are then bound in iteration
    // order starting at index 1.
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
      // If the result has no task_id column, it returns and every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indices follow the column order written in the SELECT above.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfCreatedAt: Int = 2
      val _columnIndexOfStatus: Int = 3
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanningTaskHistoryEntity>? = _map[_tmpKey]
        // Rows whose task_id is not in the map are skipped.
        if (_tmpRelation != null) {
          val _item_1: PlanningTaskHistoryEntity
          _item_1 = PlanningTaskHistoryEntity(_stmt.getLong(_columnIndexOfId).toInt(),_stmt.getText(_columnIndexOfTaskId),_stmt.getText(_columnIndexOfCreatedAt),_stmt.getText(_columnIndexOfStatus))
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Replaces each null placeholder with the employee row whose employee_id equals the key. Keys
   * with no matching row stay null.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // Too many keys for one query: load the relation in chunks
    if (_map.size() > 999) {
      // The false argument marks the relation as single-valued: each key gets at most one
      // employee, not a list.
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexSize: Int = _map.size()
    for (_mapIndex in 0 until _mapIndexSize) {
      // keyAt walks the keys by index, so each one is bound exactly once.
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUserName: Int = 1
      val _columnIndexOfAccount: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfMiddleName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfPhone: Int = 6
      val _columnIndexOfPersonNumber: Int = 7
      val _columnIndexOfPosition: Int = 8
      val _columnIndexOfPhotoUrl: Int = 9
      // Column 10 is in_store in the SELECT; any non-zero value is read as true.
      val _itemKeyIndex_1: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        // The key comes from the employee_id column found by name, the same column the entity id
        // is read from at index 0.
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUserName: String
          _tmpUserName = _stmt.getText(_columnIndexOfUserName)
          val _tmpAccount: String
          _tmpAccount = _stmt.getText(_columnIndexOfAccount)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpMiddleName: String
          _tmpMiddleName = _stmt.getText(_columnIndexOfMiddleName)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpPhone: String?
          _tmpPhone = if (_stmt.isNull(_columnIndexOfPhone)) null else _stmt.getText(_columnIndexOfPhone)
          val _tmpPersonNumber: String?
          _tmpPersonNumber = if (_stmt.isNull(_columnIndexOfPersonNumber)) null else _stmt.getText(_columnIndexOfPersonNumber)
          val _tmpPosition: String?
          _tmpPosition = if (_stmt.isNull(_columnIndexOfPosition)) null else _stmt.getText(_columnIndexOfPosition)
          val _tmpPhotoUrl: String?
          _tmpPhotoUrl = if (_stmt.isNull(_columnIndexOfPhotoUrl)) null else _stmt.getText(_columnIndexOfPhotoUrl)
          val _tmp: Int
          _tmp = _stmt.getLong(_itemKeyIndex_1).toInt()
          val _tmpInStore: Boolean
          _tmpInStore = _tmp != 0
          val _item_1: EmployeeEntity
          _item_1 = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // Overwrites the placeholder. If several rows shared an id, the last one read would
          // remain.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, since every column here is bound and read as plain text or long
     * values without type converters.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
