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
import javax.`annotation`.processing.Generated
import kotlin.Float
import kotlin.Int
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
import ru.x5.mrm.database.entities.LayoutRcProductEntity
import ru.x5.mrm.database.entities.LayoutRcRollCageEntity
import ru.x5.mrm.database.entities.wrapper.LayoutRcRollCageWithProductsWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class LayoutRcRollCageDao_Impl(
  __db: RoomDatabase,
) : LayoutRcRollCageDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfLayoutRcRollCageEntity: EntityInsertAdapter<LayoutRcRollCageEntity>

  private val __insertAdapterOfLayoutRcProductEntity: EntityInsertAdapter<LayoutRcProductEntity>

  private val __updateAdapterOfLayoutRcRollCageEntity:
      EntityDeleteOrUpdateAdapter<LayoutRcRollCageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLayoutRcRollCageEntity = object : EntityInsertAdapter<LayoutRcRollCageEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `layout_rc_roll_cage` (`id`,`department_id`,`number`,`ui3`,`state`,`occupancy_rate`,`days_on_stock`) VALUES (?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutRcRollCageEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.departmentId.toLong())
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpNumber)
        }
        val _tmpUi3: String? = entity.ui3
        if (_tmpUi3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUi3)
        }
        statement.bindText(5, entity.status)
        statement.bindDouble(6, entity.occupancyRate.toDouble())
        val _tmpDaysOnStock: Int? = entity.daysOnStock
        if (_tmpDaysOnStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDaysOnStock.toLong())
        }
      }
    }
    this.__insertAdapterOfLayoutRcProductEntity = object : EntityInsertAdapter<LayoutRcProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR ABORT INTO `layout_rc_product` (`id`,`plu`,`merch_group_id`,`ui3`,`roll_cage_id`,`name`,`posted_quantity`,`status`,`quantity`,`selling_price`,`regular_price`,`unit`,`photo_thumbnail`,`photo_full_size`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutRcProductEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.plu)
        val _tmpUi3Code: String? = entity.ui3Code
        if (_tmpUi3Code == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpUi3Code)
        }
        val _tmpUi3: String? = entity.ui3
        if (_tmpUi3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUi3)
        }
        statement.bindText(5, entity.rollCageId)
        val _tmpName: String? = entity.name
        if (_tmpName == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpName)
        }
        val _tmpPostedQuantity: Float? = entity.postedQuantity
        if (_tmpPostedQuantity == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpPostedQuantity.toDouble())
        }
        statement.bindText(8, entity.status)
        val _tmpQuantity: Float? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpQuantity.toDouble())
        }
        val _tmpSellingPrice: Float? = entity.sellingPrice
        if (_tmpSellingPrice == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpSellingPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(11)
        } else {
          statement.bindDouble(11, _tmpRegularPrice.toDouble())
        }
        val _tmpUnit: String? = entity.unit
        if (_tmpUnit == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpUnit)
        }
        val _tmpPhotoThumbnail: String? = entity.photoThumbnail
        if (_tmpPhotoThumbnail == null) {
          statement.bindNull(13)
        } else {
          statement.bindText(13, _tmpPhotoThumbnail)
        }
        val _tmpPhotoFullSize: String? = entity.photoFullSize
        if (_tmpPhotoFullSize == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpPhotoFullSize)
        }
      }
    }
    this.__updateAdapterOfLayoutRcRollCageEntity = object : EntityDeleteOrUpdateAdapter<LayoutRcRollCageEntity>() {
      protected override fun createQuery(): String = "UPDATE OR ABORT `layout_rc_roll_cage` SET `id` = ?,`department_id` = ?,`number` = ?,`ui3` = ?,`state` = ?,`occupancy_rate` = ?,`days_on_stock` = ? WHERE `id` = ?"

      protected override fun bind(statement: SQLiteStatement, entity: LayoutRcRollCageEntity) {
        statement.bindText(1, entity.id)
        statement.bindLong(2, entity.departmentId.toLong())
        val _tmpNumber: String? = entity.number
        if (_tmpNumber == null) {
          statement.bindNull(3)
        } else {
          statement.bindText(3, _tmpNumber)
        }
        val _tmpUi3: String? = entity.ui3
        if (_tmpUi3 == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpUi3)
        }
        statement.bindText(5, entity.status)
        statement.bindDouble(6, entity.occupancyRate.toDouble())
        val _tmpDaysOnStock: Int? = entity.daysOnStock
        if (_tmpDaysOnStock == null) {
          statement.bindNull(7)
        } else {
          statement.bindLong(7, _tmpDaysOnStock.toLong())
        }
        statement.bindText(8, entity.id)
      }
    }
  }

  public override suspend fun insertRollCages(entities: List<LayoutRcRollCageEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutRcRollCageEntity.insert(_connection, entities)
  }

  public override suspend fun insertRollCage(entity: LayoutRcRollCageEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutRcRollCageEntity.insert(_connection, entity)
  }

  public override suspend fun insertProduct(entity: LayoutRcProductEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutRcProductEntity.insert(_connection, entity)
  }

  public override suspend fun insertProducts(entities: List<LayoutRcProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfLayoutRcProductEntity.insert(_connection, entities)
  }

  public override fun updateRollCage(entity: LayoutRcRollCageEntity): Unit = performBlocking(__db, false, true) { _connection ->
    __updateAdapterOfLayoutRcRollCageEntity.handle(_connection, entity)
  }

  public override suspend fun insertRollCageWithProducts(wrapper: LayoutRcRollCageWithProductsWrapper): Unit = performInTransactionSuspending(__db) {
    super@LayoutRcRollCageDao_Impl.insertRollCageWithProducts(wrapper)
  }

  public override fun getRollCagesByDepartmentIdFlow(departmentId: Int): Flow<List<LayoutRcRollCageEntity>> {
    val _sql: String = "select * from layout_rc_roll_cage where department_id = ? order by state desc"
    return createFlow(__db, false, arrayOf("layout_rc_roll_cage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindLong(_argIndex, departmentId.toLong())
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfUi3: Int = getColumnIndexOrThrow(_stmt, "ui3")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfOccupancyRate: Int = getColumnIndexOrThrow(_stmt, "occupancy_rate")
        val _columnIndexOfDaysOnStock: Int = getColumnIndexOrThrow(_stmt, "days_on_stock")
        val _result: MutableList<LayoutRcRollCageEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: LayoutRcRollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpUi3: String?
          if (_stmt.isNull(_columnIndexOfUi3)) {
            _tmpUi3 = null
          } else {
            _tmpUi3 = _stmt.getText(_columnIndexOfUi3)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpOccupancyRate: Float
          _tmpOccupancyRate = _stmt.getDouble(_columnIndexOfOccupancyRate).toFloat()
          val _tmpDaysOnStock: Int?
          if (_stmt.isNull(_columnIndexOfDaysOnStock)) {
            _tmpDaysOnStock = null
          } else {
            _tmpDaysOnStock = _stmt.getLong(_columnIndexOfDaysOnStock).toInt()
          }
          _item = LayoutRcRollCageEntity(_tmpId,_tmpDepartmentId,_tmpNumber,_tmpUi3,_tmpStatus,_tmpOccupancyRate,_tmpDaysOnStock)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getRollCageWithProductsFlow(id: String): Flow<LayoutRcRollCageWithProductsWrapper> {
    val _sql: String = "select * from layout_rc_roll_cage where id = ?"
    return createFlow(__db, true, arrayOf("layout_rc_product", "layout_rc_roll_cage")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfUi3: Int = getColumnIndexOrThrow(_stmt, "ui3")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfOccupancyRate: Int = getColumnIndexOrThrow(_stmt, "occupancy_rate")
        val _columnIndexOfDaysOnStock: Int = getColumnIndexOrThrow(_stmt, "days_on_stock")
        val _collectionProducts: ArrayMap<String, MutableList<LayoutRcProductEntity>> = ArrayMap<String, MutableList<LayoutRcProductEntity>>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfId)
          if (!_collectionProducts.containsKey(_tmpKey)) {
            _collectionProducts.put(_tmpKey, mutableListOf())
          }
        }
        _stmt.reset()
        __fetchRelationshiplayoutRcProductAsruX5MrmDatabaseEntitiesLayoutRcProductEntity(_connection, _collectionProducts)
        val _result: LayoutRcRollCageWithProductsWrapper
        if (_stmt.step()) {
          val _tmpEntity: LayoutRcRollCageEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpUi3: String?
          if (_stmt.isNull(_columnIndexOfUi3)) {
            _tmpUi3 = null
          } else {
            _tmpUi3 = _stmt.getText(_columnIndexOfUi3)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpOccupancyRate: Float
          _tmpOccupancyRate = _stmt.getDouble(_columnIndexOfOccupancyRate).toFloat()
          val _tmpDaysOnStock: Int?
          if (_stmt.isNull(_columnIndexOfDaysOnStock)) {
            _tmpDaysOnStock = null
          } else {
            _tmpDaysOnStock = _stmt.getLong(_columnIndexOfDaysOnStock).toInt()
          }
          _tmpEntity = LayoutRcRollCageEntity(_tmpId,_tmpDepartmentId,_tmpNumber,_tmpUi3,_tmpStatus,_tmpOccupancyRate,_tmpDaysOnStock)
          val _tmpProductsCollection: MutableList<LayoutRcProductEntity>
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfId)
          _tmpProductsCollection = _collectionProducts.getValue(_tmpKey_1)
          _result = LayoutRcRollCageWithProductsWrapper(_tmpEntity,_tmpProductsCollection)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.wrapper.LayoutRcRollCageWithProductsWrapper'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getRollCage(id: String): LayoutRcRollCageEntity {
    val _sql: String = "select * from layout_rc_roll_cage where id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfDepartmentId: Int = getColumnIndexOrThrow(_stmt, "department_id")
        val _columnIndexOfNumber: Int = getColumnIndexOrThrow(_stmt, "number")
        val _columnIndexOfUi3: Int = getColumnIndexOrThrow(_stmt, "ui3")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "state")
        val _columnIndexOfOccupancyRate: Int = getColumnIndexOrThrow(_stmt, "occupancy_rate")
        val _columnIndexOfDaysOnStock: Int = getColumnIndexOrThrow(_stmt, "days_on_stock")
        val _result: LayoutRcRollCageEntity
        if (_stmt.step()) {
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpDepartmentId: Int
          _tmpDepartmentId = _stmt.getLong(_columnIndexOfDepartmentId).toInt()
          val _tmpNumber: String?
          if (_stmt.isNull(_columnIndexOfNumber)) {
            _tmpNumber = null
          } else {
            _tmpNumber = _stmt.getText(_columnIndexOfNumber)
          }
          val _tmpUi3: String?
          if (_stmt.isNull(_columnIndexOfUi3)) {
            _tmpUi3 = null
          } else {
            _tmpUi3 = _stmt.getText(_columnIndexOfUi3)
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpOccupancyRate: Float
          _tmpOccupancyRate = _stmt.getDouble(_columnIndexOfOccupancyRate).toFloat()
          val _tmpDaysOnStock: Int?
          if (_stmt.isNull(_columnIndexOfDaysOnStock)) {
            _tmpDaysOnStock = null
          } else {
            _tmpDaysOnStock = _stmt.getLong(_columnIndexOfDaysOnStock).toInt()
          }
          _result = LayoutRcRollCageEntity(_tmpId,_tmpDepartmentId,_tmpNumber,_tmpUi3,_tmpStatus,_tmpOccupancyRate,_tmpDaysOnStock)
        } else {
          error("The query result was empty, but expected a single row to return a NON-NULL object of type 'ru.x5.mrm.database.entities.LayoutRcRollCageEntity'.")
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getProductByPlu(rollCageId: String, plu: String): LayoutRcProductEntity? {
    val _sql: String = "select * from layout_rc_product where roll_cage_id = ? and plu = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, rollCageId)
        _argIndex = 2
        _stmt.bindText(_argIndex, plu)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfUi3Code: Int = getColumnIndexOrThrow(_stmt, "merch_group_id")
        val _columnIndexOfUi3: Int = getColumnIndexOrThrow(_stmt, "ui3")
        val _columnIndexOfRollCageId: Int = getColumnIndexOrThrow(_stmt, "roll_cage_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfPostedQuantity: Int = getColumnIndexOrThrow(_stmt, "posted_quantity")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfQuantity: Int = getColumnIndexOrThrow(_stmt, "quantity")
        val _columnIndexOfSellingPrice: Int = getColumnIndexOrThrow(_stmt, "selling_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _result: LayoutRcProductEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpUi3Code: String?
          if (_stmt.isNull(_columnIndexOfUi3Code)) {
            _tmpUi3Code = null
          } else {
            _tmpUi3Code = _stmt.getText(_columnIndexOfUi3Code)
          }
          val _tmpUi3: String?
          if (_stmt.isNull(_columnIndexOfUi3)) {
            _tmpUi3 = null
          } else {
            _tmpUi3 = _stmt.getText(_columnIndexOfUi3)
          }
          val _tmpRollCageId: String
          _tmpRollCageId = _stmt.getText(_columnIndexOfRollCageId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPostedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPostedQuantity)) {
            _tmpPostedQuantity = null
          } else {
            _tmpPostedQuantity = _stmt.getDouble(_columnIndexOfPostedQuantity).toFloat()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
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
          _result = LayoutRcProductEntity(_tmpId,_tmpPlu,_tmpUi3Code,_tmpUi3,_tmpRollCageId,_tmpName,_tmpPostedQuantity,_tmpStatus,_tmpQuantity,_tmpSellingPrice,_tmpRegularPrice,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeRollCage(id: String) {
    val _sql: String = "delete from layout_rc_roll_cage where id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, id)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeRollCageProducts(rollCageId: String) {
    val _sql: String = "delete from layout_rc_product where roll_cage_id = ?"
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

  private fun __fetchRelationshiplayoutRcProductAsruX5MrmDatabaseEntitiesLayoutRcProductEntity(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<LayoutRcProductEntity>>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshiplayoutRcProductAsruX5MrmDatabaseEntitiesLayoutRcProductEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`plu`,`merch_group_id`,`ui3`,`roll_cage_id`,`name`,`posted_quantity`,`status`,`quantity`,`selling_price`,`regular_price`,`unit`,`photo_thumbnail`,`photo_full_size` FROM `layout_rc_product` WHERE `roll_cage_id` IN (")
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
      val _columnIndexOfPlu: Int = 1
      val _columnIndexOfUi3Code: Int = 2
      val _columnIndexOfUi3: Int = 3
      val _columnIndexOfRollCageId: Int = 4
      val _columnIndexOfName: Int = 5
      val _columnIndexOfPostedQuantity: Int = 6
      val _columnIndexOfStatus: Int = 7
      val _columnIndexOfQuantity: Int = 8
      val _columnIndexOfSellingPrice: Int = 9
      val _columnIndexOfRegularPrice: Int = 10
      val _columnIndexOfUnit: Int = 11
      val _columnIndexOfPhotoThumbnail: Int = 12
      val _columnIndexOfPhotoFullSize: Int = 13
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<LayoutRcProductEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: LayoutRcProductEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpUi3Code: String?
          if (_stmt.isNull(_columnIndexOfUi3Code)) {
            _tmpUi3Code = null
          } else {
            _tmpUi3Code = _stmt.getText(_columnIndexOfUi3Code)
          }
          val _tmpUi3: String?
          if (_stmt.isNull(_columnIndexOfUi3)) {
            _tmpUi3 = null
          } else {
            _tmpUi3 = _stmt.getText(_columnIndexOfUi3)
          }
          val _tmpRollCageId: String
          _tmpRollCageId = _stmt.getText(_columnIndexOfRollCageId)
          val _tmpName: String?
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName)
          }
          val _tmpPostedQuantity: Float?
          if (_stmt.isNull(_columnIndexOfPostedQuantity)) {
            _tmpPostedQuantity = null
          } else {
            _tmpPostedQuantity = _stmt.getDouble(_columnIndexOfPostedQuantity).toFloat()
          }
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpQuantity: Float?
          if (_stmt.isNull(_columnIndexOfQuantity)) {
            _tmpQuantity = null
          } else {
            _tmpQuantity = _stmt.getDouble(_columnIndexOfQuantity).toFloat()
          }
          val _tmpSellingPrice: Float?
          if (_stmt.isNull(_columnIndexOfSellingPrice)) {
            _tmpSellingPrice = null
          } else {
            _tmpSellingPrice = _stmt.getDouble(_columnIndexOfSellingPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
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
          _item_1 = LayoutRcProductEntity(_tmpId,_tmpPlu,_tmpUi3Code,_tmpUi3,_tmpRollCageId,_tmpName,_tmpPostedQuantity,_tmpStatus,_tmpQuantity,_tmpSellingPrice,_tmpRegularPrice,_tmpUnit,_tmpPhotoThumbnail,_tmpPhotoFullSize)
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
