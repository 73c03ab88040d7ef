package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
import kotlin.Boolean
import kotlin.Float
import kotlin.Int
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
import ru.x5.mrm.database.entities.StatisticDetailCheckShelfProductEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class StatisticDetailCheckShelfDao_Impl(
  __db: RoomDatabase,
) : StatisticDetailCheckShelfDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfStatisticDetailCheckShelfProductEntity:
      EntityInsertAdapter<StatisticDetailCheckShelfProductEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatisticDetailCheckShelfProductEntity = object : EntityInsertAdapter<StatisticDetailCheckShelfProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `statistic_detail_check_shelf` (`id`,`plu`,`name`,`price`,`quantity`,`thumbnail`,`full_size`,`subtype`,`stock`,`status_shelf`,`unit`,`left_over`,`left_over_detected`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: StatisticDetailCheckShelfProductEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.plu)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(4)
        } else {
          statement.bindDouble(4, _tmpPrice.toDouble())
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(5)
        } else {
          statement.bindDouble(5, _tmpQuantity.toDouble())
        }
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpThumbnail)
        }
        val _tmpFullSize: String? = entity.fullSize
        if (_tmpFullSize == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpFullSize)
        }
        val _tmpSubtype: String? = entity.subtype
        if (_tmpSubtype == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpSubtype)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpStock.toDouble())
        }
        val _tmpStatusShelf: Int? = entity.statusShelf
        if (_tmpStatusShelf == null) {
          statement.bindNull(10)
        } else {
          statement.bindLong(10, _tmpStatusShelf.toLong())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpUnit)
        }
        val _tmpLeftOver: Float? = entity.leftOver
        if (_tmpLeftOver == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpLeftOver.toDouble())
        }
        val _tmpLeftOverDetected: Boolean? = entity.leftOverDetected
        val _tmp: Int? = _tmpLeftOverDetected?.let { if (it) 1 else 0 }
        if (_tmp == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp.toLong())
        }
      }
    }
  }

  public override suspend fun insertAllStatisticDetailProducts(list: List<StatisticDetailCheckShelfProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticDetailCheckShelfProductEntity.insert(_connection, list)
  }

  public override suspend fun updateProductList(list: List<StatisticDetailCheckShelfProductEntity>): Unit = performInTransactionSuspending(__db) {
    super@StatisticDetailCheckShelfDao_Impl.updateProductList(list)
  }

  public override fun subscribeOnProductList(subtypes: Set<String>): Flow<List<StatisticDetailCheckShelfProductEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM statistic_detail_check_shelf WHERE subtype IN (")
    val _inputSize: Int = subtypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return createFlow(__db, false, arrayOf("statistic_detail_check_shelf")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: String in subtypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfFullSize: Int = getColumnIndexOrThrow(_stmt, "full_size")
        val _columnIndexOfSubtype: Int = getColumnIndexOrThrow(_stmt, "subtype")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfStatusShelf: Int = getColumnIndexOrThrow(_stmt, "status_shelf")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfLeftOver: Int = getColumnIndexOrThrow(_stmt, "left_over")
        val _columnIndexOfLeftOverDetected: Int = getColumnIndexOrThrow(_stmt, "left_over_detected")
        val _result: MutableList<StatisticDetailCheckShelfProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item_1: StatisticDetailCheckShelfProductEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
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
          val _tmpSubtype: String?
          if (_stmt.isNull(_columnIndexOfSubtype)) {
            _tmpSubtype = null
          } else {
            _tmpSubtype = _stmt.getText(_columnIndexOfSubtype)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpStatusShelf: Int?
          if (_stmt.isNull(_columnIndexOfStatusShelf)) {
            _tmpStatusShelf = null
          } else {
            _tmpStatusShelf = _stmt.getLong(_columnIndexOfStatusShelf).toInt()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpLeftOver: Float?
          if (_stmt.isNull(_columnIndexOfLeftOver)) {
            _tmpLeftOver = null
          } else {
            _tmpLeftOver = _stmt.getDouble(_columnIndexOfLeftOver).toFloat()
          }
          val _tmpLeftOverDetected: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLeftOverDetected)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLeftOverDetected).toInt()
          }
          _tmpLeftOverDetected = _tmp?.let { it != 0 }
          _item_1 = StatisticDetailCheckShelfProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPrice,_tmpQuantity,_tmpThumbnail,_tmpFullSize,_tmpSubtype,_tmpStock,_tmpStatusShelf,_tmpUnit,_tmpLeftOver,_tmpLeftOverDetected)
          _result.add(_item_1)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProduct(plu: String): List<StatisticDetailCheckShelfProductEntity> {
    val _sql: String = "SELECT * FROM statistic_detail_check_shelf WHERE plu IN (?)"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, plu)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfFullSize: Int = getColumnIndexOrThrow(_stmt, "full_size")
        val _columnIndexOfSubtype: Int = getColumnIndexOrThrow(_stmt, "subtype")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfStatusShelf: Int = getColumnIndexOrThrow(_stmt, "status_shelf")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfLeftOver: Int = getColumnIndexOrThrow(_stmt, "left_over")
        val _columnIndexOfLeftOverDetected: Int = getColumnIndexOrThrow(_stmt, "left_over_detected")
        val _result: MutableList<StatisticDetailCheckShelfProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: StatisticDetailCheckShelfProductEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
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
          val _tmpSubtype: String?
          if (_stmt.isNull(_columnIndexOfSubtype)) {
            _tmpSubtype = null
          } else {
            _tmpSubtype = _stmt.getText(_columnIndexOfSubtype)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpStatusShelf: Int?
          if (_stmt.isNull(_columnIndexOfStatusShelf)) {
            _tmpStatusShelf = null
          } else {
            _tmpStatusShelf = _stmt.getLong(_columnIndexOfStatusShelf).toInt()
          }
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpLeftOver: Float?
          if (_stmt.isNull(_columnIndexOfLeftOver)) {
            _tmpLeftOver = null
          } else {
            _tmpLeftOver = _stmt.getDouble(_columnIndexOfLeftOver).toFloat()
          }
          val _tmpLeftOverDetected: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(_columnIndexOfLeftOverDetected)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfLeftOverDetected).toInt()
          }
          _tmpLeftOverDetected = _tmp?.let { it != 0 }
          _item = StatisticDetailCheckShelfProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPrice,_tmpQuantity,_tmpThumbnail,_tmpFullSize,_tmpSubtype,_tmpStock,_tmpStatusShelf,_tmpUnit,_tmpLeftOver,_tmpLeftOverDetected)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeStatisticDetailProductsTable() {
    val _sql: String = "DELETE FROM statistic_detail_check_shelf"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
