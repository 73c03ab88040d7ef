package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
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
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.NewPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramItemAdditionalInfoEntity
import ru.x5.mrm.database.entities.NewPlanogramItemEntity
import ru.x5.mrm.database.entities.NewPlanogramLocalItemEntity
import ru.x5.mrm.database.entities.NewPlanogramPlanogramEntity
import ru.x5.mrm.database.entities.NewPlanogramPositionEntity
import ru.x5.mrm.database.entities.NewPlanogramSegmentEntity
import ru.x5.mrm.database.entities.NewPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.NewPlanogramItemWithCategoryAndInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramLocalItemWithInfo
import ru.x5.mrm.database.entities.wrapper.NewPlanogramPlanogramWithSegmentsAndAttachments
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `new_planogram_item` (`task_id`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`) VALUES (?,?,?,?,?,?,?,?,?,?)"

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

  public override fun subscribeOnTaskById(taskId: String): Flow<NewPlanogramTaskWithItemsAndComments> {
    val _sql: String = "SELECT * FROM new_planogram WHERE id = ?"
    return createFlow(__db, true, arrayOf("new_planogram_planogram", "new_planogram_item", "new_planogram_local_item", "new_planogram")) { _connection ->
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
        val _collectionPlanogram: ArrayMap<String, NewPlanogramPlanogramWithSegmentsAndAttachments?> = ArrayMap<String, NewPlanogramPlanogramWithSegmentsAndAttachments?>()
        val _collectionItems: ArrayMap<String, MutableList<NewPlanogramItemWithCategoryAndInfo>> = ArrayMap<String, MutableList<NewPlanogramItemWithCategoryAndInfo>>()
        val _collectionLocalItems: ArrayMap<String, MutableList<NewPlanogramLocalItemWithInfo>> = ArrayMap<String, MutableList<NewPlanogramLocalItemWithInfo>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          _collectionPlanogram.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey_1)) {
            _collectionItems.put(_tmpKey_1, mutableListOf())
          }
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          if (!_collectionLocalItems.containsKey(_tmpKey_2)) {
            _collectionLocalItems.put(_tmpKey_2, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipnewPlanogramPlanogramAsruX5MrmDatabaseEntitiesWrapperNewPlanogramPlanogramWithSegmentsAndAttachments(_connection, _collectionPlanogram)
        __fetchRelationshipnewPlanogramItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramItemWithCategoryAndInfo(_connection, _collectionItems)
        __fetchRelationshipnewPlanogramLocalItemAsruX5MrmDatabaseEntitiesWrapperNewPlanogramLocalItemWithInfo(_connection, _collectionLocalItems)
        val _result: NewPlanogramTaskWithItemsAndComments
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
          val _tmpPlanogram: NewPlanogramPlanogramWithSegmentsAndAttachments?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpPlanogram = _collectionPlanogram.get(_tmpKey_3)
          if (_tmpPlanogram == null) {
            error("Relationship item 'planogram' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'id' and entityColumn named 'task_id'.")
          }
          val _tmpItemsCollection: MutableList<NewPlanogramItemWithCategoryAndInfo>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpLocalItemsCollection: MutableList<NewPlanogramLocalItemWithInfo>
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          _tmpLocalItemsCollection = _collectionLocalItems.getValue(_tmpKey_5)
          _result = NewPlanogramTaskWithItemsAndComments()
          _result.newPlanogramEntity = _tmpNewPlanogramEntity
          _result.planogram = _tmpPlanogram
          _result.items = _tmpItemsCollection
          _result.localItems = _tmpLocalItemsCollection
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.NewPlanogramTaskWithItemsAndComments'.")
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
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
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
          _item_1 = NewPlanogramPlanogramWithSegmentsAndAttachments()
          _item_1.entity = _tmpEntity
          _map.put(_tmpKey, _item_1)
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
    _stringBuilder.append("SELECT `task_id`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit` FROM `new_planogram_item` WHERE `task_id` IN (")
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
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfMerchGroupCode: Int = 7
      val _columnIndexOfMerchGroupName: Int = 8
      val _columnIndexOfUnit: Int = 9
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramItemWithCategoryAndInfo>? = _map.get(_tmpKey)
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
          _item_1 = NewPlanogramItemWithCategoryAndInfo()
          _item_1.entity = _tmpEntity
          _tmpRelation.add(_item_1)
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
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<NewPlanogramLocalItemWithInfo>? = _map.get(_tmpKey)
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
          _item_1 = NewPlanogramLocalItemWithInfo()
          _item_1.entity = _tmpEntity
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
