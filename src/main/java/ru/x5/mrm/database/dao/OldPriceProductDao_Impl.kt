package ru.x5.mrm.database.dao

import androidx.collection.LongSparseArray
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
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
import ru.x5.mrm.database.converter.PromotionConverter
import ru.x5.mrm.database.converter.model.PromotionData
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.OldPriceProductEntity
import ru.x5.mrm.database.entities.wrapper.OldPriceProductWithCategory

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class OldPriceProductDao_Impl(
  __db: RoomDatabase,
) : OldPriceProductDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfOldPriceProductEntity: EntityInsertAdapter<OldPriceProductEntity>

  private val __promotionConverter: PromotionConverter = PromotionConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfOldPriceProductEntity = object : EntityInsertAdapter<OldPriceProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR IGNORE INTO `old_price_product` (`id`,`task_id`,`name`,`category_id`,`photo_url`,`plu`,`old_price`,`new_price`,`regular_price`,`child_card_price`,`promotion`,`price_tag_type`,`product_stock`,`product_unit`,`group_code`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: OldPriceProductEntity) {
        statement.bindText(1, entity.id)
        statement.bindText(2, entity.taskId)
        statement.bindText(3, entity.name)
        statement.bindLong(4, entity.categoryId.toLong())
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpPhotoUrl)
        }
        statement.bindText(6, entity.plu)
        val _tmpOldPrice: Float? = entity.oldPrice
        if (_tmpOldPrice == null) {
          statement.bindNull(7)
        } else {
          statement.bindDouble(7, _tmpOldPrice.toDouble())
        }
        val _tmpNewPrice: Float? = entity.newPrice
        if (_tmpNewPrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpNewPrice.toDouble())
        }
        val _tmpRegularPrice: Float? = entity.regularPrice
        if (_tmpRegularPrice == null) {
          statement.bindNull(9)
        } else {
          statement.bindDouble(9, _tmpRegularPrice.toDouble())
        }
        val _tmpChildCardPrice: Float? = entity.childCardPrice
        if (_tmpChildCardPrice == null) {
          statement.bindNull(10)
        } else {
          statement.bindDouble(10, _tmpChildCardPrice.toDouble())
        }
        val _tmpPromotion: PromotionData? = entity.promotion
        val _tmp: String? = __promotionConverter.to(_tmpPromotion)
        if (_tmp == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmp)
        }
        statement.bindLong(12, entity.priceTagType.toLong())
        val _tmpProductStock: Float? = entity.productStock
        if (_tmpProductStock == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpProductStock.toDouble())
        }
        val _tmpProductUnit: String? = entity.productUnit
        if (_tmpProductUnit == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpProductUnit)
        }
        val _tmpGroupCode: String? = entity.groupCode
        if (_tmpGroupCode == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpGroupCode)
        }
      }
    }
  }

  public override suspend fun insertAll(entities: List<OldPriceProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfOldPriceProductEntity.insert(_connection, entities)
  }

  public override suspend fun getProductListByTaskId(taskId: String): List<OldPriceProductEntity> {
    val _sql: String = "SELECT * FROM old_price_product WHERE task_id = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
        val _columnIndexOfNewPrice: Int = getColumnIndexOrThrow(_stmt, "new_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        val _columnIndexOfPromotion: Int = getColumnIndexOrThrow(_stmt, "promotion")
        val _columnIndexOfPriceTagType: Int = getColumnIndexOrThrow(_stmt, "price_tag_type")
        val _columnIndexOfProductStock: Int = getColumnIndexOrThrow(_stmt, "product_stock")
        val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _result: MutableList<OldPriceProductEntity> = mutableListOf()
        while (_stmt.step()) {
          val _item: OldPriceProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpNewPrice: Float?
          if (_stmt.isNull(_columnIndexOfNewPrice)) {
            _tmpNewPrice = null
          } else {
            _tmpNewPrice = _stmt.getDouble(_columnIndexOfNewPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          val _tmpPromotion: PromotionData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPromotion)
          }
          _tmpPromotion = __promotionConverter.from(_tmp)
          val _tmpPriceTagType: Int
          _tmpPriceTagType = _stmt.getLong(_columnIndexOfPriceTagType).toInt()
          val _tmpProductStock: Float?
          if (_stmt.isNull(_columnIndexOfProductStock)) {
            _tmpProductStock = null
          } else {
            _tmpProductStock = _stmt.getDouble(_columnIndexOfProductStock).toFloat()
          }
          val _tmpProductUnit: String?
          if (_stmt.isNull(_columnIndexOfProductUnit)) {
            _tmpProductUnit = null
          } else {
            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          _item = OldPriceProductEntity(_tmpId,_tmpTaskId,_tmpName,_tmpCategoryId,_tmpPhotoUrl,_tmpPlu,_tmpOldPrice,_tmpNewPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpPromotion,_tmpPriceTagType,_tmpProductStock,_tmpProductUnit,_tmpGroupCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun subscribeOnProductListByTaskId(taskId: String): Flow<List<OldPriceProductWithCategory>> {
    val _sql: String = "SELECT * FROM old_price_product WHERE task_id = ?"
    return createFlow(__db, true, arrayOf("category", "old_price_product")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, taskId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfTaskId: Int = getColumnIndexOrThrow(_stmt, "task_id")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategoryId: Int = getColumnIndexOrThrow(_stmt, "category_id")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfOldPrice: Int = getColumnIndexOrThrow(_stmt, "old_price")
        val _columnIndexOfNewPrice: Int = getColumnIndexOrThrow(_stmt, "new_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        val _columnIndexOfPromotion: Int = getColumnIndexOrThrow(_stmt, "promotion")
        val _columnIndexOfPriceTagType: Int = getColumnIndexOrThrow(_stmt, "price_tag_type")
        val _columnIndexOfProductStock: Int = getColumnIndexOrThrow(_stmt, "product_stock")
        val _columnIndexOfProductUnit: Int = getColumnIndexOrThrow(_stmt, "product_unit")
        val _columnIndexOfGroupCode: Int = getColumnIndexOrThrow(_stmt, "group_code")
        val _collectionCategory: LongSparseArray<CategoryEntity?> = LongSparseArray<CategoryEntity?>()
        while (_stmt.step()) {
          val _tmpKey: Long
          _tmpKey = _stmt.getLong(_columnIndexOfCategoryId)
          _collectionCategory.put(_tmpKey, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5MrmDatabaseEntitiesCategoryEntity(_connection, _collectionCategory)
        val _result: MutableList<OldPriceProductWithCategory> = mutableListOf()
        while (_stmt.step()) {
          val _item: OldPriceProductWithCategory
          val _tmpEntity: OldPriceProductEntity
          val _tmpId: String
          _tmpId = _stmt.getText(_columnIndexOfId)
          val _tmpTaskId: String
          _tmpTaskId = _stmt.getText(_columnIndexOfTaskId)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategoryId: Int
          _tmpCategoryId = _stmt.getLong(_columnIndexOfCategoryId).toInt()
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
          }
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpOldPrice: Float?
          if (_stmt.isNull(_columnIndexOfOldPrice)) {
            _tmpOldPrice = null
          } else {
            _tmpOldPrice = _stmt.getDouble(_columnIndexOfOldPrice).toFloat()
          }
          val _tmpNewPrice: Float?
          if (_stmt.isNull(_columnIndexOfNewPrice)) {
            _tmpNewPrice = null
          } else {
            _tmpNewPrice = _stmt.getDouble(_columnIndexOfNewPrice).toFloat()
          }
          val _tmpRegularPrice: Float?
          if (_stmt.isNull(_columnIndexOfRegularPrice)) {
            _tmpRegularPrice = null
          } else {
            _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
          }
          val _tmpChildCardPrice: Float?
          if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
            _tmpChildCardPrice = null
          } else {
            _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
          }
          val _tmpPromotion: PromotionData?
          val _tmp: String?
          if (_stmt.isNull(_columnIndexOfPromotion)) {
            _tmp = null
          } else {
            _tmp = _stmt.getText(_columnIndexOfPromotion)
          }
          _tmpPromotion = __promotionConverter.from(_tmp)
          val _tmpPriceTagType: Int
          _tmpPriceTagType = _stmt.getLong(_columnIndexOfPriceTagType).toInt()
          val _tmpProductStock: Float?
          if (_stmt.isNull(_columnIndexOfProductStock)) {
            _tmpProductStock = null
          } else {
            _tmpProductStock = _stmt.getDouble(_columnIndexOfProductStock).toFloat()
          }
          val _tmpProductUnit: String?
          if (_stmt.isNull(_columnIndexOfProductUnit)) {
            _tmpProductUnit = null
          } else {
            _tmpProductUnit = _stmt.getText(_columnIndexOfProductUnit)
          }
          val _tmpGroupCode: String?
          if (_stmt.isNull(_columnIndexOfGroupCode)) {
            _tmpGroupCode = null
          } else {
            _tmpGroupCode = _stmt.getText(_columnIndexOfGroupCode)
          }
          _tmpEntity = OldPriceProductEntity(_tmpId,_tmpTaskId,_tmpName,_tmpCategoryId,_tmpPhotoUrl,_tmpPlu,_tmpOldPrice,_tmpNewPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpPromotion,_tmpPriceTagType,_tmpProductStock,_tmpProductUnit,_tmpGroupCode)
          val _tmpCategory: CategoryEntity?
          val _tmpKey_1: Long
          _tmpKey_1 = _stmt.getLong(_columnIndexOfCategoryId)
          _tmpCategory = _collectionCategory.get(_tmpKey_1)
          if (_tmpCategory == null) {
            error("Relationship item 'category' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_id' and entityColumn named 'id'.")
          }
          _item = OldPriceProductWithCategory(_tmpEntity,_tmpCategory)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun nukeOldPriceProductByTaskId(oldPriceId: String) {
    val _sql: String = "DELETE FROM old_price_product WHERE task_id = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, oldPriceId)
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
