/*
 * Implements the pallet DAO on a Room database: it inserts pallets with insert-or-replace, deletes
 * every pallet row, and exposes a Flow of the pallets of one invoice, each paired with its invoice
 * products. The Flow query walks the pallet rows twice. The first pass collects pallet ids as keys
 * in a LongSparseArray, the relationship helper then fills each key's list from
 * invoice_product_table, and the second pass builds the result objects. The helper splits key sets
 * above 999 into chunks through recursion. updatePalletList only calls the default body declared
 * in PalletDao.
 */
package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlinx.coroutines.flow.Flow

import kotlin.reflect.KClass

import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.entities.InvoiceProductEntity
import ru.x5.mrm.database.entities.PalletEntity
import ru.x5.mrm.database.entities.wrapper.PalletWithInvoiceProductEntity

@Suppress("ktlint:standard:filename", "ktlint:standard:class-naming", "UNCHECKED_CAST")
public class PalletDao_Impl(
  __db: RoomDatabase,
) : PalletDao {
  private val __db: RoomDatabase

  /**
   * Turns the single defect_types text column back into a List<String> when invoice products are
   * read.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  private val __insertAdapterOfPalletEntity: EntityInsertAdapter<PalletEntity>

  init {
    this.__db = __db
    // INSERT OR REPLACE makes a pallet whose id already exists overwrite the old row instead of
    // failing the insert.
    this.__insertAdapterOfPalletEntity = object : EntityInsertAdapter<PalletEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `pallet` (`id`,`invoiceId`,`pallet_number`) VALUES (?,?,?)"

      // Bind indices 1 to 3 follow the column order in createQuery, so entity.number lands in
      // pallet_number.
      protected override fun bind(statement: SQLiteStatement, entity: PalletEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.invoiceId)
        statement.bindText(3, entity.number)
      }
    }
  }

  public override fun updatePalletList(list: List<PalletEntity>) {
    super<PalletDao>.updatePalletList(list)
  }

  /**
   * performBlocking is called with read-only false and transaction true, so the whole list is
   * written in one write transaction.
   */
  public override fun insertPallets(list: List<PalletEntity>): Unit = performBlocking(__db, false,
      true) { _connection ->
    __insertAdapterOfPalletEntity.insert(_connection, list)
  }

  public override fun subscribePalletListByInvoiceId(invoiceId: Long): Flow<List<PalletWithInvoiceProductEntity>> {
    val _sql: String = "SELECT * FROM pallet WHERE invoiceId = ?"
    // The Flow re-runs the query whenever pallet or invoice_product_table changes, so edits to
    // products alone also emit a new list. Running in a transaction keeps both passes and the
    // product fetch on the same data.
    return createFlow(__db, true, arrayOf("invoice_product_table", "pallet")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      val _result: MutableList<PalletWithInvoiceProductEntity> = mutableListOf()
      try {
        _stmt.bindLong(_argIndex, invoiceId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfInvoiceId: Int = getColumnIndexOrThrow(_stmt, "invoiceId")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "pallet_number")
        // Maps each pallet id to the list its products will be added to. The containsKey check
        // keeps one list per id even if an id were read twice.
        val _collectionInvoiceProducts: LongSparseArray<MutableList<InvoiceProductEntity>> =
            LongSparseArray<MutableList<InvoiceProductEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionInvoiceProducts.containsKey(_tmpKey)) {
            _collectionInvoiceProducts.put(_tmpKey, mutableListOf())
          }
        }
        // reset rewinds the statement so the same rows can be walked again; the bound invoiceId
        // stays in place for the second pass.
        _stmt.reset()
        __fetchRelationshipinvoiceProductTableAsruX5MrmDatabaseEntitiesInvoiceProductEntity(_connection,
            _collectionInvoiceProducts)
        while (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpInvoiceId: Long
          _tmpInvoiceId = _stmt.getLong(_columnIndexOfInvoiceId)
          val _tmpNumber: String
          _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          val _tmpEntity: PalletEntity
          _tmpEntity = PalletEntity(_tmpId,_tmpInvoiceId,_tmpNumber)
          val _tmpInvoiceProductsCollection: MutableList<InvoiceProductEntity>
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // checkNotNull cannot fail here, because the first pass put every id of these rows into
          // the map. A pallet with no products gets the empty list created there.
          _tmpInvoiceProductsCollection = checkNotNull(_collectionInvoiceProducts.get(_tmpKey_1))
          val _item: PalletWithInvoiceProductEntity
          _item = PalletWithInvoiceProductEntity(_tmpEntity,_tmpInvoiceProductsCollection)
          _result.add(_item)
        }
      } finally {
        _stmt.close()
      }
      // An invoice with no pallets yields an empty list rather than null.
      _result
    }
  }

  public override fun nukeTable() {
    val _sql: String = "DELETE FROM pallet"
    performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Appends to each list in _map the invoice products whose pallet_id equals that list's key;
   * nothing is returned.
   */
  private fun __fetchRelationshipinvoiceProductTableAsruX5MrmDatabaseEntitiesInvoiceProductEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<InvoiceProductEntity>>) {
    // Returning on an empty map avoids preparing a query with an empty IN () list.
    if (_map.isEmpty()) {
      return
    }
    // Large key sets are fetched in chunks to stay under SQLite's bound-variable limit
    if (_map.size() > 999) {
      // The callback gets sub-maps of at most 999 keys and fills their lists. For example, 2500
      // pallets would be fetched as 999, 999 and 502 keys.
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipinvoiceProductTableAsruX5MrmDatabaseEntitiesInvoiceProductEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`plu`,`name`,`pallet_id`,`pallet_number`,`stock`,`defect_types`,`available_quantity`,`quantity`,`unit`,`thumbnail`,`full_size_photo_url` FROM `invoice_product_table` WHERE `pallet_id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one "?" per key, separated by commas, so three pallets give "IN (?,?,?)"; the loop
    // below binds the keys in the same order.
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
      // If the result has no pallet_id column, every list stays empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are used because the SELECT names its columns explicitly; they must be
      // changed together with that column list.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPlu: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPalletId: Int = 3
      val _columnIndexOfPalletNumber: Int = 4
      val _columnIndexOfStock: Int = 5
      val _columnIndexOfDefectTypes: Int = 6
      val _columnIndexOfAvailableQuantity: Int = 7
      val _columnIndexOfQuantity: Int = 8
      val _columnIndexOfUnit: Int = 9
      val _columnIndexOfThumbnail: Int = 10
      val _columnIndexOfFullSizePhotoUrl: Int = 11
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // A product row whose pallet_id is not a key in this map is skipped.
        val _tmpRelation: MutableList<InvoiceProductEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: InvoiceProductEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpPalletId: Long
          _tmpPalletId = _stmt.getLong(_columnIndexOfPalletId)
          val _tmpPalletNumber: String
          _tmpPalletNumber = _stmt.getText(_columnIndexOfPalletNumber)
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            // The stored number is read as a double and narrowed to Float; SQL NULL stays null for
            // this nullable field.
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmp: String
          _tmp = _stmt.getText(_columnIndexOfDefectTypes)
          val _tmpDefectTypes: List<String>
          _tmpDefectTypes = __listStringTypeConverter.fromString(_tmp)
          val _tmpAvailableQuantity: Float?
          if (_stmt.isNull(_columnIndexOfAvailableQuantity)) {
            _tmpAvailableQuantity = null
          } else {
            _tmpAvailableQuantity = _stmt.getDouble(_columnIndexOfAvailableQuantity).toFloat()
          }
          val _tmpQuantity: Float
          // Unlike stock and available_quantity, quantity is read without a null check.
          _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpThumbnail: String?
          if (_stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSizePhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfFullSizePhotoUrl)) {
            _tmpFullSizePhotoUrl = null
          } else {
            _tmpFullSizePhotoUrl = _stmt.getText(_columnIndexOfFullSizePhotoUrl)
          }
          _item_1 = InvoiceProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPalletId,_tmpPalletNumber,_tmpStock,_tmpDefectTypes,_tmpAvailableQuantity,_tmpQuantity,_tmpUnit,_tmpThumbnail,_tmpFullSizePhotoUrl)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters supplied from outside; the list converter is
     * created by the class itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
