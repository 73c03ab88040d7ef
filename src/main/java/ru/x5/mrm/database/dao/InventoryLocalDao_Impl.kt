/*
 * Implements the inventory local item DAO on a Room database. Items are written through an INSERT
 * OR REPLACE adapter, read as one-off lists or as observable Flows, and deleted by one id, by a
 * list of ids, or all at once. Each read runs the item query twice on one statement. The first
 * pass collects the distinct category ids into a sparse map, a helper fills that map with matching
 * category rows, and the second pass builds each item paired with its category. The database and
 * the insert adapter are set once in the constructor and shared by all methods.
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
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchLongSparseArray
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement

import kotlin.reflect.KClass

import kotlinx.coroutines.flow.Flow

import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.InventoryLocalItemEntity
import ru.x5.mrm.database.entities.wrapper.InventoryLocalItemWithCategory

@Suppress("CONTEXT_RECEIVERS_DEPRECATED", "LocalVariableName")
public class InventoryLocalDao_Impl(
  __db: RoomDatabase,
) : InventoryLocalDao {
  /**
   * Database that every query and write in this class runs against; it is assigned once in init.
   */
  private val __db: RoomDatabase

  /**
   * Reusable insert logic for item rows, shared by insertItems and built once in init so its SQL
   * text is not rebuilt per call.
   */
  private val __insertAdapterOfInventoryLocalItemEntity: EntityInsertAdapter<InventoryLocalItemEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfInventoryLocalItemEntity = object :
        EntityInsertAdapter<InventoryLocalItemEntity>() {
      // OR REPLACE makes a row that conflicts on a unique or primary key overwrite the stored row
      // instead of failing the insert.
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `inventory_local_item` (`id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`current_stock`,`status`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      // Placeholders are 1-based, and their order must match the column list in createQuery:
      // position 4 is category_id, position 10 is status.
      protected override fun bind(statement: SQLiteStatement, entity: InventoryLocalItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        // The Int category id is widened to Long because SQLite integers are bound as 64-bit
        // values.
        statement.bindLong(4, entity.categoryId.toLong())
        // Nullable text fields need an explicit bindNull, since bindText only takes a non-null
        // String.
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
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
        // Float stock values are widened to Double for the REAL binding; null binds SQL NULL
        // rather than zero.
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
        // The entity's state property is stored in the column named status.
        statement.bindLong(10, entity.state.toLong())
      }
    }
  }

  /**
   * The arguments ask for a writable connection inside a transaction, so the whole list is
   * inserted together; an empty list writes nothing.
   */
  public override suspend fun insertItems(list: List<InventoryLocalItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfInventoryLocalItemEntity.insert(_connection, list)
  }

  /**
   * Runs the interface's own refreshItems body inside one transaction, so all of its database
   * steps commit or roll back together.
   */
  public override suspend fun refreshItems(items: List<InventoryLocalItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@InventoryLocalDao_Impl.refreshItems(items)
  }

  /**
   * Returns every item with its category, using a read-only connection in a transaction so both
   * passes and the category lookup see the same data.
   */
  public override suspend fun getItems(): List<InventoryLocalItemWithCategory> {
    val _sql: String = "SELECT * FROM inventory_local_item"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Each column position is resolved by name once before stepping; a missing column throws
        // here instead of returning wrong data.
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
        // Keys are category ids; values start as null placeholders that the relationship helper
        // replaces with loaded categories.
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        // First pass reads only category_id, and duplicate ids collapse into one key: items in
        // categories 3, 3 and 7 give keys {3, 7}.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        // Rewinds the statement so the second loop rereads the same rows from the start.
        _stmt.reset()
        // Loads all needed categories with one IN query rather than one query per item.
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpItem: InventoryLocalItemEntity
          _tmpItem = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,_tmpState)
          val _tmpKey_1: Long
          // The id is reread as Long because the map is keyed by Long, not by the Int stored in
          // the entity.
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity?
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          // An item whose category_id has no matching category row makes the whole read throw
          // IllegalStateException, not just skip that item.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          val _item: InventoryLocalItemWithCategory
          _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          _result.add(_item)
        }
        // An empty table yields an empty list, because the helper returns early on an empty map.
        _result
      } finally {
        // The statement is closed whether mapping succeeds or throws.
        _stmt.close()
      }
    }
  }

  /**
   * Same mapping as getItems, but delivered as a Flow that reruns the query whenever the category
   * or inventory_local_item table changes.
   */
  public override fun subscribeOnItems(): Flow<List<InventoryLocalItemWithCategory>> {
    val _sql: String = "SELECT * FROM inventory_local_item"
    // Both tables are observed because a category edit changes the combined result even when no
    // item row changes.
    return createFlow(__db, true, arrayOf("category", "inventory_local_item")) { _connection ->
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
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpItem: InventoryLocalItemEntity
          _tmpItem = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,_tmpState)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity?
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          val _item: InventoryLocalItemWithCategory
          _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Like subscribeOnItems, but limited to rows whose status column equals state, and re-emitted on
   * changes to either table.
   */
  public override fun subscribeOnStateItems(state: Int): Flow<List<InventoryLocalItemWithCategory>> {
    val _sql: String = "SELECT * FROM inventory_local_item WHERE status = ?"
    return createFlow(__db, true, arrayOf("category", "inventory_local_item")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // The state value fills the single placeholder in the WHERE clause.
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
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        // Because the filter is already bound, the first pass only gathers categories of matching
        // items, so unrelated categories are never loaded.
        while (_stmt.step()) {
          val _tmpKey: Long = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<InventoryLocalItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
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
          val _tmpItem: InventoryLocalItemEntity
          _tmpItem = InventoryLocalItemEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpCurrentStock,_tmpState)
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          val _tmpCategory: CategoryEntity?
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          // A missing category fails the whole emission, just as it does in getItems.
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          val _item: InventoryLocalItemWithCategory
          _item = InventoryLocalItemWithCategory(_tmpItem,_tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every item row in a write transaction; categories are not touched.
   */
  public override suspend fun nukeInventoryLocalTable(): Unit {
    val _sql: String = "DELETE FROM inventory_local_item"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // A single step runs the DELETE; it returns no rows to read.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Deletes at most the rows whose id equals itemId; an unknown id deletes nothing and does not
   * throw.
   */
  public override suspend fun deleteInventoryLocalItemById(itemId: String): Unit {
    val _sql: String = "DELETE FROM inventory_local_item WHERE id = ?"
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

  /**
   * Unlike the other writes this is not suspending: performBlocking runs the delete on the calling
   * thread and waits for it.
   */
  public override fun deleteInventoryLocalItemsByIds(itemIds: List<String>): Unit {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM inventory_local_item WHERE id in (")
    val _inputSize: Int = itemIds.size
    // One placeholder is added per id, so three ids produce "IN (?,?,?)".
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Ids are bound in list order to placeholders 1..n, matching the placeholders just built.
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
   * Replaces each null value in _map with the category whose id equals its key; keys with no
   * matching row stay null, and callers treat that as an error.
   */
  private fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    // With no keys there is nothing to look up, so no query is prepared.
    if (_map.isEmpty()) {
      return
    }
    // Over 999 keys, the map is split into smaller maps, this method runs on each, and the loaded
    // values are put back into _map. This keeps every IN query within 999 bound parameters, so
    // 2500 keys take at least three queries.
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // The explicit column order is what makes the fixed indexes 0 to 3 below correct.
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
    val _inputSize: Int = _map.size()
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are read by position from the sparse map and bound one per placeholder in that order.
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      // If the result has no id column, the method returns with the values still null, so every
      // caller's non-null check will fail.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Positions are fixed rather than looked up because the SELECT lists its columns explicitly.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // Rows are kept only when their id was requested, so stray rows cannot add entries to the
        // map.
        if (_map.containsKey(_tmpKey)) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          val _tmpIsAutoAdaptationAllowed: Boolean
          // The flag is stored as an integer: 0 maps to false and any non-zero value maps to true.
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          val _item_1: CategoryEntity
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          // Overwrites the null placeholder for this key with the loaded category.
          _map.put(_tmpKey, _item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  public companion object {
    /**
     * This DAO needs no type converters; every field maps to a plain SQLite type.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
