package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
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
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.WriteOffItemEntity
import ru.x5.mrm.database.entities.WriteOffItemStackEntity
import ru.x5.mrm.database.entities.wrapper.WriteOffItemWithStacks

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class WriteOffItemDao_Impl(
  __db: RoomDatabase,
) : WriteOffItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfWriteOffItemEntity: EntityInsertAdapter<WriteOffItemEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __insertAdapterOfWriteOffItemStackEntity: EntityInsertAdapter<WriteOffItemStackEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfWriteOffItemEntity = object : EntityInsertAdapter<WriteOffItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `write_off_item` (`id`,`plu`,`photo`,`mini_photo`,`full_size_photo`,`name`,`category`,`merch_group_code`,`status`,`stock`,`updated_at`,`created_at`,`unit`,`defect`,`reason_code`,`reason_description`,`days_to_markdown`,`shelf_life_days`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WriteOffItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        val _tmpPhoto: String? = entity.photo
        if (_tmpPhoto == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpPhoto)
        }
        val _tmpMiniPhoto: String? = entity.miniPhoto
        if (_tmpMiniPhoto == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpMiniPhoto)
        }
        val _tmpFullSizePhoto: String? = entity.fullSizePhoto
        if (_tmpFullSizePhoto == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpFullSizePhoto)
        }
        statement.bindText(6, entity.name)
        statement.bindLong(7, entity.category.toLong())
        val _tmpMerchGroupCode: String? = entity.merchGroupCode
        if (_tmpMerchGroupCode == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMerchGroupCode)
        }
        val _tmpStatus: Int? = entity.status
        if (_tmpStatus == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpStatus.toLong())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpStock.toDouble())
        }
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.updatedAt)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindLong(11, _tmp)
        }
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(entity.createdAt)
        if (_tmp_1 == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp_1)
        }
        statement.bindText(13, entity.unit)
        val _tmpDefect: String? = entity.defect
        if (_tmpDefect == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpDefect)
        }
        val _tmpReasonCode: String? = entity.reasonCode
        if (_tmpReasonCode == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpReasonCode)
        }
        val _tmpReasonDescription: String? = entity.reasonDescription
        if (_tmpReasonDescription == null) {
          statement.bindNull(16)
        } else {
          statement.bindText(16, _tmpReasonDescription)
        }
        statement.bindLong(17, entity.daysToMarkdown.toLong())
        val _tmpShelfLifeInDays: Int? = entity.shelfLifeInDays
        if (_tmpShelfLifeInDays == null) {
          statement.bindNull(18)
        } else {
          statement.bindLong(18, _tmpShelfLifeInDays.toLong())
        }
      }
    }
    this.__insertAdapterOfWriteOffItemStackEntity = object : EntityInsertAdapter<WriteOffItemStackEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `write_off_item_stack` (`id`,`plu`,`productId`,`date_expire`,`quantity`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: WriteOffItemStackEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.productId)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.dateExpire)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        statement.bindDouble(5, entity.quantity.toDouble())
      }
    }
  }

  public override suspend fun insertItemsSuspend(items: List<WriteOffItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWriteOffItemEntity.insert(_connection, items)
  }

  public override suspend fun insertItemStacksSuspend(stacks: List<WriteOffItemStackEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWriteOffItemStackEntity.insert(_connection, stacks)
  }

  public override suspend fun updateItem(itemEntity: WriteOffItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfWriteOffItemEntity.insert(_connection, itemEntity)
  }

  public override suspend fun insertItemsWithStacksSuspend(entities: List<WriteOffItemWithStacks>): Unit = performInTransactionSuspending(__db) {
    super@WriteOffItemDao_Impl.insertItemsWithStacksSuspend(entities)
  }

  public override suspend fun nukeWholeWriteOff(): Unit = performInTransactionSuspending(__db) {
    super@WriteOffItemDao_Impl.nukeWholeWriteOff()
  }

  public override suspend fun nukeWriteOffItemWithStacks(itemId: String): Unit = performInTransactionSuspending(__db) {
    super@WriteOffItemDao_Impl.nukeWriteOffItemWithStacks(itemId)
  }

  public override suspend fun nukeWriteOffItemsWithStacks(itemIds: List<String>): Unit = performInTransactionSuspending(__db) {
    super@WriteOffItemDao_Impl.nukeWriteOffItemsWithStacks(itemIds)
  }

  public override fun subscribeOnItemWithStacksByPlu(plu: String): Flow<WriteOffItemWithStacks?> {
    val _sql: String = "SELECT * FROM writeoff_item NATURAL JOIN write_off_item_stack WHERE writeoff_item.plu = ? LIMIT 1"
    return createFlow(__db, false, arrayOf("writeoff_item", "write_off_item_stack")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, plu)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnItemsWithStacks(): Flow<List<WriteOffItemWithStacks>> {
    val _sql: String = "SELECT * FROM writeoff_item NATURAL JOIN write_off_item_stack"
    return createFlow(__db, true, arrayOf("writeoff_item", "write_off_item_stack")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getItemByPlu(plu: String): WriteOffItemEntity? {
    val _sql: String = "SELECT * FROM writeoff_item WHERE plu = ? LIMIT 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, plu)
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setStatus(plu: String, statusId: Int) {
    val _sql: String = "UPDATE writeoff_item SET status_id = ? WHERE plu = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, statusId.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, plu)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun setChosenReason(plu: String, chosenReasonCode: String) {
    val _sql: String = "UPDATE writeoff_item SET chosen_reason_code = ? WHERE plu = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, chosenReasonCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, plu)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemStackTable() {
    val _sql: String = "DELETE FROM write_off_item_stack"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemTable() {
    val _sql: String = "DELETE FROM writeoff_item"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemStacksByItemIds(itemIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM write_off_item_stack WHERE item_item_id IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in itemIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemStacksByItemId(itemId: String) {
    val _sql: String = "DELETE FROM write_off_item_stack WHERE item_item_id = ?"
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

  public override suspend fun nukeWriteOffItemByItemId(itemIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM writeoff_item WHERE item_id IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in itemIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemStacksByStackIds(itemStackIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM write_off_item_stack WHERE item_stack_id IN (")
    val _inputSize: Int = itemStackIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in itemStackIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeWriteOffItemsByItemIds(itemIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM writeoff_item WHERE item_id IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in itemIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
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
