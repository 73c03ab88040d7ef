package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import javax.`annotation`.processing.Generated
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
import ru.x5.dalnetra.aura.common.database.converters.ListStringTypeConverter
import ru.x5.dalnetra.aura.common.database.entities.InvoiceProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PalletEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PalletWithInvoiceProducts

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PalletDao_Impl(
  __db: RoomDatabase,
) : PalletDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPalletEntity: EntityInsertAdapter<PalletEntity>

  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPalletEntity = PalletEntityInsertAdapter()
  }

  public override suspend fun insertPallets(list: List<PalletEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPalletEntity.insert(_connection, list)
  }

  public override suspend fun updatePalletList(list: List<PalletEntity>): Unit = performInTransactionSuspending(__db) {
    super@PalletDao_Impl.updatePalletList(list)
  }

  public override fun subscribePalletListByInvoiceId(invoiceId: Long): Flow<List<PalletWithInvoiceProducts>> {
    val _sql: String = "SELECT * FROM una_migration_pallet_table WHERE invoice_id = ?"
    return createFlow(__db, true, arrayOf("InvoiceProductEntity", "una_migration_pallet_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, invoiceId)
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfInvoiceId: Int = getColumnIndex(_stmt, "invoice_id")
        val _columnIndexOfNumber: Int = getColumnIndex(_stmt, "pallet_number")
        val _collectionInvoiceProducts: LongSparseArray<MutableList<InvoiceProductEntity>> = LongSparseArray<MutableList<InvoiceProductEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInvoiceProducts.containsKey(_tmpKey)) {
            _collectionInvoiceProducts.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshipunaMigrationInvoiceProductTableAsruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_connection, _collectionInvoiceProducts)
        val _result: MutableList<PalletWithInvoiceProducts> = mutableListOf()
        while (_stmt.step()) {
          val _item: PalletWithInvoiceProducts
          val _tmpEntity: PalletEntity
          val _tmpId: Long
          if (_columnIndexOfId == -1) {
            _tmpId = 0
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpInvoiceId: Long
          if (_columnIndexOfInvoiceId == -1) {
            _tmpInvoiceId = 0
          } else {
            _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          }
          val _tmpNumber: String
          if (_columnIndexOfNumber == -1) {
            error("Missing column 'pallet_number' for a NON-NULL value, column not found in result.")
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          _tmpEntity = PalletEntity(_tmpId,_tmpInvoiceId,_tmpNumber)
          val _tmpInvoiceProductsCollection: MutableList<InvoiceProductEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          _tmpInvoiceProductsCollection = checkNotNull(_collectionInvoiceProducts.get(_tmpKey_1))
          _item = PalletWithInvoiceProducts(_tmpEntity,_tmpInvoiceProductsCollection)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM una_migration_pallet_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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

  private fun __fetchRelationshipunaMigrationInvoiceProductTableAsruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<InvoiceProductEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipunaMigrationInvoiceProductTableAsruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`plu`,`name`,`pallet_id`,`pallet_number`,`productStock`,`defect`,`availableQuantity`,`quantity`,`unit`,`thumbnailUrl`,`photoUrl` FROM `InvoiceProductEntity` WHERE `pallet_id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "pallet_id")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<InvoiceProductEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: InvoiceProductEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesInvoiceProductEntity(_stmt)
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
