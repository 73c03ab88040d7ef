/*
 * Room data access for planogram rows tied to inventory positions. It writes planogram rows
 * through a prebuilt insert adapter, deletes them by position, updates a position's stock, and
 * streams a position together with its planograms. The streaming query first reads the position
 * row. A helper then loads every planogram whose position_id matches into per-position lists, and
 * the two results are joined into one wrapper. Every call goes through Room's suspending or Flow
 * helpers against the single RoomDatabase passed to the constructor, and the type converters are
 * fields, so each read reuses the same instances.
 */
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

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.converter.ListStringTypeConverter
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.InventoryPositionEntity
import ru.x5.mrm.database.entities.InventoryPositionPlanogramEntity
import ru.x5.mrm.database.entities.wrapper.InventoryPositionWithPlanogramListWrapper

@Suppress("ktlint", "warnings")
public class InventoryPositionPlanogramDao_Impl(
    __db: RoomDatabase,
) : InventoryPositionPlanogramDao {
  /**
   * The database that every query and transaction in this class runs against; it is set once in
   * init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by every insert call; it holds the insert SQL and binds each
   * entity of the list in turn.
   */
  private val __insertAdapterOfInventoryPositionPlanogramEntity:
      EntityInsertAdapter<InventoryPositionPlanogramEntity>

  /**
   * Parses the stored item_Ids text into a List<String> when a position row is read.
   */
  private val __listStringTypeConverter: ListStringTypeConverter = ListStringTypeConverter()

  /**
   * Turns the stored Long of lastChangeForCurrentDevice into a LocalDateTime, or null, when a
   * position row is read.
   */
  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  init {
    this.__db = __db
    this.__insertAdapterOfInventoryPositionPlanogramEntity = object :
        EntityInsertAdapter<InventoryPositionPlanogramEntity>() {
      // nullif(?, 0) turns an id of 0 into NULL so that SQLite picks the key for a new entity. A
      // nonzero id such as 5 is kept, and OR REPLACE overwrites a conflicting row instead of
      // failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_position_planograms` (`id`,`position_id`,`merchandise_group_name`,`rack_number`,`shelf_number`,`position_number`,`quantity_on_shelf`,`style`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      // Parameter positions 1 to 8 follow the column list in the SQL above, so reordering those
      // columns needs the same change here. entity.itemId fills position_id, and each nullable
      // field is bound as SQL NULL when it is null.
      protected override fun bind(statement: SQLiteStatement, entity: InventoryPositionPlanogramEntity) {
        statement.bindLong(1, entity.id)
        statement.bindLong(2, entity.itemId)
        val _tmpMerchandiseGroupName: String? = entity.merchandiseGroupName
        if (_tmpMerchandiseGroupName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpMerchandiseGroupName)
        }
        val _tmpRackNumber: Int? = entity.rackNumber
        if (_tmpRackNumber == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpRackNumber.toLong())
        }
        val _tmpShelfNumber: Int? = entity.shelfNumber
        if (_tmpShelfNumber == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmpShelfNumber.toLong())
        }
        val _tmpPositionNumber: Int? = entity.positionNumber
        if (_tmpPositionNumber == null) {
          statement.bindNull(6)
        } else {
          statement.bindLong(6, _tmpPositionNumber.toLong())
        }
        val _tmpQuantityOnShelf: Int? = entity.quantityOnShelf
        if (_tmpQuantityOnShelf == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpQuantityOnShelf.toLong())
        }
        val _tmpStyle: String? = entity.style
        if (_tmpStyle == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpStyle)
        }
      }
    }
  }

  /**
   * The flags run the insert as a write inside a transaction, so the whole list is stored
   * together, or none of it is if one row fails.
   */
  public override suspend fun insert(entities: List<InventoryPositionPlanogramEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryPositionPlanogramEntity.insert(_connection, entities)
  }

  // Runs the interface's default implementation inside a transaction.
  public override suspend fun refreshPlanogramList(positionId: Long,
      entities: List<InventoryPositionPlanogramEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@InventoryPositionPlanogramDao_Impl.refreshPlanogramList(positionId, entities)
  }

  /**
   * Removes every planogram row for the position; when no row matches, the statement still
   * succeeds and changes nothing.
   */
  public override suspend fun nukeInventoryPositionPlanogramTableByPositionId(positionId: Long): Unit {
    val _sql: String = "DELETE FROM inventory_position_planograms WHERE position_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // SQLite statement parameters are numbered from 1.
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, positionId)
        _stmt.step()
      } finally {
        // Closing in finally releases the prepared statement even when binding or step throws.
        _stmt.close()
      }
    }
  }

  /**
   * Writes to the inventory_positions table, not the planogram table, so Flows that observe
   * inventory_positions re-run afterward. A null stock stores SQL NULL, and any other value is
   * widened to Double, so 0.1f is stored as about 0.10000000149.
   */
  public override suspend fun updatePositionStock(positionId: Long, stock: Float?): Unit {
    val _sql: String = "UPDATE inventory_positions SET stock = ? WHERE id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        if (stock == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindDouble(_argIndex, stock.toDouble())
        }
        // The id is the second placeholder in the SQL, after stock.
        _argIndex = 2
        _stmt.bindLong(_argIndex, positionId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits null while no position has this id, and emits a fresh value each time either observed
   * table changes.
   */
  public override fun subscribeOnInventoryPositionWithPlanogramList(positionId: Long):
      Flow<InventoryPositionWithPlanogramListWrapper?> {
    val _sql: String = "SELECT * FROM inventory_positions WHERE id = ?"
    // The query reads the position table and the relation reads the planogram table, so a change to
    // either re-runs the query.
    return createFlow(__db, true, arrayOf("inventory_position_planograms", "inventory_positions")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        _stmt.bindLong(_argIndex, positionId)
        // The rows are positions. A missing nullable column maps to null, and a missing non-null
        // one throws.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndex(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfRegularPrice: Int = getColumnIndex(_stmt, "regularPrice")
        val _columnIndexOfInventoryId: Int = getColumnIndex(_stmt, "inventory_id")
        val _columnIndexOfUnitOfMeasureCode: Int = getColumnIndex(_stmt, "unit")
        val _columnIndexOfCountedQuantity: Int = getColumnIndex(_stmt, "counted_quantity")
        val _columnIndexOfQuantum: Int = getColumnIndex(_stmt, "quantum")
        val _columnIndexOfMerchandiseGroupId: Int = getColumnIndex(_stmt, "merchandise_group_id")
        val _columnIndexOfMerchandiseGroupName: Int = getColumnIndex(_stmt,
            "merchandise_group_name")
        val _columnIndexOfItemIds: Int = getColumnIndex(_stmt, "item_Ids")
        val _columnIndexOfStock: Int = getColumnIndex(_stmt, "stock")
        val _columnIndexOfThumbnail: Int = getColumnIndex(_stmt, "thumbnail")
        val _columnIndexOfFullSize: Int = getColumnIndex(_stmt, "fullSize")
        val _columnIndexOfLastChangeForCurrentDeviceDateTime: Int = getColumnIndex(_stmt,
            "lastChangeForCurrentDevice")
        // First pass: each id gets an empty list, so a row with no planograms related maps to an
        // empty list, not null.
        val _collectionList: LongSparseArray<MutableList<InventoryPositionPlanogramEntity>> =
            LongSparseArray<MutableList<InventoryPositionPlanogramEntity>>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfId)
          if (!_collectionList.containsKey(_tmpKey)) {
            _collectionList.put(_tmpKey, ArrayList<InventoryPositionPlanogramEntity>())
          }
        }
        // reset rewinds the statement to before its first row and keeps the bound id, so the next
        // step reads the same row again after the lists are filled.
        _stmt.reset()
        // This must run before the row is mapped, because the mapping below takes the position's
        // list from this map.
        __fetchRelationshipInventoryItemPlanogramTableAsruXMrmDatabaseEntitiesInventoryPositionPlanogramEntity(_connection,
            _collectionList)
        val _result: InventoryPositionWithPlanogramListWrapper?
        if (_stmt.step()) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpPlu: String
          if (_columnIndexOfPlu == -1) {
            // plu is non-null in the entity, so a missing column fails the whole emission with an
            // IllegalStateException; the same applies to name, inventory_id, unit and item_Ids.
            error("Missing column 'plu' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpRegularPrice: Float?
          if (_columnIndexOfRegularPrice == -1 || _stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            // SQLite returns REAL as Double, and narrowing it to Float can drop precision.
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpInventoryId: Long
          if (_columnIndexOfInventoryId == -1) {
            error("Missing column 'inventory_id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpInventoryId = _stmt.getLong(_columnIndexOfInventoryId)
          }
          val _tmpUnitOfMeasureCode: String
          if (_columnIndexOfUnitOfMeasureCode == -1) {
            error("Missing column 'unit' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUnitOfMeasureCode = _stmt.getText(_columnIndexOfUnitOfMeasureCode)
          }
          val _tmpCountedQuantity: Float?
          if (_columnIndexOfCountedQuantity == -1 || _stmt.isNull(_columnIndexOfCountedQuantity)) {
            _tmpCountedQuantity = null
          } else {
            _tmpCountedQuantity = _stmt.getDouble(_columnIndexOfCountedQuantity).toFloat()
          }
          val _tmpQuantum: Int?
          if (_columnIndexOfQuantum == -1 || _stmt.isNull(_columnIndexOfQuantum)) {
            _tmpQuantum = null
          } else {
            // toInt keeps only the low 32 bits, so a stored 4294967297 reads as 1.
            _tmpQuantum = _stmt.getLong(_columnIndexOfQuantum).toInt()
          }
          val _tmpMerchandiseGroupId: String?
          if (_columnIndexOfMerchandiseGroupId == -1 || _stmt.isNull(_columnIndexOfMerchandiseGroupId)) {
            _tmpMerchandiseGroupId = null
          } else {
            _tmpMerchandiseGroupId = _stmt.getText(_columnIndexOfMerchandiseGroupId)
          }
          val _tmpMerchandiseGroupName: String?
          if (_columnIndexOfMerchandiseGroupName == -1 || _stmt.isNull(_columnIndexOfMerchandiseGroupName)) {
            _tmpMerchandiseGroupName = null
          } else {
            _tmpMerchandiseGroupName = _stmt.getText(_columnIndexOfMerchandiseGroupName)
          }
          val _tmpItemIds: List<String>
          if (_columnIndexOfItemIds == -1) {
            error("Missing column 'item_Ids' for a NON-NULL value, column not found in result.")
          } else {
            // The text goes to the converter exactly as read, and any parsing rules belong to
            // ListStringTypeConverter.
            _tmpItemIds = __listStringTypeConverter.fromString(_stmt.getText(_columnIndexOfItemIds))
          }
          val _tmpStock: Float?
          if (_columnIndexOfStock == -1 || _stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpThumbnail: String?
          if (_columnIndexOfThumbnail == -1 || _stmt.isNull(_columnIndexOfThumbnail)) {
            _tmpThumbnail = null
          } else {
            _tmpThumbnail = _stmt.getText(_columnIndexOfThumbnail)
          }
          val _tmpFullSize: String?
          if (_columnIndexOfFullSize == -1 || _stmt.isNull(_columnIndexOfFullSize)) {
            _tmpFullSize = null
          } else {
            _tmpFullSize = _stmt.getText(_columnIndexOfFullSize)
          }
          val _tmpLastChangeForCurrentDeviceDateTime: LocalDateTime?
          val _tmp_1: Long?
          if (_columnIndexOfLastChangeForCurrentDeviceDateTime == -1 ||
              _stmt.isNull(_columnIndexOfLastChangeForCurrentDeviceDateTime)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfLastChangeForCurrentDeviceDateTime)
          }
          // The converter is called even with null, whether the column is missing or holds NULL.
          _tmpLastChangeForCurrentDeviceDateTime = __localDateTimeTypeConverter.longToDate(_tmp_1)
          val _tmpInventoryPositionEntity: InventoryPositionEntity = InventoryPositionEntity(_tmpId,
              _tmpPlu, _tmpName, _tmpRegularPrice, _tmpInventoryId, _tmpUnitOfMeasureCode,
              _tmpCountedQuantity, _tmpQuantum, _tmpMerchandiseGroupId, _tmpMerchandiseGroupName,
              _tmpItemIds, _tmpStock, _tmpThumbnail, _tmpFullSize,
              _tmpLastChangeForCurrentDeviceDateTime)
          val _tmpListCollection: List<InventoryPositionPlanogramEntity>?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfId)
          // The first pass put a list under every id it read, so this lookup finds one for the
          // current row.
          _tmpListCollection = _collectionList.get(_tmpKey_1)
          if (_tmpListCollection == null) {
            error("Required value was null.".toString())
          }
          _result = InventoryPositionWithPlanogramListWrapper(_tmpInventoryPositionEntity,
              _tmpListCollection)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fills each list in _map with the planogram rows whose position_id equals that list's key. Nothing
   * is read when _map is empty.
   */
  private fun __fetchRelationshipInventoryItemPlanogramTableAsruXMrmDatabaseEntitiesInventoryPositionPlanogramEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<InventoryPositionPlanogramEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, the map is split into chunks of at most 999 and this method runs once per
    // chunk, which keeps each IN list within SQLite's long-standing 999-parameter limit. For
    // example, 2500 keys give chunks of 999, 999 and 502.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipInventoryItemPlanogramTableAsruXMrmDatabaseEntitiesInventoryPositionPlanogramEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`position_id`,`merchandise_group_name`,`rack_number`,`shelf_number`,`position_number`,`quantity_on_shelf`,`style` FROM `inventory_position_planograms` WHERE `position_id` IN (")
    val _inputSize: Int = _map.size()
    // Writes one ? per key, separated by commas, so three keys give IN (?,?,?).
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in the map's index order to placeholders 1 through n; for IN, that order does
    // not affect which rows match.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "position_id")
      // If position_id is absent, the method returns and leaves every list empty.
      if (_itemKeyIndex == -1) {
        return
      }
      // These fixed indexes match the column order of the SELECT built above, so changing that
      // list means changing these too.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfItemId: Int = 1
      val _columnIndexOfMerchandiseGroupName: Int = 2
      val _columnIndexOfRackNumber: Int = 3
      val _columnIndexOfShelfNumber: Int = 4
      val _columnIndexOfPositionNumber: Int = 5
      val _columnIndexOfQuantityOnShelf: Int = 6
      val _columnIndexOfStyle: Int = 7
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Rows whose position_id is not a key in this map are skipped. Rows are appended in the order
        // the query returns them, and that order is not set by an ORDER BY.
        val _tmpRelation: MutableList<InventoryPositionPlanogramEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: InventoryPositionPlanogramEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(_columnIndexOfId)
          val _tmpItemId: Long
          _tmpItemId = _stmt.getLong(_columnIndexOfItemId)
          val _tmpMerchandiseGroupName: String?
          if (_stmt.isNull(_columnIndexOfMerchandiseGroupName)) {
            _tmpMerchandiseGroupName = null
          } else {
            _tmpMerchandiseGroupName = _stmt.getText(_columnIndexOfMerchandiseGroupName)
          }
          val _tmpRackNumber: Int?
          if (_stmt.isNull(_columnIndexOfRackNumber)) {
            _tmpRackNumber = null
          } else {
            // As above, toInt keeps only the low 32 bits of the stored integer.
            _tmpRackNumber = _stmt.getLong(_columnIndexOfRackNumber).toInt()
          }
          val _tmpShelfNumber: Int?
          if (_stmt.isNull(_columnIndexOfShelfNumber)) {
            _tmpShelfNumber = null
          } else {
            _tmpShelfNumber = _stmt.getLong(_columnIndexOfShelfNumber).toInt()
          }
          val _tmpPositionNumber: Int?
          if (_stmt.isNull(_columnIndexOfPositionNumber)) {
            _tmpPositionNumber = null
          } else {
            _tmpPositionNumber = _stmt.getLong(_columnIndexOfPositionNumber).toInt()
          }
          val _tmpQuantityOnShelf: Int?
          if (_stmt.isNull(_columnIndexOfQuantityOnShelf)) {
            _tmpQuantityOnShelf = null
          } else {
            _tmpQuantityOnShelf = _stmt.getLong(_columnIndexOfQuantityOnShelf).toInt()
          }
          val _tmpStyle: String?
          if (_stmt.isNull(_columnIndexOfStyle)) {
            _tmpStyle = null
          } else {
            _tmpStyle = _stmt.getText(_columnIndexOfStyle)
          }
          _item_1 = InventoryPositionPlanogramEntity(_tmpId, _tmpItemId, _tmpMerchandiseGroupName,
              _tmpRackNumber, _tmpShelfNumber, _tmpPositionNumber, _tmpQuantityOnShelf, _tmpStyle)
          // The list is the same object held in the map, so the caller sees the new row through
          // its own map.
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * Returns an empty list, since the two converters this class uses are constructed here as
     * fields.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
