/*
 * Stores and loads equipment tasks in the equipment_task table through Room's SQLiteConnection
 * API, with each suspend method running its statement on a connection obtained through
 * performSuspending. Writes take three forms: one insert-or-replace adapter that binds all 25
 * columns, a transactional update, and single-statement DELETE and UPDATE queries keyed by id.
 * getTask reads a task row in two passes over the same statement. The first pass collects relation
 * keys into maps, the private fetch helpers fill those maps with batched IN queries, and the
 * second pass builds the entity and picks its items, attachments, assignee, creator, department
 * and category out of the maps. One LocalDateTimeConverter instance turns the three timestamps
 * into Long values on write and back into LocalDateTime on read.
 */
package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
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

import kotlinx.datetime.LocalDateTime

import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.EquipmentTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentTaskWithAttachments

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName")
public class EquipmentTaskDao_Impl(
  __db: RoomDatabase,
) : EquipmentTaskDao {
  /**
   * Database that every suspend method passes to performSuspending or
   * performInTransactionSuspending; it is assigned once in init from the constructor parameter of
   * the same name.
   */
  private val __db: RoomDatabase

  /**
   * Shared by bind and getTask: deadline, createdAt and updatedAt are written with
   * dateTimeToUtcTimestamp and read with utcTimestampToDateTime, so both directions go through
   * this one instance.
   */
  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  /**
   * Built once in init and reused by every insert call; it supplies the SQL text through
   * createQuery and the column values through bind.
   */
  private val __insertAdapterOfEquipmentTaskEntity: EntityInsertAdapter<EquipmentTaskEntity>
  init {
    // The constructor parameter shadows the property, so the explicit this. is what stores the
    // database in the field rather than assigning the parameter to itself.
    this.__db = __db
    this.__insertAdapterOfEquipmentTaskEntity = object : EntityInsertAdapter<EquipmentTaskEntity>() {
      // With OR REPLACE, a row that clashes with an existing row on a key or unique constraint is
      // deleted and the new row is written, so insert also acts as a full overwrite of an existing
      // task.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `equipment_task` (`id`,`dto_id`,`name`,`sub_type`,`deadline`,`created_at`,`updated_at`,`priority`,`task_description`,`full_description`,`short_description`,`api_state`,`department`,`instruction`,`photo`,`dto_state_id`,`creator`,`assigned_to`,`dto_category`,`supplier_name`,`start_date`,`end_date`,`dto_name`,`dto_type`,`post_action`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indices 1–25 must follow the column list in createQuery exactly. Some names differ
      // between field and column: typeDescription → task_description, status → dto_state_id,
      // dtoCategoryId → dto_category.
      protected override fun bind(statement: SQLiteStatement, entity: EquipmentTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.dtoId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.subType)
        // The three timestamps are non-null LocalDateTime values and are stored as Long integers,
        // so the columns at positions 5 to 7 never receive NULL from this adapter.
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(5, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp_2)
        // Int fields are widened to Long because SQLite binds integers as 64-bit values; getTask
        // narrows them back with toInt.
        statement.bindLong(8, entity.priority.toLong())
        // A null typeDescription is bound as SQL NULL rather than as text; getTask's isNull check
        // at task_description turns it back into null. Instruction, photo and creator follow the
        // same pattern.
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTypeDescription)
        }
        statement.bindText(10, entity.fullDescription)
        statement.bindText(11, entity.shortDescription)
        statement.bindText(12, entity.state)
        statement.bindLong(13, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpInstruction)
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpPhoto)
        }
        statement.bindLong(16, entity.status.toLong())
        // A null creator is stored as NULL, and getTask then leaves the creator relation null
        // without querying the employee table for it.
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpCreator.toLong())
        }
        // assignedTo, department and dtoCategoryId are non-null, and getTask requires a matching
        // employee, department and category row for each. A task inserted with an id that has no
        // such row cannot be read back with getTask.
        statement.bindLong(18, entity.assignedTo.toLong())
        statement.bindLong(19, entity.dtoCategoryId.toLong())
        statement.bindText(20, entity.supplierName)
        statement.bindText(21, entity.startDate)
        statement.bindText(22, entity.endDate)
        statement.bindText(23, entity.dtoName)
        statement.bindText(24, entity.dtoType)
        statement.bindText(25, entity.postAction)
      }
    }
  }

  /**
   * The flags request a writable connection (isReadOnly false) inside a transaction (inTransaction
   * true). The adapter prepares the INSERT, calls bind above and steps it once, so a bind failure
   * rolls back the transaction.
   */
  public override suspend fun insert(entity: EquipmentTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentTaskEntity.insert(_connection, entity)
  }

  /**
   * Because the default body runs inside performInTransactionSuspending, an exception thrown from
   * it rolls back every write it made through this DAO during that call.
   */
  public override suspend fun update(entity: EquipmentTaskEntity) {
    // Runs the interface's default implementation inside a transaction
    performInTransactionSuspending(__db) {
      super@EquipmentTaskDao_Impl.update(entity)
    }
  }

  /**
   * Returns exactly one task with all its relations, and throws instead of returning null. It
   * throws when no row has taskId, and also when the assigned employee, the department or the
   * category cannot be found. It runs on a read-only connection without a transaction (true,
   * false).
   */
  public override suspend fun getTask(taskId: String): EquipmentTaskWithAttachments {
    val _sql: String = "SELECT * FROM equipment_task WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        // getColumnIndexOrThrow fails at once if SELECT * no longer yields one of these names, for
        // example after a column rename, instead of reading the wrong position later.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDtoId: Int = getColumnIndexOrThrow(_stmt, "dto_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "sub_type")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "task_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "api_state")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "dto_state_id")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfDtoCategoryId: Int = getColumnIndexOrThrow(_stmt, "dto_category")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfDtoName: Int = getColumnIndexOrThrow(_stmt, "dto_name")
        val _columnIndexOfDtoType: Int = getColumnIndexOrThrow(_stmt, "dto_type")
        val _columnIndexOfPostAction: Int = getColumnIndexOrThrow(_stmt, "post_action")
        // One-to-many relations (items, attachments) are keyed by the task's text id and collect
        // lists. One-to-one relations are keyed by the numeric foreign id in a LongSparseArray
        // whose values start as null placeholders and are replaced by the fetch helpers.
        val _collectionItems: ArrayMap<String, MutableList<EquipmentTaskItemEntity>> =
            ArrayMap<String, MutableList<EquipmentTaskItemEntity>>()
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
            ArrayMap<String, MutableList<AttachmentEntity>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> =
            LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> =
            LongSparseArray<EmployeeEntity?>()
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> =
            LongSparseArray<DepartmentEntity?>()
        val _collectionDtoCategory: LongSparseArray<CategoryEntity?> =
            LongSparseArray<CategoryEntity?>()
        // First pass: only relation keys are gathered here, and no entity is built yet. The loop
        // handles any number of rows, although WHERE id = ? normally yields zero or one.
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps an existing list when the same id appears twice, so a
          // second row cannot discard items already collected under that key.
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionAttachments.containsKey(_tmpKey_1)) {
            _collectionAttachments.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfAssignedTo)
          // A null placeholder registers the assignee id. The employee fetch sends every
          // registered key in its IN list and overwrites the placeholder when a matching row
          // exists.
          _collectionEmployee.put(_tmpKey_2, null)
          val _tmpKey_3: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_3 = null
          } else {
            _tmpKey_3 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_3 != null) {
            _collectionCreator.put(_tmpKey_3, null)
          }
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartment.put(_tmpKey_4, null)
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfDtoCategoryId)
          _collectionDtoCategory.put(_tmpKey_5, null)
        }
        // reset rewinds the prepared statement so the second step at the if below starts again
        // from the first result row, reusing the bound taskId without preparing the SQL again.
        _stmt.reset()
        // Each helper works only on its own map, so their relative order does not affect the
        // result; all of them must finish before the second pass reads the maps.
        __fetchRelationshipequipmentTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesEquipmentTaskItemEntity(_connection, _collectionItems)
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionDtoCategory)
        val _result: EquipmentTaskWithAttachments
        // Second pass: only the first row is turned into a result. An empty result falls through
        // to the error in the else branch, which the finally block still follows with close.
        if (_stmt.step()) {
          val _tmpEquipmentTaskEntity: EquipmentTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDtoId: String
          _tmpDtoId = _stmt.getText(_columnIndexOfDtoId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpSubType: String
          _tmpSubType = _stmt.getText(_columnIndexOfSubType)
          val _tmpDeadline: LocalDateTime
          val _tmp: Long
          _tmp = _stmt.getLong(_columnIndexOfDeadline)
          _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          val _tmpCreatedAt: LocalDateTime
          val _tmp_1: Long
          _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
          _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          val _tmpUpdatedAt: LocalDateTime
          val _tmp_2: Long
          _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          val _tmpPriority: Int
          // toInt keeps only the low 32 bits of the stored Long. For example, 4294967297 becomes
          // 1, so values outside the Int range do not survive a write and read round trip.
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpTypeDescription: String?
          if (_stmt.isNull(_columnIndexOfTypeDescription)) {
            _tmpTypeDescription = null
          } else {
            _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
          }
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpState: String
          _tmpState = _stmt.getText(_columnIndexOfState)
          val _tmpDepartment: Int
          _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpDtoCategoryId: Int
          _tmpDtoCategoryId = _stmt.getLong(_columnIndexOfDtoCategoryId).toInt()
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpStartDate: String
          _tmpStartDate = _stmt.getText(_columnIndexOfStartDate)
          val _tmpEndDate: String
          _tmpEndDate = _stmt.getText(_columnIndexOfEndDate)
          val _tmpDtoName: String
          _tmpDtoName = _stmt.getText(_columnIndexOfDtoName)
          val _tmpDtoType: String
          _tmpDtoType = _stmt.getText(_columnIndexOfDtoType)
          val _tmpPostAction: String
          _tmpPostAction = _stmt.getText(_columnIndexOfPostAction)
          // Arguments are positional, so their order must match EquipmentTaskEntity's constructor
          // parameters. It matches the insert column order except that the field names differ as
          // the bind comment notes.
          _tmpEquipmentTaskEntity = EquipmentTaskEntity(_tmpId,_tmpDtoId,_tmpName,_tmpSubType,_tmpDeadline,_tmpCreatedAt,_tmpUpdatedAt,_tmpPriority,_tmpTypeDescription,_tmpFullDescription,_tmpShortDescription,_tmpState,_tmpDepartment,_tmpInstruction,_tmpPhoto,_tmpStatus,_tmpCreator,_tmpAssignedTo,_tmpDtoCategoryId,_tmpSupplierName,_tmpStartDate,_tmpEndDate,_tmpDtoName,_tmpDtoType,_tmpPostAction)
          val _tmpItemsCollection: MutableList<EquipmentTaskItemEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          // getValue cannot miss here because the first pass put a list for every id it saw. A
          // task with no items gets an empty list, not null.
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_6)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_7)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_8: Long
          _tmpKey_8 = _stmt.getLong(_columnIndexOfAssignedTo)
          // The employee map holds a non-null value only if the fetch found an employee_id equal
          // to assigned_to. A leftover null placeholder means no such employee exists, and the
          // read fails with the error below.
          val _tmp_3: EmployeeEntity? = _collectionEmployee.get(_tmpKey_8)
          if (_tmp_3 == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          } else {
            _tmpEmployee = _tmp_3
          }
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_9: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_9 = null
          } else {
            _tmpKey_9 = _stmt.getLong(_columnIndexOfCreator)
          }
          // Unlike the assignee, the creator is optional twice over. A NULL creator column gives
          // null, and a creator id with no employee row also gives null because the placeholder is
          // never set, and neither case raises an error.
          if (_tmpKey_9 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_9)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartment_1: DepartmentEntity?
          val _tmpKey_10: Long
          _tmpKey_10 = _stmt.getLong(_columnIndexOfDepartment)
          // Department and category are required in the same way as the assignee: a missing row
          // leaves the null placeholder, which triggers the matching error.
          val _tmp_4: DepartmentEntity? = _collectionDepartment.get(_tmpKey_10)
          if (_tmp_4 == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          } else {
            _tmpDepartment_1 = _tmp_4
          }
          val _tmpDtoCategory: CategoryEntity?
          val _tmpKey_11: Long
          _tmpKey_11 = _stmt.getLong(_columnIndexOfDtoCategoryId)
          val _tmp_5: CategoryEntity? = _collectionDtoCategory.get(_tmpKey_11)
          if (_tmp_5 == null) {
            error("Relationship item 'dtoCategory' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'dto_category' and entityColumn named 'id'.")
          } else {
            _tmpDtoCategory = _tmp_5
          }
          _result = EquipmentTaskWithAttachments(_tmpEquipmentTaskEntity,_tmpItemsCollection,_tmpAttachmentsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartment_1,_tmpDtoCategory)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.EquipmentTaskWithAttachments'.")
        }
        // The result becomes the lambda's value, which performSuspending returns. The finally
        // block closes the statement whether the read succeeded or one of the error calls threw.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeById(taskId: String): Unit {
    val _sql: String = "DELETE FROM equipment_task WHERE id = ?"
    // Runs on a writable connection inside a transaction. A single step executes the DELETE, and
    // an id that matches nothing removes no rows and raises no error.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Only the api_state column changes. An unknown id updates nothing, silently.
   */
  public override suspend fun updateState(id: String, newState: String): Unit {
    val _sql: String = "UPDATE equipment_task SET api_state = ? WHERE id = ?"
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Placeholder 1 is the SET value and placeholder 2 is the WHERE id, so swapping these
        // binds would write the id into api_state and match on the state text.
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes dto_state_id, the column that backs the entity's status field, and not api_state.
   */
  public override suspend fun updateDtoState(id: String, newState: Int): Unit {
    val _sql: String = "UPDATE equipment_task SET dto_state_id = ? WHERE id = ?"
    // Same shape as updateState: a writable, transactional connection and one step. The Int value
    // is widened to Long before binding.
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, newState.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private
      /**
       * Fills each task id's list in the map with its equipment_task_item rows, matched by
       * task_id. An empty map returns before preparing any SQL, and keys with no rows keep their
       * empty list.
       */
      fun __fetchRelationshipequipmentTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesEquipmentTaskItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<EquipmentTaskItemEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // More than 999 keys are split into batches so each IN list stays within 999 bound parameters,
    // a common SQLite limit. For example, 2500 keys become calls with 999, 999 and 502 keys. The
    // true flag tells recursiveFetchArrayMap that values are lists to merge back into the original
    // map.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipequipmentTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesEquipmentTaskItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`name`,`plu`,`category_id`,`photo`,`quantity`,`unit`,`stock`,`sub_task_type` FROM `equipment_task_item` WHERE `task_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    // appendPlaceholders writes one question mark per key, separated by commas, so three task ids
    // give IN (?,?,?) and _argIndex then runs 1 to 3.
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // getColumnIndex returns -1 instead of throwing when the column is absent. The early return
      // then leaves all lists empty, and the finally block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions 0 to 9 follow the order of the explicit SELECT list above, not the table's
      // declared column order, so editing that list requires renumbering these.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfCategoryId: Int = 4
      val _columnIndexOfPhoto: Int = 5
      val _columnIndexOfQuantity: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfStock: Int = 8
      val _columnIndexOfSubTaskType: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // Rows whose task_id is not a key in this map are skipped. Rows that match are appended in
        // the order the query returns them.
        val _tmpRelation: MutableList<EquipmentTaskItemEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: EquipmentTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpQuantity: Float
          // quantity and stock are read as REAL doubles and narrowed to Float, so they keep only
          // single precision. stock stays null when its column is NULL, while quantity has no null
          // check.
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpSubTaskType: Int
          _tmpSubTaskType = _stmt.getLong(_columnIndexOfSubTaskType).toInt()
          _item_1 =
              EquipmentTaskItemEntity(_tmpId,_tmpTaskId,_tmpName,_tmpPlu,_tmpCategoryId,_tmpPhoto,_tmpQuantity,_tmpUnit,_tmpStock,_tmpSubTaskType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Same batching and two-step matching as the item fetch, but for attachment rows linked
       * through parent_id. Each task id's list collects every attachment whose parent_id equals
       * that id.
       */
      fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map[_tmpKey]
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          // The attachment id is an integer column narrowed to Int, while parent_id is text so
          // that it can match the task's string id.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpUrl: String
          _tmpUrl = _stmt.getText(_columnIndexOfUrl)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpMimeType: String
          _tmpMimeType = _stmt.getText(_columnIndexOfMimeType)
          _item_1 = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Replaces each null placeholder keyed by an employee id with the employee row of the same
       * employee_id. Keys with no row stay null, which getTask turns into an error for the
       * assignee.
       */
      fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    // The false flag marks the values as single entities, so batches of up to 999 keys are fetched
    // and each result replaces one entry instead of being merged into a list.
    if (_map.size() > 999) {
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
    val size: Int = _map.size()
    // keyAt walks the LongSparseArray by index. Its keys are kept sorted in ascending order, so
    // the bind order follows key order, which has no effect on the IN match.
    for (i in 0 until size) {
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
      val _columnIndexOfUserName: Int = 1
      val _columnIndexOfAccount: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfMiddleName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfPhone: Int = 6
      val _columnIndexOfPersonNumber: Int = 7
      val _columnIndexOfPosition: Int = 8
      val _columnIndexOfPhotoUrl: Int = 9
      val _columnIndexOfInStore: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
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
          val _tmpInStore: Boolean
          // in_store is stored as an integer, and any nonzero value maps to true. For example, 0
          // gives false while 1 or 2 gives true.
          _tmpInStore = _stmt.getLong(_columnIndexOfInStore).toInt() != 0
          _item_1 =
              EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // put overwrites the placeholder for this key. If several rows shared one employee_id,
          // the last row read would be the one kept.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Same query and mapping as the assignee fetch, but over the separate creator map. An
       * employee who is both assignee and creator is therefore fetched once for each map.
       */
      fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection, _tmpMap)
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
    val size: Int = _map.size()
    for (i in 0 until size) {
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
      val _columnIndexOfUserName: Int = 1
      val _columnIndexOfAccount: Int = 2
      val _columnIndexOfFirstName: Int = 3
      val _columnIndexOfMiddleName: Int = 4
      val _columnIndexOfLastName: Int = 5
      val _columnIndexOfPhone: Int = 6
      val _columnIndexOfPersonNumber: Int = 7
      val _columnIndexOfPosition: Int = 8
      val _columnIndexOfPhotoUrl: Int = 9
      val _columnIndexOfInStore: Int = 10
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _tmpRelation: EmployeeEntity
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
          val _tmpInStore: Boolean
          _tmpInStore = _stmt.getLong(_columnIndexOfInStore).toInt() != 0
          _tmpRelation =
              EmployeeEntity(_tmpId,_tmpUserName,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _tmpRelation)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Resolves department placeholders by department_id with the same batching and matching as
       * the employee fetch. segment_id is nullable and becomes a null Int when its column is NULL.
       */
      fun __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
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
    val size: Int = _map.size()
    for (i in 0 until size) {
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

  private
      /**
       * Resolves category placeholders by the category table's id column, which getTask compares
       * with the task's dto_category value.
       */
      fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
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
    val size: Int = _map.size()
    for (i in 0 until size) {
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
          val _tmpIsAutoAdaptationAllowed: Boolean
          // As with in_store, is_auto_adaptation_allowed is kept as an integer flag where zero is
          // false and any other value is true.
          _tmpIsAutoAdaptationAllowed = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt() != 0
          _item_1 =
              CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list because no converter instance has to be handed in from outside; the
     * one in __localDateTimeConverter is constructed by this class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
