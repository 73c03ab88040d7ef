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
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.UnaMigrationEquipmentEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.UnaMigrationEquipmentWithCategory

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UnaMigrationEquipmentDao_Impl(
  __db: RoomDatabase,
) : UnaMigrationEquipmentDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfUnaMigrationEquipmentEntity:
      EntityInsertAdapter<UnaMigrationEquipmentEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfUnaMigrationEquipmentEntity = object : EntityInsertAdapter<UnaMigrationEquipmentEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `equipment_table` (`id`,`name`,`items_count`,`start_date`,`end_date`,`supplier_name`,`state`,`category_id`) VALUES (?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: UnaMigrationEquipmentEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.name)
        statement.bindLong(3, entity.itemsCount.toLong())
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.startDate)
        statement.bindLong(4, _tmp)
        val _tmp_1: Long = __localDateConverter.dateToUTCTimestamp(entity.endDate)
        statement.bindLong(5, _tmp_1)
        statement.bindText(6, entity.supplierName)
        statement.bindLong(7, entity.state.toLong())
        statement.bindLong(8, entity.categoryId.toLong())
      }
    }
  }

  public override suspend fun insertAll(entities: List<UnaMigrationEquipmentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfUnaMigrationEquipmentEntity.insert(_connection, entities)
  }

  public override suspend fun update(entities: List<UnaMigrationEquipmentEntity>): Unit = performInTransactionSuspending(__db) {
    super@UnaMigrationEquipmentDao_Impl.update(entities)
  }

  public override fun subscribeOnList(): Flow<List<UnaMigrationEquipmentWithCategory>> {
    val _sql: String = "SELECT * FROM equipment_table"
    return createFlow(__db, true, arrayOf("category", "equipment_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndex(_stmt, "id")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfItemsCount: Int = getColumnIndex(_stmt, "items_count")
        val _columnIndexOfStartDate: Int = getColumnIndex(_stmt, "start_date")
        val _columnIndexOfEndDate: Int = getColumnIndex(_stmt, "end_date")
        val _columnIndexOfSupplierName: Int = getColumnIndex(_stmt, "supplier_name")
        val _columnIndexOfState: Int = getColumnIndex(_stmt, "state")
        val _columnIndexOfCategoryId: Int = getColumnIndex(_stmt, "category_id")
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<UnaMigrationEquipmentWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: UnaMigrationEquipmentWithCategory
          val _tmpEntity: UnaMigrationEquipmentEntity
          val _tmpId: String
          if (_columnIndexOfId == -1) {
            error("Missing column 'id' for a NON-NULL value, column not found in result.")
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId)
          }
          val _tmpName: String
          if (_columnIndexOfName == -1) {
            error("Missing column 'name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpItemsCount: Int
          if (_columnIndexOfItemsCount == -1) {
            _tmpItemsCount = 0
          } else {
            _tmpItemsCount = _stmt.getLong(_columnIndexOfItemsCount).toInt()
          }
          val _tmpStartDate: LocalDate
          if (_columnIndexOfStartDate == -1) {
            error("Missing column 'start_date' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp: Long
            _tmp = _stmt.getLong(_columnIndexOfStartDate)
            _tmpStartDate = __localDateConverter.utcTimestampToDate(_tmp)
          }
          val _tmpEndDate: LocalDate
          if (_columnIndexOfEndDate == -1) {
            error("Missing column 'end_date' for a NON-NULL value, column not found in result.")
          } else {
            val _tmp_1: Long
            _tmp_1 = _stmt.getLong(_columnIndexOfEndDate)
            _tmpEndDate = __localDateConverter.utcTimestampToDate(_tmp_1)
          }
          val _tmpSupplierName: String
          if (_columnIndexOfSupplierName == -1) {
            error("Missing column 'supplier_name' for a NON-NULL value, column not found in result.")
          } else {
            _tmpSupplierName = _stmt.getText(_columnIndexOfSupplierName)
          }
          val _tmpState: Int
          if (_columnIndexOfState == -1) {
            _tmpState = 0
          } else {
            _tmpState = _stmt.getLong(_columnIndexOfState).toInt()
          }
          val _tmpCategoryId: Int
          if (_columnIndexOfCategoryId == -1) {
            _tmpCategoryId = 0
          } else {
            _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          }
          _tmpEntity = UnaMigrationEquipmentEntity(_tmpId,_tmpName,_tmpItemsCount,_tmpStartDate,_tmpEndDate,_tmpSupplierName,_tmpState,_tmpCategoryId)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item = UnaMigrationEquipmentWithCategory(_tmpEntity,_tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeTable() {
    val _sql: String = "DELETE FROM equipment_table"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(statement: SQLiteStatement): CategoryEntity {
    val _entity: CategoryEntity
    val _columnIndexOfId: Int = getColumnIndex(statement, "id")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfCode: Int = getColumnIndex(statement, "code")
    val _columnIndexOfIsAutoAdaptationAllowed: Int = getColumnIndex(statement, "is_auto_adaptation_allowed")
    val _tmpId: Int
    if (_columnIndexOfId == -1) {
      _tmpId = 0
    } else {
      _tmpId = statement.getLong(_columnIndexOfId).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpCode: String
    if (_columnIndexOfCode == -1) {
      error("Missing column 'code' for a NON-NULL value, column not found in result.")
    } else {
      _tmpCode = statement.getText(_columnIndexOfCode)
    }
    val _tmpIsAutoAdaptationAllowed: Boolean
    if (_columnIndexOfIsAutoAdaptationAllowed == -1) {
      _tmpIsAutoAdaptationAllowed = false
    } else {
      val _tmp: Int
      _tmp = statement.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
      _tmpIsAutoAdaptationAllowed = _tmp != 0
    }
    _entity = CategoryEntity(_tmpId,_tmpName,_tmpCode,_tmpIsAutoAdaptationAllowed)
    return _entity
  }

  private fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: LongSparseArray<CategoryEntity?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size() > 999) {
      recursiveFetchLongSparseArray(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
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
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: CategoryEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_stmt)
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
