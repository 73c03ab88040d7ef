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
import java.util.Date
import javax.`annotation`.processing.Generated
import kotlin.Boolean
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
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.EquipmentEntity
import ru.x5.mrm.database.entities.wrapper.EquipmentWithCategory

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class EquipmentDao_Impl(
  __db: RoomDatabase,
) : EquipmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfEquipmentEntity: EntityInsertAdapter<EquipmentEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfEquipmentEntity = object : EntityInsertAdapter<EquipmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `equipment` (`id`,`name`,`items_count`,`start_date`,`end_date`,`supplier_name`,`state`,`category_id`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: EquipmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.itemsCount.toLong())
        val _tmp: Long? = __dateTypeConverter.dateToLong(entity.startDate)
        if (_tmp == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmp)
        }
        val _tmp_1: Long? = __dateTypeConverter.dateToLong(entity.endDate)
        if (_tmp_1 == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp_1)
        }
        statement.bindText(6, entity.supplierName)
        statement.bindLong(7, entity.state.toLong())
        statement.bindLong(8, entity.categoryId.toLong())
      }
    }
  }

  public override suspend fun insertAll(entities: List<EquipmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfEquipmentEntity.insert(_connection, entities)
  }

  public override suspend fun update(entities: List<EquipmentEntity>): Unit = performInTransactionSuspending(__db) {
    super@EquipmentDao_Impl.update(entities)
  }

  public override fun subscribeOnList(): Flow<List<EquipmentWithCategory>> {
    val _sql: String = "SELECT * FROM equipment"
    return createFlow(__db, true, arrayOf("category", "equipment")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfItemsCount: Int = getColumnIndexOrThrow(_stmt, "items_count")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "end_date")
        val _columnIndexOfSupplierName: Int = getColumnIndexOrThrow(_stmt, "supplier_name")
        val _columnIndexOfState: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _collectionCategoryEntity: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategoryEntity.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategoryEntity)
        val _result: MutableList<EquipmentWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: EquipmentWithCategory
          val _tmpEntity: EquipmentEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpItemsCount: Int
          _tmpItemsCount = _stmt.getLong(_columnIndexOfItemsCount).toInt()
          val _tmpStartDate: Date
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmp_1: Date? = __dateTypeConverter.longToDate(_tmp)
          if (_tmp_1 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpStartDate = _tmp_1
          }
          val _tmpEndDate: Date
          val _tmp_2: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmp_3: Date? = __dateTypeConverter.longToDate(_tmp_2)
          if (_tmp_3 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpEndDate = _tmp_3
          }
          val _tmpSupplierName: String
          _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          val _tmpState: Int
          _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          _tmpEntity = EquipmentEntity(_tmpId,_tmpName,_tmpItemsCount,_tmpStartDate,_tmpEndDate,_tmpSupplierName,_tmpState,_tmpCategoryId)
          val _tmpCategoryEntity: CategoryEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategoryEntity = _collectionCategoryEntity.get(_tmpKey_1)
          if (_tmpCategoryEntity == null) {
            error("Relationship item 'categoryEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item = EquipmentWithCategory(_tmpEntity,_tmpCategoryEntity)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM equipment"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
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
