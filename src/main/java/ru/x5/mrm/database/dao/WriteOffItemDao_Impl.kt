package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `writeoff_item` (`item_id`,`plu`,`photo`,`mini_photo`,`full_size_photo`,`name`,`category`,`merch_group_code`,`status_id`,`stock`,`updated_at`,`created_at`,`unit`,`defect`,`chosen_reason_code`,`reason_description`,`days_to_markdown`,`shelf_life_days`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `write_off_item_stack` (`item_stack_id`,`plu`,`item_item_id`,`date_expire`,`quantity`) VALUES (?,?,?,?,?)"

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
    return createFlow(__db, true, arrayOf("write_off_item_stack", "writeoff_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, plu)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfMiniPhoto: Int = getColumnIndexOrThrow(_stmt, "mini_photo")
        val _columnIndexOfFullSizePhoto: Int = getColumnIndexOrThrow(_stmt, "full_size_photo")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfDefect: Int = getColumnIndexOrThrow(_stmt, "defect")
        val _columnIndexOfReasonCode: Int = getColumnIndexOrThrow(_stmt, "chosen_reason_code")
        val _columnIndexOfReasonDescription: Int = getColumnIndexOrThrow(_stmt, "reason_description")
        val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
        val _columnIndexOfShelfLifeInDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
        val _collectionStacks: ArrayMap<String, MutableList<WriteOffItemStackEntity>> = ArrayMap<String, MutableList<WriteOffItemStackEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionStacks.containsKey(_tmpKey)) {
            _collectionStacks.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipwriteOffItemStackAsruX5MrmDatabaseEntitiesWriteOffItemStackEntity(_connection, _collectionStacks)
        val _result: WriteOffItemWithStacks?
        if (_stmt.step()) {
          val _tmpItem: WriteOffItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpMiniPhoto: String?
          if (_stmt.isNull(_columnIndexOfMiniPhoto)) {
            _tmpMiniPhoto = null
          } else {
            _tmpMiniPhoto = _stmt.getText(_columnIndexOfMiniPhoto)
          }
          val _tmpFullSizePhoto: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhoto)) {
            _tmpFullSizePhoto = null
          } else {
            _tmpFullSizePhoto = _stmt.getText(_columnIndexOfFullSizePhoto)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpDefect: String?
          if (_stmt.isNull(_columnIndexOfDefect)) {
            _tmpDefect = null
          } else {
            _tmpDefect = _stmt.getText(_columnIndexOfDefect)
          }
          val _tmpReasonCode: String?
          if (_stmt.isNull(_columnIndexOfReasonCode)) {
            _tmpReasonCode = null
          } else {
            _tmpReasonCode = _stmt.getText(_columnIndexOfReasonCode)
          }
          val _tmpReasonDescription: String?
          if (_stmt.isNull(_columnIndexOfReasonDescription)) {
            _tmpReasonDescription = null
          } else {
            _tmpReasonDescription = _stmt.getText(_columnIndexOfReasonDescription)
          }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpShelfLifeInDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeInDays)) {
            _tmpShelfLifeInDays = null
          } else {
            _tmpShelfLifeInDays = _stmt.getLong(_columnIndexOfShelfLifeInDays).toInt()
          }
          _tmpItem = WriteOffItemEntity(_tmpId,_tmpPlu,_tmpPhoto,_tmpMiniPhoto,_tmpFullSizePhoto,_tmpName,_tmpCategory,_tmpMerchGroupCode,_tmpStatus,_tmpStock,_tmpUpdatedAt,_tmpCreatedAt,_tmpUnit,_tmpDefect,_tmpReasonCode,_tmpReasonDescription,_tmpDaysToMarkdown,_tmpShelfLifeInDays)
          val _tmpStacksCollection: MutableList<WriteOffItemStackEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpStacksCollection = _collectionStacks.getValue(_tmpKey_1)
          _result = WriteOffItemWithStacks(_tmpItem,_tmpStacksCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnItemsWithStacks(): Flow<List<WriteOffItemWithStacks>> {
    val _sql: String = "SELECT DISTINCT writeoff_item.* FROM writeoff_item NATURAL JOIN write_off_item_stack"
    return createFlow(__db, true, arrayOf("write_off_item_stack", "writeoff_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfMiniPhoto: Int = getColumnIndexOrThrow(_stmt, "mini_photo")
        val _columnIndexOfFullSizePhoto: Int = getColumnIndexOrThrow(_stmt, "full_size_photo")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfDefect: Int = getColumnIndexOrThrow(_stmt, "defect")
        val _columnIndexOfReasonCode: Int = getColumnIndexOrThrow(_stmt, "chosen_reason_code")
        val _columnIndexOfReasonDescription: Int = getColumnIndexOrThrow(_stmt, "reason_description")
        val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
        val _columnIndexOfShelfLifeInDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
        val _collectionStacks: ArrayMap<String, MutableList<WriteOffItemStackEntity>> = ArrayMap<String, MutableList<WriteOffItemStackEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionStacks.containsKey(_tmpKey)) {
            _collectionStacks.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipwriteOffItemStackAsruX5MrmDatabaseEntitiesWriteOffItemStackEntity(_connection, _collectionStacks)
        val _result: MutableList<WriteOffItemWithStacks> = mutableListOf()
        while (_stmt.step()) {
          val _item: WriteOffItemWithStacks
          val _tmpItem: WriteOffItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpMiniPhoto: String?
          if (_stmt.isNull(_columnIndexOfMiniPhoto)) {
            _tmpMiniPhoto = null
          } else {
            _tmpMiniPhoto = _stmt.getText(_columnIndexOfMiniPhoto)
          }
          val _tmpFullSizePhoto: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhoto)) {
            _tmpFullSizePhoto = null
          } else {
            _tmpFullSizePhoto = _stmt.getText(_columnIndexOfFullSizePhoto)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpDefect: String?
          if (_stmt.isNull(_columnIndexOfDefect)) {
            _tmpDefect = null
          } else {
            _tmpDefect = _stmt.getText(_columnIndexOfDefect)
          }
          val _tmpReasonCode: String?
          if (_stmt.isNull(_columnIndexOfReasonCode)) {
            _tmpReasonCode = null
          } else {
            _tmpReasonCode = _stmt.getText(_columnIndexOfReasonCode)
          }
          val _tmpReasonDescription: String?
          if (_stmt.isNull(_columnIndexOfReasonDescription)) {
            _tmpReasonDescription = null
          } else {
            _tmpReasonDescription = _stmt.getText(_columnIndexOfReasonDescription)
          }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpShelfLifeInDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeInDays)) {
            _tmpShelfLifeInDays = null
          } else {
            _tmpShelfLifeInDays = _stmt.getLong(_columnIndexOfShelfLifeInDays).toInt()
          }
          _tmpItem = WriteOffItemEntity(_tmpId,_tmpPlu,_tmpPhoto,_tmpMiniPhoto,_tmpFullSizePhoto,_tmpName,_tmpCategory,_tmpMerchGroupCode,_tmpStatus,_tmpStock,_tmpUpdatedAt,_tmpCreatedAt,_tmpUnit,_tmpDefect,_tmpReasonCode,_tmpReasonDescription,_tmpDaysToMarkdown,_tmpShelfLifeInDays)
          val _tmpStacksCollection: MutableList<WriteOffItemStackEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpStacksCollection = _collectionStacks.getValue(_tmpKey_1)
          _item = WriteOffItemWithStacks(_tmpItem,_tmpStacksCollection)
          _result.add(_item)
        }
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
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "item_id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfPhoto: Int = getColumnIndexOrThrow(_stmt, "photo")
        val _columnIndexOfMiniPhoto: Int = getColumnIndexOrThrow(_stmt, "mini_photo")
        val _columnIndexOfFullSizePhoto: Int = getColumnIndexOrThrow(_stmt, "full_size_photo")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfMerchGroupCode: Int = getColumnIndexOrThrow(_stmt, "merch_group_code")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status_id")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUpdatedAt: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "created_at")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfDefect: Int = getColumnIndexOrThrow(_stmt, "defect")
        val _columnIndexOfReasonCode: Int = getColumnIndexOrThrow(_stmt, "chosen_reason_code")
        val _columnIndexOfReasonDescription: Int = getColumnIndexOrThrow(_stmt, "reason_description")
        val _columnIndexOfDaysToMarkdown: Int = getColumnIndexOrThrow(_stmt, "days_to_markdown")
        val _columnIndexOfShelfLifeInDays: Int = getColumnIndexOrThrow(_stmt, "shelf_life_days")
        val _result: WriteOffItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpPhoto: String?
          if (_stmt.isNull(_columnIndexOfPhoto)) {
            _tmpPhoto = null
          } else {
            _tmpPhoto = _stmt.getText(_columnIndexOfPhoto)
          }
          val _tmpMiniPhoto: String?
          if (_stmt.isNull(_columnIndexOfMiniPhoto)) {
            _tmpMiniPhoto = null
          } else {
            _tmpMiniPhoto = _stmt.getText(_columnIndexOfMiniPhoto)
          }
          val _tmpFullSizePhoto: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhoto)) {
            _tmpFullSizePhoto = null
          } else {
            _tmpFullSizePhoto = _stmt.getText(_columnIndexOfFullSizePhoto)
          }
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: Int
          _tmpCategory = _stmt.getLong(_columnIndexOfCategory).toInt()
          val _tmpMerchGroupCode: String?
          if (_stmt.isNull(_columnIndexOfMerchGroupCode)) {
            _tmpMerchGroupCode = null
          } else {
            _tmpMerchGroupCode = _stmt.getText(_columnIndexOfMerchGroupCode)
          }
          val _tmpStatus: Int?
          if (_stmt.isNull(_columnIndexOfStatus)) {
            _tmpStatus = null
          } else {
            _tmpStatus = _stmt.getLong(_columnIndexOfStatus).toInt()
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpUpdatedAt: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfUpdatedAt)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfUpdatedAt)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpUpdatedAt = _tmp_1
          }
          val _tmpCreatedAt: LocalDateTime
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfCreatedAt)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfCreatedAt)
          }
          val _tmp_3: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreatedAt = _tmp_3
          }
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpDefect: String?
          if (_stmt.isNull(_columnIndexOfDefect)) {
            _tmpDefect = null
          } else {
            _tmpDefect = _stmt.getText(_columnIndexOfDefect)
          }
          val _tmpReasonCode: String?
          if (_stmt.isNull(_columnIndexOfReasonCode)) {
            _tmpReasonCode = null
          } else {
            _tmpReasonCode = _stmt.getText(_columnIndexOfReasonCode)
          }
          val _tmpReasonDescription: String?
          if (_stmt.isNull(_columnIndexOfReasonDescription)) {
            _tmpReasonDescription = null
          } else {
            _tmpReasonDescription = _stmt.getText(_columnIndexOfReasonDescription)
          }
          val _tmpDaysToMarkdown: Int
          _tmpDaysToMarkdown = _stmt.getLong(_columnIndexOfDaysToMarkdown).toInt()
          val _tmpShelfLifeInDays: Int?
          if (_stmt.isNull(_columnIndexOfShelfLifeInDays)) {
            _tmpShelfLifeInDays = null
          } else {
            _tmpShelfLifeInDays = _stmt.getLong(_columnIndexOfShelfLifeInDays).toInt()
          }
          _result = WriteOffItemEntity(_tmpId,_tmpPlu,_tmpPhoto,_tmpMiniPhoto,_tmpFullSizePhoto,_tmpName,_tmpCategory,_tmpMerchGroupCode,_tmpStatus,_tmpStock,_tmpUpdatedAt,_tmpCreatedAt,_tmpUnit,_tmpDefect,_tmpReasonCode,_tmpReasonDescription,_tmpDaysToMarkdown,_tmpShelfLifeInDays)
        } else {
          _result = null
        }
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

  private fun __fetchRelationshipwriteOffItemStackAsruX5MrmDatabaseEntitiesWriteOffItemStackEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<WriteOffItemStackEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipwriteOffItemStackAsruX5MrmDatabaseEntitiesWriteOffItemStackEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `item_stack_id`,`plu`,`item_item_id`,`date_expire`,`quantity` FROM `write_off_item_stack` WHERE `item_item_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "item_item_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlu: Int = 1
      val _columnIndexOfProductId: Int = 2
      val _columnIndexOfDateExpire: Int = 3
      val _columnIndexOfQuantity: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<WriteOffItemStackEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: WriteOffItemStackEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpProductId: String
          _tmpProductId = _stmt.getText(_columnIndexOfProductId)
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
          val _tmpQuantity: Float
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          _item_1 = WriteOffItemStackEntity(_tmpId,_tmpPlu,_tmpProductId,_tmpDateExpire,_tmpQuantity)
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
