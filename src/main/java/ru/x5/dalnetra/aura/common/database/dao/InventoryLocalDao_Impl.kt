/*
 * Maps rows of the inventory_local table to and from InventoryLocalItemEntity values, and pairs
 * each row with its CategoryEntity from the category table. Writes go through one shared insert
 * adapter or single DELETE statements, each run by performSuspending on a writable connection
 * inside a transaction. Every read uses the same two-pass scan. The first pass gathers the
 * distinct category_id values, one batched IN query against category fills them in, and the second
 * pass builds the result list, failing if a row's category was not found. The two Flow readers
 * re-run that scan whenever the category or inventory_local table changes.
 */
package ru.x5.dalnetra.aura.common.database.dao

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
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.InventoryLocalItemEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.InventoryLocalItemWithCategory

@Suppress("UNCHECKED_CAST", "LocalVariableName", "DuplicatedCode", "KotlinRedundantDiagnosticSuppress")
public class InventoryLocalDao_Impl(
  __db: RoomDatabase,
) : InventoryLocalDao {
  /**
   * Database whose connections every method borrows, through performSuspending,
   * performInTransactionSuspending or createFlow.
   */
  private val __db: RoomDatabase

  /**
   * Built once in init and reused by insertItems, so the INSERT text and the binding order live in
   * a single place.
   */
  private val __insertAdapterOfInventoryLocalItemEntity: EntityInsertAdapter<InventoryLocalItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfInventoryLocalItemEntity = object :
        EntityInsertAdapter<InventoryLocalItemEntity>() {
      // With OR REPLACE, a new row that collides with an existing row on a uniqueness constraint
      // replaces that row instead of making the insert fail.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_local` (`id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`current_stock`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Parameter positions 1 to 10 must follow the column list in createQuery exactly; changing
      // the order in one place without the other would write values into the wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        // categoryId is an Int widened to a 64-bit integer, and the readers narrow it back with
        // toInt, so the value round-trips unchanged.
        statement.bindLong(4, entity.categoryId.toLong())
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        // Nullable fields are bound as SQL NULL rather than as text, so the readers' isNull checks
        // return them as Kotlin null.
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPhotoFullSize)
        }
        statement.bindText(7, entity.unit)
        // stock is a Float, but it is bound as a double. Widening is exact: 2.5f binds as 2.5, and
        // the readers narrow it back with toFloat.
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpStock.toDouble())
        }
        val _tmpCurrentStock: Float? = entity.currentStock
        if (_tmpCurrentStock == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpCurrentStock.toDouble())
        }
        // The entity's state value goes into the status column, which getItems and
        // subscribeOnStateItems filter on.
        statement.bindLong(10, entity.state.toLong())
      }
    }
  }

  /**
   * Inserts the whole list through the shared adapter on a writable connection, inside one
   * transaction.
   */
  public override suspend fun insertItems(items: List<InventoryLocalItemEntity>): Unit =
      performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryLocalItemEntity.insert(_connection, items)
  }

  /**
   * Runs the interface's own refreshItems body inside one transaction, so the steps it takes
   * either commit together or are rolled back together if it throws.
   */
  public override suspend fun refreshItems(items: List<InventoryLocalItemEntity>): Unit =
      performInTransactionSuspending(__db) {
    super@InventoryLocalDao_Impl.refreshItems(items)
  }

  /**
   * Returns only rows whose status is 0, each paired with its category, on a read-only connection
   * outside a transaction.
   */
  public override suspend fun getItems(): List<InventoryLocalItemWithCategory> {
    val _sql: String = "SELECT * FROM inventory_local WHERE inventory_local.status == 0 ORDER BY inventory_local.status DESC"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "current_stock")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "status")
        // Keys are the distinct category_id values of the result rows, and their values start as
        // null until the fetch helper fills them. Duplicates collapse: rows with category_id 3, 3
        // and 7 leave two keys, 3 and 7.
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray()
        // The first pass reads only category_id and builds no entities.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // Rewinds the statement so the second loop sees the same rows again from the start.
        // Without the rewind, step would return false at once and the list would be empty.
        _stmt.reset()
        // Must run between the two passes, because the second pass looks up categories in this
        // map; running it later would leave every entry null.
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryLocalItemWithCategory
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          // The column is read as a 64-bit integer and narrowed to the entity's Int field.
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          // Nullable REAL columns are checked with isNull first, because SQLite reads a NULL as
          // 0.0 when asked for a double.
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpCurrentStock: Float?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
          }
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpItem: InventoryLocalItemEntity = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,
              _tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,
              _tmpState)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          // A null here means no category row had this id, because the fetch helper stores values
          // only for ids it actually finds.
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory != null) {
            _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          } else {
            // Throws IllegalStateException and discards the whole list, so a single item whose
            // category row is absent makes the entire read fail; the finally block still closes
            // the statement.
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Emits every row of the table, whatever its status, each paired with its category; each
   * re-query rebuilds the list from scratch.
   */
  public override fun subscribeOnItems(): Flow<List<InventoryLocalItemWithCategory>> {
    val _sql: String = "SELECT * FROM inventory_local"
    // Listing both tables makes a change to either one trigger a new emission, so an update to a
    // category row also refreshes the items that reference it.
    return createFlow(__db, true, arrayOf("category", "inventory_local")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "current_stock")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "status")
        // Same first pass as getItems: the distinct category ids, with values filled in by the
        // fetch helper.
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // The rewind is needed here for the same reason as in getItems; without it the second loop
        // would see no rows.
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryLocalItemWithCategory
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpCurrentStock: Float?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
          }
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpItem: InventoryLocalItemEntity = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,
              _tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,
              _tmpState)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory != null) {
            _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          } else {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Works like subscribeOnItems but keeps only rows whose status equals state. For example, state
   * 0 emits the same rows as getItems, re-queried whenever either table changes.
   */
  public override fun subscribeOnStateItems(state: Int):
      Flow<List<InventoryLocalItemWithCategory>> {
    val _sql: String = "SELECT * FROM inventory_local WHERE inventory_local.status == ? ORDER BY inventory_local.status DESC"
    return createFlow(__db, true, arrayOf("category", "inventory_local")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // The single ? in the WHERE clause is bound at position 1 before any step. SQLite keeps
        // bindings across the reset between the two passes, so both passes see the same filter.
        _stmt.bindLong(_argIndex, state.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfCurrentStock: Int = getColumnIndexOrThrow(_stmt, "current_stock")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "status")
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection,
            _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: InventoryLocalItemWithCategory
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpCurrentStock: Float?
          if (_stmt.isNull(_columnIndexOfCurrentStock)) {
            _tmpCurrentStock = null
          } else {
            _tmpCurrentStock = _stmt.getDouble(_columnIndexOfCurrentStock).toFloat()
          }
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpItem: InventoryLocalItemEntity = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,
              _tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,
              _tmpState)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          // Lookup into the map filled by the fetch helper; a null result leads to the error below
          // and the emission fails.
          val _tmpCategory: CategoryEntity? = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory != null) {
            _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          } else {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row of inventory_local in one statement; rows in category are left untouched.
   */
  public override suspend fun nukeInventoryLocalTable(): Unit = performSuspending(__db, false,
      true) { _connection ->
    val _stmt: SQLiteStatement = _connection.prepare("DELETE FROM inventory_local")
    try {
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * Deletes the rows whose id equals itemId. If no row matches, nothing changes and no error is
   * raised.
   */
  public override suspend fun deleteInventoryLocalItemById(itemId: String): Unit =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM inventory_local WHERE id = ?"
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    try {
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, itemId)
      _stmt.step()
    } finally {
      _stmt.close()
    }
  }

  /**
   * The SQL text is built before a connection is taken, with one placeholder per id: three ids
   * give DELETE FROM inventory_local WHERE id IN (?,?,?).
   */
  public override suspend fun deleteInventoryLocalItemsByIds(itemIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM inventory_local WHERE id IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      var _argIndex: Int = 1
      try {
        // Binds the ids in list order to positions 1 to n, matching the placeholders. A duplicate
        // id only matches the same row again.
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

  /**
   * Fills the values of _map with the categories whose id equals a key, writing into the caller's
   * map in place, which is how callers see the result. Keys with no matching category row keep
   * their null value.
   */
  private
      fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection:
      SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    // When the scan found no rows there is nothing to look up, so no query is prepared.
    if (_map.isEmpty()) {
      return
    }
    // Above 999 keys, the map is split and this method runs again on each part, keeping each IN
    // query within 999 bound parameters. For example, 1500 keys run as batches of 999 and 501.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The column order here fixes the constant indices 0 to 3 used below.
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    val _mapIndexCount: Int = _map.size()
    // Binds each map key to one placeholder, in the map's own key order.
    for (_mapIndex in 0 until _mapIndexCount) {
      val _item: Long = _map.keyAt(_mapIndex)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // Finds the column whose value is matched against the map keys. If that column is absent,
      // the method returns early and every entry stays null.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // These constants assume the SELECT list above keeps id, name, code and
      // is_auto_adaptation_allowed in that order.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        // Only rows whose id is one of the requested keys receive a value in the map.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          // The flag is stored as an integer: any nonzero value reads as true, and 0 reads as
          // false.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Reports no type converters, because every field in this class is bound and read as text,
   * integer or double directly.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
