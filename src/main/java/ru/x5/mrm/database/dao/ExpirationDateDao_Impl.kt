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
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EmployeeEntity
import ru.x5.mrm.database.entities.ExpirationDateEntity
import ru.x5.mrm.database.entities.ExpirationDateItemEntity
import ru.x5.mrm.database.entities.ExpirationDateItemStackEntity
import ru.x5.mrm.database.entities.wrapper.ExpirationDateItemWithItemStacksWrapper
import ru.x5.mrm.database.entities.wrapper.ExpirationDateWithItemsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class ExpirationDateDao_Impl(
  __db: RoomDatabase,
) : ExpirationDateDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfExpirationDateEntity: EntityInsertAdapter<ExpirationDateEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfExpirationDateItemEntity:
      EntityInsertAdapter<ExpirationDateItemEntity>

  private val __insertAdapterOfExpirationDateItemStackEntity:
      EntityInsertAdapter<ExpirationDateItemStackEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfExpirationDateEntity = object : EntityInsertAdapter<ExpirationDateEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `expiration_date` (`id`,`name`,`createdAt`,`updatedAt`,`priority`,`deadline`,`short_description`,`full_description`,`state`,`creator`,`assignedTo`,`department_id`,`instruction`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateEntity) {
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
    this.__insertAdapterOfExpirationDateItemEntity = object : EntityInsertAdapter<ExpirationDateItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `expiration_date_item` (`id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`is_markdown_allowed`,`days_to_markdown`,`unit`,`group_code`,`group_id`,`shelf_life_days`,`stock`,`old_price`,`price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.taskItemId)
        statement.bindText(4, entity.plu)
        statement.bindText(5, entity.name)
        statement.bindLong(6, entity.category.toLong())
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
        val _tmpIsCreateMarkdownAllowed: Boolean? = entity.isCreateMarkdownAllowed
        val _tmp: Int? = _tmpIsCreateMarkdownAllowed?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp.toLong())
        }
        statement.bindLong(10, entity.daysToMarkdown.toLong())
        statement.bindText(11, entity.unit)
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpGroupCode)
        }
        val _tmpMerchGroupId: String? = entity.merchGroupId
        if (_tmpMerchGroupId == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpMerchGroupId)
        }
        val _tmpShelfLifeDays: Int? = entity.shelfLifeDays
        if (_tmpShelfLifeDays == null) {
          statement.bindNull(14)
        } else {
          statement.bindLong(14, _tmpShelfLifeDays.toLong())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(15)
        } else {
          statement.bindDouble(15, _tmpStock.toDouble())
        }
        val _tmpOldPrice: Float? = entity.oldPrice
        if (_tmpOldPrice == null) {
          statement.bindNull(16)
        } else {
          statement.bindDouble(16, _tmpOldPrice.toDouble())
        }
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(17)
        } else {
          statement.bindDouble(17, _tmpPrice.toDouble())
        }
      }
    }
    this.__insertAdapterOfExpirationDateItemStackEntity = object : EntityInsertAdapter<ExpirationDateItemStackEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `expiration_date_item_stack` (`id`,`task_id`,`expiration_date_item_id`,`task_item_id`,`date_expire`,`supply_number`,`quantity`,`status_task`,`is_checked`) VALUES (?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ExpirationDateItemStackEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.itemId)
        statement.bindText(4, entity.taskItemId)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.dateExpire)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        val _tmpSupplyNumber: String? = entity.supplyNumber
        if (_tmpSupplyNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpSupplyNumber)
        }
        statement.bindDouble(7, entity.quantity.toDouble())
        statement.bindText(8, entity.statusTask)
        val _tmp_1: Int = if (entity.isChecked) 1 else 0
        statement.bindLong(9, _tmp_1.toLong())
      }
    }
  }

  public override suspend fun insert(entity: ExpirationDateEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateEntity.insert(_connection, entity)
  }

  public override suspend fun insertItems(entities: List<ExpirationDateItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateItemEntity.insert(_connection, entities)
  }

  public override suspend fun insertItemStacks(entities: List<ExpirationDateItemStackEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfExpirationDateItemStackEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdateTask(
    taskEntity: ExpirationDateEntity,
    items: List<ExpirationDateItemEntity>,
    itemStacks: List<ExpirationDateItemStackEntity>,
  ): Unit = performInTransactionSuspending(__db) {
    super@ExpirationDateDao_Impl.addOrUpdateTask(taskEntity, items, itemStacks)
  }

  public override suspend fun updateItemStacks(itemId: String, list: List<ExpirationDateItemStackEntity>): Unit = performInTransactionSuspending(__db) {
    super@ExpirationDateDao_Impl.updateItemStacks(itemId, list)
  }

  public override suspend fun getItemsByTaskId(taskId: String): List<ExpirationDateItemEntity> {
    val _sql: String = "SELECT * FROM expiration_date_item WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfTaskItemId: Int = getColumnIndexOrThrow(_stmt, "task_item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
        val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _columnIndexOfMerchGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _result: MutableList<ExpirationDateItemEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: ExpirationDateItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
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
          val _tmpIsCreateMarkdownAllowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
          }
          _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpMerchGroupId: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupId)) {
            _tmpMerchGroupId = null
          } else {
            _tmpMerchGroupId = _stmt.getText(_columnIndexOfMerchGroupId)
          }
          val _tmpShelfLifeDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
            _tmpShelfLifeDays = null
          } else {
            _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          _item = ExpirationDateItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpIsCreateMarkdownAllowed,_tmpDaysToMarkdown,_tmpUnit,_tmpGroupCode,_tmpMerchGroupId,_tmpShelfLifeDays,_tmpStock,_tmpOldPrice,_tmpPrice)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTaskById(taskId: String): Flow<ExpirationDateWithItemsWrapper> {
    val _sql: String = "SELECT * FROM expiration_date WHERE id = ?"
    return createFlow(__db, true, arrayOf("expiration_date_item_stack", "category", "expiration_date_item", "employee", "expiration_date")) { _connection ->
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
        val _columnIndexOfAssignedTo: Int = getColumnIndexOrThrow(_stmt, "assignedTo")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfInstruction: Int = getColumnIndexOrThrow(_stmt, "instruction")
        val _collectionItems: ArrayMap<String, MutableList<ExpirationDateItemWithItemStacksWrapper>> = ArrayMap<String, MutableList<ExpirationDateItemWithItemStacksWrapper>>()
        val _collectionEmployee: LongSparseArray<EmployeeEntity?> = LongSparseArray<EmployeeEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItems.containsKey(_tmpKey)) {
            _collectionItems.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfAssignedTo)
          _collectionEmployee.put(_tmpKey_1, null)
        }
        _stmt.reset()
        __fetchRelationshipexpirationDateItemAsruX5MrmDatabaseEntitiesWrapperExpirationDateItemWithItemStacksWrapper(_connection, _collectionItems)
        __fetchRelationshipemployeeAsruX5MrmDatabaseEntitiesEmployeeEntity(_connection, _collectionEmployee)
        val _result: ExpirationDateWithItemsWrapper
        if (_stmt.step()) {
          val _tmpExpirationDateEntity: ExpirationDateEntity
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
          _tmpExpirationDateEntity = ExpirationDateEntity(_tmpId,_tmpName,_tmpCreatedAt,_tmpUpdatedAt,_tmpPriority,_tmpDeadline,_tmpShortDescription,_tmpFullDescription,_tmpState,_tmpCreator,_tmpAssignedTo,_tmpDepartmentId,_tmpInstruction)
          val _tmpItemsCollection: MutableList<ExpirationDateItemWithItemStacksWrapper>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpItemsCollection = _collectionItems.getValue(_tmpKey_2)
          val _tmpEmployee: EmployeeEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfAssignedTo)
          _tmpEmployee = _collectionEmployee.get(_tmpKey_3)
          if (_tmpEmployee == null) {
            error("Relationship item 'employee' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'assignedTo' and entityColumn named 'employee_id'.")
          }
          _result = ExpirationDateWithItemsWrapper(_tmpExpirationDateEntity,_tmpItemsCollection,_tmpEmployee)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.ExpirationDateWithItemsWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnTaskItem(taskId: String, itemId: String): Flow<ExpirationDateItemWithItemStacksWrapper> {
    val _sql: String = "SELECT * FROM expiration_date_item WHERE task_id = ? AND id = ?"
    return createFlow(__db, true, arrayOf("expiration_date_item_stack", "category", "expiration_date_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        _argIndex = 2
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfTaskItemId: Int = getColumnIndexOrThrow(_stmt, "task_item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfIsCreateMarkdownAllowed: Int = getColumnIndexOrThrow(_stmt, "is_markdown_allowed")
        val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _columnIndexOfMerchGroupId: Int = getColumnIndexOrThrow(_stmt, "group_id")
        val _columnIndexOfShelfLifeDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _collectionItemStacks: ArrayMap<String, MutableList<ExpirationDateItemStackEntity>> = ArrayMap<String, MutableList<ExpirationDateItemStackEntity>>()
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItemStacks.containsKey(_tmpKey)) {
            _collectionItemStacks.put(_tmpKey, mutableListOf())
          }
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategory)
          _collectionCategory.put(_tmpKey_1, null)
        }
        _stmt.reset()
        __fetchRelationshipexpirationDateItemStackAsruX5MrmDatabaseEntitiesExpirationDateItemStackEntity(_connection, _collectionItemStacks)
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: ExpirationDateItemWithItemStacksWrapper
        if (_stmt.step()) {
          val _tmpExpirationDateItemEntity: ExpirationDateItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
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
          val _tmpIsCreateMarkdownAllowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
          }
          _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpMerchGroupId: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupId)) {
            _tmpMerchGroupId = null
          } else {
            _tmpMerchGroupId = _stmt.getText(_columnIndexOfMerchGroupId)
          }
          val _tmpShelfLifeDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
            _tmpShelfLifeDays = null
          } else {
            _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          _tmpExpirationDateItemEntity = ExpirationDateItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpIsCreateMarkdownAllowed,_tmpDaysToMarkdown,_tmpUnit,_tmpGroupCode,_tmpMerchGroupId,_tmpShelfLifeDays,_tmpStock,_tmpOldPrice,_tmpPrice)
          val _tmpItemStacksCollection: MutableList<ExpirationDateItemStackEntity>
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfId)
          _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_2)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_3: Long
          _tmpKey_3 = _stmt.getLong(_columnIndexOfCategory)
          _tmpCategory_1 = _collectionCategory.get(_tmpKey_3)
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          _result = ExpirationDateItemWithItemStacksWrapper(_tmpExpirationDateItemEntity,_tmpItemStacksCollection,_tmpCategory_1)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.ExpirationDateItemWithItemStacksWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeCascadeExpirationDateById(taskId: String) {
    val _sql: String = "DELETE FROM expiration_date WHERE id = ?"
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

  public override suspend fun nukeItemStacksByItemId(itemId: String) {
    val _sql: String = "DELETE FROM expiration_date_item_stack WHERE expiration_date_item_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateTaskState(taskId: String, newState: String) {
    val _sql: String = "UPDATE expiration_date SET state = ? WHERE id = ?"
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

  public override suspend fun updateAssignedTo(taskId: String, assignedTo: Int) {
    val _sql: String = "UPDATE expiration_date SET assignedTo = ?, state = 'InProgress' WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, assignedTo.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, taskId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM expiration_date"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipexpirationDateItemStackAsruX5MrmDatabaseEntitiesExpirationDateItemStackEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ExpirationDateItemStackEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipexpirationDateItemStackAsruX5MrmDatabaseEntitiesExpirationDateItemStackEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`expiration_date_item_id`,`task_item_id`,`date_expire`,`supply_number`,`quantity`,`status_task`,`is_checked` FROM `expiration_date_item_stack` WHERE `expiration_date_item_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "expiration_date_item_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfTaskId: Int = 1
      val _columnIndexOfItemId: Int = 2
      val _columnIndexOfTaskItemId: Int = 3
      val _columnIndexOfDateExpire: Int = 4
      val _columnIndexOfSupplyNumber: Int = 5
      val _columnIndexOfQuantity: Int = 6
      val _columnIndexOfStatusTask: Int = 7
      val _columnIndexOfIsChecked: Int = 8
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ExpirationDateItemStackEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: ExpirationDateItemStackEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpItemId: String
          _tmpItemId = _stmt.getText(_columnIndexOfItemId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
          val _tmpDateExpire: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDateExpire)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDateExpire)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpDateExpire = _tmp_1
          }
          val _tmpSupplyNumber: String?
          if (_stmt.isNull(_columnIndexOfSupplyNumber)) {
            _tmpSupplyNumber = null
          } else {
            _tmpSupplyNumber = _stmt.getText(_columnIndexOfSupplyNumber)
          }
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpStatusTask: String
          _tmpStatusTask = _stmt.getText(_columnIndexOfStatusTask)
          val _tmpIsChecked: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfIsChecked).toInt()
          _tmpIsChecked = _tmp_2 != 0
          _item_1 = ExpirationDateItemStackEntity(_tmpId,_tmpTaskId,_tmpItemId,_tmpTaskItemId,_tmpDateExpire,_tmpSupplyNumber,_tmpQuantity,_tmpStatusTask,_tmpIsChecked)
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

  private fun __fetchRelationshipexpirationDateItemAsruX5MrmDatabaseEntitiesWrapperExpirationDateItemWithItemStacksWrapper(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<ExpirationDateItemWithItemStacksWrapper>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipexpirationDateItemAsruX5MrmDatabaseEntitiesWrapperExpirationDateItemWithItemStacksWrapper(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`task_id`,`task_item_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`is_markdown_allowed`,`days_to_markdown`,`unit`,`group_code`,`group_id`,`shelf_life_days`,`stock`,`old_price`,`price` FROM `expiration_date_item` WHERE `task_id` IN (")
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
      val _columnIndexOfTaskItemId: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfCategory: Int = 5
      val _columnIndexOfPhotoThumbnail: Int = 6
      val _columnIndexOfPhotoFullSize: Int = 7
      val _columnIndexOfIsCreateMarkdownAllowed: Int = 8
      val _columnIndexOfDaysToMarkdown: Int = 9
      val _columnIndexOfUnit: Int = 10
      val _columnIndexOfGroupCode: Int = 11
      val _columnIndexOfMerchGroupId: Int = 12
      val _columnIndexOfShelfLifeDays: Int = 13
      val _columnIndexOfStock: Int = 14
      val _columnIndexOfOldPrice: Int = 15
      val _columnIndexOfPrice: Int = 16
      val _collectionItemStacks: ArrayMap<String, MutableList<ExpirationDateItemStackEntity>> = ArrayMap<String, MutableList<ExpirationDateItemStackEntity>>()
      val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_columnIndexOfId)
        if (!_collectionItemStacks.containsKey(_tmpKey)) {
          _collectionItemStacks.put(_tmpKey, mutableListOf())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(_columnIndexOfCategory)
        _collectionCategory.put(_tmpKey_1, null)
      }
      _stmt.reset()
      __fetchRelationshipexpirationDateItemStackAsruX5MrmDatabaseEntitiesExpirationDateItemStackEntity(_connection, _collectionItemStacks)
      __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
      while (_stmt.step()) {
        val _tmpKey_2: String
        _tmpKey_2 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<ExpirationDateItemWithItemStacksWrapper>? = _map.get(_tmpKey_2)
        if (_tmpRelation != null) {
          val _item_1: ExpirationDateItemWithItemStacksWrapper
          val _tmpExpirationDateItemEntity: ExpirationDateItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpTaskItemId: String
          _tmpTaskItemId = _stmt.getText(_columnIndexOfTaskItemId)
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
          val _tmpIsCreateMarkdownAllowed: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfIsCreateMarkdownAllowed)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfIsCreateMarkdownAllowed).toInt()
          }
          _tmpIsCreateMarkdownAllowed = _tmp?.let { it != 0 }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          val _tmpMerchGroupId: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupId)) {
            _tmpMerchGroupId = null
          } else {
            _tmpMerchGroupId = _stmt.getText(_columnIndexOfMerchGroupId)
          }
          val _tmpShelfLifeDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeDays)) {
            _tmpShelfLifeDays = null
          } else {
            _tmpShelfLifeDays = _stmt.getLong(_columnIndexOfShelfLifeDays).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          _tmpExpirationDateItemEntity = ExpirationDateItemEntity(_tmpId,_tmpTaskId,_tmpTaskItemId,_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpIsCreateMarkdownAllowed,_tmpDaysToMarkdown,_tmpUnit,_tmpGroupCode,_tmpMerchGroupId,_tmpShelfLifeDays,_tmpStock,_tmpOldPrice,_tmpPrice)
          val _tmpItemStacksCollection: MutableList<ExpirationDateItemStackEntity>
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfId)
          _tmpItemStacksCollection = _collectionItemStacks.getValue(_tmpKey_3)
          val _tmpCategory_1: CategoryEntity?
          val _tmpKey_4: Long
          _tmpKey_4 = _stmt.getLong(_columnIndexOfCategory)
          _tmpCategory_1 = _collectionCategory.get(_tmpKey_4)
          if (_tmpCategory_1 == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category' and entityColumn named 'id'.")
          }
          _item_1 = ExpirationDateItemWithItemStacksWrapper(_tmpExpirationDateItemEntity,_tmpItemStacksCollection,_tmpCategory_1)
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
