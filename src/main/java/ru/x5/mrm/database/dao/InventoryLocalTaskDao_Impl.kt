package ru.x5.mrm.database.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InventoryLocalTaskEntity
import ru.x5.mrm.database.entities.InventoryLocalTaskItemEntity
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task` (`id`,`document_id`,`name`,`type_code`,`type_name`,`type_description`,`updated_at`,`created_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`department`,`instruction`,`creator`,`assigned_to`,`comments`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory_local_task_item` (`id`,`task_id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`previous_stock`,`status`,`is_not_in_store`,`status`,`is_absent_in_gk`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "UPDATE OR REPLACE `inventory_local_task_item` SET `id` = ?,`task_id` = ?,`plu` = ?,`name` = ?,`category_id` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`unit` = ?,`stock` = ?,`previous_stock` = ?,`status` = ?,`is_not_in_store` = ?,`status` = ?,`is_absent_in_gk` = ? WHERE `id` = ?"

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
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "document_id")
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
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
          _result = InventoryLocalTaskWithItems()
          _result.entity = _tmpEntity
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
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTask(taskId: String): Flow<InventoryLocalTaskWithItems?> {
    val _sql: String = "SELECT * FROM inventory_local_task WHERE id = ?"
    return createFlow(__db, false, arrayOf("inventory_local_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocumentId: Int = getColumnIndexOrThrow(_stmt, "document_id")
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfComments: Int = getColumnIndexOrThrow(_stmt, "comments")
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
          _result = InventoryLocalTaskWithItems()
          _result.entity = _tmpEntity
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
