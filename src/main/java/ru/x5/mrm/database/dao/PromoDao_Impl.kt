package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import java.util.Date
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
import ru.x5.mrm.database.converter.DateTypeConverter
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.wrapper.PromoWrapper

@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class PromoDao_Impl(
  __db: RoomDatabase,
) : PromoDao {
  private val __db: RoomDatabase

  private val __insertAdapterOfPromoProductEntity: EntityInsertAdapter<PromoProductEntity>

  private val __insertAdapterOfPromotionEntity: EntityInsertAdapter<PromotionEntity>

  private val __dateTypeConverter: DateTypeConverter = DateTypeConverter()
  init {
    this.__db = __db
    this.__insertAdapterOfPromoProductEntity = object : EntityInsertAdapter<PromoProductEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promo_product` (`plu`,`name`,`category_code`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`unit`,`promo_price`,`regular_price`,`child_card_price`,`sign_top`,`stock`,`delivery`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
      }
    }
    this.__insertAdapterOfPromotionEntity = object : EntityInsertAdapter<PromotionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promotion` (`plu`,`type`,`name`,`start_date`,`end_date`) VALUES (?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PromotionEntity) {
        statement.bindText(1, entity.plu)
        statement.bindLong(2, entity.type.toLong())
        statement.bindText(3, entity.name)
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
      }
    }
  }

  public override fun insertPromoProducts(entities: List<PromoProductEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPromoProductEntity.insert(_connection, entities)
  }

  public override fun insertPromotions(entities: List<PromotionEntity>): Unit = performBlocking(__db, false, true) { _connection ->
    __insertAdapterOfPromotionEntity.insert(_connection, entities)
  }

  public override fun addOrUpdatePromoProductsAndPromotions(
    promoProducts: List<PromoProductEntity>,
    promotions: List<PromotionEntity>,
    promoTypes: List<Int>,
    maxEndDate: Date,
  ): Unit = performBlocking(__db, false, true) { _ ->
    super@PromoDao_Impl.addOrUpdatePromoProductsAndPromotions(promoProducts, promotions, promoTypes, maxEndDate)
  }

  public override suspend fun getPromoProductsAndPromotions(
    startDate: Date,
    endDate: Date,
    categoryCodes: List<String>,
    promoTypesString: List<Int>,
    showChildCard: Boolean,
  ): List<PromoWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        SELECT promo_product.*,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        category.id AS pcat_id, category.name AS pcat_name, category.code AS pcat_code,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        category.is_auto_adaptation_allowed AS pcat_is_auto_adaptation_allowed,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotion.plu AS prom_plu, promotion.type AS prom_type, promotion.name AS prom_name,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotion.start_date AS prom_start_date, promotion.end_date AS prom_end_date")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        FROM promo_product INNER JOIN promotion ON promo_product.plu = promotion.plu")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        INNER JOIN category ON category.code = promo_product.category_code")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        WHERE")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("            promotion.end_date >= ")
    _stringBuilder.append("?")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("            AND promotion.start_date <= ")
    _stringBuilder.append("?")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND promo_product.category_code IN (")
    val _inputSize: Int = categoryCodes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND (")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 OR promo_product.child_card_price IS NULL)")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND promotion.type IN (")
    val _inputSize_1: Int = promoTypesString.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        ORDER BY promotion.start_date DESC")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("    ")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        val _tmp: Long? = __dateTypeConverter.dateToLong(startDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _argIndex = 2
        val _tmp_1: Long? = __dateTypeConverter.dateToLong(endDate)
        if (_tmp_1 == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp_1)
        }
        _argIndex = 3
        for (_item: String in categoryCodes) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        _argIndex = 3 + _inputSize
        val _tmp_2: Int = if (showChildCard) 1 else 0
        _stmt.bindLong(_argIndex, _tmp_2.toLong())
        _argIndex = 4 + _inputSize
        for (_item_1: Int in promoTypesString) {
          _stmt.bindLong(_argIndex, _item_1.toLong())
          _argIndex++
        }
        val _columnIndexOfPlu: Int = getColumnIndexOrThrow(_stmt, "plu")
        val _columnIndexOfName: Int = getColumnIndexOrThrow(_stmt, "name")
        val _columnIndexOfCategory: Int = getColumnIndexOrThrow(_stmt, "category_code")
        val _columnIndexOfPhotoUrl: Int = getColumnIndexOrThrow(_stmt, "photo_url")
        val _columnIndexOfPhotoThumbnail: Int = getColumnIndexOrThrow(_stmt, "photo_thumbnail")
        val _columnIndexOfPhotoFullSize: Int = getColumnIndexOrThrow(_stmt, "photo_full_size")
        val _columnIndexOfUnit: Int = getColumnIndexOrThrow(_stmt, "unit")
        val _columnIndexOfPromoPrice: Int = getColumnIndexOrThrow(_stmt, "promo_price")
        val _columnIndexOfRegularPrice: Int = getColumnIndexOrThrow(_stmt, "regular_price")
        val _columnIndexOfChildCardPrice: Int = getColumnIndexOrThrow(_stmt, "child_card_price")
        val _columnIndexOfSignTop: Int = getColumnIndexOrThrow(_stmt, "sign_top")
        val _columnIndexOfStock: Int = getColumnIndexOrThrow(_stmt, "stock")
        val _columnIndexOfDelivery: Int = getColumnIndexOrThrow(_stmt, "delivery")
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "pcat_id")
        val _columnIndexOfName_1: Int = getColumnIndexOrThrow(_stmt, "pcat_name")
        val _columnIndexOfCode: Int = getColumnIndexOrThrow(_stmt, "pcat_code")
        val _columnIndexOfIsAutoAdaptationAllowed: Int = getColumnIndexOrThrow(_stmt, "pcat_is_auto_adaptation_allowed")
        val _columnIndexOfPlu_1: Int = getColumnIndexOrThrow(_stmt, "prom_plu")
        val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "prom_type")
        val _columnIndexOfName_2: Int = getColumnIndexOrThrow(_stmt, "prom_name")
        val _columnIndexOfStartDate: Int = getColumnIndexOrThrow(_stmt, "prom_start_date")
        val _columnIndexOfEndDate: Int = getColumnIndexOrThrow(_stmt, "prom_end_date")
        val _result: MutableList<PromoWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: PromoWrapper
          val _tmpPromoProductEntity: PromoProductEntity
          val _tmpPlu: String
          _tmpPlu = _stmt.getText(_columnIndexOfPlu)
          val _tmpName: String
          _tmpName = _stmt.getText(_columnIndexOfName)
          val _tmpCategory: String
          _tmpCategory = _stmt.getText(_columnIndexOfCategory)
          val _tmpPhotoUrl: String?
          if (_stmt.isNull(_columnIndexOfPhotoUrl)) {
            _tmpPhotoUrl = null
          } else {
            _tmpPhotoUrl = _stmt.getText(_columnIndexOfPhotoUrl)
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
          val _tmpUnit: String
          _tmpUnit = _stmt.getText(_columnIndexOfUnit)
          val _tmpPromoPrice: Float?
          if (_stmt.isNull(_columnIndexOfPromoPrice)) {
            _tmpPromoPrice = null
          } else {
            _tmpPromoPrice = _stmt.getDouble(_columnIndexOfPromoPrice).toFloat()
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
          val _tmpSignTop: String?
          if (_stmt.isNull(_columnIndexOfSignTop)) {
            _tmpSignTop = null
          } else {
            _tmpSignTop = _stmt.getText(_columnIndexOfSignTop)
          }
          val _tmpStock: Float?
          if (_stmt.isNull(_columnIndexOfStock)) {
            _tmpStock = null
          } else {
            _tmpStock = _stmt.getDouble(_columnIndexOfStock).toFloat()
          }
          val _tmpDelivery: Float?
          if (_stmt.isNull(_columnIndexOfDelivery)) {
            _tmpDelivery = null
          } else {
            _tmpDelivery = _stmt.getDouble(_columnIndexOfDelivery).toFloat()
          }
          _tmpPromoProductEntity = PromoProductEntity(_tmpPlu,_tmpName,_tmpCategory,_tmpPhotoUrl,_tmpPhotoThumbnail,_tmpPhotoFullSize,_tmpUnit,_tmpPromoPrice,_tmpRegularPrice,_tmpChildCardPrice,_tmpSignTop,_tmpStock,_tmpDelivery)
          val _tmpCategoryEntity: CategoryEntity
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpName_1: String
          _tmpName_1 = _stmt.getText(_columnIndexOfName_1)
          val _tmpCode: String
          _tmpCode = _stmt.getText(_columnIndexOfCode)
          val _tmpIsAutoAdaptationAllowed: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfIsAutoAdaptationAllowed).toInt()
          _tmpIsAutoAdaptationAllowed = _tmp_3 != 0
          _tmpCategoryEntity = CategoryEntity(_tmpId,_tmpName_1,_tmpCode,_tmpIsAutoAdaptationAllowed)
          val _tmpPromotionEntity: PromotionEntity
          val _tmpPlu_1: String
          _tmpPlu_1 = _stmt.getText(_columnIndexOfPlu_1)
          val _tmpType: Int
          _tmpType = _stmt.getLong(_columnIndexOfType).toInt()
          val _tmpName_2: String
          _tmpName_2 = _stmt.getText(_columnIndexOfName_2)
          val _tmpStartDate: Date
          val _tmp_4: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmp_5: Date? = __dateTypeConverter.longToDate(_tmp_4)
          if (_tmp_5 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpStartDate = _tmp_5
          }
          val _tmpEndDate: Date
          val _tmp_6: Long?
          if (_stmt.isNull(_columnIndexOfEndDate)) {
            _tmp_6 = null
          } else {
            _tmp_6 = _stmt.getLong(_columnIndexOfEndDate)
          }
          val _tmp_7: Date? = __dateTypeConverter.longToDate(_tmp_6)
          if (_tmp_7 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpEndDate = _tmp_7
          }
          _tmpPromotionEntity = PromotionEntity(_tmpPlu_1,_tmpType,_tmpName_2,_tmpStartDate,_tmpEndDate)
          _item_2 = PromoWrapper(_tmpPromoProductEntity,_tmpCategoryEntity,_tmpPromotionEntity)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukePromoProductsTable() {
    val _sql: String = "DELETE FROM promo_product"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun clearPromoProducts() {
    val _sql: String = "DELETE FROM promo_product"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun deletePromotionsByTypesAndEndDate(promoTypes: List<Int>, maxEndDate: Date) {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM promotion WHERE type IN (")
    val _inputSize: Int = promoTypes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(") AND end_date <= ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        for (_item: Int in promoTypes) {
          _stmt.bindLong(_argIndex, _item.toLong())
          _argIndex++
        }
        _argIndex = 1 + _inputSize
        val _tmp: Long? = __dateTypeConverter.dateToLong(maxEndDate)
        if (_tmp == null) {
          _stmt.bindNull(_argIndex)
        } else {
          _stmt.bindLong(_argIndex, _tmp)
        }
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukePromotionsTable() {
    val _sql: String = "DELETE FROM promotion"
    return performBlocking(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
