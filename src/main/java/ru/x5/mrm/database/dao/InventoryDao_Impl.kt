package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Double
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InventoryEntity
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.wrapper.InventoryWithPositionsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InventoryDao_Impl(
  __db: RoomDatabase,
) : InventoryDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInventoryEntity: EntityInsertAdapter<InventoryEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryEntity = object : EntityInsertAdapter<InventoryEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inventory` (`id`,`docNumber`,`name`,`typeCode`,`originCode`,`statusCode`,`updated_at`,`positionsCount`,`totalSum`,`createdFromSap`,`origin`,`affordances`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InventoryEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.docNumber)
        statement.bindText(3, entity.name)
        statement.bindText(4, entity.typeCode)
        statement.bindText(5, entity.originCode)
        statement.bindText(6, entity.statusCode)
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(entity.creationDateTime)
        if (_tmp == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmp)
        }
        statement.bindLong(8, entity.positionsCount.toLong())
        statement.bindDouble(9, entity.totalSum)
        val _tmp_1: Int = if (entity.createdFromSap) 1 else 0
        statement.bindLong(10, _tmp_1.toLong())
        val _tmpOrigin: String? = entity.origin
        if (_tmpOrigin == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpOrigin)
        }
        val _tmpAffordances: List<String>? = entity.affordances
        val _tmp_2: String?
        if (_tmpAffordances == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = __listStringTypeConverter.toString(_tmpAffordances)
        }
        if (_tmp_2 == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmp_2)
        }
      }
    }
  }

  public override suspend fun insert(entities: List<InventoryEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryEntity.insert(_connection, entities)
  }

  public override suspend fun insertOrUpdate(entity: InventoryEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryEntity.insert(_connection, entity)
  }

  public override suspend fun refresh(entities: List<InventoryEntity>): Unit = performInTransactionSuspending(__db) {
    super@InventoryDao_Impl.refresh(entities)
  }

  public override fun subscribeOnInventories(): Flow<List<InventoryEntity>?> {
    val _sql: String = "SELECT * FROM inventory WHERE updated_at IS NOT NULL"
    return createFlow(__db, false, arrayOf("inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "typeCode")
        val _columnIndexOfOriginCode: Int = getColumnIndexOrThrow(_stmt, "originCode")
        val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positionsCount")
        val _columnIndexOfTotalSum: Int = getColumnIndexOrThrow(_stmt, "totalSum")
        val _columnIndexOfCreatedFromSap: Int = getColumnIndexOrThrow(_stmt, "createdFromSap")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _result: MutableList<InventoryEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpOriginCode: String
          _tmpOriginCode = _stmt.getText(_columnIndexOfOriginCode)
          val _tmpStatusCode: String
          _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
          val _tmpCreationDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDateTime = _tmp_1
          }
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpTotalSum: Double
          _tmpTotalSum = _stmt.getDouble(_columnIndexOfTotalSum)
          val _tmpCreatedFromSap: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCreatedFromSap).toInt()
          _tmpCreatedFromSap = _tmp_2 != 0
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpAffordances: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAffordances)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          }
          if (_tmp_3 == null) {
            _tmpAffordances = null
          } else {
            _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          }
          _item = InventoryEntity(_tmpId,_tmpDocNumber,_tmpName,_tmpTypeCode,_tmpOriginCode,_tmpStatusCode,_tmpCreationDateTime,_tmpPositionsCount,_tmpTotalSum,_tmpCreatedFromSap,_tmpOrigin,_tmpAffordances)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnInventoryWithPositions(inventoryId: Long): Flow<InventoryWithPositionsWrapper?> {
    val _sql: String = "SELECT * FROM inventory WHERE id = ?"
    return createFlow(__db, true, arrayOf("inventory_positions", "inventory")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, inventoryId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "docNumber")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfTypeCode: Int = getColumnIndexOrThrow(_stmt, "typeCode")
        val _columnIndexOfOriginCode: Int = getColumnIndexOrThrow(_stmt, "originCode")
        val _columnIndexOfStatusCode: Int = getColumnIndexOrThrow(_stmt, "statusCode")
        val _columnIndexOfCreationDateTime: Int = getColumnIndexOrThrow(_stmt, "updated_at")
        val _columnIndexOfPositionsCount: Int = getColumnIndexOrThrow(_stmt, "positionsCount")
        val _columnIndexOfTotalSum: Int = getColumnIndexOrThrow(_stmt, "totalSum")
        val _columnIndexOfCreatedFromSap: Int = getColumnIndexOrThrow(_stmt, "createdFromSap")
        val _columnIndexOfOrigin: Int = getColumnIndexOrThrow(_stmt, "origin")
        val _columnIndexOfAffordances: Int = getColumnIndexOrThrow(_stmt, "affordances")
        val _collectionPositions: LongSparseArray<MutableList<InventoryPositionEntity>> = LongSparseArray<MutableList<InventoryPositionEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionPositions.containsKey(_tmpKey)) {
            _collectionPositions.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipinventoryPositionsAsruX5MrmDatabaseEntitiesInventoryPositionEntity(_connection, _collectionPositions)
        val _result: InventoryWithPositionsWrapper?
        if (_stmt.step()) {
          val _tmpEntity: InventoryEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpTypeCode: String
          _tmpTypeCode = _stmt.getText(_columnIndexOfTypeCode)
          val _tmpOriginCode: String
          _tmpOriginCode = _stmt.getText(_columnIndexOfOriginCode)
          val _tmpStatusCode: String
          _tmpStatusCode = _stmt.getText(_columnIndexOfStatusCode)
          val _tmpCreationDateTime: LocalDateTime
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfCreationDateTime)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfCreationDateTime)
          }
          val _tmp_1: LocalDateTime? = __localDateTimeTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.time.LocalDateTime', but it was NULL.")
          } else {
            _tmpCreationDateTime = _tmp_1
          }
          val _tmpPositionsCount: Int
          _tmpPositionsCount = _stmt.getLong(_columnIndexOfPositionsCount).toInt()
          val _tmpTotalSum: Double
          _tmpTotalSum = _stmt.getDouble(_columnIndexOfTotalSum)
          val _tmpCreatedFromSap: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfCreatedFromSap).toInt()
          _tmpCreatedFromSap = _tmp_2 != 0
          val _tmpOrigin: String?
          if (_stmt.isNull(_columnIndexOfOrigin)) {
            _tmpOrigin = null
          } else {
            _tmpOrigin = _stmt.getText(_columnIndexOfOrigin)
          }
          val _tmpAffordances: List<String>?
          val _tmp_3: String?
          if (_stmt.isNull(_columnIndexOfAffordances)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getText(_columnIndexOfAffordances)
          }
          if (_tmp_3 == null) {
            _tmpAffordances = null
          } else {
            _tmpAffordances = __listStringTypeConverter.fromString(_tmp_3)
          }
          _tmpEntity = InventoryEntity(_tmpId,_tmpDocNumber,_tmpName,_tmpTypeCode,_tmpOriginCode,_tmpStatusCode,_tmpCreationDateTime,_tmpPositionsCount,_tmpTotalSum,_tmpCreatedFromSap,_tmpOrigin,_tmpAffordances)
          val _tmpPositionsCollection: MutableList<InventoryPositionEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpPositionsCollection = checkNotNull(_collectionPositions.get(_tmpKey_1))
          _result = InventoryWithPositionsWrapper(_tmpEntity,_tmpPositionsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeInventoryTable() {
    val _sql: String = "DELETE FROM inventory"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipinventoryPositionsAsruX5MrmDatabaseEntitiesInventoryPositionEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<InventoryPositionEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipinventoryPositionsAsruX5MrmDatabaseEntitiesInventoryPositionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`plu`,`name`,`regularPrice`,`inventory_id`,`unit`,`counted_quantity`,`quantum`,`merchandise_group_id`,`merchandise_group_name`,`item_Ids`,`stock`,`thumbnail`,`fullSize`,`lastChangeForCurrentDevice` FROM `inventory_positions` WHERE `inventory_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "inventory_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlu: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfRegularPrice: Int = 3
      val _columnIndexOfInventoryId: Int = 4
      val _columnIndexOfUnitOfMeasureCode: Int = 5
      val _columnIndexOfCountedQuantity: Int = 6
      val _columnIndexOfQuantum: Int = 7
      val _columnIndexOfMerchandiseGroupId: Int = 8
      val _columnIndexOfMerchandiseGroupName: Int = 9
      val _columnIndexOfItemIds: Int = 10
      val _columnIndexOfStock: Int = 11
      val _columnIndexOfThumbnail: Int = 12
      val _columnIndexOfFullSize: Int = 13
      val _columnIndexOfLastChangeForCurrentDeviceDateTime: Int = 14
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<InventoryPositionEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: InventoryPositionEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpInventoryId: Long
          _tmpInventoryId = _stmt.getLong(_columnIndexOfInventoryId)
          val _tmpUnitOfMeasureCode: String
          _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          val _tmpCountedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfCountedQuantity)) {
            _tmpCountedQuantity = null
          } else {
            _tmpCountedQuantity = _stmt.getDouble(_columnIndexOfCountedQuantity).toFloat()
          }
          val _tmpQuantum: Int?
          if (_stmt.isNull(_columnIndexOfQuantum)) {
            _tmpQuantum = null
          } else {
            _tmpQuantum = _stmt.getLong(_columnIndexOfQuantum).toInt()
          }
          val _tmpMerchandiseGroupId: String?
          if (_stmt.isNull(_columnIndexOfMerchandiseGroupId)) {
            _tmpMerchandiseGroupId = null
          } else {
            _tmpMerchandiseGroupId = _stmt.getText(_columnIndexOfMerchandiseGroupId)
          }
          val _tmpMerchandiseGroupName: String?
          if (_stmt.isNull(_columnIndexOfMerchandiseGroupName)) {
            _tmpMerchandiseGroupName = null
          } else {
            _tmpMerchandiseGroupName = _stmt.getText(_columnIndexOfMerchandiseGroupName)
          }
          val _tmpItemIds: List<String>
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfItemIds)
          _tmpItemIds = __listStringTypeConverter.fromString(_tmp)
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSize: String?
          if (_stmt.isNull(_columnIndexOfFullSize)) {
            _tmpFullSize = null
          } else {
            _tmpFullSize = _stmt.getText(_columnIndexOfFullSize)
          }
          val _tmpLastChangeForCurrentDeviceDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfLastChangeForCurrentDeviceDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeForCurrentDeviceDateTime)
          }
          _tmpLastChangeForCurrentDeviceDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          _item_1 = InventoryPositionEntity(_tmpId,_tmpPlu,_tmpName,_tmpRegularPrice,_tmpInventoryId,_tmpUnitOfMeasureCode,_tmpCountedQuantity,_tmpQuantum,_tmpMerchandiseGroupId,_tmpMerchandiseGroupName,_tmpItemIds,_tmpStock,_tmpThumbnail,_tmpFullSize,_tmpLastChangeForCurrentDeviceDateTime)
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
