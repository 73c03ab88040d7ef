package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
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
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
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
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalTaskItemWithCategory
import ru.x5.mrm.database.entities.wrapper.InventoryLocalTaskWithItems

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryLocalTaskDao_Impl(
  __db: RoomDatabase,
) : InventoryLocalTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInventoryLocalTaskEntity:
      EntityInsertAdapter<InventoryLocalTaskEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfInventoryLocalTaskItemEntity:
      EntityInsertAdapter<InventoryLocalTaskItemEntity>

  private val __updateAdapterOfInventoryLocalTaskItemEntity:
      EntityDeleteOrUpdateAdapter<InventoryLocalTaskItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryLocalTaskEntity = object : EntityInsertAdapter<InventoryLocalTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task` (`id`,`documentId`,`name`,`type_code`,`type_name`,`type_description`,`updated_at`,`created_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`department`,`instruction`,`creator`,`assignedTo`,`comments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp_1 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2)
        }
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
        val _tmp_3: String = __listStringTypeConverter.toString(entity.comments)
        statement.bindText(18, _tmp_3)
      }
    }
    this.__insertAdapterOfInventoryLocalTaskItemEntity = object : EntityInsertAdapter<InventoryLocalTaskItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task_item` (`id`,`task_id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`previous_stock`,`allowed_for_inventory`,`is_not_in_store`,`status`,`is_absent_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.categoryId.toLong())
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoFullSize)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpCurrentStock: Float? = entity.currentStock
        if (_tmpCurrentStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpCurrentStock.toDouble())
        }
        val _tmpPreviousStock: Float? = entity.previousStock
        if (_tmpPreviousStock == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpPreviousStock.toDouble())
        }
        val _tmp: Int = if (entity.isAllowedForInventory) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmp_1: Int = if (entity.isNotInStore) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindLong(13, entity.status.toLong())
        val _tmp_2: Int = if (entity.isAbsentInGk) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
      }
    }
    this.__updateAdapterOfInventoryLocalTaskItemEntity = object : EntityDeleteOrUpdateAdapter<InventoryLocalTaskItemEntity>() {
      protected override fun createQuery(): String = "UPDATE OR REPLACE `inventory_local_task_item` SET `id` = ?,`task_id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`unit` = ?,`stock` = ?,`previous_stock` = ?,`allowed_for_inventory` = ?,`is_not_in_store` = ?,`status` = ?,`is_absent_in_gk` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.categoryId.toLong())
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoFullSize)
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpCurrentStock: Float? = entity.currentStock
        if (_tmpCurrentStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpCurrentStock.toDouble())
        }
        val _tmpPreviousStock: Float? = entity.previousStock
        if (_tmpPreviousStock == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpPreviousStock.toDouble())
        }
        val _tmp: Int = if (entity.isAllowedForInventory) 1 else 0
        statement.bindLong(11, _tmp.toLong())
        val _tmp_1: Int = if (entity.isNotInStore) 1 else 0
        statement.bindLong(12, _tmp_1.toLong())
        statement.bindLong(13, entity.status.toLong())
        val _tmp_2: Int = if (entity.isAbsentInGk) 1 else 0
        statement.bindLong(14, _tmp_2.toLong())
        statement.bindText(15, entity.id)
      }
    }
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

  public override suspend fun getTask(taskId: String): InventoryLocalTaskWithItems? {
    val _sql: String = "SELECT * FROM inventory_local_task WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedTo")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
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
        __fetchRelationshipinventoryLocalTaskItemAsruX5MrmDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionAssignedTo)
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: InventoryLocalTaskWithItems?
        if (_stmt.step()) {
          val _tmpEntity: InventoryLocalTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_5: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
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
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpComments: List<String>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfComments)
          _tmpComments = __listStringTypeConverter.fromString(_tmp_6)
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
            error("Relationship item 'assignedTo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedTo' and entityColumn named 'employee_id'.")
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

  public override suspend fun getItems(taskId: String): List<InventoryLocalTaskItemEntity> {
    val _sql: String = "SELECT * FROM inventory_local_task_item WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfPreviousStock: Int = getColumnIndexOrThrow(_stmt, "previous_stock")
        val _columnIndexOfIsAllowedForInventory: Int = getColumnIndexOrThrow(_stmt, "allowed_for_inventory")
        val _columnIndexOfIsNotInStore: Int = getColumnIndexOrThrow(_stmt, "is_not_in_store")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfIsAbsentInGk: Int = getColumnIndexOrThrow(_stmt, "is_absent_in_gk")
        val _result: MutableList<InventoryLocalTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryLocalTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpCurrentStock: Float?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
          }
          val _tmpPreviousStock: Float?
          if (_stmt.isNull(_columnIndexOfPreviousStock)) {
            _tmpPreviousStock = null
          } else {
            _tmpPreviousStock = _stmt.getDouble(_columnIndexOfPreviousStock).toFloat()
          }
          val _tmpIsAllowedForInventory: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAllowedForInventory).toInt()
          _tmpIsAllowedForInventory = _tmp != 0
          val _tmpIsNotInStore: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNotInStore).toInt()
          _tmpIsNotInStore = _tmp_1 != 0
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpIsAbsentInGk: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAbsentInGk).toInt()
          _tmpIsAbsentInGk = _tmp_2 != 0
          _item = InventoryLocalTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpCurrentStock,_tmpPreviousStock,_tmpIsAllowedForInventory,_tmpIsNotInStore,_tmpStatus,_tmpIsAbsentInGk)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTask(taskId: String): Flow<InventoryLocalTaskWithItems?> {
    val _sql: String = "SELECT * FROM inventory_local_task WHERE id = ?"
    return createFlow(__db, false, arrayOf("category", "inventory_local_task_item", "employee", "department", "inventory_local_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "documentId")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedTo")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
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
        __fetchRelationshipinventoryLocalTaskItemAsruX5MrmDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionAssignedTo)
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: InventoryLocalTaskWithItems?
        if (_stmt.step()) {
          val _tmpEntity: InventoryLocalTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDocumentId: Long?
          if (_stmt.isNull(_columnIndexOfDocumentId)) {
            _tmpDocumentId = null
          } else {
            _tmpDocumentId = _stmt.getLong(_columnIndexOfDocumentId)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpDeadline: LocalDateTime
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfDeadline)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfDeadline)
          }
          val _tmp_5: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDeadline = _tmp_5
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpShortDescription: String
          _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          val _tmpFullDescription: String
          _tmpFullDescription = _stmt.getText(_columnIndexOfFullDescription)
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
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpComments: List<String>
          val _tmp_6: String
          _tmp_6 = _stmt.getText(_columnIndexOfComments)
          _tmpComments = __listStringTypeConverter.fromString(_tmp_6)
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
            error("Relationship item 'assignedTo' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedTo' and entityColumn named 'employee_id'.")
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
    val _sql: String = "UPDATE inventory_local_task SET state = ?, assignedTo = ? WHERE id = ?"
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
    val _sql: String = "UPDATE inventory_local_task SET state = ?, documentId = ? WHERE id = ?"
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

  private fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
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
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipinventoryLocalTaskItemAsruX5MrmDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InventoryLocalTaskItemWithCategory>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipinventoryLocalTaskItemAsruX5MrmDatabaseEntitiesWrapperInventoryLocalTaskItemWithCategory(_connection, _tmpMap)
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfCategoryId: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfCurrentStock: Int = 8
      val _columnIndexOfPreviousStock: Int = 9
      val _columnIndexOfIsAllowedForInventory: Int = 10
      val _columnIndexOfIsNotInStore: Int = 11
      val _columnIndexOfStatus: Int = 12
      val _columnIndexOfIsAbsentInGk: Int = 13
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
        _collectionCategory.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<InventoryLocalTaskItemWithCategory>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: InventoryLocalTaskItemWithCategory
          val _tmpItem: InventoryLocalTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhotoThumbnail: String?
          if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
            _tmpPhotoThumbnail = null
          } else {
            _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
          }
          val _tmpPhotoFullSize: String?
          if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
            _tmpPhotoFullSize = null
          } else {
            _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpCurrentStock: Float?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
          }
          val _tmpPreviousStock: Float?
          if (_stmt.isNull(_columnIndexOfPreviousStock)) {
            _tmpPreviousStock = null
          } else {
            _tmpPreviousStock = _stmt.getDouble(_columnIndexOfPreviousStock).toFloat()
          }
          val _tmpIsAllowedForInventory: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAllowedForInventory).toInt()
          _tmpIsAllowedForInventory = _tmp != 0
          val _tmpIsNotInStore: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfIsNotInStore).toInt()
          _tmpIsNotInStore = _tmp_1 != 0
          val _tmpStatus: Int
          _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          val _tmpIsAbsentInGk: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsAbsentInGk).toInt()
          _tmpIsAbsentInGk = _tmp_2 != 0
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

  private fun __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection: SQLiteConnection, _map: LongSparseArray<EmployeeEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _tmpMap)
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
          _tmpInStore = _tmp != 0
          _item_1 = EmployeeEntity(_tmpId,_tmpAccount,_tmpFirstName,_tmpMiddleName,_tmpLastName,_tmpPhone,_tmpPersonNumber,_tmpPosition,_tmpPhotoUrl,_tmpInStore)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection: SQLiteConnection, _map: LongSparseArray<DepartmentEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `department_id`,`name`,`segment_id`,`sapSystemId` FROM `department` WHERE `department_id` IN (")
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
      val _columnIndexOfSapSystemId: Int = 3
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
          val _tmpSapSystemId: String?
          if (_stmt.isNull(_columnIndexOfSapSystemId)) {
            _tmpSapSystemId = null
          } else {
            _tmpSapSystemId = _stmt.getText(_columnIndexOfSapSystemId)
          }
          _item_1 = DepartmentEntity(_tmpId,_tmpName,_tmpSegmentId,_tmpSapSystemId)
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
