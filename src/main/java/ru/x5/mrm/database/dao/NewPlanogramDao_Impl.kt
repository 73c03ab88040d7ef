package ru.x5.mrm.database.dao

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
import ru.x5.mrm.database.entities.AttachmentEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import ru.x5.mrm.database.entities.wrapper.NewPlanogramItemWithCategoryAndInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramLocalItemWithInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramPlanogramWithSegmentsAndAttachments
import ru.x5.mrm.database.entities.wrapper.NewPlanogramSegmentWithShelvesAndAttachments
import ru.x5.mrm.database.entities.wrapper.NewPlanogramShelfWithPositions
import ru.x5.mrm.database.entities.wrapper.NewPlanogramTaskWithItemsAndComments

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NewPlanogramDao_Impl(
  __db: RoomDatabase,
) : NewPlanogramDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfNewPlanogramEntity: EntityInsertAdapter<NewPlanogramEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfNewPlanogramPlanogramEntity:
      EntityInsertAdapter<NewPlanogramPlanogramEntity>

  private val __insertAdapterOfNewPlanogramSegmentEntity:
      EntityInsertAdapter<NewPlanogramSegmentEntity>

  private val __insertAdapterOfNewPlanogramShelfEntity: EntityInsertAdapter<NewPlanogramShelfEntity>

  private val __insertAdapterOfNewPlanogramPositionEntity:
      EntityInsertAdapter<NewPlanogramPositionEntity>

  private val __insertAdapterOfNewPlanogramItemEntity: EntityInsertAdapter<NewPlanogramItemEntity>

  private val __insertAdapterOfNewPlanogramItemAdditionalInfoEntity:
      EntityInsertAdapter<NewPlanogramItemAdditionalInfoEntity>

  private val __insertAdapterOfNewPlanogramLocalItemEntity:
      EntityInsertAdapter<NewPlanogramLocalItemEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfNewPlanogramEntity = object : EntityInsertAdapter<NewPlanogramEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram` (`id`,`name`,`createdAt`,`updatedAt`,`priority`,`deadline`,`short_description`,`full_description`,`state`,`creator`,`assigned_to`,`department_id`,`instruction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp_1 == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp_1)
        }
        statement.bindLong(5, entity.priority.toLong())
        val _tmp_2: Long? = __localDateTimeTypeConverter.dateToLong(entity.deadline)
        if (_tmp_2 == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmp_2)
        }
        statement.bindText(7, entity.shortDescription)
        statement.bindText(8, entity.fullDescription)
        statement.bindText(9, entity.state)
        val _tmpCreator: Int? = entity.creator
        if (_tmpCreator == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpCreator.toLong())
        }
        statement.bindLong(11, entity.assignedTo.toLong())
        statement.bindLong(12, entity.departmentId.toLong())
        val _tmpInstruction: String? = entity.instruction
        if (_tmpInstruction == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpInstruction)
        }
      }
    }
    this.__insertAdapterOfNewPlanogramPlanogramEntity = object : EntityInsertAdapter<NewPlanogramPlanogramEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_planogram` (`task_id`,`id`,`name`,`composite_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramPlanogramEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.id.toLong())
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        statement.bindText(4, entity.compositeId)
      }
    }
    this.__insertAdapterOfNewPlanogramSegmentEntity = object : EntityInsertAdapter<NewPlanogramSegmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_segment` (`task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramSegmentEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.compositeId)
        statement.bindText(5, entity.parentCompositeId)
      }
    }
    this.__insertAdapterOfNewPlanogramShelfEntity = object : EntityInsertAdapter<NewPlanogramShelfEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_shelf` (`task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramShelfEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        statement.bindLong(4, entity.id.toLong())
        statement.bindText(5, entity.compositeId)
        statement.bindText(6, entity.parentCompositeId)
      }
    }
    this.__insertAdapterOfNewPlanogramPositionEntity = object : EntityInsertAdapter<NewPlanogramPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_position` (`task_id`,`planogram_id`,`segment_id`,`shelf_id`,`id`,`itemId`,`number`,`actual_number`,`state`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`parent_composite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramPositionEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        statement.bindLong(4, entity.shelfId.toLong())
        statement.bindText(5, entity.id)
        statement.bindText(6, entity.itemId)
        statement.bindLong(7, entity.number.toLong())
        statement.bindLong(8, entity.actualNumber.toLong())
        statement.bindLong(9, entity.state.toLong())
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpMerchGroupCode)
        }
        val _tmpFaceWidth: Int? = entity.faceWidth
        if (_tmpFaceWidth == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpFaceWidth.toLong())
        }
        val _tmpFaceHeight: Int? = entity.faceHeight
        if (_tmpFaceHeight == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpFaceHeight.toLong())
        }
        val _tmpFaceDepth: Int? = entity.faceDepth
        if (_tmpFaceDepth == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpFaceDepth.toLong())
        }
        val _tmpItemCount: Int? = entity.itemCount
        if (_tmpItemCount == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpItemCount.toLong())
        }
        val _tmpDisplayStyle: String? = entity.displayStyle
        if (_tmpDisplayStyle == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpDisplayStyle)
        }
        val _tmpParentCompositeId: String? = entity.parentCompositeId
        if (_tmpParentCompositeId == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpParentCompositeId)
        }
      }
    }
    this.__insertAdapterOfNewPlanogramItemEntity = object : EntityInsertAdapter<NewPlanogramItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_item` (`localVmdID`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramItemEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindText(2, entity.id)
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
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMerchGroupCode)
        }
        val _tmpMerchGroupName: String? = entity.merchGroupName
        if (_tmpMerchGroupName == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMerchGroupName)
        }
        statement.bindText(10, entity.unit)
      }
    }
    this.__insertAdapterOfNewPlanogramItemAdditionalInfoEntity = object : EntityInsertAdapter<NewPlanogramItemAdditionalInfoEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_item_additional_info` (`task_id`,`item_id`,`plu`,`stock`,`selling_price`,`segment_number_old`,`shelf_number_old`,`position_number_old`,`merch_group_name_old`,`face_width_old`,`face_height_old`,`face_depth_old`,`item_count_old`,`display_style_old`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramItemAdditionalInfoEntity) {
        statement.bindText(1, entity.taskId)
        val _tmpItemId: String? = entity.itemId
        if (_tmpItemId == null) {
          statement.bindNull(2)
        } else {
          statement.bindText(2, _tmpItemId)
        }
        statement.bindText(3, entity.plu)
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpStock.toDouble())
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpSellingPrice.toDouble())
        }
        val _tmpSegmentNumberOld: Int? = entity.segmentNumberOld
        if (_tmpSegmentNumberOld == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpSegmentNumberOld.toLong())
        }
        val _tmpShelfNumberOld: Int? = entity.shelfNumberOld
        if (_tmpShelfNumberOld == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpShelfNumberOld.toLong())
        }
        val _tmpPositionNumberOld: Int? = entity.positionNumberOld
        if (_tmpPositionNumberOld == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpPositionNumberOld.toLong())
        }
        val _tmpMerchGroupNameOld: String? = entity.merchGroupNameOld
        if (_tmpMerchGroupNameOld == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpMerchGroupNameOld)
        }
        val _tmpFaceWidthOld: Int? = entity.faceWidthOld
        if (_tmpFaceWidthOld == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpFaceWidthOld.toLong())
        }
        val _tmpFaceHeightOld: Int? = entity.faceHeightOld
        if (_tmpFaceHeightOld == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpFaceHeightOld.toLong())
        }
        val _tmpFaceDepthOld: Int? = entity.faceDepthOld
        if (_tmpFaceDepthOld == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmpFaceDepthOld.toLong())
        }
        val _tmpItemCountOld: Int? = entity.itemCountOld
        if (_tmpItemCountOld == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmpItemCountOld.toLong())
        }
        val _tmpDisplayStyleOld: String? = entity.displayStyleOld
        if (_tmpDisplayStyleOld == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDisplayStyleOld)
        }
      }
    }
    this.__insertAdapterOfNewPlanogramLocalItemEntity = object : EntityInsertAdapter<NewPlanogramLocalItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_local_item` (`task_id`,`id`,`plu`,`name`,`category_name`,`photo_thumbnail`,`photo_full_size`,`unit`,`segment_number`,`shelf_number`,`previous_position_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: NewPlanogramLocalItemEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindText(2, entity.id)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindText(5, entity.categoryName)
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
        statement.bindText(8, entity.unit)
        val _tmpSegment: Int? = entity.segment
        if (_tmpSegment == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpSegment.toLong())
        }
        val _tmpShelf: Int? = entity.shelf
        if (_tmpShelf == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpShelf.toLong())
        }
        val _tmpPreviousPositionId: String? = entity.previousPositionId
        if (_tmpPreviousPositionId == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpPreviousPositionId)
        }
      }
    }
  }

  public override suspend fun insertTask(entity: NewPlanogramEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramEntity.insert(_connection, entity)
  }

  public override suspend fun insertPlanogram(entity: NewPlanogramPlanogramEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramPlanogramEntity.insert(_connection, entity)
  }

  public override suspend fun insertSegments(entities: List<NewPlanogramSegmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramSegmentEntity.insert(_connection, entities)
  }

  public override suspend fun insertShelves(entities: List<NewPlanogramShelfEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramShelfEntity.insert(_connection, entities)
  }

  public override suspend fun insertPositions(entities: List<NewPlanogramPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramPositionEntity.insert(_connection, entities)
  }

  public override suspend fun insertItems(entities: List<NewPlanogramItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramItemEntity.insert(_connection, entities)
  }

  public override suspend fun insertItemsAdditionalInfo(entities: List<NewPlanogramItemAdditionalInfoEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramItemAdditionalInfoEntity.insert(_connection, entities)
  }

  public override suspend fun insertLocalItems(entities: List<NewPlanogramLocalItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfNewPlanogramLocalItemEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdateTask(
    taskEntity: NewPlanogramEntity,
    planogramEntity: NewPlanogramPlanogramEntity,
    segmentEntities: List<NewPlanogramSegmentEntity>,
    shelfEntities: List<NewPlanogramShelfEntity>,
    positionEntities: List<NewPlanogramPositionEntity>,
    items: List<NewPlanogramItemEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@NewPlanogramDao_Impl.addOrUpdateTask(taskEntity, planogramEntity, segmentEntities, shelfEntities, positionEntities, items)
  }

  public override fun subscribeOnTaskById(taskId: String): Flow<NewPlanogramTaskWithItemsAndComments?> {
    val _sql: String = "SELECT * FROM new_planogram WHERE id = ?"
    return createFlow(__db, true, arrayOf("employee", "new_planogram_position", "new_planogram_shelf", "attachment", "new_planogram_segment", "new_planogram_planogram", "category", "new_planogram_item_additional_info", "new_planogram_item", "new_planogram_local_item", "comments", "new_planogram")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updatedAt")
        val _columnIndexOfPriority: Int = getColumnIndexOrThrow(_stmt, "priority")
        val _columnIndexOfDeadline: Int = getColumnIndexOrThrow(_stmt, "deadline")
        val _columnIndexOfShortDescription: Int = getColumnIndexOrThrow(_stmt, "short_description")
        val _columnIndexOfFullDescription: Int = getColumnIndexOrThrow(_stmt, "full_description")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCreator: Int = getColumnIndexOrThrow(_stmt, "creator")
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assigned_to")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionPlanogram: ArrayMap<String, NewPlanogramPlanogramWithSegmentsAndAttachments?> = ArrayMap<String, NewPlanogramPlanogramWithSegmentsAndAttachments?>()
        val _collectionItems: ArrayMap<String, MutableList<NewPlanogramItemWithCategoryAndInfo>> = ArrayMap<String, MutableList<NewPlanogramItemWithCategoryAndInfo>>()
        val _collectionLocalItems: ArrayMap<String, MutableList<NewPlanogramLocalItemWithInfo>> = ArrayMap<String, MutableList<NewPlanogramLocalItemWithInfo>>()
        val _collectionComments: ArrayMap<String, MutableList<CommentWithAttachments>> = ArrayMap<String, MutableList<CommentWithAttachments>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPlanogram.put(_tmpKey_1, null)
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey_2)) {
            _collectionItems.put(_tmpKey_2, mutableListOf())
          }
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocalItems.containsKey(_tmpKey_3)) {
            _collectionLocalItems.put(_tmpKey_3, mutableListOf())
          }
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          if (!_collectionComments.containsKey(_tmpKey_4)) {
            _collectionComments.put(_tmpKey_4, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipnewPlanogramPlanogramAsruX5MrmDatabaseEntitiesWrapperNewPlanogramPlanogramWithSegmentsAndAttachments(_connection, _collectionPlanogram)
        __fetchRelationshipnewPlanogramItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramItemWithCategoryAndInfo(_connection, _collectionItems)
        __fetchRelationshipnewPlanogramLocalItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramLocalItemWithInfo(_connection, _collectionLocalItems)
        __fetchRelationshipcommentsAsruX5MrmDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionComments)
        val _result: NewPlanogramTaskWithItemsAndComments?
        if (_stmt.step()) {
          val _tmpNewPlanogramEntity: NewPlanogramEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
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
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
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
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpInstruction: String?
          if (_stmt.isNull(_columnIndexOfInstruction)) {
            _tmpInstruction = null
          } else {
            _tmpInstruction = _stmt.getText(_columnIndexOfInstruction)
          }
          _tmpNewPlanogramEntity = NewPlanogramEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpPriority,_tmpDeadline,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpAssignedTo,_tmpDepartmentId,_tmpInstruction)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_5)
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assigned_to' and entityColumn named 'employee_id'.")
          }
          val _tmpPlanogram: NewPlanogramPlanogramWithSegmentsAndAttachments?
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpPlanogram = _collectionPlanogram.get(_tmpKey_6)
          if (_tmpPlanogram == null) {
            error("Relationship item 'planogram' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'task_id'.")
          }
          val _tmpItemsCollection: MutableList<NewPlanogramItemWithCategoryAndInfo>
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_7)
          val _tmpLocalItemsCollection: MutableList<NewPlanogramLocalItemWithInfo>
          val _tmpKey_8: String
          _tmpKey_8 = _stmt.getText(_columnIndexOfId)
          _tmpLocalItemsCollection = _collectionLocalItems.getValue(_tmpKey_8)
          val _tmpCommentsCollection: MutableList<CommentWithAttachments>
          val _tmpKey_9: String
          _tmpKey_9 = _stmt.getText(_columnIndexOfId)
          _tmpCommentsCollection = _collectionComments.getValue(_tmpKey_9)
          _result = NewPlanogramTaskWithItemsAndComments(_tmpNewPlanogramEntity,_tmpEmployee,_tmpPlanogram,_tmpItemsCollection,_tmpLocalItemsCollection,_tmpCommentsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemsByTaskId(taskId: String): List<NewPlanogramItemEntity> {
    val _sql: String = "SELECT * FROM new_planogram_item WHERE localVmdID = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "localVmdID")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfMerchGroupName: Int = getColumnIndexOrThrow(_stmt, "merch_group_name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _result: MutableList<NewPlanogramItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewPlanogramItemEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpMerchGroupName: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupName)) {
            _tmpMerchGroupName = null
          } else {
            _tmpMerchGroupName = _stmt.getText(_columnIndexOfMerchGroupName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          _item = NewPlanogramItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getLocalItemsByTaskId(taskId: String): List<NewPlanogramLocalItemEntity> {
    val _sql: String = "SELECT * FROM new_planogram_local_item WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryName: Int = getColumnIndexOrThrow(_stmt, "category_name")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfSegment: Int = getColumnIndexOrThrow(_stmt, "segment_number")
        val _columnIndexOfShelf: Int = getColumnIndexOrThrow(_stmt, "shelf_number")
        val _columnIndexOfPreviousPositionId: Int = getColumnIndexOrThrow(_stmt, "previous_position_id")
        val _result: MutableList<NewPlanogramLocalItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: NewPlanogramLocalItemEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpSegment: Int?
          if (_stmt.isNull(_columnIndexOfSegment)) {
            _tmpSegment = null
          } else {
            _tmpSegment = _stmt.getLong(_columnIndexOfSegment).toInt()
          }
          val _tmpShelf: Int?
          if (_stmt.isNull(_columnIndexOfShelf)) {
            _tmpShelf = null
          } else {
            _tmpShelf = _stmt.getLong(_columnIndexOfShelf).toInt()
          }
          val _tmpPreviousPositionId: String?
          if (_stmt.isNull(_columnIndexOfPreviousPositionId)) {
            _tmpPreviousPositionId = null
          } else {
            _tmpPreviousPositionId = _stmt.getText(_columnIndexOfPreviousPositionId)
          }
          _item = NewPlanogramLocalItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategoryName,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpSegment,_tmpShelf,_tmpPreviousPositionId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE new_planogram SET state = ? WHERE id = ?"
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

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM new_planogram"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadeNewPlanogramById(taskId: String) {
    val _sql: String = "DELETE FROM new_planogram WHERE id = ?"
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

  private fun __fetchRelationshipnewPlanogramPositionAsruX5MrmDatabaseEntitiesNewPlanogramPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<NewPlanogramPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipnewPlanogramPositionAsruX5MrmDatabaseEntitiesNewPlanogramPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`segment_id`,`shelf_id`,`id`,`itemId`,`number`,`actual_number`,`state`,`merch_group_code`,`face_width`,`face_height`,`face_depth`,`item_count`,`display_style`,`parent_composite_id` FROM `new_planogram_position` WHERE `shelf_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "shelf_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfShelfId: Int = 3
      val _columnIndexOfId: Int = 4
      val _columnIndexOfItemId: Int = 5
      val _columnIndexOfNumber: Int = 6
      val _columnIndexOfActualNumber: Int = 7
      val _columnIndexOfState: Int = 8
      val _columnIndexOfMerchGroupCode: Int = 9
      val _columnIndexOfFaceWidth: Int = 10
      val _columnIndexOfFaceHeight: Int = 11
      val _columnIndexOfFaceDepth: Int = 12
      val _columnIndexOfItemCount: Int = 13
      val _columnIndexOfDisplayStyle: Int = 14
      val _columnIndexOfParentCompositeId: Int = 15
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: NewPlanogramPositionEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlanogramId: Int
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpSegmentId: Int
          _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          val _tmpShelfId: Int
          _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId).toInt()
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpActualNumber: Int
          _tmpActualNumber = _stmt.getLong(_columnIndexOfActualNumber).toInt()
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpFaceWidth: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidth)) {
            _tmpFaceWidth = null
          } else {
            _tmpFaceWidth = _stmt.getLong(_columnIndexOfFaceWidth).toInt()
          }
          val _tmpFaceHeight: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeight)) {
            _tmpFaceHeight = null
          } else {
            _tmpFaceHeight = _stmt.getLong(_columnIndexOfFaceHeight).toInt()
          }
          val _tmpFaceDepth: Int?
          if (_stmt.isNull(_columnIndexOfFaceDepth)) {
            _tmpFaceDepth = null
          } else {
            _tmpFaceDepth = _stmt.getLong(_columnIndexOfFaceDepth).toInt()
          }
          val _tmpItemCount: Int?
          if (_stmt.isNull(_columnIndexOfItemCount)) {
            _tmpItemCount = null
          } else {
            _tmpItemCount = _stmt.getLong(_columnIndexOfItemCount).toInt()
          }
          val _tmpDisplayStyle: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyle)) {
            _tmpDisplayStyle = null
          } else {
            _tmpDisplayStyle = _stmt.getText(_columnIndexOfDisplayStyle)
          }
          val _tmpParentCompositeId: String?
          if (_stmt.isNull(_columnIndexOfParentCompositeId)) {
            _tmpParentCompositeId = null
          } else {
            _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          }
          _item_1 = NewPlanogramPositionEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpShelfId,_tmpId,_tmpItemId,_tmpNumber,_tmpActualNumber,_tmpState,_tmpMerchGroupCode,_tmpFaceWidth,_tmpFaceHeight,_tmpFaceDepth,_tmpItemCount,_tmpDisplayStyle,_tmpParentCompositeId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipnewPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperNewPlanogramShelfWithPositions(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<NewPlanogramShelfWithPositions>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipnewPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperNewPlanogramShelfWithPositions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id` FROM `new_planogram_shelf` WHERE `segment_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "segment_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfSegmentId: Int = 2
      val _columnIndexOfId: Int = 3
      val _columnIndexOfCompositeId: Int = 4
      val _columnIndexOfParentCompositeId: Int = 5
      val _collectionPositions: LongSparseArray<MutableList<NewPlanogramPositionEntity>> = LongSparseArray<MutableList<NewPlanogramPositionEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionPositions.containsKey(_tmpKey)) {
          _collectionPositions.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipnewPlanogramPositionAsruX5MrmDatabaseEntitiesNewPlanogramPositionEntity(_connection, _collectionPositions)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramShelfWithPositions>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: NewPlanogramShelfWithPositions
          val _tmpEntity: NewPlanogramShelfEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlanogramId: Int
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpSegmentId: Int
          _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpParentCompositeId: String
          _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          _tmpEntity = NewPlanogramShelfEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpPositionsCollection: MutableList<NewPlanogramPositionEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_2))
          _item_1 = NewPlanogramShelfWithPositions(_tmpEntity,_tmpPositionsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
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

  private fun __fetchRelationshipnewPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperNewPlanogramSegmentWithShelvesAndAttachments(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<NewPlanogramSegmentWithShelvesAndAttachments>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipnewPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperNewPlanogramSegmentWithShelvesAndAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id` FROM `new_planogram_segment` WHERE `planogram_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogram_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfPlanogramId: Int = 1
      val _columnIndexOfId: Int = 2
      val _columnIndexOfCompositeId: Int = 3
      val _columnIndexOfParentCompositeId: Int = 4
      val _collectionShelves: LongSparseArray<MutableList<NewPlanogramShelfWithPositions>> = LongSparseArray<MutableList<NewPlanogramShelfWithPositions>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionShelves.containsKey(_tmpKey)) {
          _collectionShelves.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfCompositeId)
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipnewPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperNewPlanogramShelfWithPositions(_connection, _collectionShelves)
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramSegmentWithShelvesAndAttachments>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: NewPlanogramSegmentWithShelvesAndAttachments
          val _tmpEntity: NewPlanogramSegmentEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlanogramId: Int
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          val _tmpParentCompositeId: String
          _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          _tmpEntity = NewPlanogramSegmentEntity(_tmpTaskId,_tmpPlanogramId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpShelvesCollection: MutableList<NewPlanogramShelfWithPositions>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpShelvesCollection = checkNotNull(_collectionShelves.get(_tmpKey_3))
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = NewPlanogramSegmentWithShelvesAndAttachments(_tmpEntity,_tmpShelvesCollection,_tmpAttachmentsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipnewPlanogramPlanogramAsruX5MrmDatabaseEntitiesWrapperNewPlanogramPlanogramWithSegmentsAndAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, NewPlanogramPlanogramWithSegmentsAndAttachments?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipnewPlanogramPlanogramAsruX5MrmDatabaseEntitiesWrapperNewPlanogramPlanogramWithSegmentsAndAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`id`,`name`,`composite_id` FROM `new_planogram_planogram` WHERE `task_id` IN (")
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
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfCompositeId: Int = 3
      val _collectionSegments: LongSparseArray<MutableList<NewPlanogramSegmentWithShelvesAndAttachments>> = LongSparseArray<MutableList<NewPlanogramSegmentWithShelvesAndAttachments>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionSegments.containsKey(_tmpKey)) {
          _collectionSegments.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfCompositeId)
        if (!_collectionAttachments.containsKey(_tmpKey_1)) {
          _collectionAttachments.put(_tmpKey_1, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipnewPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperNewPlanogramSegmentWithShelvesAndAttachments(_connection, _collectionSegments)
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_2)) {
          val _item_1: NewPlanogramPlanogramWithSegmentsAndAttachments
          val _tmpEntity: NewPlanogramPlanogramEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpCompositeId: String
          _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          _tmpEntity = NewPlanogramPlanogramEntity(_tmpTaskId,_tmpId,_tmpName,_tmpCompositeId)
          val _tmpSegmentsCollection: MutableList<NewPlanogramSegmentWithShelvesAndAttachments>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSegmentsCollection = checkNotNull(_collectionSegments.get(_tmpKey_3))
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = NewPlanogramPlanogramWithSegmentsAndAttachments(_tmpEntity,_tmpSegmentsCollection,_tmpAttachmentsCollection)
          _map.put(_tmpKey_2, _item_1)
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

  private fun __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity(_connection: SQLiteConnection, _map: ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`item_id`,`plu`,`stock`,`selling_price`,`segment_number_old`,`shelf_number_old`,`position_number_old`,`merch_group_name_old`,`face_width_old`,`face_height_old`,`face_depth_old`,`item_count_old`,`display_style_old` FROM `new_planogram_item_additional_info` WHERE `item_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfItemId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfStock: Int = 3
      val _columnIndexOfSellingPrice: Int = 4
      val _columnIndexOfSegmentNumberOld: Int = 5
      val _columnIndexOfShelfNumberOld: Int = 6
      val _columnIndexOfPositionNumberOld: Int = 7
      val _columnIndexOfMerchGroupNameOld: Int = 8
      val _columnIndexOfFaceWidthOld: Int = 9
      val _columnIndexOfFaceHeightOld: Int = 10
      val _columnIndexOfFaceDepthOld: Int = 11
      val _columnIndexOfItemCountOld: Int = 12
      val _columnIndexOfDisplayStyleOld: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          if (_map.containsKey(_tmpKey)) {
            val _item_1: NewPlanogramItemAdditionalInfoEntity?
            val _tmpTaskId: String
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
            val _tmpItemId: String?
            if (_stmt.isNull(_columnIndexOfItemId)) {
              _tmpItemId = null
            } else {
              _tmpItemId = _stmt.getText(_columnIndexOfItemId)
            }
            val _tmpPlu: String
            _tmpPlu = _stmt.getText(_columnIndexOfPlu)
            val _tmpStock: Float?
            if (_stmt.isNull(_columnIndexOfStock)) {
              _tmpStock = null
            } else {
              _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
            }
            val _tmpSellingPrice: Float?
            if (_stmt.isNull(_columnIndexOfSellingPrice)) {
              _tmpSellingPrice = null
            } else {
              _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
            }
            val _tmpSegmentNumberOld: Int?
            if (_stmt.isNull(_columnIndexOfSegmentNumberOld)) {
              _tmpSegmentNumberOld = null
            } else {
              _tmpSegmentNumberOld = _stmt.getLong(_columnIndexOfSegmentNumberOld).toInt()
            }
            val _tmpShelfNumberOld: Int?
            if (_stmt.isNull(_columnIndexOfShelfNumberOld)) {
              _tmpShelfNumberOld = null
            } else {
              _tmpShelfNumberOld = _stmt.getLong(_columnIndexOfShelfNumberOld).toInt()
            }
            val _tmpPositionNumberOld: Int?
            if (_stmt.isNull(_columnIndexOfPositionNumberOld)) {
              _tmpPositionNumberOld = null
            } else {
              _tmpPositionNumberOld = _stmt.getLong(_columnIndexOfPositionNumberOld).toInt()
            }
            val _tmpMerchGroupNameOld: String?
            if (_stmt.isNull(_columnIndexOfMerchGroupNameOld)) {
              _tmpMerchGroupNameOld = null
            } else {
              _tmpMerchGroupNameOld = _stmt.getText(_columnIndexOfMerchGroupNameOld)
            }
            val _tmpFaceWidthOld: Int?
            if (_stmt.isNull(_columnIndexOfFaceWidthOld)) {
              _tmpFaceWidthOld = null
            } else {
              _tmpFaceWidthOld = _stmt.getLong(_columnIndexOfFaceWidthOld).toInt()
            }
            val _tmpFaceHeightOld: Int?
            if (_stmt.isNull(_columnIndexOfFaceHeightOld)) {
              _tmpFaceHeightOld = null
            } else {
              _tmpFaceHeightOld = _stmt.getLong(_columnIndexOfFaceHeightOld).toInt()
            }
            val _tmpFaceDepthOld: Int?
            if (_stmt.isNull(_columnIndexOfFaceDepthOld)) {
              _tmpFaceDepthOld = null
            } else {
              _tmpFaceDepthOld = _stmt.getLong(_columnIndexOfFaceDepthOld).toInt()
            }
            val _tmpItemCountOld: Int?
            if (_stmt.isNull(_columnIndexOfItemCountOld)) {
              _tmpItemCountOld = null
            } else {
              _tmpItemCountOld = _stmt.getLong(_columnIndexOfItemCountOld).toInt()
            }
            val _tmpDisplayStyleOld: String?
            if (_stmt.isNull(_columnIndexOfDisplayStyleOld)) {
              _tmpDisplayStyleOld = null
            } else {
              _tmpDisplayStyleOld = _stmt.getText(_columnIndexOfDisplayStyleOld)
            }
            _item_1 = NewPlanogramItemAdditionalInfoEntity(_tmpTaskId,_tmpItemId,_tmpPlu,_tmpStock,_tmpSellingPrice,_tmpSegmentNumberOld,_tmpShelfNumberOld,_tmpPositionNumberOld,_tmpMerchGroupNameOld,_tmpFaceWidthOld,_tmpFaceHeightOld,_tmpFaceDepthOld,_tmpItemCountOld,_tmpDisplayStyleOld)
            _map.put(_tmpKey, _item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipnewPlanogramItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramItemWithCategoryAndInfo(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<NewPlanogramItemWithCategoryAndInfo>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipnewPlanogramItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramItemWithCategoryAndInfo(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `localVmdID`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit` FROM `new_planogram_item` WHERE `localVmdID` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "localVmdID")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfMerchGroupCode: Int = 7
      val _columnIndexOfMerchGroupName: Int = 8
      val _columnIndexOfUnit: Int = 9
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      val _collectionAdditionalInfo: ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?> = ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey, null)
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_columnIndexOfId)
        _collectionAdditionalInfo.put(_tmpKey_1, null)
      }
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity(_connection, _collectionAdditionalInfo)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramItemWithCategoryAndInfo>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: NewPlanogramItemWithCategoryAndInfo
          val _tmpEntity: NewPlanogramItemEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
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
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpMerchGroupName: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupName)) {
            _tmpMerchGroupName = null
          } else {
            _tmpMerchGroupName = _stmt.getText(_columnIndexOfMerchGroupName)
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          _tmpEntity = NewPlanogramItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfCategory)
          _tmpCategory_1 = _collectionCategory.get(_tmpKey_3)
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          val _tmpAdditionalInfo: NewPlanogramItemAdditionalInfoEntity?
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpAdditionalInfo = _collectionAdditionalInfo.get(_tmpKey_4)
          _item_1 = NewPlanogramItemWithCategoryAndInfo(_tmpEntity,_tmpCategory_1,_tmpAdditionalInfo)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity_1(_connection: SQLiteConnection, _map: ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity_1(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`item_id`,`plu`,`stock`,`selling_price`,`segment_number_old`,`shelf_number_old`,`position_number_old`,`merch_group_name_old`,`face_width_old`,`face_height_old`,`face_depth_old`,`item_count_old`,`display_style_old` FROM `new_planogram_item_additional_info` WHERE `plu` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "plu")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfItemId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfStock: Int = 3
      val _columnIndexOfSellingPrice: Int = 4
      val _columnIndexOfSegmentNumberOld: Int = 5
      val _columnIndexOfShelfNumberOld: Int = 6
      val _columnIndexOfPositionNumberOld: Int = 7
      val _columnIndexOfMerchGroupNameOld: Int = 8
      val _columnIndexOfFaceWidthOld: Int = 9
      val _columnIndexOfFaceHeightOld: Int = 10
      val _columnIndexOfFaceDepthOld: Int = 11
      val _columnIndexOfItemCountOld: Int = 12
      val _columnIndexOfDisplayStyleOld: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: NewPlanogramItemAdditionalInfoEntity?
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpItemId: String?
          if (_stmt.isNull(_columnIndexOfItemId)) {
            _tmpItemId = null
          } else {
            _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpSegmentNumberOld: Int?
          if (_stmt.isNull(_columnIndexOfSegmentNumberOld)) {
            _tmpSegmentNumberOld = null
          } else {
            _tmpSegmentNumberOld = _stmt.getLong(_columnIndexOfSegmentNumberOld).toInt()
          }
          val _tmpShelfNumberOld: Int?
          if (_stmt.isNull(_columnIndexOfShelfNumberOld)) {
            _tmpShelfNumberOld = null
          } else {
            _tmpShelfNumberOld = _stmt.getLong(_columnIndexOfShelfNumberOld).toInt()
          }
          val _tmpPositionNumberOld: Int?
          if (_stmt.isNull(_columnIndexOfPositionNumberOld)) {
            _tmpPositionNumberOld = null
          } else {
            _tmpPositionNumberOld = _stmt.getLong(_columnIndexOfPositionNumberOld).toInt()
          }
          val _tmpMerchGroupNameOld: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupNameOld)) {
            _tmpMerchGroupNameOld = null
          } else {
            _tmpMerchGroupNameOld = _stmt.getText(_columnIndexOfMerchGroupNameOld)
          }
          val _tmpFaceWidthOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidthOld)) {
            _tmpFaceWidthOld = null
          } else {
            _tmpFaceWidthOld = _stmt.getLong(_columnIndexOfFaceWidthOld).toInt()
          }
          val _tmpFaceHeightOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeightOld)) {
            _tmpFaceHeightOld = null
          } else {
            _tmpFaceHeightOld = _stmt.getLong(_columnIndexOfFaceHeightOld).toInt()
          }
          val _tmpFaceDepthOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceDepthOld)) {
            _tmpFaceDepthOld = null
          } else {
            _tmpFaceDepthOld = _stmt.getLong(_columnIndexOfFaceDepthOld).toInt()
          }
          val _tmpItemCountOld: Int?
          if (_stmt.isNull(_columnIndexOfItemCountOld)) {
            _tmpItemCountOld = null
          } else {
            _tmpItemCountOld = _stmt.getLong(_columnIndexOfItemCountOld).toInt()
          }
          val _tmpDisplayStyleOld: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleOld)) {
            _tmpDisplayStyleOld = null
          } else {
            _tmpDisplayStyleOld = _stmt.getText(_columnIndexOfDisplayStyleOld)
          }
          _item_1 = NewPlanogramItemAdditionalInfoEntity(_tmpTaskId,_tmpItemId,_tmpPlu,_tmpStock,_tmpSellingPrice,_tmpSegmentNumberOld,_tmpShelfNumberOld,_tmpPositionNumberOld,_tmpMerchGroupNameOld,_tmpFaceWidthOld,_tmpFaceHeightOld,_tmpFaceDepthOld,_tmpItemCountOld,_tmpDisplayStyleOld)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipnewPlanogramLocalItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramLocalItemWithInfo(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<NewPlanogramLocalItemWithInfo>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipnewPlanogramLocalItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramLocalItemWithInfo(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`id`,`plu`,`name`,`category_name`,`photo_thumbnail`,`photo_full_size`,`unit`,`segment_number`,`shelf_number`,`previous_position_id` FROM `new_planogram_local_item` WHERE `task_id` IN (")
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
      val _columnIndexOfTaskId: Int = 0
      val _columnIndexOfId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfName: Int = 3
      val _columnIndexOfCategoryName: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfSegment: Int = 8
      val _columnIndexOfShelf: Int = 9
      val _columnIndexOfPreviousPositionId: Int = 10
      val _collectionAdditionalInfo: ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?> = ArrayMap<String, NewPlanogramItemAdditionalInfoEntity?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfPlu)
        _collectionAdditionalInfo.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipnewPlanogramItemAdditionalInfoAsruX5MrmDatabaseEntitiesNewPlanogramItemAdditionalInfoEntity_1(_connection, _collectionAdditionalInfo)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramLocalItemWithInfo>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: NewPlanogramLocalItemWithInfo
          val _tmpEntity: NewPlanogramLocalItemEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryName: String
          _tmpCategoryName = _stmt.getText(_columnIndexOfCategoryName)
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpSegment: Int?
          if (_stmt.isNull(_columnIndexOfSegment)) {
            _tmpSegment = null
          } else {
            _tmpSegment = _stmt.getLong(_columnIndexOfSegment).toInt()
          }
          val _tmpShelf: Int?
          if (_stmt.isNull(_columnIndexOfShelf)) {
            _tmpShelf = null
          } else {
            _tmpShelf = _stmt.getLong(_columnIndexOfShelf).toInt()
          }
          val _tmpPreviousPositionId: String?
          if (_stmt.isNull(_columnIndexOfPreviousPositionId)) {
            _tmpPreviousPositionId = null
          } else {
            _tmpPreviousPositionId = _stmt.getText(_columnIndexOfPreviousPositionId)
          }
          _tmpEntity = NewPlanogramLocalItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategoryName,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpSegment,_tmpShelf,_tmpPreviousPositionId)
          val _tmpAdditionalInfo: NewPlanogramItemAdditionalInfoEntity?
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfPlu)
          _tmpAdditionalInfo = _collectionAdditionalInfo.get(_tmpKey_2)
          _item_1 = NewPlanogramLocalItemWithInfo(_tmpEntity,_tmpAdditionalInfo)
          _tmpRelation.add(_item_1)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
