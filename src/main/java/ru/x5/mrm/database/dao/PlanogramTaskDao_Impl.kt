package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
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
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.PlanogramTaskEntity
import ru.x5.mrm.database.entities.PlanogramTaskItemEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.mrm.database.entities.PlanogramTaskPlanogramShelfEntity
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
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramTaskEntity = object : EntityInsertAdapter<PlanogramTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`assigned_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_item` (`task_id`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `planogram_task_planogram_position` (`task_id`,`planogram_id`,`segment_id`,`segment_id_old`,`shelf_id`,`shelf_id_old`,`id`,`itemId`,`itemPlu`,`number`,`number_old`,`actual_number`,`state`,`merch_group_code`,`merch_group_code_old`,`face_width`,`face_width_old`,`face_height`,`face_height_old`,`face_depth`,`item_count`,`item_count_old`,`display_style`,`display_style_old`,`parent_composite_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
    return createFlow(__db, true, arrayOf("planogram_tasks")) { _connection ->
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

  public override suspend fun getTaskItemsByTaskId(taskId: String): List<PlanogramTaskItemEntity> {
    val _sql: String = "Select * from planogram_task_items where planogramTaskId = ?"
    return performSuspending(__db, true, true) { _connection ->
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

  public override suspend fun getPlanogramPositions(taskId: String, planogramId: Int): List<PlanogramTaskPlanogramPositionEntity> {
    val _sql: String = "Select * from planogram_task_planogram_positions where planogramTaskId = ? and planogramId = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, planogramId.toLong())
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
