package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.performBlocking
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
import ru.x5.mrm.database.converter.PromotionConverter
import ru.x5.mrm.database.converter.model.PromotionData
import ru.x5.mrm.database.entities.COTaskEntity
import ru.x5.mrm.database.entities.COTaskItemEntity
import ru.x5.mrm.database.entities.wrapper.CoTaskWithAttachments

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
  init {
    this.__db = __db
    this.__insertAdapterOfCOTaskEntity = object : EntityInsertAdapter<COTaskEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `co_task` (`id`,`name`,`type_code`,`type_name`,`type_description`,`created_at`,`updated_at`,`deadline`,`priority`,`short_description`,`full_description`,`state`,`creator`,`department`,`instruction`,`is_attachment_required`,`attachments_min_count`,`is_commentary_required`,`is_positional_commentary_required`,`is_scan_required`,`assigned_to`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `co_task_item` (`id`,`task_id`,`plu`,`name`,`category`,`photo_thumbnail`,`photo_full_size`,`selling_price`,`stock`,`unit`,`manual_task_state`,`group_code`,`regular_price`,`promotion`,`child_card_price`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
    return createFlow(__db, true, arrayOf("cotask")) { _connection ->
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

  public override fun getTaskItems(taskId: String): List<COTaskItemEntity> {
    val _sql: String = "SELECT * FROM cotask_items where task_id = ?"
    return performBlocking(__db, true, false) { _connection ->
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

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
