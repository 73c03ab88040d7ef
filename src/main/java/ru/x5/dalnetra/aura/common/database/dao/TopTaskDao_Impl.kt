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
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.DepartmentEntity
import ru.x5.dalnetra.aura.common.database.entities.EmployeeEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskEntity
import ru.x5.dalnetra.aura.common.database.entities.TopTaskItemEntity
import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TopTaskItemWithCategoryWrapper
import ru.x5.dalnetra.aura.common.database.entities.wrapper.TopTaskWithItemsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TopTaskDao_Impl(
  __db: RoomDatabase,
) : TopTaskDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfTopTaskEntity: EntityInsertAdapter<TopTaskEntity>

  private val __localDateTimeConverter: LocalDateTimeConverter = LocalDateTimeConverter()

  private val __insertAdapterOfTopTaskItemEntity: EntityInsertAdapter<TopTaskItemEntity>

  private val __promotionConverter: PromotionConverter = PromotionConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfTopTaskEntity = object : EntityInsertAdapter<TopTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `top_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`executor_id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TopTaskEntity) {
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
    this.__insertAdapterOfTopTaskItemEntity = object : EntityInsertAdapter<TopTaskItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `top_tasks_item` (`id`,`top_task_id_fk`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`child_card_price`,`promotion`,`product_state`,`price_tag_state`,`group_code`,`is_absent_in_gk`,`on_dto`,`availability_typeset_ui4`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TopTaskItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.plu)
        statement.bindText(4, entity.name)
        statement.bindLong(5, entity.category.toLong())
        val _tmpCategoryCode: String? = entity.categoryCode
        if (_tmpCategoryCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCategoryCode)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpPhotoFullSize)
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
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpSellingPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpRegularPrice.toDouble())
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpChildCardPrice.toDouble())
        }
        val _tmpPromotionData: PromotionData? = entity.promotionData
        val _tmp: String? = __promotionConverter.to(_tmpPromotionData)
        if (_tmp == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmp)
        }
        val _tmpProductState: Int? = entity.productState
        if (_tmpProductState == null) {
          statement.bindNull(15)
        } else {
          statement.bindLong(15, _tmpProductState.toLong())
        }
        val _tmpPriceTagState: Int? = entity.priceTagState
        if (_tmpPriceTagState == null) {
          statement.bindNull(16)
        } else {
          statement.bindLong(16, _tmpPriceTagState.toLong())
        }
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpGroupCode)
        }
        val _tmp_1: Int = if (entity.isAbsentInGk) 1 else 0
        statement.bindLong(18, _tmp_1.toLong())
        val _tmp_2: Int = if (entity.onDTO) 1 else 0
        statement.bindLong(19, _tmp_2.toLong())
        val _tmp_3: Int = if (entity.availabilityTypesetUi4) 1 else 0
        statement.bindLong(20, _tmp_3.toLong())
      }
    }
  }

  public override suspend fun insert(entity: TopTaskEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopTaskEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<TopTaskItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTopTaskItemEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdateTask(taskEntity: TopTaskEntity, items: List<TopTaskItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@TopTaskDao_Impl.addOrUpdateTask(taskEntity, items)
  }

  public override fun subscribeOnTask(taskId: String): Flow<TopTaskWithItemsWrapper?> {
    val _sql: String = "SELECT * from top_task WHERE id=?"
    return createFlow(__db, true, arrayOf("category", "top_tasks_item", "employee", "department", "top_task")) { _connection ->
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
        val _columnIndexOfAssignedTo: Int = getColumnIndex(_stmt, "executor_id")
        val _collectionItems: ArrayMap<String, MutableList<TopTaskItemWithCategoryWrapper>> = ArrayMap<String, MutableList<TopTaskItemWithCategoryWrapper>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionCreator: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        val _collectionDepartment: LongSparseArray<DepartmentEntity?> = LongSparseArray<DepartmentEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey_1, null)
          val _tmpKey_2: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_2 = null
          } else {
            _tmpKey_2 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_2 != null) {
            _collectionCreator.put(_tmpKey_2, null)
          }
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfDepartment)
          _collectionDepartment.put(_tmpKey_3, null)
        }
        _stmt.reset()
        __fetchRelationshiptopTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperTopTaskItemWithCategoryWrapper(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        __fetchRelationshipemployeeAsruX5DalnetraAuraCommonDatabaseEntitiesEmployeeEntity(_connection, _collectionCreator)
        __fetchRelationshipdepartmentAsruX5DalnetraAuraCommonDatabaseEntitiesDepartmentEntity(_connection, _collectionDepartment)
        val _result: TopTaskWithItemsWrapper?
        if (_stmt.step()) {
          val _tmpTask: TopTaskEntity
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
          _tmpTask = TopTaskEntity(_tmpId,_tmpName,_tmpTypeCode,_tmpTypeName,_tmpTypeDescription,_tmpCreatedAt,_tmpUpdatedAt,_tmpDeadline,_tmpPriority,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpDepartment,_tmpInstruction,_tmpAssignedTo)
          val _tmpItemsCollection: MutableList<TopTaskItemWithCategoryWrapper>
          val _tmpKey_4: String
          _tmpKey_4 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_4)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_5: Long
          _tmpKey_5 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_5)
          val _tmpCreator_1: EmployeeEntity?
          val _tmpKey_6: Long?
          if (_stmt.isNull(_columnIndexOfCreator)) {
            _tmpKey_6 = null
          } else {
            _tmpKey_6 = _stmt.getLong(_columnIndexOfCreator)
          }
          if (_tmpKey_6 != null) {
            _tmpCreator_1 = _collectionCreator.get(_tmpKey_6)
          } else {
            _tmpCreator_1 = null
          }
          val _tmpDepartment_1: DepartmentEntity?
          val _tmpKey_7: Long
          _tmpKey_7 = _stmt.getLong(_columnIndexOfDepartment)
          _tmpDepartment_1 = _collectionDepartment.get(_tmpKey_7)
          if (_tmpDepartment_1 == null) {
            error("Relationship item 'department' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'department' and entityColumn named 'department_id'.")
          }
          _result = TopTaskWithItemsWrapper(_tmpTask,_tmpItemsCollection,_tmpEmployee,_tmpCreator_1,_tmpDepartment_1)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun itemsByTaskId(taskId: String): List<TopTaskItemEntity> {
    val _sql: String = "SELECT * FROM top_tasks_item WHERE top_task_id_fk=?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _result: MutableList<TopTaskItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: TopTaskItemEntity
          _item = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesTopTaskItemEntity(_stmt)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE top_task SET state = ? WHERE id=?"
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
    val _sql: String = "UPDATE top_task SET state = ?, executor_id = ? WHERE id=?"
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

  public override suspend fun nukeCascadeTopById(taskId: String) {
    val _sql: String = "DELETE FROM top_task WHERE id=?"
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
    val _sql: String = "DELETE FROM top_task"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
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

  private fun __fetchRelationshiptopTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperTopTaskItemWithCategoryWrapper(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<TopTaskItemWithCategoryWrapper>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiptopTaskItemAsruX5DalnetraAuraCommonDatabaseEntitiesWrapperTopTaskItemWithCategoryWrapper(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`top_task_id_fk`,`plu`,`name`,`category`,`category_code`,`photo_thumbnail`,`photo_full_size`,`stock`,`unit`,`selling_price`,`regular_price`,`child_card_price`,`promotion`,`product_state`,`price_tag_state`,`group_code`,`is_absent_in_gk`,`on_dto`,`availability_typeset_ui4` FROM `top_tasks_item` WHERE `top_task_id_fk` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "top_task_id_fk")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
      val _columnIndexOfTaskId: Int = getColumnIndex(_stmt, "top_task_id_fk")
      val _columnIndexOfPlu: Int = getColumnIndex(_stmt, "plu")
      val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
      val _columnIndexOfCategory: Int = getColumnIndex(_stmt, "category")
      val _columnIndexOfCategoryCode: Int = getColumnIndex(_stmt, "category_code")
      val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(_stmt, "photo_thumbnail")
      val _columnIndexOfPhotoFullSize: Int = getColumnIndex(_stmt, "photo_full_size")
      val _columnIndexOfStock: Int = getColumnIndex(_stmt, "stock")
      val _columnIndexOfUnit: Int = getColumnIndex(_stmt, "unit")
      val _columnIndexOfSellingPrice: Int = getColumnIndex(_stmt, "selling_price")
      val _columnIndexOfRegularPrice: Int = getColumnIndex(_stmt, "regular_price")
      val _columnIndexOfChildCardPrice: Int = getColumnIndex(_stmt, "child_card_price")
      val _columnIndexOfPromotionData: Int = getColumnIndex(_stmt, "promotion")
      val _columnIndexOfProductState: Int = getColumnIndex(_stmt, "product_state")
      val _columnIndexOfPriceTagState: Int = getColumnIndex(_stmt, "price_tag_state")
      val _columnIndexOfGroupCode: Int = getColumnIndex(_stmt, "group_code")
      val _columnIndexOfIsAbsentInGk: Int = getColumnIndex(_stmt, "is_absent_in_gk")
      val _columnIndexOfOnDTO: Int = getColumnIndex(_stmt, "on_dto")
      val _columnIndexOfAvailabilityTypesetUi4: Int = getColumnIndex(_stmt, "availability_typeset_ui4")
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey, null)
      }
      _stmt.reset()
      __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_1: String
        _tmpKey_1 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<TopTaskItemWithCategoryWrapper>? = _map.get(_tmpKey_1)
        if (_tmpRelation != null) {
          val _item_1: TopTaskItemWithCategoryWrapper
          val _tmpItem: TopTaskItemEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpTaskId: String
          if (_columnIndexOfTaskId == -1) {
            error("Missing column 'top_task_id_fk' for a NON-NULL value, column not found in result.")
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
          val _tmpCategoryCode: String?
          if (_columnIndexOfCategoryCode == -1) {
            _tmpCategoryCode = null
          } else {
            if (_stmt.isNull(_columnIndexOfCategoryCode)) {
              _tmpCategoryCode = null
            } else {
              _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
            }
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
          val _tmpProductState: Int?
          if (_columnIndexOfProductState == -1) {
            _tmpProductState = null
          } else {
            if (_stmt.isNull(_columnIndexOfProductState)) {
              _tmpProductState = null
            } else {
              _tmpProductState = _stmt.getLong(_columnIndexOfProductState).toInt()
            }
          }
          val _tmpPriceTagState: Int?
          if (_columnIndexOfPriceTagState == -1) {
            _tmpPriceTagState = null
          } else {
            if (_stmt.isNull(_columnIndexOfPriceTagState)) {
              _tmpPriceTagState = null
            } else {
              _tmpPriceTagState = _stmt.getLong(_columnIndexOfPriceTagState).toInt()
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
          val _tmpIsAbsentInGk: Boolean
          if (_columnIndexOfIsAbsentInGk == -1) {
            _tmpIsAbsentInGk = false
          } else {
            val _tmp_1: Int
            _tmp_1 = _stmt.getLong(_columnIndexOfIsAbsentInGk).toInt()
            _tmpIsAbsentInGk = _tmp_1 != 0
          }
          val _tmpOnDTO: Boolean
          if (_columnIndexOfOnDTO == -1) {
            _tmpOnDTO = false
          } else {
            val _tmp_2: Int
            _tmp_2 = _stmt.getLong(_columnIndexOfOnDTO).toInt()
            _tmpOnDTO = _tmp_2 != 0
          }
          val _tmpAvailabilityTypesetUi4: Boolean
          if (_columnIndexOfAvailabilityTypesetUi4 == -1) {
            _tmpAvailabilityTypesetUi4 = false
          } else {
            val _tmp_3: Int
            _tmp_3 = _stmt.getLong(_columnIndexOfAvailabilityTypesetUi4).toInt()
            _tmpAvailabilityTypesetUi4 = _tmp_3 != 0
          }
          _tmpItem = TopTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpPromotionData,_tmpProductState,_tmpPriceTagState,_tmpGroupCode,_tmpIsAbsentInGk,_tmpOnDTO,_tmpAvailabilityTypesetUi4)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_2: Long
          _tmpKey_2 = _stmt.getLong(_columnIndexOfCategory)
          _tmpCategory_1 = _collectionCategory.get(_tmpKey_2)
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          _item_1 = TopTaskItemWithCategoryWrapper(_tmpItem,_tmpCategory_1)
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesTopTaskItemEntity(statement: SQLiteStatement): TopTaskItemEntity {
    val _entity: TopTaskItemEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfTaskId: Int = getColumnIndex(statement, "top_task_id_fk")
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCategory: Int = getColumnIndex(statement, "category")
    val _columnIndexOfCategoryCode: Int = getColumnIndex(statement, "category_code")
    val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(statement, "photo_thumbnail")
    val _columnIndexOfPhotoFullSize: Int = getColumnIndex(statement, "photo_full_size")
    val _columnIndexOfStock: Int = getColumnIndex(statement, "stock")
    val _columnIndexOfUnit: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfSellingPrice: Int = getColumnIndex(statement, "selling_price")
    val _columnIndexOfRegularPrice: Int = getColumnIndex(statement, "regular_price")
    val _columnIndexOfChildCardPrice: Int = getColumnIndex(statement, "child_card_price")
    val _columnIndexOfPromotionData: Int = getColumnIndex(statement, "promotion")
    val _columnIndexOfProductState: Int = getColumnIndex(statement, "product_state")
    val _columnIndexOfPriceTagState: Int = getColumnIndex(statement, "price_tag_state")
    val _columnIndexOfGroupCode: Int = getColumnIndex(statement, "group_code")
    val _columnIndexOfIsAbsentInGk: Int = getColumnIndex(statement, "is_absent_in_gk")
    val _columnIndexOfOnDTO: Int = getColumnIndex(statement, "on_dto")
    val _columnIndexOfAvailabilityTypesetUi4: Int = getColumnIndex(statement, "availability_typeset_ui4")
    val _tmpId: String
    if (_columnIndexOfId == -1) {
      error("Missing column 'id' for a NON-NULL value, column not found in result.")
    } else {
      _tmpId = statement.getText(_columnIndexOfId)
    }
    val _tmpTaskId: String
    if (_columnIndexOfTaskId == -1) {
      error("Missing column 'top_task_id_fk' for a NON-NULL value, column not found in result.")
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
    val _tmpCategoryCode: String?
    if (_columnIndexOfCategoryCode == -1) {
      _tmpCategoryCode = null
    } else {
      if (statement.isNull(_columnIndexOfCategoryCode)) {
        _tmpCategoryCode = null
      } else {
        _tmpCategoryCode = statement.getText(_columnIndexOfCategoryCode)
      }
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
    val _tmpProductState: Int?
    if (_columnIndexOfProductState == -1) {
      _tmpProductState = null
    } else {
      if (statement.isNull(_columnIndexOfProductState)) {
        _tmpProductState = null
      } else {
        _tmpProductState = statement.getLong(_columnIndexOfProductState).toInt()
      }
    }
    val _tmpPriceTagState: Int?
    if (_columnIndexOfPriceTagState == -1) {
      _tmpPriceTagState = null
    } else {
      if (statement.isNull(_columnIndexOfPriceTagState)) {
        _tmpPriceTagState = null
      } else {
        _tmpPriceTagState = statement.getLong(_columnIndexOfPriceTagState).toInt()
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
    val _tmpIsAbsentInGk: Boolean
    if (_columnIndexOfIsAbsentInGk == -1) {
      _tmpIsAbsentInGk = false
    } else {
      val _tmp_1: Int
      _tmp_1 = statement.getLong(_columnIndexOfIsAbsentInGk).toInt()
      _tmpIsAbsentInGk = _tmp_1 != 0
    }
    val _tmpOnDTO: Boolean
    if (_columnIndexOfOnDTO == -1) {
      _tmpOnDTO = false
    } else {
      val _tmp_2: Int
      _tmp_2 = statement.getLong(_columnIndexOfOnDTO).toInt()
      _tmpOnDTO = _tmp_2 != 0
    }
    val _tmpAvailabilityTypesetUi4: Boolean
    if (_columnIndexOfAvailabilityTypesetUi4 == -1) {
      _tmpAvailabilityTypesetUi4 = false
    } else {
      val _tmp_3: Int
      _tmp_3 = statement.getLong(_columnIndexOfAvailabilityTypesetUi4).toInt()
      _tmpAvailabilityTypesetUi4 = _tmp_3 != 0
    }
    _entity = TopTaskItemEntity(_tmpId,_tmpTaskId,_tmpPlu,_tmpName,_tmpCategory,_tmpCategoryCode,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStock,_tmpUnit,_tmpSellingPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpPromotionData,_tmpProductState,_tmpPriceTagState,_tmpGroupCode,_tmpIsAbsentInGk,_tmpOnDTO,_tmpAvailabilityTypesetUi4)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
