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
import javax.`annotation`.processing.Generated
import kotlin.Boolean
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
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.LayoutItemEntity
import ru.x5.mrm.database.entities.LayoutModeEntity
import ru.x5.mrm.database.entities.wrapper.LayoutItemWithCategory

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LayoutItemDao_Impl(
  __db: RoomDatabase,
) : LayoutItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLayoutItemEntity: EntityInsertAdapter<LayoutItemEntity>

  private val __insertAdapterOfLayoutModeEntity: EntityInsertAdapter<LayoutModeEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLayoutItemEntity = object : EntityInsertAdapter<LayoutItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout_item` (`id`,`plu`,`name`,`category_id`,`photo_thumbnail`,`photo_full_size`,`unit`,`stock`,`price_tag_state`,`item_state`) VALUES (?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.plu)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.categoryId.toLong())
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
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpStock.toDouble())
        }
        val _tmpPriceTagState: Int? = entity.priceTagState
        if (_tmpPriceTagState == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmpPriceTagState.toLong())
        }
        statement.bindLong(10, entity.state.toLong())
      }
    }
    this.__insertAdapterOfLayoutModeEntity = object : EntityInsertAdapter<LayoutModeEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `layout_mode` (`id`,`mode`) VALUES (?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutModeEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindLong(2, entity.mode.toLong())
      }
    }
  }

  public override suspend fun insertItems(list: List<LayoutItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutItemEntity.insert(_connection, list)
  }

  public override suspend fun addOrUpdateMode(mode: LayoutModeEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutModeEntity.insert(_connection, mode)
  }

  public override suspend fun updateItems(items: List<LayoutItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@LayoutItemDao_Impl.updateItems(items)
  }

  public override fun subscribeOnItems(): Flow<List<LayoutItemWithCategory>> {
    val _sql: String = "SELECT * FROM layout_item WHERE (item_state=1 OR item_state IS NULL)"
    return createFlow(__db, true, arrayOf("category", "layout_item")) { _connection ->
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
        val _columnIndexOfPriceTagState: Int = getColumnIndexOrThrow(_stmt, "price_tag_state")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "item_state")
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<LayoutItemWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutItemWithCategory
          val _tmpItem: LayoutItemEntity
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
          val _tmpPriceTagState: Int?
          if (_stmt.isNull(_columnIndexOfPriceTagState)) {
            _tmpPriceTagState = null
          } else {
            _tmpPriceTagState = _stmt.getLong(_columnIndexOfPriceTagState).toInt()
          }
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          _tmpItem = LayoutItemEntity(_tmpId,_tmpPlu,_tmpName,_tmpCategoryId,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpStock,_tmpPriceTagState,_tmpState)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item = LayoutItemWithCategory(_tmpItem,_tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnMode(): Flow<List<LayoutModeEntity>> {
    val _sql: String = "SELECT * FROM layout_mode"
    return createFlow(__db, false, arrayOf("layout_mode")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfMode: Int = getColumnIndexOrThrow(_stmt, "mode")
        val _result: MutableList<LayoutModeEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutModeEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpMode: Int
          _tmpMode = _stmt.getLong(_columnIndexOfMode).toInt()
          _item = LayoutModeEntity(_tmpId,_tmpMode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeLayoutTable() {
    val _sql: String = "DELETE FROM layout_item"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteLayoutItemById(itemId: String) {
    val _sql: String = "DELETE FROM layout_item WHERE id=?"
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

  public override suspend fun deleteLayoutItemsByIds(itemIds: List<String>) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM layout_item WHERE id IN (")
    val _inputSize: Int = itemIds.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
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

  public override suspend fun changeItemState(itemId: String, state: Int) {
    val _sql: String = "UPDATE layout_item SET item_state=? WHERE id=?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, state.toLong())
        _argIndex = 2
        _stmt.bindText(_argIndex, itemId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `id` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfName: Int = 1
      val _columnIndexOfCode: Int = 2
      val _columnIndexOfIsAutoAdaptationAllowed: Int = 3
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIsAutoAdaptationAllowed: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          _tmpIsAutoAdaptationAllowed = _tmp != 0
          _item_1 = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
          _map.put(_tmpKey, _item_1)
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
