package ru.x5.dalnetra.aura.common.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndex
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
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class InvoiceProductDao_Impl(
  __db: RoomDatabase,
) : InvoiceProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfInvoiceProductEntity: EntityInsertAdapter<InvoiceProductEntity>

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfInvoiceProductEntity = object : EntityInsertAdapter<InvoiceProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `InvoiceProductEntity` (`id`,`plu`,`name`,`pallet_id`,`pallet_number`,`productStock`,`defect`,`availableQuantity`,`quantity`,`unit`,`thumbnailUrl`,`photoUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: InvoiceProductEntity) {
        statement.bindLong(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.palletId)
        statement.bindText(5, entity.palletNumber)
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpStock.toDouble())
        }
        val _tmp: String = __listStringTypeConverter.intListToString(entity.defectTypes)
        statement.bindText(7, _tmp)
        val _tmpAvailableQuantity: Float? = entity.availableQuantity
        if (_tmpAvailableQuantity == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpAvailableQuantity.toDouble())
        }
        statement.bindDouble(9, entity.quantity.toDouble())
        statement.bindText(10, entity.unit)
        val _tmpThumbnail: String? = entity.thumbnail
        if (_tmpThumbnail == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpThumbnail)
        }
        val _tmpFullSizePhotoUrl: String? = entity.fullSizePhotoUrl
        if (_tmpFullSizePhotoUrl == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpFullSizePhotoUrl)
        }
      }
    }
  }

  public override suspend fun insertInvoiceProducts(list: List<InvoiceProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInvoiceProductEntity.insert(_connection, list)
  }

  public override suspend fun updateInvoiceProductList(list: List<InvoiceProductEntity>): Unit = performInTransactionSuspending(__db) {
    super@InvoiceProductDao_Impl.updateInvoiceProductList(list)
  }

  public override fun subscribeProductById(productId: Long): Flow<InvoiceProductEntity> {
    val _sql: String = "SELECT * FROM InvoiceProductEntity WHERE id =?"
    return createFlow(__db, false, arrayOf("InvoiceProductEntity")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, productId)
        val _result: InvoiceProductEntity
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_stmt)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProductById(productId: Long): InvoiceProductEntity? {
    val _sql: String = "SELECT * FROM InvoiceProductEntity WHERE id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, productId)
        val _result: InvoiceProductEntity?
        if (_stmt.step()) {
          _result = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_stmt)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM InvoiceProductEntity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updateDefectData(
    productId: Long,
    defectTypes: List<String>?,
    productStock: Float,
    availableQuantity: Float,
  ) {
    val _sql: String = "UPDATE InvoiceProductEntity SET defect =?, productStock =?, availableQuantity =? WHERE id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: String?
        if (defectTypes == null) {
          _tmp = null
        } else {
          _tmp = __listStringTypeConverter.intListToString(defectTypes)
        }
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindText(_argIndex, _tmp)
        }
        _argIndex = 2
        _stmt.bindDouble(_argIndex, productStock.toDouble())
        _argIndex = 3
        _stmt.bindDouble(_argIndex, availableQuantity.toDouble())
        _argIndex = 4
        _stmt.bindLong(_argIndex, productId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun updatePhoto(
    productId: Long,
    thumbnail: String,
    fullSizePhotoUrl: String,
  ) {
    val _sql: String = "UPDATE InvoiceProductEntity SET thumbnailUrl =?, photoUrl =? WHERE id =?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, thumbnail)
        _argIndex = 2
        _stmt.bindText(_argIndex, fullSizePhotoUrl)
        _argIndex = 3
        _stmt.bindLong(_argIndex, productId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(statement: SQLiteStatement): InvoiceProductEntity {
    val _entity: InvoiceProductEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfPalletId: Int = getColumnIndex(statement, "pallet_id")
    val _columnIndexOfPalletNumber: Int = getColumnIndex(statement, "pallet_number")
    val _columnIndexOfStock: Int = getColumnIndex(statement, "productStock")
    val _columnIndexOfDefectTypes: Int = getColumnIndex(statement, "defect")
    val _columnIndexOfAvailableQuantity: Int = getColumnIndex(statement, "availableQuantity")
    val _columnIndexOfQuantity: Int = getColumnIndex(statement, "quantity")
    val _columnIndexOfUnit: Int = getColumnIndex(statement, "unit")
    val _columnIndexOfThumbnail: Int = getColumnIndex(statement, "thumbnailUrl")
    val _columnIndexOfFullSizePhotoUrl: Int = getColumnIndex(statement, "photoUrl")
    val _tmpId: Long
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId)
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
    val _tmpPalletId: Long
    if (_columnIndexOfPalletId == -1) {
      _tmpPalletId = 0
    } else {
      _tmpPalletId = statement.getLong(_columnIndexOfPalletId)
    }
    val _tmpPalletNumber: String
    if (_columnIndexOfPalletNumber == -1) {
      error("Missing column 'pallet_number' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPalletNumber = statement.getText(_columnIndexOfPalletNumber)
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
    val _tmpDefectTypes: List<String>
    if (_columnIndexOfDefectTypes == -1) {
      error("Missing column 'defect' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: String
      _tmp = statement.getText(_columnIndexOfDefectTypes)
      _tmpDefectTypes = __listStringTypeConverter.stringToIntList(_tmp)
    }
    val _tmpAvailableQuantity: Float?
    if (_columnIndexOfAvailableQuantity == -1) {
      _tmpAvailableQuantity = null
    } else {
      if (statement.isNull(_columnIndexOfAvailableQuantity)) {
        _tmpAvailableQuantity = null
      } else {
        _tmpAvailableQuantity = statement.getDouble(_columnIndexOfAvailableQuantity).toFloat()
      }
    }
    val _tmpQuantity: Float
    if (_columnIndexOfQuantity == -1) {
      _tmpQuantity = 0f
    } else {
      _tmpQuantity = statement.getDouble(_columnIndexOfQuantity).toFloat()
    }
    val _tmpUnit: String
    if (_columnIndexOfUnit == -1) {
      error("Missing column 'unit' for a NON-NULL value, column not found in result.")
    } else {
      _tmpUnit = statement.getText(_columnIndexOfUnit)
    }
    val _tmpThumbnail: String?
    if (_columnIndexOfThumbnail == -1) {
      _tmpThumbnail = null
    } else {
      if (statement.isNull(_columnIndexOfThumbnail)) {
        _tmpThumbnail = null
      } else {
        _tmpThumbnail = statement.getText(_columnIndexOfThumbnail)
      }
    }
    val _tmpFullSizePhotoUrl: String?
    if (_columnIndexOfFullSizePhotoUrl == -1) {
      _tmpFullSizePhotoUrl = null
    } else {
      if (statement.isNull(_columnIndexOfFullSizePhotoUrl)) {
        _tmpFullSizePhotoUrl = null
      } else {
        _tmpFullSizePhotoUrl = statement.getText(_columnIndexOfFullSizePhotoUrl)
      }
    }
    _entity = InvoiceProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPalletId,_tmpPalletNumber,_tmpStock,_tmpDefectTypes,_tmpAvailableQuantity,_tmpQuantity,_tmpUnit,_tmpThumbnail,_tmpFullSizePhotoUrl)
    return _entity
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
