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
import ru.x5.mrm.database.entities.CommentEntity
import ru.x5.mrm.database.entities.DepartmentEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.mrm.database.entities.wrapper.CommentWithAttachments
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskPlanogramShelfWithPositions
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskPlanogramWithSegmentsAndAttachments
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskSegmentWithShelvesAndAttachments
import ru.x5.mrm.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlanogramTaskDao_Impl(
  __db: RoomDatabase,
) : PlanogramTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlanogramTaskEntity: EntityInsertAdapter<PlanogramTaskEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfPlanogramTaskItemEntity: EntityInsertAdapter<PlanogramTaskItemEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramSegmentEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramSegmentEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramShelfEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramShelfEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramPositionEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramPositionEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramTaskEntity = object : EntityInsertAdapter<PlanogramTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_tasks` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`executorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskEntity) {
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
        statement.bindLong(16, entity.assignedTo.toLong())
      }
    }
    this.__insertAdapterOfPlanogramTaskItemEntity = object : EntityInsertAdapter<PlanogramTaskItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_items` (`planogramTaskId`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskItemEntity) {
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
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpStock.toDouble())
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpSellingPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpRegularPrice.toDouble())
        }
      }
    }
    this.__insertAdapterOfPlanogramTaskPlanogramEntity = object : EntityInsertAdapter<PlanogramTaskPlanogramEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_planogram` (`task_id`,`id`,`name`,`composite_id`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramEntity) {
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
    this.__insertAdapterOfPlanogramTaskPlanogramSegmentEntity = object : EntityInsertAdapter<PlanogramTaskPlanogramSegmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_planogram_segment` (`task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramSegmentEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.id.toLong())
        statement.bindText(4, entity.compositeId)
        statement.bindText(5, entity.parentCompositeId)
      }
    }
    this.__insertAdapterOfPlanogramTaskPlanogramShelfEntity = object : EntityInsertAdapter<PlanogramTaskPlanogramShelfEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_planogram_shelf` (`task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramShelfEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        statement.bindLong(4, entity.id.toLong())
        statement.bindText(5, entity.compositeId)
        statement.bindText(6, entity.parentCompositeId)
      }
    }
    this.__insertAdapterOfPlanogramTaskPlanogramPositionEntity = object : EntityInsertAdapter<PlanogramTaskPlanogramPositionEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_planogram_positions` (`planogramTaskId`,`planogramId`,`segment_id`,`segment_id_old`,`shelf_id`,`shelf_id_old`,`id`,`itemId`,`itemPlu`,`number`,`number_old`,`actual_number`,`state`,`merch_group_code`,`merch_group_code_old`,`face_width`,`face_width_old`,`face_height`,`face_height_old`,`face_depth`,`item_count`,`item_count_old`,`display_style`,`display_style_old`,`parent_composite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PlanogramTaskPlanogramPositionEntity) {
        statement.bindText(1, entity.taskId)
        statement.bindLong(2, entity.planogramId.toLong())
        statement.bindLong(3, entity.segmentId.toLong())
        val _tmpSegmentIdOld: Int? = entity.segmentIdOld
        if (_tmpSegmentIdOld == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpSegmentIdOld.toLong())
        }
        statement.bindLong(5, entity.shelfId.toLong())
        val _tmpShelfIdOld: Int? = entity.shelfIdOld
        if (_tmpShelfIdOld == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpShelfIdOld.toLong())
        }
        statement.bindText(7, entity.id)
        statement.bindText(8, entity.itemId)
        statement.bindText(9, entity.itemPlu)
        statement.bindLong(10, entity.number.toLong())
        val _tmpNumberOld: Int? = entity.numberOld
        if (_tmpNumberOld == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmpNumberOld.toLong())
        }
        statement.bindLong(12, entity.actualNumber.toLong())
        statement.bindLong(13, entity.state.toLong())
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMerchGroupCode)
        }
        val _tmpMerchGroupCodeOld: String? = entity.merchGroupCodeOld
        if (_tmpMerchGroupCodeOld == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMerchGroupCodeOld)
        }
        val _tmpFaceWidth: Int? = entity.faceWidth
        if (_tmpFaceWidth == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpFaceWidth.toLong())
        }
        val _tmpFaceWidthOld: Int? = entity.faceWidthOld
        if (_tmpFaceWidthOld == null) {
          statement.bindNull(17)
        } else {
          statement.bindLong(17, _tmpFaceWidthOld.toLong())
        }
        val _tmpFaceHeight: Int? = entity.faceHeight
        if (_tmpFaceHeight == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpFaceHeight.toLong())
        }
        val _tmpFaceHeightOld: Int? = entity.faceHeightOld
        if (_tmpFaceHeightOld == null) {
          statement.bindNull(19)
        } else {
          statement.bindLong(19, _tmpFaceHeightOld.toLong())
        }
        val _tmpFaceDepth: Int? = entity.faceDepth
        if (_tmpFaceDepth == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpFaceDepth.toLong())
        }
        val _tmpItemCount: Int? = entity.itemCount
        if (_tmpItemCount == null) {
          statement.bindNull(21)
        } else {
          statement.bindLong(21, _tmpItemCount.toLong())
        }
        val _tmpItemCountOld: Int? = entity.itemCountOld
        if (_tmpItemCountOld == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmpItemCountOld.toLong())
        }
        val _tmpDisplayStyle: String? = entity.displayStyle
        if (_tmpDisplayStyle == null) {
          statement.bindNull(23)
        } else {
          statement.bindText(23, _tmpDisplayStyle)
        }
        val _tmpDisplayStyleOld: String? = entity.displayStyleOld
        if (_tmpDisplayStyleOld == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpDisplayStyleOld)
        }
        val _tmpParentCompositeId: String? = entity.parentCompositeId
        if (_tmpParentCompositeId == null) {
          statement.bindNull(25)
        } else {
          statement.bindText(25, _tmpParentCompositeId)
        }
      }
    }
  }

  public override suspend fun insertTask(entity: PlanogramTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<PlanogramTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogram(entity: PlanogramTaskPlanogramEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramEntity.insert(_connection, entity)
  }

  public override suspend fun insertTaskPlanogramSegments(entities: List<PlanogramTaskPlanogramSegmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramSegmentEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogramSelves(entities: List<PlanogramTaskPlanogramShelfEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramShelfEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogramPositions(entities: List<PlanogramTaskPlanogramPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramPositionEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdateTask(
    taskEntity: PlanogramTaskEntity,
    items: List<PlanogramTaskItemEntity>,
    planogram: PlanogramTaskPlanogramEntity?,
    segments: List<PlanogramTaskPlanogramSegmentEntity>,
    shelves: List<PlanogramTaskPlanogramShelfEntity>,
    positions: List<PlanogramTaskPlanogramPositionEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@PlanogramTaskDao_Impl.addOrUpdateTask(taskEntity, items, planogram, segments, shelves, positions)
  }

  public override fun subscribeOnTaskById(taskId: String): Flow<PlanogramTaskWithItemsAndPlanogram?> {
    val _sql: String = "Select * from planogram_tasks where id = ? LIMIT 1"
    return createFlow(__db, true, arrayOf("planogram_task_items", "planogram_task_planogram_positions", "planogram_task_planogram_shelf", "attachment", "planogram_task_planogram_segment", "planogram_task_planogram", "employee", "department", "comments", "planogram_tasks")) { _connection ->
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "executorId")
        val _collectionItems: ArrayMap<String, MutableList<PlanogramTaskItemEntity>> = ArrayMap<String, MutableList<PlanogramTaskItemEntity>>()
        val _collectionPlanogram: ArrayMap<String, PlanogramTaskPlanogramWithSegmentsAndAttachments?> = ArrayMap<String, PlanogramTaskPlanogramWithSegmentsAndAttachments?>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        val _collectionComments: ArrayMap<String, MutableList<CommentWithAttachments>> = ArrayMap<String, MutableList<CommentWithAttachments>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _collectionPlanogram.put(_tmpKey_1, null)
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
          _collectionDepartment.put(_tmpKey_4, null)
          val _tmpKey_5: String
          _tmpKey_5 = _stmt.getText(_columnIndexOfId)
          if (!_collectionComments.containsKey(_tmpKey_5)) {
            _collectionComments.put(_tmpKey_5, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipplanogramTaskItemsAsruX5MrmDatabaseEntitiesPlanogramTaskItemEntity(_connection, _collectionItems)
        __fetchRelationshipplanogramTaskPlanogramAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection, _collectionPlanogram)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity_1(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5MrmDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        __fetchRelationshipcommentsAsruX5MrmDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionComments)
        val _result: PlanogramTaskWithItemsAndPlanogram?
        if (_stmt.step()) {
          val _tmpTask: PlanogramTaskEntity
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
          val _tmpAssignedTo: Int
          _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          _tmpTask = PlanogramTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpAssignedTo)
          val _tmpItemsCollection: MutableList<PlanogramTaskItemEntity>
          val _tmpKey_6: String
          _tmpKey_6 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_6)
          val _tmpPlanogram: PlanogramTaskPlanogramWithSegmentsAndAttachments?
          val _tmpKey_7: String
          _tmpKey_7 = _stmt.getText(_columnIndexOfId)
          _tmpPlanogram = _collectionPlanogram.get(_tmpKey_7)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_8: Long
          _tmpKey_8 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_8)
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'executorId' and entityColumn named 'employee_id'.")
          }
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_9: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_9 = null
          } else {
            _tmpKey_9 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_9 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_9)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartment_1: DepartmentEntity?
          val _tmpKey_10: Long
          _tmpKey_10 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartment_1 = _collectionDepartment.get(_tmpKey_10)
          if (_tmpDepartment_1 == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          val _tmpCommentsCollection: MutableList<CommentWithAttachments>
          val _tmpKey_11: String
          _tmpKey_11 = _stmt.getText(_columnIndexOfId)
          _tmpCommentsCollection = _collectionComments.getValue(_tmpKey_11)
          _result = PlanogramTaskWithItemsAndPlanogram(_tmpTask,_tmpItemsCollection,_tmpPlanogram,_tmpEmployee,_tmpCreator_1,_tmpDepartment_1,_tmpCommentsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getTaskItemsByTaskId(taskId: String): List<PlanogramTaskItemEntity> {
    val _sql: String = "Select * from planogram_task_items where planogramTaskId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "planogramTaskId")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfMerchGroupName: Int = getColumnIndexOrThrow(_stmt, "merch_group_name")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _result: MutableList<PlanogramTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramTaskItemEntity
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
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          _item = PlanogramTaskItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit,_tmpStock,_tmpSellingPrice,_tmpRegularPrice)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPlanogramPositions(taskId: String, planogramId: Int): List<PlanogramTaskPlanogramPositionEntity> {
    val _sql: String = "Select * from planogram_task_planogram_positions where planogramTaskId = ? and planogramId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, planogramId.toLong())
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "planogramTaskId")
        val _columnIndexOfPlanogramId: Int = getColumnIndexOrThrow(_stmt, "planogramId")
        val _columnIndexOfSegmentId: Int = getColumnIndexOrThrow(_stmt, "segment_id")
        val _columnIndexOfSegmentIdOld: Int = getColumnIndexOrThrow(_stmt, "segment_id_old")
        val _columnIndexOfShelfId: Int = getColumnIndexOrThrow(_stmt, "shelf_id")
        val _columnIndexOfShelfIdOld: Int = getColumnIndexOrThrow(_stmt, "shelf_id_old")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfItemId: Int = getColumnIndexOrThrow(_stmt, "itemId")
        val _columnIndexOfItemPlu: Int = getColumnIndexOrThrow(_stmt, "itemPlu")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfNumberOld: Int = getColumnIndexOrThrow(_stmt, "number_old")
        val _columnIndexOfActualNumber: Int = getColumnIndexOrThrow(_stmt, "actual_number")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfMerchGroupCodeOld: Int = getColumnIndexOrThrow(_stmt, "merch_group_code_old")
        val _columnIndexOfFaceWidth: Int = getColumnIndexOrThrow(_stmt, "face_width")
        val _columnIndexOfFaceWidthOld: Int = getColumnIndexOrThrow(_stmt, "face_width_old")
        val _columnIndexOfFaceHeight: Int = getColumnIndexOrThrow(_stmt, "face_height")
        val _columnIndexOfFaceHeightOld: Int = getColumnIndexOrThrow(_stmt, "face_height_old")
        val _columnIndexOfFaceDepth: Int = getColumnIndexOrThrow(_stmt, "face_depth")
        val _columnIndexOfItemCount: Int = getColumnIndexOrThrow(_stmt, "item_count")
        val _columnIndexOfItemCountOld: Int = getColumnIndexOrThrow(_stmt, "item_count_old")
        val _columnIndexOfDisplayStyle: Int = getColumnIndexOrThrow(_stmt, "display_style")
        val _columnIndexOfDisplayStyleOld: Int = getColumnIndexOrThrow(_stmt, "display_style_old")
        val _columnIndexOfParentCompositeId: Int = getColumnIndexOrThrow(_stmt, "parent_composite_id")
        val _result: MutableList<PlanogramTaskPlanogramPositionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramTaskPlanogramPositionEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlanogramId: Int
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpSegmentId: Int
          _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          val _tmpSegmentIdOld: Int?
          if (_stmt.isNull(_columnIndexOfSegmentIdOld)) {
            _tmpSegmentIdOld = null
          } else {
            _tmpSegmentIdOld = _stmt.getLong(_columnIndexOfSegmentIdOld).toInt()
          }
          val _tmpShelfId: Int
          _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId).toInt()
          val _tmpShelfIdOld: Int?
          if (_stmt.isNull(_columnIndexOfShelfIdOld)) {
            _tmpShelfIdOld = null
          } else {
            _tmpShelfIdOld = _stmt.getLong(_columnIndexOfShelfIdOld).toInt()
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemPlu: String
          _tmpItemPlu = _stmt.getText(_columnIndexOfItemPlu)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpNumberOld: Int?
          if (_stmt.isNull(_columnIndexOfNumberOld)) {
            _tmpNumberOld = null
          } else {
            _tmpNumberOld = _stmt.getLong(_columnIndexOfNumberOld).toInt()
          }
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
          val _tmpMerchGroupCodeOld: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeOld)) {
            _tmpMerchGroupCodeOld = null
          } else {
            _tmpMerchGroupCodeOld = _stmt.getText(_columnIndexOfMerchGroupCodeOld)
          }
          val _tmpFaceWidth: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidth)) {
            _tmpFaceWidth = null
          } else {
            _tmpFaceWidth = _stmt.getLong(_columnIndexOfFaceWidth).toInt()
          }
          val _tmpFaceWidthOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidthOld)) {
            _tmpFaceWidthOld = null
          } else {
            _tmpFaceWidthOld = _stmt.getLong(_columnIndexOfFaceWidthOld).toInt()
          }
          val _tmpFaceHeight: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeight)) {
            _tmpFaceHeight = null
          } else {
            _tmpFaceHeight = _stmt.getLong(_columnIndexOfFaceHeight).toInt()
          }
          val _tmpFaceHeightOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeightOld)) {
            _tmpFaceHeightOld = null
          } else {
            _tmpFaceHeightOld = _stmt.getLong(_columnIndexOfFaceHeightOld).toInt()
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
          val _tmpItemCountOld: Int?
          if (_stmt.isNull(_columnIndexOfItemCountOld)) {
            _tmpItemCountOld = null
          } else {
            _tmpItemCountOld = _stmt.getLong(_columnIndexOfItemCountOld).toInt()
          }
          val _tmpDisplayStyle: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyle)) {
            _tmpDisplayStyle = null
          } else {
            _tmpDisplayStyle = _stmt.getText(_columnIndexOfDisplayStyle)
          }
          val _tmpDisplayStyleOld: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleOld)) {
            _tmpDisplayStyleOld = null
          } else {
            _tmpDisplayStyleOld = _stmt.getText(_columnIndexOfDisplayStyleOld)
          }
          val _tmpParentCompositeId: String?
          if (_stmt.isNull(_columnIndexOfParentCompositeId)) {
            _tmpParentCompositeId = null
          } else {
            _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          }
          _item = PlanogramTaskPlanogramPositionEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpSegmentIdOld,_tmpShelfId,_tmpShelfIdOld,_tmpId,_tmpItemId,_tmpItemPlu,_tmpNumber,_tmpNumberOld,_tmpActualNumber,_tmpState,_tmpMerchGroupCode,_tmpMerchGroupCodeOld,_tmpFaceWidth,_tmpFaceWidthOld,_tmpFaceHeight,_tmpFaceHeightOld,_tmpFaceDepth,_tmpItemCount,_tmpItemCountOld,_tmpDisplayStyle,_tmpDisplayStyleOld,_tmpParentCompositeId)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukePlanogramTaskById(taskId: String) {
    val _sql: String = "DELETE FROM planogram_tasks WHERE id = ?"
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

  public override suspend fun nukeTable() {
    val _sql: String = "Delete from planogram_tasks"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE planogram_tasks SET state = ? WHERE id = ?"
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
    val _sql: String = "UPDATE planogram_tasks SET state = ?, executorId = ? WHERE id = ?"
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

  private fun __fetchRelationshipplanogramTaskItemsAsruX5MrmDatabaseEntitiesPlanogramTaskItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramTaskItemEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskItemsAsruX5MrmDatabaseEntitiesPlanogramTaskItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `planogramTaskId`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price` FROM `planogram_task_items` WHERE `planogramTaskId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "planogramTaskId")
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
      val _columnIndexOfStock: Int = 10
      val _columnIndexOfSellingPrice: Int = 11
      val _columnIndexOfRegularPrice: Int = 12
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskItemEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskItemEntity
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
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          _item_1 = PlanogramTaskItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit,_tmpStock,_tmpSellingPrice,_tmpRegularPrice)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipplanogramTaskPlanogramPositionsAsruX5MrmDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PlanogramTaskPlanogramPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramPositionsAsruX5MrmDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `planogramTaskId`,`planogramId`,`segment_id`,`segment_id_old`,`shelf_id`,`shelf_id_old`,`id`,`itemId`,`itemPlu`,`number`,`number_old`,`actual_number`,`state`,`merch_group_code`,`merch_group_code_old`,`face_width`,`face_width_old`,`face_height`,`face_height_old`,`face_depth`,`item_count`,`item_count_old`,`display_style`,`display_style_old`,`parent_composite_id` FROM `planogram_task_planogram_positions` WHERE `shelf_id` IN (")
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
      val _columnIndexOfSegmentIdOld: Int = 3
      val _columnIndexOfShelfId: Int = 4
      val _columnIndexOfShelfIdOld: Int = 5
      val _columnIndexOfId: Int = 6
      val _columnIndexOfItemId: Int = 7
      val _columnIndexOfItemPlu: Int = 8
      val _columnIndexOfNumber: Int = 9
      val _columnIndexOfNumberOld: Int = 10
      val _columnIndexOfActualNumber: Int = 11
      val _columnIndexOfState: Int = 12
      val _columnIndexOfMerchGroupCode: Int = 13
      val _columnIndexOfMerchGroupCodeOld: Int = 14
      val _columnIndexOfFaceWidth: Int = 15
      val _columnIndexOfFaceWidthOld: Int = 16
      val _columnIndexOfFaceHeight: Int = 17
      val _columnIndexOfFaceHeightOld: Int = 18
      val _columnIndexOfFaceDepth: Int = 19
      val _columnIndexOfItemCount: Int = 20
      val _columnIndexOfItemCountOld: Int = 21
      val _columnIndexOfDisplayStyle: Int = 22
      val _columnIndexOfDisplayStyleOld: Int = 23
      val _columnIndexOfParentCompositeId: Int = 24
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskPlanogramPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskPlanogramPositionEntity
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpPlanogramId: Int
          _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          val _tmpSegmentId: Int
          _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          val _tmpSegmentIdOld: Int?
          if (_stmt.isNull(_columnIndexOfSegmentIdOld)) {
            _tmpSegmentIdOld = null
          } else {
            _tmpSegmentIdOld = _stmt.getLong(_columnIndexOfSegmentIdOld).toInt()
          }
          val _tmpShelfId: Int
          _tmpShelfId = _stmt.getLong(_columnIndexOfShelfId).toInt()
          val _tmpShelfIdOld: Int?
          if (_stmt.isNull(_columnIndexOfShelfIdOld)) {
            _tmpShelfIdOld = null
          } else {
            _tmpShelfIdOld = _stmt.getLong(_columnIndexOfShelfIdOld).toInt()
          }
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpItemPlu: String
          _tmpItemPlu = _stmt.getText(_columnIndexOfItemPlu)
          val _tmpNumber: Int
          _tmpNumber = _stmt.getLong(_columnIndexOfNumber).toInt()
          val _tmpNumberOld: Int?
          if (_stmt.isNull(_columnIndexOfNumberOld)) {
            _tmpNumberOld = null
          } else {
            _tmpNumberOld = _stmt.getLong(_columnIndexOfNumberOld).toInt()
          }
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
          val _tmpMerchGroupCodeOld: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCodeOld)) {
            _tmpMerchGroupCodeOld = null
          } else {
            _tmpMerchGroupCodeOld = _stmt.getText(_columnIndexOfMerchGroupCodeOld)
          }
          val _tmpFaceWidth: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidth)) {
            _tmpFaceWidth = null
          } else {
            _tmpFaceWidth = _stmt.getLong(_columnIndexOfFaceWidth).toInt()
          }
          val _tmpFaceWidthOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceWidthOld)) {
            _tmpFaceWidthOld = null
          } else {
            _tmpFaceWidthOld = _stmt.getLong(_columnIndexOfFaceWidthOld).toInt()
          }
          val _tmpFaceHeight: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeight)) {
            _tmpFaceHeight = null
          } else {
            _tmpFaceHeight = _stmt.getLong(_columnIndexOfFaceHeight).toInt()
          }
          val _tmpFaceHeightOld: Int?
          if (_stmt.isNull(_columnIndexOfFaceHeightOld)) {
            _tmpFaceHeightOld = null
          } else {
            _tmpFaceHeightOld = _stmt.getLong(_columnIndexOfFaceHeightOld).toInt()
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
          val _tmpItemCountOld: Int?
          if (_stmt.isNull(_columnIndexOfItemCountOld)) {
            _tmpItemCountOld = null
          } else {
            _tmpItemCountOld = _stmt.getLong(_columnIndexOfItemCountOld).toInt()
          }
          val _tmpDisplayStyle: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyle)) {
            _tmpDisplayStyle = null
          } else {
            _tmpDisplayStyle = _stmt.getText(_columnIndexOfDisplayStyle)
          }
          val _tmpDisplayStyleOld: String?
          if (_stmt.isNull(_columnIndexOfDisplayStyleOld)) {
            _tmpDisplayStyleOld = null
          } else {
            _tmpDisplayStyleOld = _stmt.getText(_columnIndexOfDisplayStyleOld)
          }
          val _tmpParentCompositeId: String?
          if (_stmt.isNull(_columnIndexOfParentCompositeId)) {
            _tmpParentCompositeId = null
          } else {
            _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          }
          _item_1 = PlanogramTaskPlanogramPositionEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpSegmentIdOld,_tmpShelfId,_tmpShelfIdOld,_tmpId,_tmpItemId,_tmpItemPlu,_tmpNumber,_tmpNumberOld,_tmpActualNumber,_tmpState,_tmpMerchGroupCode,_tmpMerchGroupCodeOld,_tmpFaceWidth,_tmpFaceWidthOld,_tmpFaceHeight,_tmpFaceHeightOld,_tmpFaceDepth,_tmpItemCount,_tmpItemCountOld,_tmpDisplayStyle,_tmpDisplayStyleOld,_tmpParentCompositeId)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipplanogramTaskPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PlanogramTaskPlanogramShelfWithPositions>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id` FROM `planogram_task_planogram_shelf` WHERE `segment_id` IN (")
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
      val _collectionPositions: LongSparseArray<MutableList<PlanogramTaskPlanogramPositionEntity>> = LongSparseArray<MutableList<PlanogramTaskPlanogramPositionEntity>>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfId)
        if (!_collectionPositions.containsKey(_tmpKey)) {
          _collectionPositions.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipplanogramTaskPlanogramPositionsAsruX5MrmDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection, _collectionPositions)
      while (_stmt.step()) {
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskPlanogramShelfWithPositions>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskPlanogramShelfWithPositions
          val _tmpEntity: PlanogramTaskPlanogramShelfEntity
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
          _tmpEntity = PlanogramTaskPlanogramShelfEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpPositionsCollection: MutableList<PlanogramTaskPlanogramPositionEntity>
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_2))
          _item_1 = PlanogramTaskPlanogramShelfWithPositions(_tmpEntity,_tmpPositionsCollection)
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

  private fun __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id` FROM `planogram_task_planogram_segment` WHERE `planogram_id` IN (")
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
      val _collectionShelves: LongSparseArray<MutableList<PlanogramTaskPlanogramShelfWithPositions>> = LongSparseArray<MutableList<PlanogramTaskPlanogramShelfWithPositions>>()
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
      __fetchRelationshipplanogramTaskPlanogramShelfAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection, _collectionShelves)
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskSegmentWithShelvesAndAttachments
          val _tmpEntity: PlanogramTaskPlanogramSegmentEntity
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
          _tmpEntity = PlanogramTaskPlanogramSegmentEntity(_tmpTaskId,_tmpPlanogramId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpShelvesCollection: MutableList<PlanogramTaskPlanogramShelfWithPositions>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpShelvesCollection = checkNotNull(_collectionShelves.get(_tmpKey_3))
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = PlanogramTaskSegmentWithShelvesAndAttachments(_tmpEntity,_tmpShelvesCollection,_tmpAttachmentsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipplanogramTaskPlanogramAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, PlanogramTaskPlanogramWithSegmentsAndAttachments?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`id`,`name`,`composite_id` FROM `planogram_task_planogram` WHERE `task_id` IN (")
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
      val _collectionSegments: LongSparseArray<MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>> = LongSparseArray<MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>>()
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
      __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5MrmDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection, _collectionSegments)
      __fetchRelationshipattachmentAsruX5MrmDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_2)) {
          val _item_1: PlanogramTaskPlanogramWithSegmentsAndAttachments?
          val _tmpEntity: PlanogramTaskPlanogramEntity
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
          _tmpEntity = PlanogramTaskPlanogramEntity(_tmpTaskId,_tmpId,_tmpName,_tmpCompositeId)
          val _tmpSegmentsCollection: MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfId)
          _tmpSegmentsCollection = checkNotNull(_collectionSegments.get(_tmpKey_3))
          val _tmpAttachmentsCollection: MutableList<AttachmentEntity>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpAttachmentsCollection = _collectionAttachments.getValue(_tmpKey_4)
          _item_1 = PlanogramTaskPlanogramWithSegmentsAndAttachments(_tmpEntity,_tmpSegmentsCollection,_tmpAttachmentsCollection)
          _map.put(_tmpKey_2, _item_1)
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
