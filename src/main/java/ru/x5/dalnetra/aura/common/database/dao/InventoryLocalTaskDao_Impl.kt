package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Float
import kotlin.Int
import kotlin.Long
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
import kotlinx.datetime.LocalDateTime
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalTaskItemWithCategory
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalTaskWithItems

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryLocalTaskDao_Impl(
  __db: RoomDatabase,
) : InventoryLocalTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInventoryLocalTaskEntity:
      EntityInsertAdapter<InventoryLocalTaskEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfInventoryLocalTaskItemEntity:
      EntityInsertAdapter<InventoryLocalTaskItemEntity>

  private val __updateAdapterOfInventoryLocalTaskItemEntity:
      EntityDeleteOrUpdateAdapter<InventoryLocalTaskItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryLocalTaskEntity = object : EntityInsertAdapter<InventoryLocalTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task` (`id`,`remote_document_id`,`name`,`type_code`,`type_name`,`type_description`,`updated_at`,`created_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`department`,`instruction`,`creator`,`assigned_to`,`comments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalTaskEntity) {
        statement.bindText(1, entity.id)
        val _tmpDocumentId: Long? = entity.documentId
        if (_tmpDocumentId == null) {
          statement.bindNull(2)
        } else {
          statement.bindLong(2, _tmpDocumentId)
        }
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.typeCode)
        val _tmpTypeName: String? = entity.typeName
        if (_tmpTypeName == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpTypeName)
        }
        val _tmpTypeDescription: String? = entity.typeDescription
        if (_tmpTypeDescription == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpTypeDescription)
        }
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(8, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(9, _tmp_2)
        statement.bindLong(10, entity.priority.toLong())
        statement.bindText(11, entity.shortDescription)
        statement.bindText(12, entity.fullDescription)
        statement.bindText(13, entity.state)
        statement.bindLong(14, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpCreator.toLong())
        }
        statement.bindLong(17, entity.assignedTo.toLong())
        val _tmp_3: String = __listStringTypeConverter.intListToString(entity.comments)
        statement.bindText(18, _tmp_3)
      }
    }
    this.__insertAdapterOfInventoryLocalTaskItemEntity = InventoryLocalTaskItemInsertAdapter()
    this.__updateAdapterOfInventoryLocalTaskItemEntity = InventoryLocalTaskItemUpdateAdapter()
  }

  public override suspend fun insert(entity: InventoryLocalTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryLocalTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<InventoryLocalTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryLocalTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun updateItems(items: List<InventoryLocalTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfInventoryLocalTaskItemEntity.handleMultiple(_connection, items)
  }

  public override suspend fun update(entity: InventoryLocalTaskEntity, itemEntities: List<InventoryLocalTaskItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@InventoryLocalTaskDao_Impl.update(entity, itemEntities)
  }

  public override suspend fun getItems(taskId: String): List<InventoryLocalTaskItemEntity> {
    val _sql: String = "SELECT * FROM inventory_local_task_item WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: MutableList<InventoryLocalTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryLocalTaskItemEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInventoryLocalTaskItemEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTask(taskId: String): InventoryLocalTaskWithItems {
    val _sql: String = "SELECT * FROM inventory_local_task WHERE id = ? "
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfDocumentId: Int = getColumnIndex(_stmt, "remote_document_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndex(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndex(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndex(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
        val _columnIndexOfDeadline: Int = getColumnIndex(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndex(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndex(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndex(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
        val _columnIndexOfDepartment: Int = getColumnIndex(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndex(_stmt, "instruction")
        val _columnIndexOfCreator: Int = getColumnIndex(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "assigned_to")
        val _columnIndexOfComments: Int = getColumnIndex(_stmt, "comments")
        val _collectionItems: ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>> = ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionAssignedTo: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_1 != null) {
            _collectionCreator.put(_tmpKey_1, null)
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionAssignedTo.put(_tmpKey_2, null)
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartmentEntity.put(_tmpKey_3, null)
        }
        _stmt.reset()
        __fetchRelationshipinventoryLocalTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection, _collectionAssignedTo)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: InventoryLocalTaskWithItems
        if (_stmt.step()) {
          val _tmpEntity: InventoryLocalTaskEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpDocumentId: Long?
          if (_columnIndexOfDocumentId == -1) {
            _tmpDocumentId = null
          } else {
            if (_stmt.isNull(_columnIndexOfDocumentId)) {
              _tmpDocumentId = null
            } else {
              _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
            }
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpTypeCode: String
          if (_columnIndexOfTypeCode == -1) {
            error("Missing column 'type_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          }
          val _tmpTypeName: String?
          if (_columnIndexOfTypeName == -1) {
            _tmpTypeName = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeName)) {
              _tmpTypeName = null
            } else {
              _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
            }
          }
          val _tmpTypeDescription: String?
          if (_columnIndexOfTypeDescription == -1) {
            _tmpTypeDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeDescription)) {
              _tmpTypeDescription = null
            } else {
              _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
            }
          }
          val _tmpUpdatedAt: LocalDateTime
          if (_columnIndexOfUpdatedAt == -1) {
            error("Missing column 'updated_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
            _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpCreatedAt: LocalDateTime
          if (_columnIndexOfCreatedAt == -1) {
            error("Missing column 'created_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
            _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          }
          val _tmpDeadline: LocalDateTime
          if (_columnIndexOfDeadline == -1) {
            error("Missing column 'deadline' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: Long
            _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
            _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpPriority: Int
          if (_columnIndexOfPriority == -1) {
            _tmpPriority = 0
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpShortDescription: String
          if (_columnIndexOfShortDescription == -1) {
            error("Missing column 'short_description' for a NON-NULL value, column not found in result.")
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpFullDescription: String
          if (_columnIndexOfFullDescription == -1) {
            error("Missing column 'full_description' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          }
          val _tmpState: String
          if (_columnIndexOfState == -1) {
            error("Missing column 'state' for a NON-NULL value, column not found in result.")
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpDepartment: Int
          if (_columnIndexOfDepartment == -1) {
            _tmpDepartment = 0
          } else {
            _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          }
          val _tmpInstruction: String?
          if (_columnIndexOfInstruction == -1) {
            _tmpInstruction = null
          } else {
            if (_stmt.isNull(_columnIndexOfInstruction)) {
              _tmpInstruction = null
            } else {
              _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
            }
          }
          val _tmpCreator: Int?
          if (_columnIndexOfCreator == -1) {
            _tmpCreator = null
          } else {
            if (_stmt.isNull(_columnIndexOfCreator)) {
              _tmpCreator = null
            } else {
              _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
            }
          }
          val _tmpAssignedTo: Int
          if (_columnIndexOfAssignedTo == -1) {
            _tmpAssignedTo = 0
          } else {
            _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          }
          val _tmpComments: List<String>
          if (_columnIndexOfComments == -1) {
            error("Missing column 'comments' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfComments)
            _tmpComments = __listStringTypeConverter.stringToIntList(_tmp_3)
          }
          _tmpEntity = InventoryLocalTaskEntity(_tmpId,_tmpDocumentId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpCreatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpDepartment,_tmpInstruction,_tmpCreator,_tmpAssignedTo,_tmpComments)
          val _tmpItemsCollection: MutableList<InventoryLocalTaskItemWithCategory>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_5 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_5)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpAssignedTo_1: EmployeeEntity?
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpAssignedTo_1 = _collectionAssignedTo.get(_tmpKey_6)
          if (_tmpAssignedTo_1 == null) {
            error("Relationship item 'assignedTo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpKey_7)
          if (_tmpDepartmentEntity == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = InventoryLocalTaskWithItems(_tmpEntity,_tmpItemsCollection,_tmpCreator_1,_tmpAssignedTo_1,_tmpDepartmentEntity)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalTaskWithItems'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTask(taskId: String): Flow<InventoryLocalTaskWithItems?> {
    val _sql: String = "SELECT * FROM inventory_local_task WHERE id = ? "
    return createFlow(__db, true, arrayOf("category", "inventory_local_task_item", "employee", "department", "inventory_local_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfDocumentId: Int = getColumnIndex(_stmt, "remote_document_id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndex(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndex(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndex(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
        val _columnIndexOfDeadline: Int = getColumnIndex(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndex(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndex(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndex(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
        val _columnIndexOfDepartment: Int = getColumnIndex(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndex(_stmt, "instruction")
        val _columnIndexOfCreator: Int = getColumnIndex(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "assigned_to")
        val _columnIndexOfComments: Int = getColumnIndex(_stmt, "comments")
        val _collectionItems: ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>> = ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionAssignedTo: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_1 = null
          } else {
            _tmpKey_1 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_1 != null) {
            _collectionCreator.put(_tmpKey_1, null)
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionAssignedTo.put(_tmpKey_2, null)
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartmentEntity.put(_tmpKey_3, null)
        }
        _stmt.reset()
        __fetchRelationshipinventoryLocalTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection, _collectionAssignedTo)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: InventoryLocalTaskWithItems?
        if (_stmt.step()) {
          val _tmpEntity: InventoryLocalTaskEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpDocumentId: Long?
          if (_columnIndexOfDocumentId == -1) {
            _tmpDocumentId = null
          } else {
            if (_stmt.isNull(_columnIndexOfDocumentId)) {
              _tmpDocumentId = null
            } else {
              _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
            }
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpTypeCode: String
          if (_columnIndexOfTypeCode == -1) {
            error("Missing column 'type_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          }
          val _tmpTypeName: String?
          if (_columnIndexOfTypeName == -1) {
            _tmpTypeName = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeName)) {
              _tmpTypeName = null
            } else {
              _tmpTypeName = _stmt.getText(_columnIndexOfTypeName)
            }
          }
          val _tmpTypeDescription: String?
          if (_columnIndexOfTypeDescription == -1) {
            _tmpTypeDescription = null
          } else {
            if (_stmt.isNull(_columnIndexOfTypeDescription)) {
              _tmpTypeDescription = null
            } else {
              _tmpTypeDescription = _stmt.getText(_columnIndexOfTypeDescription)
            }
          }
          val _tmpUpdatedAt: LocalDateTime
          if (_columnIndexOfUpdatedAt == -1) {
            error("Missing column 'updated_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
            _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpCreatedAt: LocalDateTime
          if (_columnIndexOfCreatedAt == -1) {
            error("Missing column 'created_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfCreatedAt)
            _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
          }
          val _tmpDeadline: LocalDateTime
          if (_columnIndexOfDeadline == -1) {
            error("Missing column 'deadline' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_2: Long
            _tmp_2 = _stmt.getLong(_columnIndexOfDeadline)
            _tmpDeadline = __localDateTimeConverter.utcTimestampToDateTime(_tmp_2)
          }
          val _tmpPriority: Int
          if (_columnIndexOfPriority == -1) {
            _tmpPriority = 0
          } else {
            _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          }
          val _tmpShortDescription: String
          if (_columnIndexOfShortDescription == -1) {
            error("Missing column 'short_description' for a NON-NULL value, column not found in result.")
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpFullDescription: String
          if (_columnIndexOfFullDescription == -1) {
            error("Missing column 'full_description' for a NON-NULL value, column not found in result.")
          } else {
            _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
          }
          val _tmpState: String
          if (_columnIndexOfState == -1) {
            error("Missing column 'state' for a NON-NULL value, column not found in result.")
          } else {
            _tmpState = _stmt.getText(_columnIndexOfState)
          }
          val _tmpDepartment: Int
          if (_columnIndexOfDepartment == -1) {
            _tmpDepartment = 0
          } else {
            _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          }
          val _tmpInstruction: String?
          if (_columnIndexOfInstruction == -1) {
            _tmpInstruction = null
          } else {
            if (_stmt.isNull(_columnIndexOfInstruction)) {
              _tmpInstruction = null
            } else {
              _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
            }
          }
          val _tmpCreator: Int?
          if (_columnIndexOfCreator == -1) {
            _tmpCreator = null
          } else {
            if (_stmt.isNull(_columnIndexOfCreator)) {
              _tmpCreator = null
            } else {
              _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
            }
          }
          val _tmpAssignedTo: Int
          if (_columnIndexOfAssignedTo == -1) {
            _tmpAssignedTo = 0
          } else {
            _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          }
          val _tmpComments: List<String>
          if (_columnIndexOfComments == -1) {
            error("Missing column 'comments' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_3: String
            _tmp_3 = _stmt.getText(_columnIndexOfComments)
            _tmpComments = __listStringTypeConverter.stringToIntList(_tmp_3)
          }
          _tmpEntity = InventoryLocalTaskEntity(_tmpId,_tmpDocumentId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpUpdatedAt,_tmpCreatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpDepartment,_tmpInstruction,_tmpCreator,_tmpAssignedTo,_tmpComments)
          val _tmpItemsCollection: MutableList<InventoryLocalTaskItemWithCategory>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_5: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_5 = null
          } else {
            _tmpKey_5 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_5 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_5)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpAssignedTo_1: EmployeeEntity?
          val _tmpKey_6: Long
          _tmpKey_6 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpAssignedTo_1 = _collectionAssignedTo.get(_tmpKey_6)
          if (_tmpAssignedTo_1 == null) {
            error("Relationship item 'assignedTo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpKey_7)
          if (_tmpDepartmentEntity == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = InventoryLocalTaskWithItems(_tmpEntity,_tmpItemsCollection,_tmpCreator_1,_tmpAssignedTo_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStateAndExecutor(
    taskId: String,
    state: String,
    assignedTo: Int,
  ) {
    val _sql: String = "UPDATE inventory_local_task SET state = ?, assigned_to = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        _stmt.bindLong(_argIndex, assignedTo.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskStateAndDocumentId(
    taskId: String,
    state: String,
    documentId: Long?,
  ) {
    val _sql: String = "UPDATE inventory_local_task SET state = ?, remote_document_id = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, state)
        _argIndex = 2
        if (documentId == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, documentId)
        }
        _argIndex = 3
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeById(taskId: String) {
    val _sql: String = "DELETE FROM inventory_local_task WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInventoryLocalTaskItemEntity(statement: SQLiteStatement): InventoryLocalTaskItemEntity {
    val _entity: InventoryLocalTaskItemEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "task_id")
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCategoryId: Int = getColumnIndex(statement, "category_id")
    val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(statement, "photo_thumbnail")
    val _columnIndexOfPhotoFullSize: Int = getColumnIndex(statement, "photo_full_size")
    val _columnIndexOfUnit: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfCurrentStock: Int = getColumnIndex(statement, "stock")
    val _columnIndexOfPreviousStock: Int = getColumnIndex(statement, "previous_stock")
    val _columnIndexOfIsAllowedForInventory: Int = getColumnIndex(statement, "allowed_for_inventory")
    val _columnIndexOfIsNotInStore: Int = getColumnIndex(statement, "is_not_in_store")
    val _columnIndexOfStatus: Int = getColumnIndex(statement, "status")
    val _columnIndexOfIsAbsentInGk: Int = getColumnIndex(statement, "is_absent_in_gk")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTaskId = statement.getText(_columnIndexOfTaskId)
    }
    val _tmpPlu: String
    if (_columnIndexOfPlu == -1) {
      error("Missing column 'plu' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPlu = statement.getText(_columnIndexOfPlu)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpCategoryId: Int
    if (_columnIndexOfCategoryId == -1) {
      _tmpCategoryId = 0
    } else {
      _tmpCategoryId = statement.getLong(_columnIndexOfCategoryId).toInt()
    }
    val _tmpPhotoThumbnail: String?
    if (_columnIndexOfPhotoThumbnail == -1) {
      _tmpPhotoThumbnail = null
    } else {
      if (statement.isNull(_columnIndexOfPhotoThumbnail)) {
        _tmpPhotoThumbnail = null
      } else {
        _tmpPhotoThumbnail = statement.getText(_columnIndexOfPhotoThumbnail)
      }
    }
    val _tmpPhotoFullSize: String?
    if (_columnIndexOfPhotoFullSize == -1) {
      _tmpPhotoFullSize = null
    } else {
      if (statement.isNull(_columnIndexOfPhotoFullSize)) {
        _tmpPhotoFullSize = null
      } else {
        _tmpPhotoFullSize = statement.getText(_columnIndexOfPhotoFullSize)
      }
    }
    val _tmpUnit: String?
    if (_columnIndexOfUnit == -1) {
      _tmpUnit = null
    } else {
      if (statement.isNull(_columnIndexOfUnit)) {
        _tmpUnit = null
      } else {
        _tmpUnit = statement.getText(_columnIndexOfUnit)
      }
    }
    val _tmpCurrentStock: Float?
    if (_columnIndexOfCurrentStock == -1) {
      _tmpCurrentStock = null
    } else {
      if (statement.isNull(_columnIndexOfCurrentStock)) {
        _tmpCurrentStock = null
      } else {
        _tmpCurrentStock = statement.getDouble(_columnIndexOfCurrentStock).toFloat()
      }
    }
    val _tmpPreviousStock: Float?
    if (_columnIndexOfPreviousStock == -1) {
      _tmpPreviousStock = null
    } else {
      if (statement.isNull(_columnIndexOfPreviousStock)) {
        _tmpPreviousStock = null
      } else {
        _tmpPreviousStock = statement.getDouble(_columnIndexOfPreviousStock).toFloat()
      }
    }
    val _tmpIsAllowedForInventory: Boolean
    if (_columnIndexOfIsAllowedForInventory == -1) {
      _tmpIsAllowedForInventory = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfIsAllowedForInventory).toInt()
      _tmpIsAllowedForInventory = _tmp != 0
    }
    val _tmpIsNotInStore: Boolean
    if (_columnIndexOfIsNotInStore == -1) {
      _tmpIsNotInStore = false
    } else {
      val _tmp_1: Int
      _tmp_1 = statement.getLong(_columnIndexOfIsNotInStore).toInt()
      _tmpIsNotInStore = _tmp_1 != 0
    }
    val _tmpStatus: Int
    if (_columnIndexOfStatus == -1) {
      _tmpStatus = 0
    } else {
      _tmpStatus = statement.getLong(_columnIndexOfStatus).toInt()
    }
    val _tmpIsAbsentInGk: Boolean
    if (_columnIndexOfIsAbsentInGk == -1) {
      _tmpIsAbsentInGk = false
    } else {
      val _tmp_2: Int
      _tmp_2 = statement.getLong(_columnIndexOfIsAbsentInGk).toInt()
      _tmpIsAbsentInGk = _tmp_2 != 0
    }
    _entity = InventoryLocalTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpCurrentStock,_tmpPreviousStock,_tmpIsAllowedForInventory,_tmpIsNotInStore,_tmpStatus,_tmpIsAbsentInGk)
    return _entity
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(statement: SQLiteStatement): CategoryEntity {
    val _entity: CategoryEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfIsAutoAdaptationAllowed: Int = getColumnIndex(statement, "is_auto_adaptation_allowed")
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
    val _tmpCode: String
    if (_columnIndexOfCode == -1) {
      error("Missing column 'code' for a NON-NULL value, column not found in result.")
    } else {
      _tmpCode = statement.getText(_columnIndexOfCode)
    }
    val _tmpIsAutoAdaptationAllowed: Boolean
    if (_columnIndexOfIsAutoAdaptationAllowed == -1) {
      _tmpIsAutoAdaptationAllowed = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
      _tmpIsAutoAdaptationAllowed = _tmp != 0
    }
    _entity = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
    return _entity
  }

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
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipinventoryLocalTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipinventoryLocalTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`previous_stock`,`allowed_for_inventory`,`is_not_in_store`,`status`,`is_absent_in_gk` FROM `inventory_local_task_item` WHERE `task_id` IN (")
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
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "task_id")
      val _columnIndexOfPlu: Int = getColumnIndex(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
      val _columnIndexOfCategoryId: Int = getColumnIndex(_stmt, "category_id")
      val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(_stmt, "photo_thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndex(_stmt, "photo_full_size")
      val _columnIndexOfUnit: Int = getColumnIndex(_stmt, "unit")
      val _columnIndexOfCurrentStock: Int = getColumnIndex(_stmt, "stock")
      val _columnIndexOfPreviousStock: Int = getColumnIndex(_stmt, "previous_stock")
      val _columnIndexOfIsAllowedForInventory: Int = getColumnIndex(_stmt, "allowed_for_inventory")
      val _columnIndexOfIsNotInStore: Int = getColumnIndex(_stmt, "is_not_in_store")
      val _columnIndexOfStatus: Int = getColumnIndex(_stmt, "status")
      val _columnIndexOfIsAbsentInGk: Int = getColumnIndex(_stmt, "is_absent_in_gk")
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<InventoryLocalTaskItemWithCategory>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: InventoryLocalTaskItemWithCategory
          val _tmpItem: InventoryLocalTaskItemEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpPlu: String
          if (_columnIndexOfPlu == -1) {
            error("Missing column 'plu' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCategoryId: Int
          if (_columnIndexOfCategoryId == -1) {
            _tmpCategoryId = 0
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          val _tmpPhotoThumbnail: String?
          if (_columnIndexOfPhotoThumbnail == -1) {
            _tmpPhotoThumbnail = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
              _tmpPhotoThumbnail = null
            } else {
              _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
            }
          }
          val _tmpPhotoFullSize: String?
          if (_columnIndexOfPhotoFullSize == -1) {
            _tmpPhotoFullSize = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
              _tmpPhotoFullSize = null
            } else {
              _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
            }
          }
          val _tmpUnit: String?
          if (_columnIndexOfUnit == -1) {
            _tmpUnit = null
          } else {
            if (_stmt.isNull(_columnIndexOfUnit)) {
              _tmpUnit = null
            } else {
              _tmpUnit = _stmt.getText(_columnIndexOfUnit)
            }
          }
          val _tmpCurrentStock: Float?
          if (_columnIndexOfCurrentStock == -1) {
            _tmpCurrentStock = null
          } else {
            if (_stmt.isNull(_columnIndexOfCurrentStock)) {
              _tmpCurrentStock = null
            } else {
              _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
            }
          }
          val _tmpPreviousStock: Float?
          if (_columnIndexOfPreviousStock == -1) {
            _tmpPreviousStock = null
          } else {
            if (_stmt.isNull(_columnIndexOfPreviousStock)) {
              _tmpPreviousStock = null
            } else {
              _tmpPreviousStock = _stmt.getDouble(_columnIndexOfPreviousStock).toFloat()
            }
          }
          val _tmpIsAllowedForInventory: Boolean
          if (_columnIndexOfIsAllowedForInventory == -1) {
            _tmpIsAllowedForInventory = false
          } else {
            val _tmp: Int
            _tmp = _stmt.getLong(_columnIndexOfIsAllowedForInventory).toInt()
            _tmpIsAllowedForInventory = _tmp != 0
          }
          val _tmpIsNotInStore: Boolean
          if (_columnIndexOfIsNotInStore == -1) {
            _tmpIsNotInStore = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsNotInStore).toInt()
            _tmpIsNotInStore = _tmp_1 != 0
          }
          val _tmpStatus: Int
          if (_columnIndexOfStatus == -1) {
            _tmpStatus = 0
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpIsAbsentInGk: Boolean
          if (_columnIndexOfIsAbsentInGk == -1) {
            _tmpIsAbsentInGk = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfIsAbsentInGk).toInt()
            _tmpIsAbsentInGk = _tmp_2 != 0
          }
          _tmpItem = InventoryLocalTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpCurrentStock,_tmpPreviousStock,_tmpIsAllowedForInventory,_tmpIsNotInStore,_tmpStatus,_tmpIsAbsentInGk)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategory = _collectionCategory.get(_tmpKey_2)
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item_1 = InventoryLocalTaskItemWithCategory(_tmpItem,_tmpCategory)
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity?
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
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
        if (_map.containsKey(_tmpKey)) {
          val _item_1: EmployeeEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_stmt)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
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
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: DepartmentEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_stmt)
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
