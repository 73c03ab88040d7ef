package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import java.util.Date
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
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.converter.PromotionConverter
import ru.x5.mrm.database.converter.model.PromotionData
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.wrapper.CoTaskItemWithCategoryAndComments
import ru.x5.mrm.database.entities.wrapper.CoTaskWithAttachments
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class COTaskDao_Impl(
  __db: RoomDatabase,
) : COTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfCOTaskEntity: EntityInsertAdapter<COTaskEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfCOTaskItemEntity: EntityInsertAdapter<COTaskItemEntity>

  private val __promotionConverter: PromotionConverter = PromotionConverter()

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfCOTaskEntity = object : EntityInsertAdapter<COTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cotask` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`is_attachment_required`,`attachments_min_count`,`is_commentary_required`,`is_positional_commentary_required`,`is_scan_required`,`employee_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp_1)
        }
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmp_2)
        }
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `cotask_items` (`id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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

  public override suspend fun insert(entity: COTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCOTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<COTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfCOTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdate(
    taskId: String,
    entity: COTaskEntity,
    taskItemEntities: List<COTaskItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@COTaskDao_Impl.addOrUpdate(taskId, entity, taskItemEntities)
  }

  public override fun subscribeOnTask(taskId: String): Flow<CoTaskWithAttachments?> {
    val _sql: String = "SELECT * FROM cotask where id = ?"
    return createFlow(__db, true, arrayOf("attachment", "category", "comments", "cotask_items", "employee", "department", "cotask")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "type_code")
        val _columnIndexOfTypeName: Int = getColumnIndexOrThrow(_stmt, "type_name")
        val _columnIndexOfTypeDescription: Int = getColumnIndexOrThrow(_stmt, "type_description")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _columnIndexOfIsAttachmentRequired: Int = getColumnIndexOrThrow(_stmt, "is_attachment_required")
        val _columnIndexOfAttachmentsMinCount: Int = getColumnIndexOrThrow(_stmt, "attachments_min_count")
        val _columnIndexOfIsCommentaryRequired: Int = getColumnIndexOrThrow(_stmt, "is_commentary_required")
        val _columnIndexOfIsPositionalCommentaryRequired: Int = getColumnIndexOrThrow(_stmt, "is_positional_commentary_required")
        val _columnIndexOfIsItemScanningRequired: Int = getColumnIndexOrThrow(_stmt, "is_scan_required")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "employee_id")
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
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
        __fetchRelationshipcotaskItemsAsruX5MrmDatabaseEntitiesWrapperCoTaskItemWithCategoryAndComments(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartmentEntity)
        val _result: CoTaskWithAttachments?
        if (_stmt.step()) {
          val _tmpCoTaskEntity: COTaskEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpCreatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_1
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_3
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
          val _tmpCreator: Int?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpCreator = null
          } else {
            _tmpCreator = _stmt.getLong(_columnIndexOfCreator).toInt()
          }
          val _tmpDepartment: Int
          _tmpDepartment = _stmt.getLong(_columnIndexOfDepartment).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          val _tmpIsAttachmentRequired: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfIsAttachmentRequired).toInt()
          _tmpIsAttachmentRequired = _tmp_6 != 0
          val _tmpAttachmentsMinCount: Int
          _tmpAttachmentsMinCount = _stmt.getLong(_columnIndexOfAttachmentsMinCount).toInt()
          val _tmpIsCommentaryRequired: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfIsCommentaryRequired).toInt()
          _tmpIsCommentaryRequired = _tmp_7 != 0
          val _tmpIsPositionalCommentaryRequired: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfIsPositionalCommentaryRequired).toInt()
          _tmpIsPositionalCommentaryRequired = _tmp_8 != 0
          val _tmpIsItemScanningRequired: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfIsItemScanningRequired).toInt()
          _tmpIsItemScanningRequired = _tmp_9 != 0
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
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
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'employee_id' and entityColumn named 'employee_id'.")
          }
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

  public override fun getTaskItems(taskId: String): List<COTaskItemEntity> {
    val _sql: String = "SELECT * FROM cotask_items where task_id = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfManualTaskState: Int = getColumnIndexOrThrow(_stmt, "manual_task_state")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfPromotionData: Int = getColumnIndexOrThrow(_stmt, "promotion")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        val _result: MutableList<COTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: COTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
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
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpManualTaskState: Int?
          if (_stmt.isNull(_columnIndexOfManualTaskState)) {
            _tmpManualTaskState = null
          } else {
            _tmpManualTaskState = _stmt.getLong(_columnIndexOfManualTaskState).toInt()
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpPromotionData: PromotionData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPromotionData)
          }
          _tmpPromotionData = __promotionConverter.from(_tmp)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          _item = COTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpSellingPrice,_tmpStock,_tmpUnit,_tmpManualTaskState,_tmpGroupCode,_tmpRegularPrice,_tmpPromotionData,_tmpChildCardPrice)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateState(taskId: String, newState: String) {
    val _sql: String = "UPDATE cotask SET state = ? WHERE id = ?"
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
    val _sql: String = "UPDATE cotask SET state = ?, employee_id = ? WHERE id = ?"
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

  public override suspend fun nukeById(taskId: String) {
    val _sql: String = "DELETE FROM cotask WHERE id = ?"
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

  private fun __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<AttachmentEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _tmpMap)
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
      val _columnIndexOfId: Int = 0
      val _columnIndexOfUrl: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfParentId: Int = 3
      val _columnIndexOfMimeType: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<AttachmentEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: AttachmentEntity
          val _tmpId: Int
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

  private fun __fetchRelationshipcommentsAsruX5MrmDatabaseEntitiesWrapperCommentWithAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CommentWithAttachments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcommentsAsruX5MrmDatabaseEntitiesWrapperCommentWithAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`parentTaskId`,`employee_username`,`employee_photo_url`,`employee_name`,`employee_first_name`,`employee_last_name`,`employee_position`,`text`,`commentDate`,`is_editable` FROM `comments` WHERE `parentTaskId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parentTaskId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfParentId: Int = 1
      val _columnIndexOfEmployeeUserName: Int = 2
      val _columnIndexOfEmployeePhotoUrl: Int = 3
      val _columnIndexOfEmployeeName: Int = 4
      val _columnIndexOfEmployeeFirstName: Int = 5
      val _columnIndexOfEmployeeLastName: Int = 6
      val _columnIndexOfEmployeePosition: Int = 7
      val _columnIndexOfText: Int = 8
      val _columnIndexOfDate: Int = 9
      val _columnIndexOfIsEditable: Int = 10
      val _collectionCommentAttachmentEntity: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionCommentAttachmentEntity.containsKey(_tmpKey)) {
          _collectionCommentAttachmentEntity.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionCommentAttachmentEntity)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CommentWithAttachments>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: CommentWithAttachments
          val _tmpCommentEntity: CommentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpParentId: String
          _tmpParentId = _stmt.getText(_columnIndexOfParentId)
          val _tmpEmployeeUserName: String
          _tmpEmployeeUserName = _stmt.getText(_columnIndexOfEmployeeUserName)
          val _tmpEmployeePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfEmployeePhotoUrl)) {
            _tmpEmployeePhotoUrl = null
          } else {
            _tmpEmployeePhotoUrl = _stmt.getText(_columnIndexOfEmployeePhotoUrl)
          }
          val _tmpEmployeeName: String
          _tmpEmployeeName = _stmt.getText(_columnIndexOfEmployeeName)
          val _tmpEmployeeFirstName: String?
          if (_stmt.isNull(_columnIndexOfEmployeeFirstName)) {
            _tmpEmployeeFirstName = null
          } else {
            _tmpEmployeeFirstName = _stmt.getText(_columnIndexOfEmployeeFirstName)
          }
          val _tmpEmployeeLastName: String?
          if (_stmt.isNull(_columnIndexOfEmployeeLastName)) {
            _tmpEmployeeLastName = null
          } else {
            _tmpEmployeeLastName = _stmt.getText(_columnIndexOfEmployeeLastName)
          }
          val _tmpEmployeePosition: String?
          if (_stmt.isNull(_columnIndexOfEmployeePosition)) {
            _tmpEmployeePosition = null
          } else {
            _tmpEmployeePosition = _stmt.getText(_columnIndexOfEmployeePosition)
          }
          val _tmpText: String
          _tmpText = _stmt.getText(_columnIndexOfText)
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
          val _tmpIsEditable: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsEditable).toInt()
          _tmpIsEditable = _tmp_2 != 0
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

  private fun __fetchRelationshipcotaskItemsAsruX5MrmDatabaseEntitiesWrapperCoTaskItemWithCategoryAndComments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<CoTaskItemWithCategoryAndComments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipcotaskItemsAsruX5MrmDatabaseEntitiesWrapperCoTaskItemWithCategoryAndComments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price` FROM `cotask_items` WHERE `task_id` IN (")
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
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfSellingPrice: Int = 7
      val _columnIndexOfStock: Int = 8
      val _columnIndexOfUnit: Int = 9
      val _columnIndexOfManualTaskState: Int = 10
      val _columnIndexOfGroupCode: Int = 11
      val _columnIndexOfRegularPrice: Int = 12
      val _columnIndexOfPromotionData: Int = 13
      val _columnIndexOfChildCardPrice: Int = 14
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
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      __fetchRelationshipcommentsAsruX5MrmDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionCommentsWithAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<CoTaskItemWithCategoryAndComments>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: CoTaskItemWithCategoryAndComments
          val _tmpCoTaskItemEntity: COTaskItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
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
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpManualTaskState: Int?
          if (_stmt.isNull(_columnIndexOfManualTaskState)) {
            _tmpManualTaskState = null
          } else {
            _tmpManualTaskState = _stmt.getLong(_columnIndexOfManualTaskState).toInt()
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpPromotionData: PromotionData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPromotionData)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPromotionData)
          }
          _tmpPromotionData = __promotionConverter.from(_tmp)
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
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
