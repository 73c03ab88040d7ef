/*
 * Implements OldPriceDao on top of a RoomDatabase, storing OldPriceEntity rows in
 * una_migration_oldprice_table. Writes go through one insert adapter, built once in init, plus
 * single statements that delete rows or set state or employee_id by task_id. The one read,
 * subscribeOnOldPriceById, returns a Flow that reruns whenever any of five tables changes and
 * builds an OldPriceWithEmployeeEntity in three steps: scan the parent rows for relation keys,
 * batch-load employees, department and products (each product with its category) through private
 * fetch helpers, then step the same statement again to assemble the result. Each helper fills a
 * map its caller created with placeholder values, so that order of scan, reset, fetch and assemble
 * must be kept.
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
import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.PromotionConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.OldPriceProductWithCategory
import ru.x5.dalnetra.aura.common.database.entities.OldPriceWithEmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

@Suppress("UNCHECKED_CAST", "LocalVariableName")
public class OldPriceDao_Impl(
  __db: RoomDatabase,
) : OldPriceDao {
  /**
   * Database every statement runs against; performSuspending and createFlow take it to obtain a
   * connection.
   */
  private val __db: RoomDatabase

  /**
   * Created once in init and reused by every insert call, so the SQL text is built only once.
   */
  private val __insertAdapterOfOldPriceEntity: EntityInsertAdapter<OldPriceEntity>

  /**
   * Turns createdAt, updatedAt and deadline into Long values on write and back into LocalDateTime
   * on read, so the stored form is whatever this converter produces.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Used only on the read path, to turn the product promotion column's text into PromotionData.
   */
  private val __promotionConverter: PromotionConverter = PromotionConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfOldPriceEntity = object : EntityInsertAdapter<OldPriceEntity>() {
      // OR REPLACE makes SQLite delete a row that collides on a unique constraint and insert this
      // one, instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `una_migration_oldprice_table` (`task_id`,`short_description`,`type_code`,`type_name`,`type_description`,`createdAt`,`updatedAt`,`deadline`,`priority`,`full_description`,`department_id`,`state`,`instruction`,`employee_id`,`creator`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Placeholder numbers 1 to 15 must follow the column order in createQuery; adding or moving
      // a column means renumbering every bind below.
      protected override fun bind(statement: SQLiteStatement, entity: OldPriceEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.shortDescription)
        statement.bindText(3, entity.typeCode)
        // Only typeName, typeDescription, instruction and creator are nullable; they get bindNull
        // when absent, while the other fields are bound directly.
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTypeDescription)
        }
        // The three timestamps are stored as Long values; the read path reverses them with
        // utcTimestampToDateTime, so both directions must stay in step.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(8, _tmp_2)
        // Int fields are widened to Long for binding and narrowed back with toInt when read.
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.fullDescription)
        statement.bindLong(11, entity.departmentId.toLong())
        statement.bindText(12, entity.state)
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInstruction)
        }
        // The entity's assignedTo property is written to the employee_id column, which is also the
        // key used to look up the assigned employee on read.
        statement.bindLong(14, entity.assignedTo.toLong())
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpCreator.toLong())
        }
      }
    }
  }

  /**
   * Runs on a writable connection inside a transaction, as the false and true arguments request.
   */
  public override suspend fun insert(entity: OldPriceEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOldPriceEntity.insert(_connection, entity)
  }

  /**
   * Runs the interface's own addOrUpdate body inside one transaction, so every DAO call that body
   * makes commits or rolls back together.
   */
  public override suspend fun addOrUpdate(entity: OldPriceEntity): Unit = performInTransactionSuspending(__db) {
    super@OldPriceDao_Impl.addOrUpdate(entity)
  }

  /**
   * The Flow emits null when no row has this task_id. Any change to one of the five listed tables
   * makes it run the whole query again and emit a fresh value.
   */
  public override fun subscribeOnOldPriceById(oldPriceId: String): Flow<OldPriceWithEmployeeEntity?> {
    val _sql: String = "SELECT * FROM una_migration_oldprice_table WHERE task_id = ?"
    // The true argument runs each evaluation in a transaction, so the parent row and the relation
    // queries below read one consistent state.
    return createFlow(__db, true, arrayOf("employee", "department", "category", "una_migration_oldprice_product_table", "una_migration_oldprice_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally block closes the statement even when a required relation is missing and
      // error() throws.
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldPriceId)
        // Columns are found by name because the query is SELECT *; a missing column throws here
        // before any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "employee_id")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        // Employee and creator use separate maps even though both are loaded from the employee
        // table, so each keeps its own keys and results.
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        // Maps task_id to the list that the product fetch appends to; the lists created here are
        // the same objects placed into the result.
        val _collectionProductList: ArrayMap<String, MutableList<OldPriceProductWithCategory>> = ArrayMap<String, MutableList<OldPriceProductWithCategory>>()
        // First pass reads only relation keys from every matching row; entries start as null or
        // empty and are filled by the fetch calls after the reset.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey, null)
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_1 != null) {
            _collectionCreator.put(_tmpKey_1, null)
          }
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfDepartmentId)
          _collectionDepartmentEntity.put(_tmpKey_2, null)
          val _tmpKey_3: String = _stmt.getText(_columnIndexOfId)
          // The guard keeps one list per task_id even if the same task_id shows up on more than
          // one row.
          if (!_collectionProductList.containsKey(_tmpKey_3)) {
            _collectionProductList.put(_tmpKey_3, mutableListOf<OldPriceProductWithCategory>())
          }
        }
        // Rewinds the statement to its first row for the second pass; the bound task_id stays in
        // place, so the query does not need to be bound again.
        _stmt.reset()
        // Each call replaces the null placeholders in its map with loaded rows; keys with no
        // matching row stay null.
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        __fetchRelationshipoldPriceProductAsruX5DalnetraAuraCommonDatabaseEntitiesOldPriceProductWithCategory(_connection, _collectionProductList)
        val _result: OldPriceWithEmployeeEntity?
        if (_stmt.step()) {
          val _tmpOldPriceEntity: OldPriceEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpTypeName: String?
          if (_stmt.isNull(_columnIndexOfTypeName)) {
            _tmpTypeName = null
          } else {
            _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
          }
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          val _tmpCreatedAt: LocalDateTime
          _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
          val _tmpUpdatedAt: LocalDateTime
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
          val _tmpDeadline: LocalDateTime
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          val _tmpPriority: Int
          // Priority, department id and assignee come back as Long and are narrowed to Int, the
          // reverse of the widening in bind.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          _tmpOldPriceEntity = OldPriceEntity(_tmpId,_tmpShortDescription,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpFullDescription,_tmpDepartmentId,_tmpState,_tmpInstruction,_tmpAssignedTo,_tmpCreator)
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpEmployee: EmployeeEntity?
          _tmpEmployee = _collectionEmployee.get(_tmpKey_4)
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreator)
          }
          val _tmpCreator_1: EmployeeEntity?
          if (_tmpKey_5 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_5)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfDepartmentId)
          val _tmpDepartmentEntity: DepartmentEntity?
          _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpKey_6)
          // The department is required, so a department_id with no matching department row makes
          // error() throw an IllegalStateException instead of emitting a value.
          if (_tmpDepartmentEntity == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department_id' and entityColumn named 'department_id'.")
          }
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          val _tmpProductListCollection: MutableList<OldPriceProductWithCategory>
          // getValue cannot miss here, because the first pass added a list under every task_id it
          // read, including this row's.
          _tmpProductListCollection = _collectionProductList.getValue(_tmpKey_7)
          _result = OldPriceWithEmployeeEntity(_tmpOldPriceEntity,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity,_tmpProductListCollection)
        } else {
          _result = null
        }
        return@createFlow _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * The statement itself targets only una_migration_oldprice_table and removes all of its rows.
   */
  public override suspend fun nukeTable(): Unit {
    val _sql: String = "DELETE FROM una_migration_oldprice_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // One step runs the DELETE; it returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deleting a task_id that has no row changes nothing and raises no error.
   */
  public override suspend fun nukeOldPriceById(oldPriceId: String): Unit {
    val _sql: String = "DELETE FROM una_migration_oldprice_table WHERE task_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldPriceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateState(oldPriceId: String, state: String): Unit {
    val _sql: String = "UPDATE una_migration_oldprice_table SET state = ? WHERE task_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // state goes to placeholder 1 and the task_id to placeholder 2, matching their order in
        // the SQL.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindText(_argIndex, oldPriceId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * employeeId is written as-is to employee_id. Nothing here checks that it matches an employee
   * row. A later read would then give a null assignee.
   */
  public override suspend fun updateExecutor(taskId: String, employeeId: Int): Unit {
    val _sql: String = "UPDATE una_migration_oldprice_table SET employee_id = ? WHERE task_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The Int id is widened to Long for the employee_id placeholder; task_id fills placeholder
        // 2.
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills the map's values in place, keyed by employee_id, and returns nothing. An empty map runs
   * no query. Above 999 keys, recursiveFetchLongSparseArray splits the map into smaller maps,
   * calls this function on each and copies the results back, which keeps each IN list within
   * SQLite's usual limit of 999 bound variables. The false argument marks a single-row relation.
   */
  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap -> 
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `employee_id`,`user_name`,`account`,`first_name`,`middle_name`,`last_name`,`phone_number`,`person_number`,`position`,`photo`,`in_store` FROM `employee` WHERE `employee_id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one question mark per key, comma-separated; three keys give "?,?,?".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order, so placeholder i plus one gets keyAt(i).
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // When the key column cannot be found the function returns at once and every entry stays
      // null; the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "employee_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions match the explicit column order in the SELECT text above, so that text and
      // these numbers must change together.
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
      val _columnIndexOfIsInStore: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose key is not in the map are skipped; a matching row replaces the null
        // placeholder.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsInStore).toInt()
          val _tmpIsInStore: Boolean
          // in_store is stored as an integer; 1 or any other non-zero value reads as true, and 0
          // as false.
          _tmpIsInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpIsInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Same pattern as the employee fetch, keyed by department_id; a missing department leaves its
   * entry null, which the assembly step then treats as an error.
   */
  private fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap -> 
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id` FROM `department` WHERE `department_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "department_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          // segment_id is the only nullable department column and maps to a null segment id.
          val _tmpSegmentId: Int?
          if (_stmt.isNull(_columnIndexOfSegmentId)) {
            _tmpSegmentId = null
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Loads categories by id into the map; it is called only from the product fetch, to attach one
   * category to each product.
   */
  private fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap -> 
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      // Fixed positions follow the column order of the SELECT text above.
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          // is_auto_adaptation_allowed becomes true for any non-zero integer, as with in_store.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Loads every product row whose task_id is a key of the map and appends each to that key's
       * list. The true argument to recursiveFetchArrayMap marks a list relation, so batches of
       * more than 999 keys add to lists rather than replacing single values. Keys are bound as
       * text in key-set order.
       */
      fun __fetchRelationshipoldPriceProductAsruX5DalnetraAuraCommonDatabaseEntitiesOldPriceProductWithCategory(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<OldPriceProductWithCategory>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap -> 
        __fetchRelationshipoldPriceProductAsruX5DalnetraAuraCommonDatabaseEntitiesOldPriceProductWithCategory(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`name`,`category_id`,`photo_url`,`plu`,`old_price`,`new_price`,`regular_price`,`child_card_price`,`promotion`,`price_tag_type`,`product_stock`,`product_unit`,`group_code` FROM `una_migration_oldprice_product_table` WHERE `task_id` IN (")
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
      // Without a task_id column the function returns and every list stays empty.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfCategoryId: Int = 3
      val _columnIndexOfPhotoUrl: Int = 4
      val _columnIndexOfPlu: Int = 5
      val _columnIndexOfOldPrice: Int = 6
      val _columnIndexOfNewPrice: Int = 7
      val _columnIndexOfRegularPrice: Int = 8
      val _columnIndexOfChildCardPrice: Int = 9
      val _columnIndexOfPromotion: Int = 10
      val _columnIndexOfPriceTagType: Int = 11
      val _columnIndexOfProductStock: Int = 12
      val _columnIndexOfProductUnit: Int = 13
      val _columnIndexOfGroupCode: Int = 14
      // Collects each product's category_id in a first pass so that all categories load in one
      // batched query.
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      // Rewinds to the first product row and fills the category map before the second pass needs
      // it.
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        // A product whose task_id is not a key in this map is skipped.
        val _tmpRelation: MutableList<OldPriceProductWithCategory>? = _map[_tmpKey_1]
        if (_tmpRelation != null) {
          val _item_1: OldPriceProductWithCategory
          val _tmpEntity: OldPriceProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            // Price columns are read as Double and narrowed to Float, so a stored 99.99 comes back
            // as the nearest Float value.
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpNewPrice: Float?
          if (_stmt.isNull(_columnIndexOfNewPrice)) {
            _tmpNewPrice = null
          } else {
            _tmpNewPrice = _stmt.getDouble(_columnIndexOfNewPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPromotion)
          }
          val _tmpPromotion: PromotionData?
          _tmpPromotion = __promotionConverter.from(_tmp)
          val _tmpPriceTagType: Int
          _tmpPriceTagType = _stmt.getLong(_columnIndexOfPriceTagType).toInt()
          val _tmpProductStock: Float?
          if (_stmt.isNull(_columnIndexOfProductStock)) {
            _tmpProductStock = null
          } else {
            _tmpProductStock = _stmt.getDouble(_columnIndexOfProductStock).toFloat()
          }
          val _tmpProductUnit: String?
          if (_stmt.isNull(_columnIndexOfProductUnit)) {
            _tmpProductUnit = null
          } else {
            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          _tmpEntity = OldPriceProductEntity(_tmpId,_tmpTaskId,_tmpName,_tmpCategoryId,_tmpPhotoUrl,_tmpPlu,_tmpOldPrice,_tmpNewPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpPromotion,_tmpPriceTagType,_tmpProductStock,_tmpProductUnit,_tmpGroupCode)
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity?
          _tmpCategory = _collectionCategory.get(_tmpKey_2)
          // The category is required: a category_id with no category row makes error() throw,
          // which also stops the parent subscribeOnOldPriceById read.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item_1 = OldPriceProductWithCategory(_tmpEntity,_tmpCategory)
          // Appends to the list object held by the caller's map, which is how the products reach
          // the parent result.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports no converter classes as required; both converters used here are created as fields of
     * this class.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
