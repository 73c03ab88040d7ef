package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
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
import ru.x5.dalnetra.aura.common.database.converters.LocalDateTimeConverter
import ru.x5.dalnetra.aura.common.database.converters.PromotionConverter
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.COTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.CoTaskItemWithCategoryAndComments
import ru.x5.dalnetra.aura.common.database.entities.CoTaskWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class COTaskDao_Impl(
  __db: RoomDatabase,
) : COTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCOTaskEntity: EntityInsertAdapter<COTaskEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfCOTaskItemEntity: EntityInsertAdapter<COTaskItemEntity>

  private val __promotionConverter: PromotionConverter = PromotionConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfCOTaskEntity = object : EntityInsertAdapter<COTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `co_task` (`taskId`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`is_attachment_required`,`attachments_min_count`,`is_commentary_required`,`is_positional_commentary_required`,`is_scan_required`,`executorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: COTaskEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.typeCode)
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
        val _tmp: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.createdAt)
        statement.bindLong(6, _tmp)
        val _tmp_1: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.updatedAt)
        statement.bindLong(7, _tmp_1)
        val _tmp_2: Long = __localDateTimeConverter.dateTimeToUtcTimestamp(entity.deadline)
        statement.bindLong(8, _tmp_2)
        statement.bindLong(9, entity.priority.toLong())
        statement.bindText(10, entity.shortDescription)
        statement.bindText(11, entity.fullDescription)
        statement.bindText(12, entity.state)
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpCreator.toLong())
        }
        statement.bindLong(14, entity.department.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpInstruction)
        }
        val _tmp_3: Int = if (entity.isAttachmentRequired) 1 else 0
        statement.bindLong(16, _tmp_3.toLong())
        statement.bindLong(17, entity.attachmentsMinCount.toLong())
        val _tmp_4: Int = if (entity.isCommentaryRequired) 1 else 0
        statement.bindLong(18, _tmp_4.toLong())
        val _tmp_5: Int = if (entity.isPositionalCommentaryRequired) 1 else 0
        statement.bindLong(19, _tmp_5.toLong())
        val _tmp_6: Int = if (entity.isItemScanningRequired) 1 else 0
        statement.bindLong(20, _tmp_6.toLong())
        statement.bindLong(21, entity.assignedTo.toLong())
      }
    }
    this.__insertAdapterOfCOTaskItemEntity = object : EntityInsertAdapter<COTaskItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `co_task_item` (`id`,`taskId`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: COTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.category.toLong())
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
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpSellingPrice.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUnit)
        }
        val _tmpManualTaskState: Int? = entity.manualTaskState
        if (_tmpManualTaskState == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpManualTaskState.toLong())
        }
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpGroupCode)
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpRegularPrice.toDouble())
        }
        val _tmpPromotionData: PromotionData? = entity.promotionData
        val _tmp: String? = __promotionConverter.to(_tmpPromotionData)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpChildCardPrice.toDouble())
        }
      }
    }
  }

  public override suspend fun insert(taskEntity: COTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCOTaskEntity.insert(_connection, taskEntity)
  }

  public override suspend fun insertItems(items: List<COTaskItemEntity>?): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCOTaskItemEntity.insert(_connection, items)
  }

  public override suspend fun addOrUpdate(
    taskId: String,
    entity: COTaskEntity,
    taskItemEntities: List<COTaskItemEntity>?,
  ): Unit = performInTransactionSuspending(__db) {
    super@COTaskDao_Impl.addOrUpdate(taskId, entity, taskItemEntities)
  }

  public override fun subscribeOnTask(taskId: String): Flow<CoTaskWithAttachments?> {
    val _sql: String = "SELECT * FROM co_task WHERE taskId = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("attachment", "category", "task_comment", "co_task_item", "employee", "department", "co_task")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "taskId")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndex(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndex(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndex(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndex(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndex(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndex(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndex(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndex(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndex(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndex(_stmt, "creator")
        val _columnIndexOfDepartment: Int = getColumnIndex(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndex(_stmt, "instruction")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndex(_stmt, "is_attachment_required")
        val _columnIndexOfAttachmentsMinCount: Int = getColumnIndex(_stmt, "attachments_min_count")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndex(_stmt, "is_commentary_required")
        val _columnIndexOfIsPositionalCommentaryRequired: Int = getColumnIndex(_stmt, "is_positional_commentary_required")
        val _columnIndexOfIsItemScanningRequired: Int = getColumnIndex(_stmt, "is_scan_required")
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "executorId")
        val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
        val _collectionItems: ArrayMap<String, MutableList<CoTaskItemWithCategoryAndComments>> = ArrayMap<String, MutableList<CoTaskItemWithCategoryAndComments>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartmentEntity: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionAttachments.containsKey(_tmpKey)) {
            _collectionAttachments.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey_1)) {
            _collectionItems.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfAssignedTo)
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
          _collectionDepartmentEntity.put(_tmpKey_4, null)
        }
        _stmt.reset()
        __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipcoTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesCoTaskItemWithCategoryAndComments(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: CoTaskWithAttachments?
        if (_stmt.step()) {
          val _tmpCoTaskEntity: COTaskEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpCreatedAt: LocalDateTime
          if (_columnIndexOfCreatedAt == -1) {
            error("Missing column 'created_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
            _tmpCreatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpUpdatedAt: LocalDateTime
          if (_columnIndexOfUpdatedAt == -1) {
            error("Missing column 'updated_at' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfUpdatedAt)
            _tmpUpdatedAt = __localDateTimeConverter.utcTimestampToDateTime(_tmp_1)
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
          val _tmpIsAttachmentRequired: Boolean
          if (_columnIndexOfIsAttachmentRequired == -1) {
            _tmpIsAttachmentRequired = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
            _tmpIsAttachmentRequired = _tmp_3 != 0
          }
          val _tmpAttachmentsMinCount: Int
          if (_columnIndexOfAttachmentsMinCount == -1) {
            _tmpAttachmentsMinCount = 0
          } else {
            _tmpAttachmentsMinCount = _stmt.getLong(_columnIndexOfAttachmentsMinCount).toInt()
          }
          val _tmpIsCommentaryRequired: Boolean
          if (_columnIndexOfIsCommentaryRequired == -1) {
            _tmpIsCommentaryRequired = false
          } else {
            val _tmp_4: Int
            _tmp_4 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
            _tmpIsCommentaryRequired = _tmp_4 != 0
          }
          val _tmpIsPositionalCommentaryRequired: Boolean
          if (_columnIndexOfIsPositionalCommentaryRequired == -1) {
            _tmpIsPositionalCommentaryRequired = false
          } else {
            val _tmp_5: Int
            _tmp_5 = _stmt.getLong(_columnIndexOfIsPositionalCommentaryRequired).toInt()
            _tmpIsPositionalCommentaryRequired = _tmp_5 != 0
          }
          val _tmpIsItemScanningRequired: Boolean
          if (_columnIndexOfIsItemScanningRequired == -1) {
            _tmpIsItemScanningRequired = false
          } else {
            val _tmp_6: Int
            _tmp_6 = _stmt.getLong(_columnIndexOfIsItemScanningRequired).toInt()
            _tmpIsItemScanningRequired = _tmp_6 != 0
          }
          val _tmpAssignedTo: Int
          if (_columnIndexOfAssignedTo == -1) {
            _tmpAssignedTo = 0
          } else {
            _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          }
          _tmpCoTaskEntity = COTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpIsAttachmentRequired,_tmpAttachmentsMinCount,_tmpIsCommentaryRequired,_tmpIsPositionalCommentaryRequired,_tmpIsItemScanningRequired,_tmpAssignedTo)
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_5)
          val _tmpItemsCollection: MutableList<CoTaskItemWithCategoryAndComments>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_6)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_7)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_8: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_8 = null
          } else {
            _tmpKey_8 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_8 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_8)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartmentEntity: DepartmentEntity?
          val _tmpKey_9: Long
          _tmpKey_9 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartmentEntity = _collectionDepartmentEntity.get(_tmpKey_9)
          if (_tmpDepartmentEntity == null) {
            error("Relationship item 'departmentEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = CoTaskWithAttachments(_tmpCoTaskEntity,_tmpAttachmentsCollection,_tmpItemsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartmentEntity)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTaskItems(taskId: String): List<COTaskItemEntity>? {
    val _sql: String = "SELECT * FROM co_task_item WHERE taskId = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: MutableList<COTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: COTaskItemEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCOTaskItemEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeById(taskId: String) {
    val _sql: String = "DELETE FROM co_task WHERE taskId = ?"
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

  public override suspend fun updateState(taskId: String, newState: String) {
    val _sql: String = "UPDATE co_task SET state = ? WHERE taskId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateStateAndExecutor(
    taskId: String,
    newState: String,
    employeeId: Int,
  ) {
    val _sql: String = "UPDATE co_task SET state = ?, executorId = ? WHERE taskId = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, newState)
        _argIndex = 2
        _stmt.bindLong(_argIndex, employeeId.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(statement: SQLiteStatement): AttachmentEntity {
    val _entity: AttachmentEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfUrl: Int = getColumnIndex(statement, "url")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfParentId: Int = getColumnIndex(statement, "parent_id")
    val _columnIndexOfMimeType: Int = getColumnIndex(statement, "mime_type")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpUrl: String
    if (_columnIndexOfUrl == -1) {
      error("Missing column 'url' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUrl = statement.getText(_columnIndexOfUrl)
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpParentId: String
    if (_columnIndexOfParentId == -1) {
      error("Missing column 'parent_id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpParentId = statement.getText(_columnIndexOfParentId)
    }
    val _tmpMimeType: String
    if (_columnIndexOfMimeType == -1) {
      error("Missing column 'mime_type' for a NON-NULL value, column not found in result.")
    } else {
      _tmpMimeType = statement.getText(_columnIndexOfMimeType)
    }
    _entity = AttachmentEntity(_tmpId,_tmpUrl,_tmpName,_tmpParentId,_tmpMimeType)
    return _entity
  }

  private fun __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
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
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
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

  private fun __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CommentWithAttachments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`taskId`,`employee_username`,`employee_photo_url`,`employee_name`,`employee_first_name`,`employee_last_name`,`employee_position`,`text`,`date`,`is_editable` FROM `task_comment` WHERE `taskId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfParentId: Int = getColumnIndex(_stmt, "taskId")
      val _columnIndexOfEmployeeUserName: Int = getColumnIndex(_stmt, "employee_username")
      val _columnIndexOfEmployeePhotoUrl: Int = getColumnIndex(_stmt, "employee_photo_url")
      val _columnIndexOfEmployeeName: Int = getColumnIndex(_stmt, "employee_name")
      val _columnIndexOfEmployeeFirstName: Int = getColumnIndex(_stmt, "employee_first_name")
      val _columnIndexOfEmployeeLastName: Int = getColumnIndex(_stmt, "employee_last_name")
      val _columnIndexOfEmployeePosition: Int = getColumnIndex(_stmt, "employee_position")
      val _columnIndexOfText: Int = getColumnIndex(_stmt, "text")
      val _columnIndexOfDate: Int = getColumnIndex(_stmt, "date")
      val _columnIndexOfIsEditable: Int = getColumnIndex(_stmt, "is_editable")
      val _collectionCommentAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionCommentAttachmentEntity.containsKey(_tmpKey)) {
          _collectionCommentAttachmentEntity.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionCommentAttachmentEntity)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CommentWithAttachments>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: CommentWithAttachments
          val _tmpCommentEntity: CommentEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpParentId: String
          if (_columnIndexOfParentId == -1) {
            error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
          } else {
            _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          }
          val _tmpEmployeeUserName: String
          if (_columnIndexOfEmployeeUserName == -1) {
            error("Missing column 'employee_username' for a NON-NULL value, column not found in result.")
          } else {
            _tmpEmployeeUserName = _stmt.getText(_columnIndexOfEmployeeUserName)
          }
          val _tmpEmployeePhotoUrl: String?
          if (_columnIndexOfEmployeePhotoUrl == -1) {
            _tmpEmployeePhotoUrl = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeePhotoUrl)) {
              _tmpEmployeePhotoUrl = null
            } else {
              _tmpEmployeePhotoUrl = _stmt.getText(_columnIndexOfEmployeePhotoUrl)
            }
          }
          val _tmpEmployeeName: String
          if (_columnIndexOfEmployeeName == -1) {
            error("Missing column 'employee_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          }
          val _tmpEmployeeFirstName: String?
          if (_columnIndexOfEmployeeFirstName == -1) {
            _tmpEmployeeFirstName = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeeFirstName)) {
              _tmpEmployeeFirstName = null
            } else {
              _tmpEmployeeFirstName = _stmt.getText(_columnIndexOfEmployeeFirstName)
            }
          }
          val _tmpEmployeeLastName: String?
          if (_columnIndexOfEmployeeLastName == -1) {
            _tmpEmployeeLastName = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeeLastName)) {
              _tmpEmployeeLastName = null
            } else {
              _tmpEmployeeLastName = _stmt.getText(_columnIndexOfEmployeeLastName)
            }
          }
          val _tmpEmployeePosition: String?
          if (_columnIndexOfEmployeePosition == -1) {
            _tmpEmployeePosition = null
          } else {
            if (_stmt.isNull(_columnIndexOfEmployeePosition)) {
              _tmpEmployeePosition = null
            } else {
              _tmpEmployeePosition = _stmt.getText(_columnIndexOfEmployeePosition)
            }
          }
          val _tmpText: String
          if (_columnIndexOfText == -1) {
            error("Missing column 'text' for a NON-NULL value, column not found in result.")
          } else {
            _tmpText = _stmt.getText(_columnIndexOfText)
          }
          val _tmpDate: LocalDateTime
          if (_columnIndexOfDate == -1) {
            error("Missing column 'date' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfDate)
            _tmpDate = __localDateTimeConverter.utcTimestampToDateTime(_tmp)
          }
          val _tmpIsEditable: Boolean
          if (_columnIndexOfIsEditable == -1) {
            _tmpIsEditable = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsEditable).toInt()
            _tmpIsEditable = _tmp_1 != 0
          }
          _tmpCommentEntity = CommentEntity(_tmpId,_tmpParentId,_tmpEmployeeUserName,_tmpEmployeePhotoUrl,_tmpEmployeeName,_tmpEmployeeFirstName,_tmpEmployeeLastName,_tmpEmployeePosition,_tmpText,_tmpDate,_tmpIsEditable)
          val _tmpCommentAttachmentEntityCollection: MutableList<AttachmentEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpCommentAttachmentEntityCollection = _collectionCommentAttachmentEntity.getValue(_tmpKey_2)
          _item_1 = CommentWithAttachments(_tmpCommentEntity,_tmpCommentAttachmentEntityCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipcoTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesCoTaskItemWithCategoryAndComments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CoTaskItemWithCategoryAndComments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcoTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesCoTaskItemWithCategoryAndComments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`taskId`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price` FROM `co_task_item` WHERE `taskId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "taskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "taskId")
      val _columnIndexOfPlu: Int = getColumnIndex(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
      val _columnIndexOfCategory: Int = getColumnIndex(_stmt, "category")
      val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(_stmt, "photo_thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndex(_stmt, "photo_full_size")
      val _columnIndexOfSellingPrice: Int = getColumnIndex(_stmt, "selling_price")
      val _columnIndexOfStock: Int = getColumnIndex(_stmt, "stock")
      val _columnIndexOfUnit: Int = getColumnIndex(_stmt, "unit")
      val _columnIndexOfManualTaskState: Int = getColumnIndex(_stmt, "manual_task_state")
      val _columnIndexOfGroupCode: Int = getColumnIndex(_stmt, "group_code")
      val _columnIndexOfRegularPrice: Int = getColumnIndex(_stmt, "regular_price")
      val _columnIndexOfPromotionData: Int = getColumnIndex(_stmt, "promotion")
      val _columnIndexOfChildCardPrice: Int = getColumnIndex(_stmt, "child_card_price")
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      val _collectionCommentsWithAttachments: ArrayMap<String, MutableList<CommentWithAttachments>> = ArrayMap<String, MutableList<CommentWithAttachments>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        if (!_collectionCommentsWithAttachments.containsKey(_tmpKey_1)) {
          _collectionCommentsWithAttachments.put(_tmpKey_1, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionCommentsWithAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CoTaskItemWithCategoryAndComments>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: CoTaskItemWithCategoryAndComments
          val _tmpCoTaskItemEntity: COTaskItemEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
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
          val _tmpCategory: Int
          if (_columnIndexOfCategory == -1) {
            _tmpCategory = 0
          } else {
            _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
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
          val _tmpSellingPrice: Float?
          if (_columnIndexOfSellingPrice == -1) {
            _tmpSellingPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfSellingPrice)) {
              _tmpSellingPrice = null
            } else {
              _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
            }
          }
          val _tmpStock: Float?
          if (_columnIndexOfStock == -1) {
            _tmpStock = null
          } else {
            if (_stmt.isNull(_columnIndexOfStock)) {
              _tmpStock = null
            } else {
              _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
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
          val _tmpManualTaskState: Int?
          if (_columnIndexOfManualTaskState == -1) {
            _tmpManualTaskState = null
          } else {
            if (_stmt.isNull(_columnIndexOfManualTaskState)) {
              _tmpManualTaskState = null
            } else {
              _tmpManualTaskState = _stmt.getLong(_columnIndexOfManualTaskState).toInt()
            }
          }
          val _tmpGroupCode: String?
          if (_columnIndexOfGroupCode == -1) {
            _tmpGroupCode = null
          } else {
            if (_stmt.isNull(_columnIndexOfGroupCode)) {
              _tmpGroupCode = null
            } else {
              _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
            }
          }
          val _tmpRegularPrice: Float?
          if (_columnIndexOfRegularPrice == -1) {
            _tmpRegularPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfRegularPrice)) {
              _tmpRegularPrice = null
            } else {
              _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
            }
          }
          val _tmpPromotionData: PromotionData?
          if (_columnIndexOfPromotionData == -1) {
            _tmpPromotionData = null
          } else {
            val _tmp: String?
            if (_stmt.isNull(_columnIndexOfPromotionData)) {
              _tmp = null
            } else {
              _tmp = _stmt.getText(_columnIndexOfPromotionData)
            }
            _tmpPromotionData = __promotionConverter.from(_tmp)
          }
          val _tmpChildCardPrice: Float?
          if (_columnIndexOfChildCardPrice == -1) {
            _tmpChildCardPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
              _tmpChildCardPrice = null
            } else {
              _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
            }
          }
          _tmpCoTaskItemEntity = COTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpSellingPrice,_tmpStock,_tmpUnit,_tmpManualTaskState,_tmpGroupCode,_tmpRegularPrice,_tmpPromotionData,_tmpChildCardPrice)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfCategory)
          _tmpCategory_1 = _collectionCategory.get(_tmpKey_3)
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          val _tmpCommentsWithAttachmentsCollection: MutableList<CommentWithAttachments>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpCommentsWithAttachmentsCollection = _collectionCommentsWithAttachments.getValue(_tmpKey_4)
          _item_1 = CoTaskItemWithCategoryAndComments(_tmpCoTaskItemEntity,_tmpCategory_1,_tmpCommentsWithAttachmentsCollection)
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCOTaskItemEntity(statement: SQLiteStatement): COTaskItemEntity {
    val _entity: COTaskItemEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "taskId")
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCategory: Int = getColumnIndex(statement, "category")
    val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(statement, "photo_thumbnail")
    val _columnIndexOfPhotoFullSize: Int = getColumnIndex(statement, "photo_full_size")
    val _columnIndexOfSellingPrice: Int = getColumnIndex(statement, "selling_price")
    val _columnIndexOfStock: Int = getColumnIndex(statement, "stock")
    val _columnIndexOfUnit: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfManualTaskState: Int = getColumnIndex(statement, "manual_task_state")
    val _columnIndexOfGroupCode: Int = getColumnIndex(statement, "group_code")
    val _columnIndexOfRegularPrice: Int = getColumnIndex(statement, "regular_price")
    val _columnIndexOfPromotionData: Int = getColumnIndex(statement, "promotion")
    val _columnIndexOfChildCardPrice: Int = getColumnIndex(statement, "child_card_price")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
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
    val _tmpCategory: Int
    if (_columnIndexOfCategory == -1) {
      _tmpCategory = 0
    } else {
      _tmpCategory = statement.getLong(_columnIndexOfCategory).toInt()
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
    val _tmpSellingPrice: Float?
    if (_columnIndexOfSellingPrice == -1) {
      _tmpSellingPrice = null
    } else {
      if (statement.isNull(_columnIndexOfSellingPrice)) {
        _tmpSellingPrice = null
      } else {
        _tmpSellingPrice = statement.getDouble(_columnIndexOfSellingPrice).toFloat()
      }
    }
    val _tmpStock: Float?
    if (_columnIndexOfStock == -1) {
      _tmpStock = null
    } else {
      if (statement.isNull(_columnIndexOfStock)) {
        _tmpStock = null
      } else {
        _tmpStock = statement.getDouble(_columnIndexOfStock).toFloat()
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
    val _tmpManualTaskState: Int?
    if (_columnIndexOfManualTaskState == -1) {
      _tmpManualTaskState = null
    } else {
      if (statement.isNull(_columnIndexOfManualTaskState)) {
        _tmpManualTaskState = null
      } else {
        _tmpManualTaskState = statement.getLong(_columnIndexOfManualTaskState).toInt()
      }
    }
    val _tmpGroupCode: String?
    if (_columnIndexOfGroupCode == -1) {
      _tmpGroupCode = null
    } else {
      if (statement.isNull(_columnIndexOfGroupCode)) {
        _tmpGroupCode = null
      } else {
        _tmpGroupCode = statement.getText(_columnIndexOfGroupCode)
      }
    }
    val _tmpRegularPrice: Float?
    if (_columnIndexOfRegularPrice == -1) {
      _tmpRegularPrice = null
    } else {
      if (statement.isNull(_columnIndexOfRegularPrice)) {
        _tmpRegularPrice = null
      } else {
        _tmpRegularPrice = statement.getDouble(_columnIndexOfRegularPrice).toFloat()
      }
    }
    val _tmpPromotionData: PromotionData?
    if (_columnIndexOfPromotionData == -1) {
      _tmpPromotionData = null
    } else {
      val _tmp: String?
      if (statement.isNull(_columnIndexOfPromotionData)) {
        _tmp = null
      } else {
        _tmp = statement.getText(_columnIndexOfPromotionData)
      }
      _tmpPromotionData = __promotionConverter.from(_tmp)
    }
    val _tmpChildCardPrice: Float?
    if (_columnIndexOfChildCardPrice == -1) {
      _tmpChildCardPrice = null
    } else {
      if (statement.isNull(_columnIndexOfChildCardPrice)) {
        _tmpChildCardPrice = null
      } else {
        _tmpChildCardPrice = statement.getDouble(_columnIndexOfChildCardPrice).toFloat()
      }
    }
    _entity = COTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpSellingPrice,_tmpStock,_tmpUnit,_tmpManualTaskState,_tmpGroupCode,_tmpRegularPrice,_tmpPromotionData,_tmpChildCardPrice)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
