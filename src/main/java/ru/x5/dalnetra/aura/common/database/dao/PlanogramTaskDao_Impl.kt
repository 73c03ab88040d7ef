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
import ru.x5.dalnetra.aura.common.database.entities.AttachmentEntity
import ru.x5.dalnetra.aura.common.database.entities.CommentEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramPositionEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramSegmentEntity
import ru.x5.dalnetra.aura.common.database.entities.PlanogramTaskPlanogramShelfEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.CommentWithAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskPlanogramShelfWithPositions
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskPlanogramWithSegmentsAndAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskSegmentWithShelvesAndAttachments
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PlanogramTaskWithItemsAndPlanogram

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PlanogramTaskDao_Impl(
  __db: RoomDatabase,
) : PlanogramTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPlanogramTaskEntity: EntityInsertAdapter<PlanogramTaskEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfPlanogramTaskPlanogramEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramEntity>

  private val __insertAdapterOfPlanogramTaskItemEntity: EntityInsertAdapter<PlanogramTaskItemEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramShelfEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramShelfEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramPositionEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramPositionEntity>

  private val __insertAdapterOfPlanogramTaskPlanogramSegmentEntity:
      EntityInsertAdapter<PlanogramTaskPlanogramSegmentEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfPlanogramTaskEntity = object : EntityInsertAdapter<PlanogramTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `task_planogram_table` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`executorId`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        statement.bindLong(16, entity.assignedTo.toLong())
      }
    }
    this.__insertAdapterOfPlanogramTaskPlanogramEntity = PlanogramTaskPlanogramInsertAdapter()
    this.__insertAdapterOfPlanogramTaskItemEntity = PlanogramTaskItemInsertAdapter()
    this.__insertAdapterOfPlanogramTaskPlanogramShelfEntity = PlanogramTaskPlanogramShelfInsertAdapter()
    this.__insertAdapterOfPlanogramTaskPlanogramPositionEntity = PlanogramTaskPlanogramPositionInsertAdapter()
    this.__insertAdapterOfPlanogramTaskPlanogramSegmentEntity = PlanogramTaskPlanogramSegmentInsertAdapter()
  }

  public override suspend fun insertTask(entity: PlanogramTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertTaskPlanogram(entity: PlanogramTaskPlanogramEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<PlanogramTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogramSelves(entities: List<PlanogramTaskPlanogramShelfEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramShelfEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogramPositions(entities: List<PlanogramTaskPlanogramPositionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramPositionEntity.insert(_connection, entities)
  }

  public override suspend fun insertTaskPlanogramSegments(entities: List<PlanogramTaskPlanogramSegmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPlanogramTaskPlanogramSegmentEntity.insert(_connection, entities)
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
    val _sql: String = "SELECT * FROM task_planogram_table WHERE id=?"
    return createFlow(__db, true, arrayOf("task_planogram_items_table", "task_planogram_positions_table", "planogram_task_planogram_shelf", "attachment", "planogram_task_planogram_segment", "planogram_task_planogram", "employee", "department", "task_comment", "task_planogram_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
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
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "executorId")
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
        __fetchRelationshipplanogramTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(_connection, _collectionItems)
        __fetchRelationshipplanogramTaskPlanogramAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection, _collectionPlanogram)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        __fetchRelationshipcommentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperCommentWithAttachments(_connection, _collectionComments)
        val _result: PlanogramTaskWithItemsAndPlanogram?
        if (_stmt.step()) {
          val _tmpTask: PlanogramTaskEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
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
          val _tmpAssignedTo: Int
          if (_columnIndexOfAssignedTo == -1) {
            _tmpAssignedTo = 0
          } else {
            _tmpAssignedTo = _stmt.getLong(_columnIndexOfAssignedTo).toInt()
          }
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
    val _sql: String = "SELECT * FROM task_planogram_items_table WHERE taskId=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: MutableList<PlanogramTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramTaskItemEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPlanogramPositions(taskId: String, planogramId: Int): List<PlanogramTaskPlanogramPositionEntity> {
    val _sql: String = "SELECT * FROM task_planogram_positions_table WHERE taskId=? AND planogramId=?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, planogramId.toLong())
        val _result: MutableList<PlanogramTaskPlanogramPositionEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: PlanogramTaskPlanogramPositionEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM task_planogram_table"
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
    val _sql: String = "UPDATE task_planogram_table SET state=? WHERE id=?"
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
    val _sql: String = "UPDATE task_planogram_table SET state=?, executorId=? WHERE id=?"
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

  public override suspend fun nukePlanogramTaskById(taskId: String) {
    val _sql: String = "DELETE FROM task_planogram_table WHERE id=?"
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(statement: SQLiteStatement): PlanogramTaskItemEntity {
    val _entity: PlanogramTaskItemEntity
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "taskId")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCategory: Int = getColumnIndex(statement, "category")
    val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(statement, "photo_thumbnail")
    val _columnIndexOfPhotoFullSize: Int = getColumnIndex(statement, "photo_full_size")
    val _columnIndexOfMerchGroupCode: Int = getColumnIndex(statement, "merch_group_code")
    val _columnIndexOfMerchGroupName: Int = getColumnIndex(statement, "merch_group_name")
    val _columnIndexOfUnit: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfStock: Int = getColumnIndex(statement, "stock")
    val _columnIndexOfSellingPrice: Int = getColumnIndex(statement, "selling_price")
    val _columnIndexOfRegularPrice: Int = getColumnIndex(statement, "regular_price")
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTaskId = statement.getText(_columnIndexOfTaskId)
    }
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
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
    val _tmpMerchGroupCode: String?
    if (_columnIndexOfMerchGroupCode == -1) {
      _tmpMerchGroupCode = null
    } else {
      if (statement.isNull(_columnIndexOfMerchGroupCode)) {
        _tmpMerchGroupCode = null
      } else {
        _tmpMerchGroupCode = statement.getText(_columnIndexOfMerchGroupCode)
      }
    }
    val _tmpMerchGroupName: String?
    if (_columnIndexOfMerchGroupName == -1) {
      _tmpMerchGroupName = null
    } else {
      if (statement.isNull(_columnIndexOfMerchGroupName)) {
        _tmpMerchGroupName = null
      } else {
        _tmpMerchGroupName = statement.getText(_columnIndexOfMerchGroupName)
      }
    }
    val _tmpUnit: String
    if (_columnIndexOfUnit == -1) {
      error("Missing column 'unit' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUnit = statement.getText(_columnIndexOfUnit)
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
    _entity = PlanogramTaskItemEntity(_tmpTaskId,_tmpId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpMerchGroupCode,_tmpMerchGroupName,_tmpUnit,_tmpStock,_tmpSellingPrice,_tmpRegularPrice)
    return _entity
  }

  private fun __fetchRelationshipplanogramTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramTaskItemEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `taskId`,`id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`merch_group_code`,`merch_group_name`,`unit`,`stock`,`selling_price`,`regular_price` FROM `task_planogram_items_table` WHERE `taskId` IN (")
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
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskItemEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskItemEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskItemEntity(_stmt)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(statement: SQLiteStatement): PlanogramTaskPlanogramPositionEntity {
    val _entity: PlanogramTaskPlanogramPositionEntity
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "taskId")
    val _columnIndexOfPlanogramId: Int = getColumnIndex(statement, "planogramId")
    val _columnIndexOfSegmentId: Int = getColumnIndex(statement, "segment_id")
    val _columnIndexOfSegmentIdOld: Int = getColumnIndex(statement, "segment_id_old")
    val _columnIndexOfShelfId: Int = getColumnIndex(statement, "shelf_id")
    val _columnIndexOfShelfIdOld: Int = getColumnIndex(statement, "shelf_id_old")
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfItemId: Int = getColumnIndex(statement, "itemId")
    val _columnIndexOfItemPlu: Int = getColumnIndex(statement, "itemPlu")
    val _columnIndexOfNumber: Int = getColumnIndex(statement, "number")
    val _columnIndexOfNumberOld: Int = getColumnIndex(statement, "number_old")
    val _columnIndexOfActualNumber: Int = getColumnIndex(statement, "actual_number")
    val _columnIndexOfState: Int = getColumnIndex(statement, "state")
    val _columnIndexOfMerchGroupCode: Int = getColumnIndex(statement, "merch_group_code")
    val _columnIndexOfMerchGroupCodeOld: Int = getColumnIndex(statement, "merch_group_code_old")
    val _columnIndexOfFaceWidth: Int = getColumnIndex(statement, "face_width")
    val _columnIndexOfFaceWidthOld: Int = getColumnIndex(statement, "face_width_old")
    val _columnIndexOfFaceHeight: Int = getColumnIndex(statement, "face_height")
    val _columnIndexOfFaceHeightOld: Int = getColumnIndex(statement, "face_height_old")
    val _columnIndexOfFaceDepth: Int = getColumnIndex(statement, "face_depth")
    val _columnIndexOfItemCount: Int = getColumnIndex(statement, "item_count")
    val _columnIndexOfItemCountOld: Int = getColumnIndex(statement, "item_count_old")
    val _columnIndexOfDisplayStyle: Int = getColumnIndex(statement, "display_style")
    val _columnIndexOfDisplayStyleOld: Int = getColumnIndex(statement, "display_style_old")
    val _columnIndexOfParentCompositeId: Int = getColumnIndex(statement, "parent_composite_id")
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'taskId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpTaskId = statement.getText(_columnIndexOfTaskId)
    }
    val _tmpPlanogramId: Int
    if (_columnIndexOfPlanogramId == -1) {
      _tmpPlanogramId = 0
    } else {
      _tmpPlanogramId = statement.getLong(_columnIndexOfPlanogramId).toInt()
    }
    val _tmpSegmentId: Int
    if (_columnIndexOfSegmentId == -1) {
      _tmpSegmentId = 0
    } else {
      _tmpSegmentId = statement.getLong(_columnIndexOfSegmentId).toInt()
    }
    val _tmpSegmentIdOld: Int?
    if (_columnIndexOfSegmentIdOld == -1) {
      _tmpSegmentIdOld = null
    } else {
      if (statement.isNull(_columnIndexOfSegmentIdOld)) {
        _tmpSegmentIdOld = null
      } else {
        _tmpSegmentIdOld = statement.getLong(_columnIndexOfSegmentIdOld).toInt()
      }
    }
    val _tmpShelfId: Int
    if (_columnIndexOfShelfId == -1) {
      _tmpShelfId = 0
    } else {
      _tmpShelfId = statement.getLong(_columnIndexOfShelfId).toInt()
    }
    val _tmpShelfIdOld: Int?
    if (_columnIndexOfShelfIdOld == -1) {
      _tmpShelfIdOld = null
    } else {
      if (statement.isNull(_columnIndexOfShelfIdOld)) {
        _tmpShelfIdOld = null
      } else {
        _tmpShelfIdOld = statement.getLong(_columnIndexOfShelfIdOld).toInt()
      }
    }
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpItemId: String
    if (_columnIndexOfItemId == -1) {
      error("Missing column 'itemId' for a NON-NULL value, column not found in result.")
    } else {
      _tmpItemId = statement.getText(_columnIndexOfItemId)
    }
    val _tmpItemPlu: String
    if (_columnIndexOfItemPlu == -1) {
      error("Missing column 'itemPlu' for a NON-NULL value, column not found in result.")
    } else {
      _tmpItemPlu = statement.getText(_columnIndexOfItemPlu)
    }
    val _tmpNumber: Int
    if (_columnIndexOfNumber == -1) {
      _tmpNumber = 0
    } else {
      _tmpNumber = statement.getLong(_columnIndexOfNumber).toInt()
    }
    val _tmpNumberOld: Int?
    if (_columnIndexOfNumberOld == -1) {
      _tmpNumberOld = null
    } else {
      if (statement.isNull(_columnIndexOfNumberOld)) {
        _tmpNumberOld = null
      } else {
        _tmpNumberOld = statement.getLong(_columnIndexOfNumberOld).toInt()
      }
    }
    val _tmpActualNumber: Int
    if (_columnIndexOfActualNumber == -1) {
      _tmpActualNumber = 0
    } else {
      _tmpActualNumber = statement.getLong(_columnIndexOfActualNumber).toInt()
    }
    val _tmpState: Int
    if (_columnIndexOfState == -1) {
      _tmpState = 0
    } else {
      _tmpState = statement.getLong(_columnIndexOfState).toInt()
    }
    val _tmpMerchGroupCode: String?
    if (_columnIndexOfMerchGroupCode == -1) {
      _tmpMerchGroupCode = null
    } else {
      if (statement.isNull(_columnIndexOfMerchGroupCode)) {
        _tmpMerchGroupCode = null
      } else {
        _tmpMerchGroupCode = statement.getText(_columnIndexOfMerchGroupCode)
      }
    }
    val _tmpMerchGroupCodeOld: String?
    if (_columnIndexOfMerchGroupCodeOld == -1) {
      _tmpMerchGroupCodeOld = null
    } else {
      if (statement.isNull(_columnIndexOfMerchGroupCodeOld)) {
        _tmpMerchGroupCodeOld = null
      } else {
        _tmpMerchGroupCodeOld = statement.getText(_columnIndexOfMerchGroupCodeOld)
      }
    }
    val _tmpFaceWidth: Int?
    if (_columnIndexOfFaceWidth == -1) {
      _tmpFaceWidth = null
    } else {
      if (statement.isNull(_columnIndexOfFaceWidth)) {
        _tmpFaceWidth = null
      } else {
        _tmpFaceWidth = statement.getLong(_columnIndexOfFaceWidth).toInt()
      }
    }
    val _tmpFaceWidthOld: Int?
    if (_columnIndexOfFaceWidthOld == -1) {
      _tmpFaceWidthOld = null
    } else {
      if (statement.isNull(_columnIndexOfFaceWidthOld)) {
        _tmpFaceWidthOld = null
      } else {
        _tmpFaceWidthOld = statement.getLong(_columnIndexOfFaceWidthOld).toInt()
      }
    }
    val _tmpFaceHeight: Int?
    if (_columnIndexOfFaceHeight == -1) {
      _tmpFaceHeight = null
    } else {
      if (statement.isNull(_columnIndexOfFaceHeight)) {
        _tmpFaceHeight = null
      } else {
        _tmpFaceHeight = statement.getLong(_columnIndexOfFaceHeight).toInt()
      }
    }
    val _tmpFaceHeightOld: Int?
    if (_columnIndexOfFaceHeightOld == -1) {
      _tmpFaceHeightOld = null
    } else {
      if (statement.isNull(_columnIndexOfFaceHeightOld)) {
        _tmpFaceHeightOld = null
      } else {
        _tmpFaceHeightOld = statement.getLong(_columnIndexOfFaceHeightOld).toInt()
      }
    }
    val _tmpFaceDepth: Int?
    if (_columnIndexOfFaceDepth == -1) {
      _tmpFaceDepth = null
    } else {
      if (statement.isNull(_columnIndexOfFaceDepth)) {
        _tmpFaceDepth = null
      } else {
        _tmpFaceDepth = statement.getLong(_columnIndexOfFaceDepth).toInt()
      }
    }
    val _tmpItemCount: Int?
    if (_columnIndexOfItemCount == -1) {
      _tmpItemCount = null
    } else {
      if (statement.isNull(_columnIndexOfItemCount)) {
        _tmpItemCount = null
      } else {
        _tmpItemCount = statement.getLong(_columnIndexOfItemCount).toInt()
      }
    }
    val _tmpItemCountOld: Int?
    if (_columnIndexOfItemCountOld == -1) {
      _tmpItemCountOld = null
    } else {
      if (statement.isNull(_columnIndexOfItemCountOld)) {
        _tmpItemCountOld = null
      } else {
        _tmpItemCountOld = statement.getLong(_columnIndexOfItemCountOld).toInt()
      }
    }
    val _tmpDisplayStyle: String?
    if (_columnIndexOfDisplayStyle == -1) {
      _tmpDisplayStyle = null
    } else {
      if (statement.isNull(_columnIndexOfDisplayStyle)) {
        _tmpDisplayStyle = null
      } else {
        _tmpDisplayStyle = statement.getText(_columnIndexOfDisplayStyle)
      }
    }
    val _tmpDisplayStyleOld: String?
    if (_columnIndexOfDisplayStyleOld == -1) {
      _tmpDisplayStyleOld = null
    } else {
      if (statement.isNull(_columnIndexOfDisplayStyleOld)) {
        _tmpDisplayStyleOld = null
      } else {
        _tmpDisplayStyleOld = statement.getText(_columnIndexOfDisplayStyleOld)
      }
    }
    val _tmpParentCompositeId: String?
    if (_columnIndexOfParentCompositeId == -1) {
      _tmpParentCompositeId = null
    } else {
      if (statement.isNull(_columnIndexOfParentCompositeId)) {
        _tmpParentCompositeId = null
      } else {
        _tmpParentCompositeId = statement.getText(_columnIndexOfParentCompositeId)
      }
    }
    _entity = PlanogramTaskPlanogramPositionEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpSegmentIdOld,_tmpShelfId,_tmpShelfIdOld,_tmpId,_tmpItemId,_tmpItemPlu,_tmpNumber,_tmpNumberOld,_tmpActualNumber,_tmpState,_tmpMerchGroupCode,_tmpMerchGroupCodeOld,_tmpFaceWidth,_tmpFaceWidthOld,_tmpFaceHeight,_tmpFaceHeightOld,_tmpFaceDepth,_tmpItemCount,_tmpItemCountOld,_tmpDisplayStyle,_tmpDisplayStyleOld,_tmpParentCompositeId)
    return _entity
  }

  private fun __fetchRelationshipplanogramTaskPlanogramPositionAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramTaskPlanogramPositionEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramPositionAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `taskId`,`planogramId`,`segment_id`,`segment_id_old`,`shelf_id`,`shelf_id_old`,`id`,`itemId`,`itemPlu`,`number`,`number_old`,`actual_number`,`state`,`merch_group_code`,`merch_group_code_old`,`face_width`,`face_width_old`,`face_height`,`face_height_old`,`face_depth`,`item_count`,`item_count_old`,`display_style`,`display_style_old`,`parent_composite_id` FROM `task_planogram_positions_table` WHERE `parent_composite_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_composite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String?
        if (_stmt.isNull(_itemKeyIndex)) {
          _tmpKey = null
        } else {
          _tmpKey = _stmt.getText(_itemKeyIndex)
        }
        if (_tmpKey != null) {
          val _tmpRelation: MutableList<PlanogramTaskPlanogramPositionEntity>? = _map.get(_tmpKey)
          if (_tmpRelation != null) {
            val _item_1: PlanogramTaskPlanogramPositionEntity
            _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_stmt)
            _tmpRelation.add(_item_1)
          }
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshipplanogramTaskPlanogramShelfAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramTaskPlanogramShelfWithPositions>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramShelfAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`segment_id`,`id`,`composite_id`,`parent_composite_id` FROM `planogram_task_planogram_shelf` WHERE `parent_composite_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_composite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "task_id")
      val _columnIndexOfPlanogramId: Int = getColumnIndex(_stmt, "planogram_id")
      val _columnIndexOfSegmentId: Int = getColumnIndex(_stmt, "segment_id")
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfCompositeId: Int = getColumnIndex(_stmt, "composite_id")
      val _columnIndexOfParentCompositeId: Int = getColumnIndex(_stmt, "parent_composite_id")
      val _collectionPositions: ArrayMap<String, MutableList<PlanogramTaskPlanogramPositionEntity>> = ArrayMap<String, MutableList<PlanogramTaskPlanogramPositionEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCompositeId)
        if (!_collectionPositions.containsKey(_tmpKey)) {
          _collectionPositions.put(_tmpKey, mutableListOf())
        }
      }
      _stmt.reset()
      __fetchRelationshipplanogramTaskPlanogramPositionAsruX5DalnetraAuraCommonDatabaseEntitiesPlanogramTaskPlanogramPositionEntity(_connection, _collectionPositions)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskPlanogramShelfWithPositions>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskPlanogramShelfWithPositions
          val _tmpEntity: PlanogramTaskPlanogramShelfEntity
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpPlanogramId: Int
          if (_columnIndexOfPlanogramId == -1) {
            _tmpPlanogramId = 0
          } else {
            _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          }
          val _tmpSegmentId: Int
          if (_columnIndexOfSegmentId == -1) {
            _tmpSegmentId = 0
          } else {
            _tmpSegmentId = _stmt.getLong(_columnIndexOfSegmentId).toInt()
          }
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCompositeId: String
          if (_columnIndexOfCompositeId == -1) {
            error("Missing column 'composite_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          }
          val _tmpParentCompositeId: String
          if (_columnIndexOfParentCompositeId == -1) {
            error("Missing column 'parent_composite_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          }
          _tmpEntity = PlanogramTaskPlanogramShelfEntity(_tmpTaskId,_tmpPlanogramId,_tmpSegmentId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpPositionsCollection: MutableList<PlanogramTaskPlanogramPositionEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpPositionsCollection = _collectionPositions.getValue(_tmpKey_2)
          _item_1 = PlanogramTaskPlanogramShelfWithPositions(_tmpEntity,_tmpPositionsCollection)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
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

  private fun __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `task_id`,`planogram_id`,`id`,`composite_id`,`parent_composite_id` FROM `planogram_task_planogram_segment` WHERE `parent_composite_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "parent_composite_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "task_id")
      val _columnIndexOfPlanogramId: Int = getColumnIndex(_stmt, "planogram_id")
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfCompositeId: Int = getColumnIndex(_stmt, "composite_id")
      val _columnIndexOfParentCompositeId: Int = getColumnIndex(_stmt, "parent_composite_id")
      val _collectionShelves: ArrayMap<String, MutableList<PlanogramTaskPlanogramShelfWithPositions>> = ArrayMap<String, MutableList<PlanogramTaskPlanogramShelfWithPositions>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCompositeId)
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
      __fetchRelationshipplanogramTaskPlanogramShelfAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramShelfWithPositions(_connection, _collectionShelves)
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: PlanogramTaskSegmentWithShelvesAndAttachments
          val _tmpEntity: PlanogramTaskPlanogramSegmentEntity
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpPlanogramId: Int
          if (_columnIndexOfPlanogramId == -1) {
            _tmpPlanogramId = 0
          } else {
            _tmpPlanogramId = _stmt.getLong(_columnIndexOfPlanogramId).toInt()
          }
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCompositeId: String
          if (_columnIndexOfCompositeId == -1) {
            error("Missing column 'composite_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          }
          val _tmpParentCompositeId: String
          if (_columnIndexOfParentCompositeId == -1) {
            error("Missing column 'parent_composite_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpParentCompositeId = _stmt.getText(_columnIndexOfParentCompositeId)
          }
          _tmpEntity = PlanogramTaskPlanogramSegmentEntity(_tmpTaskId,_tmpPlanogramId,_tmpId,_tmpCompositeId,_tmpParentCompositeId)
          val _tmpShelvesCollection: MutableList<PlanogramTaskPlanogramShelfWithPositions>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpShelvesCollection = _collectionShelves.getValue(_tmpKey_3)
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

  private fun __fetchRelationshipplanogramTaskPlanogramAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection: SQLiteConnection, _map: ArrayMap<String, PlanogramTaskPlanogramWithSegmentsAndAttachments?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipplanogramTaskPlanogramAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskPlanogramWithSegmentsAndAttachments(_connection, _tmpMap)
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
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "task_id")
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
      val _columnIndexOfCompositeId: Int = getColumnIndex(_stmt, "composite_id")
      val _collectionSegments: ArrayMap<String, MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>> = ArrayMap<String, MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>>()
      val _collectionAttachments: ArrayMap<String, MutableList<AttachmentEntity>> = ArrayMap<String, MutableList<AttachmentEntity>>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfCompositeId)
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
      __fetchRelationshipplanogramTaskPlanogramSegmentAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperPlanogramTaskSegmentWithShelvesAndAttachments(_connection, _collectionSegments)
      __fetchRelationshipattachmentAsruX5DalnetraAuraCommonDatabaseEntitiesAttachmentEntity(_connection, _collectionAttachments)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey_2)) {
          val _item_1: PlanogramTaskPlanogramWithSegmentsAndAttachments?
          val _tmpEntity: PlanogramTaskPlanogramEntity
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'task_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          }
          val _tmpId: Int
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpName: String?
          if (_columnIndexOfName == -1) {
            _tmpName = null
          } else {
            if (_stmt.isNull(_columnIndexOfName)) {
              _tmpName = null
            } else {
              _tmpName = _stmt.getText(_columnIndexOfName)
            }
          }
          val _tmpCompositeId: String
          if (_columnIndexOfCompositeId == -1) {
            error("Missing column 'composite_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCompositeId = _stmt.getText(_columnIndexOfCompositeId)
          }
          _tmpEntity = PlanogramTaskPlanogramEntity(_tmpTaskId,_tmpId,_tmpName,_tmpCompositeId)
          val _tmpSegmentsCollection: MutableList<PlanogramTaskSegmentWithShelvesAndAttachments>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfCompositeId)
          _tmpSegmentsCollection = _collectionSegments.getValue(_tmpKey_3)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
