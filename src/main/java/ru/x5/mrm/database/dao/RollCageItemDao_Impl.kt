package ru.x5.mrm.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import java.time.LocalDateTime
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
import kotlin.Long
import kotlin.String
import kotlin.Suppress
import kotlin.Unit
import kotlin.collections.List
import kotlin.collections.MutableList
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.coroutines.flow.Flow
import ru.x5.mrm.database.converter.LocalDateTimeTypeConverter
import ru.x5.mrm.database.entities.RollCageEntity
import ru.x5.mrm.database.entities.RollCageItemEntity
import ru.x5.mrm.database.entities.wrapper.ItemWithRollCageWrapper
import ru.x5.mrm.database.entities.wrapper.RollCageWithItemsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class RollCageItemDao_Impl(
  __db: RoomDatabase,
) : RollCageItemDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfRollCageItemEntity: EntityInsertAdapter<RollCageItemEntity>

  private val __localDateTimeTypeConverter: LocalDateTimeTypeConverter =
      LocalDateTimeTypeConverter()

  private val __updateAdapterOfRollCageItemEntity: EntityDeleteOrUpdateAdapter<RollCageItemEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfRollCageItemEntity = object : EntityInsertAdapter<RollCageItemEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `roll_cage_item` (`id`,`roll_cage_id`,`name`,`plu`,`category`,`quantity`,`stock`,`unit`,`photo_thumbnail`,`photo_full_size`,`status`,`expiration_date`,`release_date`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: RollCageItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rollCageId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        statement.bindText(4, entity.plu)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCategory)
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpQuantity.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhotoFullSize)
        }
        statement.bindText(11, entity.status)
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
      }
    }
    this.__updateAdapterOfRollCageItemEntity = object : EntityDeleteOrUpdateAdapter<RollCageItemEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `roll_cage_item` SET `id` = ?,`roll_cage_id` = ?,`name` = ?,`plu` = ?,`category` = ?,`quantity` = ?,`stock` = ?,`unit` = ?,`photo_thumbnail` = ?,`photo_full_size` = ?,`status` = ?,`expiration_date` = ?,`release_date` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: RollCageItemEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.rollCageId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpName)
        }
        statement.bindText(4, entity.plu)
        val _tmpCategory: String? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCategory)
        }
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(6)
        } else {
          statement.bindDouble(6, _tmpQuantity.toDouble())
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpStock.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpUnit)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpPhotoFullSize)
        }
        statement.bindText(11, entity.status)
        val _tmpExpirationDate: LocalDateTime? = entity.expirationDate
        val _tmp: Long? = __localDateTimeTypeConverter.dateToLong(_tmpExpirationDate)
        if (_tmp == null) {
          statement.bindNull(12)
        } else {
          statement.bindLong(12, _tmp)
        }
        val _tmpReleaseDate: LocalDateTime? = entity.releaseDate
        val _tmp_1: Long? = __localDateTimeTypeConverter.dateToLong(_tmpReleaseDate)
        if (_tmp_1 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_1)
        }
        statement.bindText(14, entity.id)
      }
    }
  }

  public override suspend fun insert(item: RollCageItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRollCageItemEntity.insert(_connection, item)
  }

  public override suspend fun insert(items: List<RollCageItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfRollCageItemEntity.insert(_connection, items)
  }

  public override suspend fun update(item: RollCageItemEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __updateAdapterOfRollCageItemEntity.handle(_connection, item)
  }

  public override suspend fun update(rollCageId: String, items: List<RollCageItemEntity>): Unit = performInTransactionSuspending(__db) {
    super@RollCageItemDao_Impl.update(rollCageId, items)
  }

  public override suspend fun insertOrUpdate(productEntity: RollCageItemEntity): Unit = performInTransactionSuspending(__db) {
    super@RollCageItemDao_Impl.insertOrUpdate(productEntity)
  }

  public override fun getWithRollCageFlow(rollCageId: String): Flow<RollCageWithItemsWrapper> {
    val _sql: String = "SELECT * FROM roll_cage_table WHERE id = ?"
    return createFlow(__db, false, arrayOf("roll_cage_item", "roll_cage_table")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rollCageId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategories: Int = getColumnIndexOrThrow(_stmt, "sub_categories")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _collectionItemEntities: ArrayMap<String, MutableList<RollCageItemEntity>> = ArrayMap<String, MutableList<RollCageItemEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionItemEntities.containsKey(_tmpKey)) {
            _collectionItemEntities.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiprollCageItemAsruX5MrmDatabaseEntitiesRollCageItemEntity(_connection, _collectionItemEntities)
        val _result: RollCageWithItemsWrapper
        if (_stmt.step()) {
          val _tmpEntity: RollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _tmpEntity = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
          val _tmpItemEntitiesCollection: MutableList<RollCageItemEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpItemEntitiesCollection = _collectionItemEntities.getValue(_tmpKey_1)
          _result = RollCageWithItemsWrapper(_tmpEntity,_tmpItemEntitiesCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.RollCageWithItemsWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun findItem(itemId: String): ItemWithRollCageWrapper {
    val _sql: String = "SELECT * FROM fast_rc_item_scan WHERE ean13 = ?"
    return performBlocking(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, itemId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRollCageId: Int = getColumnIndexOrThrow(_stmt, "roll_cage_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _collectionRollCageEntity: ArrayMap<String, RollCageEntity?> = ArrayMap<String, RollCageEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfRollCageId)
          _collectionRollCageEntity.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection, _collectionRollCageEntity)
        val _result: ItemWithRollCageWrapper
        if (_stmt.step()) {
          val _tmpEntity: RollCageItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRollCageId: String
          _tmpRollCageId = _stmt.getText(_columnIndexOfRollCageId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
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
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpirationDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _tmpExpirationDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp_1)
          _tmpEntity = RollCageItemEntity(_tmpId,_tmpRollCageId,_tmpName,_tmpPlu,_tmpCategory,_tmpQuantity,_tmpStock,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStatus,_tmpExpirationDate,_tmpReleaseDate)
          val _tmpRollCageEntity: RollCageEntity?
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfRollCageId)
          _tmpRollCageEntity = _collectionRollCageEntity.get(_tmpKey_1)
          if (_tmpRollCageEntity == null) {
            error("Relationship item 'rollCageEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'roll_cage_id' and entityColumn named 'id'.")
          }
          _result = ItemWithRollCageWrapper(_tmpEntity,_tmpRollCageEntity)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.ItemWithRollCageWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun findById(id: String): RollCageItemEntity? {
    val _sql: String = "SELECT * FROM roll_cage_item WHERE id = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfRollCageId: Int = getColumnIndexOrThrow(_stmt, "roll_cage_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfExpirationDate: Int = getColumnIndexOrThrow(_stmt, "expiration_date")
        val _columnIndexOfReleaseDate: Int = getColumnIndexOrThrow(_stmt, "release_date")
        val _result: RollCageItemEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRollCageId: String
          _tmpRollCageId = _stmt.getText(_columnIndexOfRollCageId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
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
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpirationDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _tmpExpirationDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp_1)
          _result = RollCageItemEntity(_tmpId,_tmpRollCageId,_tmpName,_tmpPlu,_tmpCategory,_tmpQuantity,_tmpStock,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStatus,_tmpExpirationDate,_tmpReleaseDate)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getByNumber(number: Long): RollCageEntity? {
    val _sql: String = "SELECT * FROM roll_cage_table WHERE number = ?"
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, number)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPalletId: Int = getColumnIndexOrThrow(_stmt, "pallet_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category")
        val _columnIndexOfSubCategories: Int = getColumnIndexOrThrow(_stmt, "sub_categories")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfAction: Int = getColumnIndexOrThrow(_stmt, "action")
        val _result: RollCageEntity?
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _result = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeAll(rollCageId: String) {
    val _sql: String = "DELETE FROM roll_cage_item WHERE roll_cage_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rollCageId)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private fun __fetchRelationshiprollCageItemAsruX5MrmDatabaseEntitiesRollCageItemEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<RollCageItemEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiprollCageItemAsruX5MrmDatabaseEntitiesRollCageItemEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`roll_cage_id`,`name`,`plu`,`category`,`quantity`,`stock`,`unit`,`photo_thumbnail`,`photo_full_size`,`status`,`expiration_date`,`release_date` FROM `roll_cage_item` WHERE `roll_cage_id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "roll_cage_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfRollCageId: Int = 1
      val _columnIndexOfName: Int = 2
      val _columnIndexOfPlu: Int = 3
      val _columnIndexOfCategory: Int = 4
      val _columnIndexOfQuantity: Int = 5
      val _columnIndexOfStock: Int = 6
      val _columnIndexOfUnit: Int = 7
      val _columnIndexOfPhotoThumbnail: Int = 8
      val _columnIndexOfPhotoFullSize: Int = 9
      val _columnIndexOfStatus: Int = 10
      val _columnIndexOfExpirationDate: Int = 11
      val _columnIndexOfReleaseDate: Int = 12
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<RollCageItemEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: RollCageItemEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpRollCageId: String
          _tmpRollCageId = _stmt.getText(_columnIndexOfRollCageId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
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
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpExpirationDate: LocalDateTime?
          val _tmp: Long?
          if (_stmt.isNull(_columnIndexOfExpirationDate)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(_columnIndexOfExpirationDate)
          }
          _tmpExpirationDate = __localDateTimeTypeConverter.longToDate(_tmp)
          val _tmpReleaseDate: LocalDateTime?
          val _tmp_1: Long?
          if (_stmt.isNull(_columnIndexOfReleaseDate)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getLong(_columnIndexOfReleaseDate)
          }
          _tmpReleaseDate = __localDateTimeTypeConverter.longToDate(_tmp_1)
          _item_1 = RollCageItemEntity(_tmpId,_tmpRollCageId,_tmpName,_tmpPlu,_tmpCategory,_tmpQuantity,_tmpStock,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpStatus,_tmpExpirationDate,_tmpReleaseDate)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection: SQLiteConnection, _map: ArrayMap<String, RollCageEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshiprollCageTableAsruX5MrmDatabaseEntitiesRollCageEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`pallet_id`,`number`,`category`,`sub_categories`,`status`,`action` FROM `roll_cage_table` WHERE `id` IN (")
    val _inputSize: Int = __mapKeySet.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfPalletId: Int = 1
      val _columnIndexOfNumber: Int = 2
      val _columnIndexOfCategory: Int = 3
      val _columnIndexOfSubCategories: Int = 4
      val _columnIndexOfStatus: Int = 5
      val _columnIndexOfAction: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: RollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpPalletId: String
          _tmpPalletId = _stmt.getText(_columnIndexOfPalletId)
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpCategory: String?
          if (_stmt.isNull(_columnIndexOfCategory)) {
            _tmpCategory = null
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpSubCategories: String?
          if (_stmt.isNull(_columnIndexOfSubCategories)) {
            _tmpSubCategories = null
          } else {
            _tmpSubCategories = _stmt.getText(_columnIndexOfSubCategories)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpAction: String?
          if (_stmt.isNull(_columnIndexOfAction)) {
            _tmpAction = null
          } else {
            _tmpAction = _stmt.getText(_columnIndexOfAction)
          }
          _item_1 = RollCageEntity(_tmpId,_tmpPalletId,_tmpNumber,_tmpCategory,_tmpSubCategories,_tmpStatus,_tmpAction)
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
