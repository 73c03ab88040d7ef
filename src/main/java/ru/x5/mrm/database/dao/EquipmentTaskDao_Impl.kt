/*
 * Maps EquipmentTaskEntity rows to and from equipment_task_table over Room's connection-based
 * SQLite API. The insert adapter built in init turns an entity into the 22 bound values of one
 * INSERT. getTask reads in a fixed order: it first walks the task rows to collect keys, then runs
 * one batched IN query per relation to fill keyed maps, and only then reads the row and joins the
 * maps into EquipmentTaskWithAttachments. The fetch helpers share nothing but the open connection
 * and the map they are given, and they fill that map in place.
 */
package ru.x5.mrm.database.dao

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
import java.time.LocalDateTime
import kotlin.reflect.KClass
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.EquipmentTaskEntity
import ru.x5.mrm.database.entities.EquipmentTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentTaskWithAttachments

/**
 * DAO for equipment_task_table. getTask builds a task together with its items, attachments,
 * assigned employee and category, and the other methods write single rows. Every statement opened
 * here is closed in a finally block, so an exception thrown while reading still releases it.
 */
@Suppress("NAME_SHADOWING", "UNCHECKED_CAST", "LocalVariableName")
public class EquipmentTaskDao_Impl(
  __db: RoomDatabase,
) : EquipmentTaskDao {
  /**
   * Database handle that every performSuspending and performInTransactionSuspending call runs
   * against; assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Converts deadline between LocalDateTime and a nullable Long, both when binding an insert and
   * when reading a row in getTask.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter = LocalDateTimeTypeConverter()

  /**
   * Assigned in init because its anonymous object calls the converter field, which is initialized
   * just above.
   */
  private val __insertAdapterOfEquipmentTaskEntity: EntityInsertAdapter<EquipmentTaskEntity>
  init {
    this.__db = __db
    // The adapter pairs a fixed SQL string with a bind step. The Nth column in the column list is
    // filled by the bind call that uses index N, so a column added, removed or reordered in one
    // place must be changed in the other to match.
    this.__insertAdapterOfEquipmentTaskEntity = object : EntityInsertAdapter<EquipmentTaskEntity>() {
      // With INSERT OR REPLACE, SQLite deletes any existing row that would break a uniqueness
      // constraint and then inserts the new one. Inserting an entity again therefore overwrites
      // the stored row instead of failing.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `equipment_task_table` (`id`,`dto_id`,`name`,`sub_type`,`deadline`,`priority`,`task_description`,`full_description`,`short_description`,`type`,`department`,`instruction`,`photo`,`state`,`assigned_to`,`dto_category`,`supplier_name`,`start_date`,`end_date`,`dto_name`,`dto_type`,`post_action`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Bind indexes start at 1 and follow the column list. Non-null properties are bound
      // directly. deadline, typeDescription, instruction and photo become SQL NULL when absent.
      protected override fun bind(statement: SQLiteStatement, entity: EquipmentTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.dtoId)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.subType)
        // The converter may return null, and that becomes NULL in the deadline column. getTask
        // raises an error when it reads a NULL deadline back, so a stored task with no deadline
        // cannot be loaded.
        val _tmpDeadline: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmpDeadline == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpDeadline)
        }
        // Int properties are widened to Long because SQLite integers are bound as 64-bit values.
        // getTask narrows them back with toInt.
        statement.bindLong(6, entity.priority.toLong())
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpTypeDescription)
        }
        statement.bindText(8, entity.fullDescription)
        statement.bindText(9, entity.shortDescription)
        // entity.state is written to the column named type, and entity.status is written to the
        // column named state at index 14. getTask reads them back the same crossed way, and
        // updateState and updateDtoState target the columns by these SQL names.
        statement.bindText(10, entity.state)
        statement.bindLong(11, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpInstruction)
        }
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPhoto)
        }
        // Stored in the state column, which updateDtoState also writes.
        statement.bindLong(14, entity.status.toLong())
        statement.bindLong(15, entity.assignedTo.toLong())
        statement.bindLong(16, entity.dtoCategoryId.toLong())
        statement.bindText(17, entity.supplierName)
        statement.bindText(18, entity.startDate)
        statement.bindText(19, entity.endDate)
        statement.bindText(20, entity.dtoName)
        statement.bindText(21, entity.dtoType)
        statement.bindText(22, entity.postAction)
      }
    }
  }

  /**
   * Runs as a writable operation inside a transaction. The adapter prepares, binds and executes
   * the INSERT on the given connection.
   */
  public override suspend fun insert(entity: EquipmentTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentTaskEntity.insert(_connection, entity)
  }

  /**
   * Wraps the call to the interface's own update in a transaction, so any statements it issues are
   * committed together or not at all.
   */
  public override suspend fun update(entity: EquipmentTaskEntity) {
    return performInTransactionSuspending(__db) {
      super.update(entity)
    }
  }

  /**
   * Throws when no row matches taskId, when deadline is NULL, and when the referenced employee or
   * category row is missing. The relation lists may come back empty without error.
   */
  public override suspend fun getTask(taskId: String): EquipmentTaskWithAttachments {
    val _sql: String = "SELECT * FROM equipment_task_table WHERE id = ?"
    // Read-only, in one transaction with the reads of its relations.
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDtoId: Int = getColumnIndexOrThrow(_stmt, "dto_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfSubType: Int = getColumnIndexOrThrow(_stmt, "sub_type")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "task_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "type")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfDtoCategoryId: Int = getColumnIndexOrThrow(_stmt, "dto_category")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfDtoName: Int = getColumnIndexOrThrow(_stmt, "dto_name")
        val _columnIndexOfDtoType: Int = getColumnIndexOrThrow(_stmt, "dto_type")
        val _columnIndexOfPostAction: Int = getColumnIndexOrThrow(_stmt, "post_action")
        // Key-to-value maps for the four relations. The task id keys the item and attachment
        // lists, assigned_to keys the employee and dto_category keys the category. Each fetch
        // helper fills its map in place.
        val _collectionItems: ArrayMap<String, MutableList<EquipmentTaskItemEntity>> =
            ArrayMap<String, MutableList<EquipmentTaskItemEntity>>()
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> =
            ArrayMap<String, MutableList<AttachmentEntity>>()
        // Long keys are used because getLong returns the assigned_to and dto_category values as
        // Long. Each key is first stored with a null value as a marker that a lookup is needed.
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDtoCategory: LongSparseArray<CategoryEntity?> =
            LongSparseArray<CategoryEntity?>()
        // First pass over every result row. It only records keys and builds no entities, so that
        // each relation needs one query instead of one per row.
        while (_stmt.step()) {
          val _tmpKey: String = _stmt.getText(_columnIndexOfId)
          // The containsKey check keeps a list that is already there, so a repeated id maps to a
          // single list rather than to a fresh empty one.
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf<EquipmentTaskItemEntity>())
          }
          val _tmpKey_1: String = _stmt.getText(_columnIndexOfId)
          if (!_collectionAttachments.containsKey(_tmpKey_1)) {
            _collectionAttachments.put(_tmpKey_1, mutableListOf<AttachmentEntity>())
          }
          // Putting null registers the key. An employee fetch that finds no matching row leaves it
          // null, and that null is what later triggers the relationship error.
          val _tmpKey_2: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey_2, null)
          val _tmpKey_3: Long = _stmt.getLong(_columnIndexOfDtoCategoryId)
          _collectionDtoCategory.put(_tmpKey_3, null)
        }
        // Rewinds the statement so the second step starts again at the first row. The bound taskId
        // stays in place, because SQLite's reset does not clear bindings.
        _stmt.reset()
        // All four fetches must finish before the row is read below, since the result is assembled
        // from the maps they fill. Each runs its own statement on the same connection.
        __fetchRelationshipequipmentTaskItemAsruX5MrmDatabaseEntitiesEquipmentTaskItemEntity(_connection, _collectionItems)
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionDtoCategory)
        val _result: EquipmentTaskWithAttachments
        // Only the first row is turned into a result, and any further rows are ignored. With no
        // rows at all, the else branch throws.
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
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeadline)
          }
          // A NULL column gives a null Long, and the converter's null result is rejected here
          // because the entity's deadline is non-null.
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_1
          }
          val _tmpPriority: Int
          // Values outside the Int range are truncated by toInt. The same holds for department,
          // status, assignedTo and dtoCategoryId.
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
          // This reads the column named type into the entity's state field, mirroring how bind
          // writes it.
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
          _tmpEquipmentTaskEntity =
              EquipmentTaskEntity(_tmpId,_tmpDtoId,_tmpName,_tmpSubType,_tmpDeadline,_tmpPriority,_tmpTypeDescription,_tmpFullDescription,_tmpShortDescription,_tmpState,_tmpDepartment,_tmpInstruction,_tmpPhoto,_tmpStatus,_tmpAssignedTo,_tmpDtoCategoryId,_tmpSupplierName,_tmpStartDate,_tmpEndDate,_tmpDtoName,_tmpDtoType,_tmpPostAction)
          val _tmpItemsCollection: MutableList<EquipmentTaskItemEntity>
          val _tmpKey_4: String = _stmt.getText(_columnIndexOfId)
          // getValue throws when a key is absent. The first pass inserted a list for every id, so
          // this lookup always finds one, empty if no item rows matched.
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_5: String = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_5)
          val _tmpEmployee: EmployeeEntity
          // Read again as Long to match the map key type. The entity keeps the same value as an
          // Int.
          val _tmpKey_6: Long = _stmt.getLong(_columnIndexOfAssignedTo)
          val _tmpEmployeeCollection: EmployeeEntity? = _collectionEmployee.get(_tmpKey_6)
          // A null here means the employee fetch found no row with employee_id equal to
          // assigned_to. For example, assigned_to 42 with no employee 42 stops the whole read.
          if (_tmpEmployeeCollection == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          } else {
            _tmpEmployee = _tmpEmployeeCollection
          }
          val _tmpDtoCategory: CategoryEntity
          val _tmpKey_7: Long = _stmt.getLong(_columnIndexOfDtoCategoryId)
          val _tmpDtoCategoryCollection: CategoryEntity? = _collectionDtoCategory.get(_tmpKey_7)
          // Same rule as the employee check, applied to the category id stored in dto_category.
          if (_tmpDtoCategoryCollection == null) {
            error("Relationship item 'dtoCategory' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'dto_category' and entityColumn named 'id'.")
          } else {
            _tmpDtoCategory = _tmpDtoCategoryCollection
          }
          _result =
              EquipmentTaskWithAttachments(_tmpEquipmentTaskEntity,_tmpItemsCollection,_tmpAttachmentsCollection,_tmpEmployee,_tmpDtoCategory)
        } else {
          // Reached when taskId matches no row.
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.EquipmentTaskWithAttachments'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes the rows whose id equals taskId in a writable transaction. When nothing matches, no
   * rows change and no error is raised.
   */
  public override suspend fun nukeById(taskId: String) {
    val _sql: String = "DELETE FROM equipment_task_table WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        // One step executes the DELETE. The statement returns no rows, so the result is not
        // checked.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Writes newState into the column named type, which getTask reads into the entity's state field.
   * An unknown id changes nothing and does not fail.
   */
  public override suspend fun updateState(id: String, newState: String) {
    val _sql: String = "UPDATE equipment_task_table SET type = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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
   * Same as updateState, but writes the integer state column.
   */
  public override suspend fun updateDtoState(id: String, newState: Int) {
    // The Int is widened to Long for binding. getTask reads this column into status.
    val _sql: String = "UPDATE equipment_task_table SET state = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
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

  /**
   * Fills each list in _map with the item rows whose task_id equals that key. Rows are appended,
   * so calling it twice with the same map adds duplicates.
   */
  private fun __fetchRelationshipequipmentTaskItemAsruX5MrmDatabaseEntitiesEquipmentTaskItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<EquipmentTaskItemEntity>>) {
    // An empty map would produce an empty IN list, so nothing is queried.
    if (_map.isEmpty()) return
    // 999 is SQLite's traditional limit on bound parameters. Larger maps are split into smaller
    // maps, and each one is handled again by this method, so every query it runs stays within that
    // limit.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipequipmentTaskItemAsruX5MrmDatabaseEntitiesEquipmentTaskItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The columns are listed explicitly so that the fixed indexes 0 to 9 assigned below match
    // their positions.
    _stringBuilder.append("SELECT `id`,`task_id`,`name`,`plu`,`category_id`,`photo`,`quantity`,`unit`,`stock`,`sub_task_type` FROM `equipment_task_item` WHERE `task_id` IN (")
    val _inputSize: Int = _map.size
    // Appends one placeholder per key. For example, 3 keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's iteration order starting at index 1, one per placeholder.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no task_id column, the method returns with no lists filled. The finally
      // block still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "task_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions follow the SELECT list, so they are hard-coded rather than looked up by name.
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
        // A row whose task_id is not a key in the map is skipped.
        val _tmpRelation: MutableList<EquipmentTaskItemEntity>? =
            _map.get(_tmpKey)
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
          // The value is read as a double and narrowed to Float, so it may lose precision. stock
          // is handled the same way when it is not NULL.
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
          // Appending to the list object held by the map is what makes the item visible to
          // getTask.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Fills each list in _map with the attachment rows whose parent_id equals that key,
       * following the same batching and skip rules as the item fetch.
       */
      fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    if (_map.isEmpty()) return
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Explicit columns give the fixed positions 0 to 4 used below. parent_id is the column matched
    // against the task ids.
    _stringBuilder.append("SELECT `id`,`url`,`name`,`parent_id`,`mime_type` FROM `attachment` WHERE `parent_id` IN (")
    val _inputSize: Int = _map.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // Returns without filling anything when the parent_id column is absent.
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
        val _tmpRelation: MutableList<AttachmentEntity>? =
            _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
          // The attachment id is read as Long and truncated to Int.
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
       * Replaces each null placeholder in _map with the employee whose employee_id matches the
       * key. Keys with no matching row stay null.
       */
      fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      // The flag passed is false, while the two list fetches pass true. Smaller maps are again
      // handled by this same method.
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
    // LongSparseArray is walked by position with keyAt, binding each Long key in turn.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // This looks up the first employee_id column, which is position 0 in the SELECT list. The
      // same value is also read as the entity id.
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
      // Position 9 is in_store. It reuses the key-index naming but is read only as the boolean
      // flag.
      val _itemKeyIndex_1: Int = 9
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only requested ids are stored. If several rows share an id, the last one read overwrites
        // the earlier ones.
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
          val _tmp: Int
          _tmp = _stmt.getLong(_itemKeyIndex_1).toInt()
          val _tmpInStore: Boolean
          // SQLite stores booleans as integers, so any non-zero value is read as true. For
          // example, 1 gives true and 0 gives false.
          _tmpInStore = _tmp != 0
          _item_1 =
              EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          // Overwrites the null placeholder that getTask stored, so the later null check passes
          // for this key.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private
      /**
       * Replaces each null placeholder in _map with the category whose id matches the key, using
       * the same batching and overwrite rules as the employee fetch.
       */
      fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) return
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // Explicit columns give positions 0 to 3. id is both the key matched against dto_category and
    // the entity id.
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
      // Returns with every placeholder still null if the id column is absent, which makes getTask
      // fail its category check.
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          // A non-zero integer means the flag is set. For example, 0 gives false and 1 gives true.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // The category replaces the placeholder stored under the dto_category value read in
          // getTask.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list. The LocalDateTimeTypeConverter this class uses is created directly in
     * its own field.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
