/*
 * Reads and writes the statistic_detail_productsexp table for the StatisticDetailCheckExpDao
 * contract against one RoomDatabase. All inserts go through a single insert adapter built in init,
 * whose INSERT OR REPLACE statement is bound and run once per entity in a list. Deletes and
 * inserts each run in a write transaction, and updateProductList runs the interface's own default
 * body inside one transaction so its effects commit or roll back together. Reads come back as a
 * Flow that re-queries whenever either joined table changes, and each row is mapped to a
 * StatisticDetailCheckExpProductEntity by column name. The entity's subtype property is stored in,
 * filtered on and read from the status column.
 */
package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.entities.StatisticDetailCheckExpProductEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@OptIn(ExperimentalSubclassOptIn::class)
public class StatisticDetailCheckExpDao_Impl(
  __db: RoomDatabase,
) : StatisticDetailCheckExpDao {
  /**
   * Every operation runs against this database; it is passed to Room's perform and createFlow
   * helpers, which take connections and transactions from it.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and shared by every insert call; insert(connection, list) binds each entity
   * through bind and runs the statement for it.
   */
  private val __insertAdapterOfStatisticDetailCheckExpProductEntity:
      EntityInsertAdapter<StatisticDetailCheckExpProductEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfStatisticDetailCheckExpProductEntity = object :
        EntityInsertAdapter<StatisticDetailCheckExpProductEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL, so such an entity is inserted without an explicit
      // id; any other id is written as given, and OR REPLACE deletes a row that clashes on a
      // unique column before inserting the new one.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `statistic_detail_productsexp` (`id`,`plu`,`name`,`price`,`quantity`,`thumbnail`,`full_size`,`status`,`stock`,`unit`,`ean`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?)"

      // The bind indexes 1 to 11 must follow the column order in createQuery. Reordering either
      // one alone writes values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: StatisticDetailCheckExpProductEntity) {
        // id and plu are bound unconditionally from non-null properties; each of the other nine
        // columns gets NULL when its property is null.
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
          // Floats are widened to Double for binding and narrowed back with toFloat when read, so
          // values round-trip at Float precision.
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
        // The subtype property is written to the status column, the same column
        // subscribeOnProductList filters and reads back into subtype.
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
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpUnit)
        }
        val _tmpEan: String? = entity.ean
        if (_tmpEan == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpEan)
        }
      }
    }
  }

  /**
   * Runs as a write inside a transaction, so an exception part-way through the list rolls back the
   * rows already inserted; an empty list writes nothing.
   */
  public override suspend fun insertAllStatisticDetailProducts(list: List<StatisticDetailCheckExpProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfStatisticDetailCheckExpProductEntity.insert(_connection, list)
  }

  /**
   * Wraps the interface's default updateProductList in one transaction: the DAO calls it makes
   * commit together, and an exception rolls all of them back.
   */
  public override suspend fun updateProductList(list: List<StatisticDetailCheckExpProductEntity>): Unit = performInTransactionSuspending(__db) {
    super@StatisticDetailCheckExpDao_Impl.updateProductList(list)
  }

  /**
   * The SQL gets one placeholder per subtype. An empty list gives "in ()", which SQLite accepts
   * and which matches no rows. Rows whose status (the subtype) is NULL never match.
   */
  public override fun subscribeOnProductList(subtypes: List<String>): Flow<List<StatisticDetailCheckExpProductEntity>> {
    val _stringBuilder: StringBuilder = StringBuilder()
    // LEFT JOIN keeps products with no matching ean in priceTag_info_table, with NULL price-tag
    // columns; a product whose ean matches several price-tag rows comes back once per match, and a
    // NULL ean matches none.
    _stringBuilder.append("SELECT * FROM statistic_detail_productsexp LEFT JOIN priceTag_info_table on priceTag_info_table.ean = statistic_detail_productsexp.ean WHERE status in (")
    val _inputSize: Int = subtypes.size
    // For example, two subtypes make the clause "in (?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    // The placeholder count is fixed here, while the binding loop iterates subtypes again on every
    // re-run, so the two must agree.
    val _sql: String = _stringBuilder.toString()
    // Re-runs the query and emits a fresh list each time statistic_detail_productsexp or the view's
    // price_tag is written.
    return createFlow(__db, false, arrayOf("statistic_detail_productsexp", "priceTag_info_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Placeholders are 1-based: for ["A", "B"], "A" binds to 1 and "B" to 2.
        var _argIndex: Int = 1
        for (_item: String in subtypes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Column positions are looked up by name, the first of a name being the product's, so the
        // column order of SELECT * does not matter. A missing column throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPrice: Int = getColumnIndexOrThrow(_stmt, "price")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfThumbnail: Int = getColumnIndexOrThrow(_stmt, "thumbnail")
        val _columnIndexOfFullSize: Int = getColumnIndexOrThrow(_stmt, "full_size")
        val _columnIndexOfSubtype: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfEan: Int = getColumnIndexOrThrow(_stmt, "ean")
        val _result: MutableList<StatisticDetailCheckExpProductEntity> = mutableListOf()
        // step() advances one row per call and returns false after the last, so no matching rows
        // gives an empty list.
        while (_stmt.step()) {
          val _tmpId: Int
          // The id is read as a Long and narrowed to Int.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          // plu is read with no NULL check, in line with its non-null property.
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
          val _tmpUnit: String?
          if (_stmt.isNull(_columnIndexOfUnit)) {
            _tmpUnit = null
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpEan: String?
          if (_stmt.isNull(_columnIndexOfEan)) {
            _tmpEan = null
          } else {
            _tmpEan = _stmt.getText(_columnIndexOfEan)
          }
          // Arguments follow the entity's parameter order; the status column's value becomes
          // subtype.
          val _item_1: StatisticDetailCheckExpProductEntity = StatisticDetailCheckExpProductEntity(_tmpId,_tmpPlu,_tmpName,_tmpPrice,_tmpQuantity,_tmpThumbnail,_tmpFullSize,_tmpSubtype,_tmpStock,_tmpUnit,_tmpEan)
          _result.add(_item_1)
        }
        _result
      } finally {
        // The statement is closed whether mapping finishes or throws, on every re-run.
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of statistic_detail_productsexp in a write transaction and leaves
   * priceTag_info_table untouched; open flows from subscribeOnProductList then re-emit, empty
   * until rows are inserted again.
   */
  public override suspend fun nukeStatisticDetailProductsTable(): Unit = performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM statistic_detail_productsexp"
    // A single step() executes the DELETE, and use closes the statement afterwards.
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
    }
  }

  public companion object {
    /**
     * Empty because every column maps straight to Int, Float or String with no type converter.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
