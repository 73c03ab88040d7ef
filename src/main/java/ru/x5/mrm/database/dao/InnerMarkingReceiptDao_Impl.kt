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
import ru.x5.mrm.database.entities.InnerMarkingProductEntity
import ru.x5.mrm.database.entities.InnerMarkingReceiptEntity
import ru.x5.mrm.database.entities.wrapper.InnerMarkingReceiptWithProductsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InnerMarkingReceiptDao_Impl(
  __db: RoomDatabase,
) : InnerMarkingReceiptDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInnerMarkingReceiptEntity:
      EntityInsertAdapter<InnerMarkingReceiptEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInnerMarkingReceiptEntity = object : EntityInsertAdapter<InnerMarkingReceiptEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `inner_marking_receipt` (`id`,`doc_number`,`supplier`,`ttn`,`receive_date`,`position_count`) VALUES (?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InnerMarkingReceiptEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.docNumber)
        val _tmpSupplier: String? = entity.supplier
        if (_tmpSupplier == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpSupplier)
        }
        val _tmpTtn: String? = entity.ttn
        if (_tmpTtn == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpTtn)
        }
        val _tmpDeliveryDate: LocalDateTime? = entity.deliveryDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpDeliveryDate)
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp)
        }
        statement.bindLong(6, entity.positionCount.toLong())
      }
    }
  }

  public override suspend fun insert(entities: List<InnerMarkingReceiptEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInnerMarkingReceiptEntity.insert(_connection, entities)
  }

  public override suspend fun refresh(entities: List<InnerMarkingReceiptEntity>): Unit = performInTransactionSuspending(__db) {
    super@InnerMarkingReceiptDao_Impl.refresh(entities)
  }

  public override fun getAllFlow(): Flow<List<InnerMarkingReceiptEntity>> {
    val _sql: String = "SELECT * FROM inner_marking_receipt ORDER BY receive_date DESC"
    return createFlow(__db, false, arrayOf("inner_marking_receipt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "doc_number")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfTtn: Int = getColumnIndexOrThrow(_stmt, "ttn")
        val _columnIndexOfDeliveryDate: Int = getColumnIndexOrThrow(_stmt, "receive_date")
        val _columnIndexOfPositionCount: Int = getColumnIndexOrThrow(_stmt, "position_count")
        val _result: MutableList<InnerMarkingReceiptEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: InnerMarkingReceiptEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpTtn: String?
          if (_stmt.isNull(_columnIndexOfTtn)) {
            _tmpTtn = null
          } else {
            _tmpTtn = _stmt.getText(_columnIndexOfTtn)
          }
          val _tmpDeliveryDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDate)
          }
          _tmpDeliveryDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpPositionCount: Int
          _tmpPositionCount = _stmt.getLong(_columnIndexOfPositionCount).toInt()
          _item = InnerMarkingReceiptEntity(_tmpId,_tmpDocNumber,_tmpSupplier,_tmpTtn,_tmpDeliveryDate,_tmpPositionCount)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getWithProductsFlow(receiptId: String): Flow<InnerMarkingReceiptWithProductsWrapper?> {
    val _sql: String = "SELECT * FROM inner_marking_receipt WHERE id = ?"
    return createFlow(__db, true, arrayOf("inner_marking_product", "inner_marking_receipt")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, receiptId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDocNumber: Int = getColumnIndexOrThrow(_stmt, "doc_number")
        val _columnIndexOfSupplier: Int = getColumnIndexOrThrow(_stmt, "supplier")
        val _columnIndexOfTtn: Int = getColumnIndexOrThrow(_stmt, "ttn")
        val _columnIndexOfDeliveryDate: Int = getColumnIndexOrThrow(_stmt, "receive_date")
        val _columnIndexOfPositionCount: Int = getColumnIndexOrThrow(_stmt, "position_count")
        val _collectionProducts: ArrayMap<String, MutableList<InnerMarkingProductEntity>> = ArrayMap<String, MutableList<InnerMarkingProductEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionProducts.containsKey(_tmpKey)) {
            _collectionProducts.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipinnerMarkingProductTableAsruX5MrmDatabaseEntitiesInnerMarkingProductEntity(_connection, _collectionProducts)
        val _result: InnerMarkingReceiptWithProductsWrapper?
        if (_stmt.step()) {
          val _tmpEntity: InnerMarkingReceiptEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDocNumber: String
          _tmpDocNumber = _stmt.getText(_columnIndexOfDocNumber)
          val _tmpSupplier: String?
          if (_stmt.isNull(_columnIndexOfSupplier)) {
            _tmpSupplier = null
          } else {
            _tmpSupplier = _stmt.getText(_columnIndexOfSupplier)
          }
          val _tmpTtn: String?
          if (_stmt.isNull(_columnIndexOfTtn)) {
            _tmpTtn = null
          } else {
            _tmpTtn = _stmt.getText(_columnIndexOfTtn)
          }
          val _tmpDeliveryDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfDeliveryDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfDeliveryDate)
          }
          _tmpDeliveryDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpPositionCount: Int
          _tmpPositionCount = _stmt.getLong(_columnIndexOfPositionCount).toInt()
          _tmpEntity = InnerMarkingReceiptEntity(_tmpId,_tmpDocNumber,_tmpSupplier,_tmpTtn,_tmpDeliveryDate,_tmpPositionCount)
          val _tmpProductsCollection: MutableList<InnerMarkingProductEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_1)
          _result = InnerMarkingReceiptWithProductsWrapper(_tmpEntity,_tmpProductsCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll() {
    val _sql: String = "DELETE FROM inner_marking_receipt"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipinnerMarkingProductTableAsruX5MrmDatabaseEntitiesInnerMarkingProductEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<InnerMarkingProductEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshipinnerMarkingProductTableAsruX5MrmDatabaseEntitiesInnerMarkingProductEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`receiptId`,`plu`,`barcode`,`name`,`photo_thumbnail`,`photo_full_size`,`unit`,`required_quantity`,`marked_quantity`,`expiration_date`,`position` FROM `inner_marking_product` WHERE `receiptId` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "receiptId")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfReceiptId: Int = 1
      val _columnIndexOfPlu: Int = 2
      val _columnIndexOfBarcode: Int = 3
      val _columnIndexOfName: Int = 4
      val _columnIndexOfPhotoThumbnail: Int = 5
      val _columnIndexOfPhotoFullSize: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfRequiredQuantity: Int = 8
      val _columnIndexOfMarkedQuantity: Int = 9
      val _columnIndexOfExpirationDate: Int = 10
      val _columnIndexOfPosition: Int = 11
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<InnerMarkingProductEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: InnerMarkingProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpReceiptId: String
          _tmpReceiptId = _stmt.getText(_columnIndexOfReceiptId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpBarcode: String?
          if (_stmt.isNull(_columnIndexOfBarcode)) {
            _tmpBarcode = null
          } else {
            _tmpBarcode = _stmt.getText(_columnIndexOfBarcode)
          }
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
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
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpRequiredQuantity: Float?
          if (_stmt.isNull(_columnIndexOfRequiredQuantity)) {
            _tmpRequiredQuantity = null
          } else {
            _tmpRequiredQuantity = _stmt.getDouble(_columnIndexOfRequiredQuantity).toFloat()
          }
          val _tmpMarkedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfMarkedQuantity)) {
            _tmpMarkedQuantity = null
          } else {
            _tmpMarkedQuantity = _stmt.getDouble(_columnIndexOfMarkedQuantity).toFloat()
          }
          val _tmpExpirationDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _tmpExpirationDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpPosition: Int?
          if (_stmt.isNull(_columnIndexOfPosition)) {
            _tmpPosition = null
          } else {
            _tmpPosition = _stmt.getLong(_columnIndexOfPosition).toInt()
          }
          _item_1 = InnerMarkingProductEntity(_tmpId,_tmpReceiptId,_tmpPlu,_tmpBarcode,_tmpName,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpRequiredQuantity,_tmpMarkedQuantity,_tmpExpirationDate,_tmpPosition)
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
