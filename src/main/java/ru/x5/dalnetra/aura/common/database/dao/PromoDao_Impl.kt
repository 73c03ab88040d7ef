package ru.x5.dalnetra.aura.common.database.dao

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.performInTransactionSuspending
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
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
import kotlin.collections.Set
import kotlin.collections.mutableListOf
import kotlin.reflect.KClass
import kotlin.text.StringBuilder
import kotlinx.datetime.LocalDate
import ru.x5.dalnetra.aura.common.database.converters.LocalDateConverter
import ru.x5.dalnetra.aura.common.database.entities.CategoryEntity
import ru.x5.dalnetra.aura.common.database.entities.PromoProductEntity
import ru.x5.dalnetra.aura.common.database.entities.PromotionEntity
import ru.x5.dalnetra.aura.common.database.entities.wrapper.PromoWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PromoDao_Impl(
  __db: RoomDatabase,
) : PromoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPromoProductEntity: EntityInsertAdapter<PromoProductEntity>

  private val __insertAdapterOfPromotionEntity: EntityInsertAdapter<PromotionEntity>

  private val __localDateConverter: LocalDateConverter = LocalDateConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPromoProductEntity = object : EntityInsertAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promo_product` (`plu`,`name`,`category_code`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`unit`,`promo_price`,`regular_price`,`child_card_price`,`sign_top`,`stock`,`delivery`,`promoTypeId`,`productCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromoProductEntity) {
        statement.bindText(1, entity.plu)
        statement.bindText(2, entity.name)
        statement.bindText(3, entity.category)
        val _tmpPhotoUrl: String? = entity.photoUrl
        if (_tmpPhotoUrl == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpPhotoUrl)
        }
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
        val _tmpPromoPrice: Float? = entity.promoPrice
        if (_tmpPromoPrice == null) {
          statement.bindNull(8)
        } else {
          statement.bindDouble(8, _tmpPromoPrice.toDouble())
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
        val _tmpSignTop: String? = entity.signTop
        if (_tmpSignTop == null) {
          statement.bindNull(11)
        } else {
          statement.bindText(11, _tmpSignTop)
        }
        val _tmpStock: Float? = entity.stock
        if (_tmpStock == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpStock.toDouble())
        }
        val _tmpDelivery: Float? = entity.delivery
        if (_tmpDelivery == null) {
          statement.bindNull(13)
        } else {
          statement.bindDouble(13, _tmpDelivery.toDouble())
        }
        statement.bindLong(14, entity.promoTypeId.toLong())
        statement.bindText(15, entity.productCode)
      }
    }
    this.__insertAdapterOfPromotionEntity = object : EntityInsertAdapter<PromotionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promotion` (`plu`,`type`,`name`,`shipment_start_date`,`shipment_end_date`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromotionEntity) {
        statement.bindText(1, entity.plu)
        statement.bindLong(2, entity.type.toLong())
        statement.bindText(3, entity.name)
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(entity.startDate)
        statement.bindLong(4, _tmp)
        val _tmp_1: Long = __localDateConverter.dateToUTCTimestamp(entity.endDate)
        statement.bindLong(5, _tmp_1)
      }
    }
  }

  public override suspend fun insertPromoProducts(entities: List<PromoProductEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPromoProductEntity.insert(_connection, entities)
  }

  public override suspend fun insertPromotions(entities: List<PromotionEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPromotionEntity.insert(_connection, entities)
  }

  public override suspend fun addOrUpdatePromoProductsAndPromotions(promoProducts: List<PromoProductEntity>, promotions: List<PromotionEntity>): Unit = performInTransactionSuspending(__db) {
    super@PromoDao_Impl.addOrUpdatePromoProductsAndPromotions(promoProducts, promotions)
  }

  public override suspend fun getPromoProductsAndPromotions(
    startDate: LocalDate,
    endDate: LocalDate,
    categoryCodes: List<String?>?,
    promoTypeIds: List<Int?>?,
    showChildCard: Boolean,
  ): List<PromoWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    SELECT p.*, pr.*")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    FROM promo_product p")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    INNER JOIN promotion pr ON p.promoTypeId = pr.type ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    WHERE pr.shipment_start_date <= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" AND pr.shipment_end_date >= ")
    _stringBuilder.append("?")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("      AND (")
    // ":categoryCodes IS NULL" tests one value (null when there is no list): the whole list there would be a row value
    val _inputSize: Int = 1
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(" IS NULL OR CAST(SUBSTR(CAST(p.productCode AS TEXT), 1, 3) AS INTEGER) IN (")
    val _inputSize_1: Int = if (categoryCodes == null) 1 else categoryCodes.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append("))")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("      AND (")
    val _inputSize_2: Int = 1
    appendPlaceholders(_stringBuilder, _inputSize_2)
    _stringBuilder.append(" IS NULL OR p.promoTypeId IN (")
    val _inputSize_3: Int = if (promoTypeIds == null) 1 else promoTypeIds.size
    appendPlaceholders(_stringBuilder, _inputSize_3)
    _stringBuilder.append("))")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("      AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 OR pr.type NOT IN (-351))")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(endDate)
        _stmt.bindLong(_argIndex, _tmp)
        _argIndex = 2
        val _tmp_1: Long = __localDateConverter.dateToUTCTimestamp(startDate)
        _stmt.bindLong(_argIndex, _tmp_1)
        _argIndex = 3
        if (categoryCodes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, categoryCodes.size.toLong())
        }
        _argIndex = 3 + _inputSize
        if (categoryCodes == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item_1: String? in categoryCodes) {
            if (_item_1 == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindText(_argIndex, _item_1)
            }
            _argIndex++
          }
        }
        _argIndex = 3 + _inputSize + _inputSize_1
        if (promoTypeIds == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, promoTypeIds.size.toLong())
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2
        if (promoTypeIds == null) {
          _stmt.bindNull(_argIndex)
        } else {
          for (_item_3: Int? in promoTypeIds) {
            if (_item_3 == null) {
              _stmt.bindNull(_argIndex)
            } else {
              _stmt.bindLong(_argIndex, _item_3.toLong())
            }
            _argIndex++
          }
        }
        _argIndex = 3 + _inputSize + _inputSize_1 + _inputSize_2 + _inputSize_3
        val _tmp_2: Int = if (showChildCard) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
        val _columnIndexOfPlu: Int = getColumnIndex(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndex(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndex(_stmt, "category_code")
        val _columnIndexOfPhotoUrl: Int = getColumnIndex(_stmt, "photo_url")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndex(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndex(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndex(_stmt, "unit")
        val _columnIndexOfPromoPrice: Int = getColumnIndex(_stmt, "promo_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndex(_stmt, "regular_price")
        val _columnIndexOfChildCardPrice: Int = getColumnIndex(_stmt, "child_card_price")
        val _columnIndexOfSignTop: Int = getColumnIndex(_stmt, "sign_top")
        val _columnIndexOfStock: Int = getColumnIndex(_stmt, "stock")
        val _columnIndexOfDelivery: Int = getColumnIndex(_stmt, "delivery")
        val _columnIndexOfPromoTypeId: Int = getColumnIndex(_stmt, "promoTypeId")
        val _columnIndexOfProductCode: Int = getColumnIndex(_stmt, "productCode")
        val _collectionCategoryEntity: ArrayMap<String, CategoryEntity?> = ArrayMap<String, CategoryEntity?>()
        val _collectionPromotionEntity: ArrayMap<String, PromotionEntity?> = ArrayMap<String, PromotionEntity?>()
        while (_stmt.step()) {
          val _tmpKey: String
          _tmpKey = _stmt.getText(_columnIndexOfCategory)
          _collectionCategoryEntity.put(_tmpKey, null)
          val _tmpKey_1: String
          _tmpKey_1 = _stmt.getText(_columnIndexOfPlu)
          _collectionPromotionEntity.put(_tmpKey_1, null)
        }
        _stmt.reset()
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _collectionCategoryEntity)
        __fetchRelationshippromotionAsruX5DalnetraAuraCommonDatabaseEntitiesPromotionEntity(_connection, _collectionPromotionEntity)
        val _result: MutableList<PromoWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item_4: PromoWrapper
          val _tmpPromoProductEntity: PromoProductEntity
          val _tmpPlu: String
          if (_columnIndexOfPlu == -1) {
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
          val _tmpCategory: String
          if (_columnIndexOfCategory == -1) {
            error("Missing column 'category_code' for a NON-NULL value, column not found in result.")
          } else {
            _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          }
          val _tmpPhotoUrl: String?
          if (_columnIndexOfPhotoUrl == -1) {
            _tmpPhotoUrl = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
              _tmpPhotoUrl = null
            } else {
              _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
            }
          }
          val _tmpPhotoThumbnail: String?
          if (_columnIndexOfPhotoThumbnail == -1) {
            _tmpPhotoThumbnail = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoThumbnail)) {
              _tmpPhotoThumbnail = null
            } else {
              _tmpPhotoThumbnail = _stmt.getText(_columnIndexOfPhotoThumbnail)
            }
          }
          val _tmpPhotoFullSize: String?
          if (_columnIndexOfPhotoFullSize == -1) {
            _tmpPhotoFullSize = null
          } else {
            if (_stmt.isNull(_columnIndexOfPhotoFullSize)) {
              _tmpPhotoFullSize = null
            } else {
              _tmpPhotoFullSize = _stmt.getText(_columnIndexOfPhotoFullSize)
            }
          }
          val _tmpUnit: String
          if (_columnIndexOfUnit == -1) {
            error("Missing column 'unit' for a NON-NULL value, column not found in result.")
          } else {
            _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          }
          val _tmpPromoPrice: Float?
          if (_columnIndexOfPromoPrice == -1) {
            _tmpPromoPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfPromoPrice)) {
              _tmpPromoPrice = null
            } else {
              _tmpPromoPrice = _stmt.getDouble(_columnIndexOfPromoPrice).toFloat()
            }
          }
          val _tmpRegularPrice: Float?
          if (_columnIndexOfRegularPrice == -1) {
            _tmpRegularPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfRegularPrice)) {
              _tmpRegularPrice = null
            } else {
              _tmpRegularPrice = _stmt.getDouble(_columnIndexOfRegularPrice).toFloat()
            }
          }
          val _tmpChildCardPrice: Float?
          if (_columnIndexOfChildCardPrice == -1) {
            _tmpChildCardPrice = null
          } else {
            if (_stmt.isNull(_columnIndexOfChildCardPrice)) {
              _tmpChildCardPrice = null
            } else {
              _tmpChildCardPrice = _stmt.getDouble(_columnIndexOfChildCardPrice).toFloat()
            }
          }
          val _tmpSignTop: String?
          if (_columnIndexOfSignTop == -1) {
            _tmpSignTop = null
          } else {
            if (_stmt.isNull(_columnIndexOfSignTop)) {
              _tmpSignTop = null
            } else {
              _tmpSignTop = _stmt.getText(_columnIndexOfSignTop)
            }
          }
          val _tmpStock: Float?
          if (_columnIndexOfStock == -1) {
            _tmpStock = null
          } else {
            if (_stmt.isNull(_columnIndexOfStock)) {
              _tmpStock = null
            } else {
              _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
            }
          }
          val _tmpDelivery: Float?
          if (_columnIndexOfDelivery == -1) {
            _tmpDelivery = null
          } else {
            if (_stmt.isNull(_columnIndexOfDelivery)) {
              _tmpDelivery = null
            } else {
              _tmpDelivery = _stmt.getDouble(_columnIndexOfDelivery).toFloat()
            }
          }
          val _tmpPromoTypeId: Int
          if (_columnIndexOfPromoTypeId == -1) {
            error("Missing column 'promoTypeId' for a NON-NULL value, column not found in result.")
          } else {
            _tmpPromoTypeId = _stmt.getLong(_columnIndexOfPromoTypeId).toInt()
          }
          val _tmpProductCode: String
          if (_columnIndexOfProductCode == -1) {
            error("Missing column 'productCode' for a NON-NULL value, column not found in result.")
          } else {
            _tmpProductCode = _stmt.getText(_columnIndexOfProductCode)
          }
          _tmpPromoProductEntity = PromoProductEntity(_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoUrl,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpPromoPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpSignTop,_tmpStock,_tmpDelivery,_tmpPromoTypeId,_tmpProductCode)
          val _tmpCategoryEntity: CategoryEntity?
          val _tmpKey_2: String
          _tmpKey_2 = _stmt.getText(_columnIndexOfCategory)
          _tmpCategoryEntity = _collectionCategoryEntity.get(_tmpKey_2)
          if (_tmpCategoryEntity == null) {
            error("Relationship item 'categoryEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'category_code' and entityColumn named 'code'.")
          }
          val _tmpPromotionEntity: PromotionEntity?
          val _tmpKey_3: String
          _tmpKey_3 = _stmt.getText(_columnIndexOfPlu)
          _tmpPromotionEntity = _collectionPromotionEntity.get(_tmpKey_3)
          if (_tmpPromotionEntity == null) {
            error("Relationship item 'promotionEntity' was expected to be NON-NULL but is NULL in @Relation involving a parent column named 'plu' and entityColumn named 'plu'.")
          }
          _item_4 = PromoWrapper(_tmpPromoProductEntity,_tmpCategoryEntity,_tmpPromotionEntity)
          _result.add(_item_4)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearPromoProducts() {
    val _sql: String = "DELETE FROM promo_product"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deletePromotionsByTypesAndEndDate(promoTypes: List<Int>, maxEndDate: LocalDate) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM promotion WHERE type IN (")
    val _inputSize: Int = promoTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND shipment_end_date < ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in promoTypes) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        val _tmp: Long = __localDateConverter.dateToUTCTimestamp(maxEndDate)
        _stmt.bindLong(_argIndex, _tmp)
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

  private fun __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection: SQLiteConnection, _map: ArrayMap<String, CategoryEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshipcategoryAsruX5DalnetraAuraCommonDatabaseEntitiesCategoryEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `id`,`name`,`code`,`is_auto_adaptation_allowed` FROM `category` WHERE `code` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "code")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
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

  private fun __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPromotionEntity(statement: SQLiteStatement): PromotionEntity {
    val _entity: PromotionEntity
    val _columnIndexOfPlu: Int = getColumnIndex(statement, "plu")
    val _columnIndexOfType: Int = getColumnIndex(statement, "type")
    val _columnIndexOfName: Int = getColumnIndex(statement, "name")
    val _columnIndexOfStartDate: Int = getColumnIndex(statement, "shipment_start_date")
    val _columnIndexOfEndDate: Int = getColumnIndex(statement, "shipment_end_date")
    val _tmpPlu: String
    if (_columnIndexOfPlu == -1) {
      error("Missing column 'plu' for a NON-NULL value, column not found in result.")
    } else {
      _tmpPlu = statement.getText(_columnIndexOfPlu)
    }
    val _tmpType: Int
    if (_columnIndexOfType == -1) {
      _tmpType = 0
    } else {
      _tmpType = statement.getLong(_columnIndexOfType).toInt()
    }
    val _tmpName: String
    if (_columnIndexOfName == -1) {
      error("Missing column 'name' for a NON-NULL value, column not found in result.")
    } else {
      _tmpName = statement.getText(_columnIndexOfName)
    }
    val _tmpStartDate: LocalDate
    if (_columnIndexOfStartDate == -1) {
      error("Missing column 'shipment_start_date' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp: Long
      _tmp = statement.getLong(_columnIndexOfStartDate)
      _tmpStartDate = __localDateConverter.utcTimestampToDate(_tmp)
    }
    val _tmpEndDate: LocalDate
    if (_columnIndexOfEndDate == -1) {
      error("Missing column 'shipment_end_date' for a NON-NULL value, column not found in result.")
    } else {
      val _tmp_1: Long
      _tmp_1 = statement.getLong(_columnIndexOfEndDate)
      _tmpEndDate = __localDateConverter.utcTimestampToDate(_tmp_1)
    }
    _entity = PromotionEntity(_tmpPlu,_tmpType,_tmpName,_tmpStartDate,_tmpEndDate)
    return _entity
  }

  private fun __fetchRelationshippromotionAsruX5DalnetraAuraCommonDatabaseEntitiesPromotionEntity(_connection: SQLiteConnection, _map: ArrayMap<String, PromotionEntity?>) {
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) { _tmpMap ->
        __fetchRelationshippromotionAsruX5DalnetraAuraCommonDatabaseEntitiesPromotionEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `plu`,`type`,`name`,`shipment_start_date`,`shipment_end_date` FROM `promotion` WHERE `plu` IN (")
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
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "plu")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: PromotionEntity
          _item_1 = __entityStatementConverter_ruX5DalnetraAuraCommonDatabaseEntitiesPromotionEntity(_stmt)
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
