package ru.x5.mrm.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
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
import ru.x5.mrm.database.entities.PromoProductEntity
import ru.x5.mrm.database.entities.PromotionEntity
import ru.x5.mrm.database.entities.CategoryEntity
import ru.x5.mrm.database.entities.wrapper.PromoCodeRow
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
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promo_products` (`sku_code`,`title`,`category_code`,`photo_url`,`photo_thumbnail`,`photo_full_size`,`unit`,`promo_price`,`regular_price`,`child_card_price`,`sign_top`,`stock`,`delivery`,`price`,`product_count`,`code_of_promocode_adding`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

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
        val _tmpPrice: Float? = entity.price
        if (_tmpPrice == null) {
          statement.bindNull(14)
        } else {
          statement.bindDouble(14, _tmpPrice.toDouble())
        }
        statement.bindLong(15, entity.productCount.toLong())
        statement.bindText(16, entity.promocodeId)
      }
    }
    this.__insertAdapterOfPromotionEntity = object : EntityInsertAdapter<PromotionEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `promotions` (`plu`,`type`,`name`,`start_date`,`end_date`,`promocode_id`,`short_description`,`mechanical_description`,`tercode`,`tercode_description`,`child_card_flag`,`value`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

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
        statement.bindText(6, entity.promocodeId)
        val _tmpShortDescription: String? = entity.shortDescription
        if (_tmpShortDescription == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpShortDescription)
        }
        val _tmpMechanicalDescription: String? = entity.mechanicalDescription
        if (_tmpMechanicalDescription == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpMechanicalDescription)
        }
        val _tmpTercode: String? = entity.tercode
        if (_tmpTercode == null) {
          statement.bindNull(9)
        } else {
          statement.bindText(9, _tmpTercode)
        }
        val _tmpTercodeDescription: String? = entity.tercodeDescription
        if (_tmpTercodeDescription == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, _tmpTercodeDescription)
        }
        val _tmp_2: Int = if (entity.childCardFlag) 1 else 0
        statement.bindLong(11, _tmp_2.toLong())
        val _tmpValue: Float? = entity.value
        if (_tmpValue == null) {
          statement.bindNull(12)
        } else {
          statement.bindDouble(12, _tmpValue.toDouble())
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
  ): List<PromoCodeRow> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        SELECT promo_products.sku_code AS sku,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promo_products.title AS productName,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.promocode_id,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.type AS promoType,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.short_description,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.mechanical_description,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.tercode,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.tercode_description,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promo_products.category_code AS categoryCode,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promo_products.price * promo_products.product_count as price,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.start_date,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.child_card_flag,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.end_date,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promo_products.product_count AS skuCount,")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        promotions.value")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        FROM promo_products INNER JOIN promotions")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        ON promo_products.code_of_promocode_adding = promotions.promocode_id")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        WHERE ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("            promotions.end_date >= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("            AND promotions.start_date <= ")
    _stringBuilder.append("?")
    _stringBuilder.append(" ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND promo_products.category_code IN (")
    val _inputSize: Int = categoryCodes.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND promotions.child_card_flag IN ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("            (CASE WHEN ")
    _stringBuilder.append("?")
    _stringBuilder.append(" = 1 ")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("                THEN promotions.child_card_flag")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("                ELSE 0 END)")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        AND promotions.type IN (")
    val _inputSize_1: Int = promoTypesString.size
    appendPlaceholders(_stringBuilder, _inputSize_1)
    _stringBuilder.append(")")
    _stringBuilder.append("""
        |
        |""".trimMargin())
    _stringBuilder.append("        ORDER BY promotions.start_date DESC")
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
        val _columnIndexOfSku: Int = 0
        val _columnIndexOfProductName: Int = 1
        val _columnIndexOfPromocodeId: Int = 2
        val _columnIndexOfPromoType: Int = 3
        val _columnIndexOfShortDescription: Int = 4
        val _columnIndexOfMechanicalDescription: Int = 5
        val _columnIndexOfTercode: Int = 6
        val _columnIndexOfTercodeDescription: Int = 7
        val _columnIndexOfCategoryCode: Int = 8
        val _columnIndexOfPrice: Int = 9
        val _columnIndexOfStartDate: Int = 10
        val _columnIndexOfChildCardFlag: Int = 11
        val _columnIndexOfEndDate: Int = 12
        val _columnIndexOfSkuCount: Int = 13
        val _columnIndexOfValue: Int = 14
        val _result: MutableList<PromoCodeRow> = mutableListOf()
        while (_stmt.step()) {
          val _item_2: PromoCodeRow
          val _tmpSku: String
          _tmpSku = _stmt.getText(_columnIndexOfSku)
          val _tmpProductName: String
          _tmpProductName = _stmt.getText(_columnIndexOfProductName)
          val _tmpPromocodeId: String
          _tmpPromocodeId = _stmt.getText(_columnIndexOfPromocodeId)
          val _tmpPromoType: Int
          _tmpPromoType = _stmt.getLong(_columnIndexOfPromoType).toInt()
          val _tmpShortDescription: String?
          if (_stmt.isNull(_columnIndexOfShortDescription)) {
            _tmpShortDescription = null
          } else {
            _tmpShortDescription = _stmt.getText(_columnIndexOfShortDescription)
          }
          val _tmpMechanicalDescription: String?
          if (_stmt.isNull(_columnIndexOfMechanicalDescription)) {
            _tmpMechanicalDescription = null
          } else {
            _tmpMechanicalDescription = _stmt.getText(_columnIndexOfMechanicalDescription)
          }
          val _tmpTercode: String?
          if (_stmt.isNull(_columnIndexOfTercode)) {
            _tmpTercode = null
          } else {
            _tmpTercode = _stmt.getText(_columnIndexOfTercode)
          }
          val _tmpTercodeDescription: String?
          if (_stmt.isNull(_columnIndexOfTercodeDescription)) {
            _tmpTercodeDescription = null
          } else {
            _tmpTercodeDescription = _stmt.getText(_columnIndexOfTercodeDescription)
          }
          val _tmpCategoryCode: String
          _tmpCategoryCode = _stmt.getText(_columnIndexOfCategoryCode)
          val _tmpPrice: Float?
          if (_stmt.isNull(_columnIndexOfPrice)) {
            _tmpPrice = null
          } else {
            _tmpPrice = _stmt.getDouble(_columnIndexOfPrice).toFloat()
          }
          val _tmpStartDate: Date
          val _tmp_3: Long?
          if (_stmt.isNull(_columnIndexOfStartDate)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(_columnIndexOfStartDate)
          }
          val _tmp_4: Date? = __dateTypeConverter.longToDate(_tmp_3)
          if (_tmp_4 == null) {
            error("Expected NON-NULL 'java.util.Date', but it was NULL.")
          } else {
            _tmpStartDate = _tmp_4
          }
          val _tmpChildCardFlag: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfChildCardFlag).toInt()
          _tmpChildCardFlag = _tmp_5 != 0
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
          val _tmpSkuCount: Int
          _tmpSkuCount = _stmt.getLong(_columnIndexOfSkuCount).toInt()
          val _tmpValue: Float?
          if (_stmt.isNull(_columnIndexOfValue)) {
            _tmpValue = null
          } else {
            _tmpValue = _stmt.getDouble(_columnIndexOfValue).toFloat()
          }
          _item_2 = PromoCodeRow(_tmpSku,_tmpProductName,_tmpPromocodeId,_tmpPromoType,_tmpShortDescription,_tmpMechanicalDescription,_tmpTercode,_tmpTercodeDescription,_tmpCategoryCode,_tmpPrice,_tmpStartDate,_tmpChildCardFlag,_tmpEndDate,_tmpSkuCount,_tmpValue)
          _result.add(_item_2)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getPromoCalendarProducts(
    startDate: Date,
    endDate: Date,
    categoryCodes: List<String>,
    promoTypes: List<Int>,
  ): List<PromoWrapper> {
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT promo_products.*, category.id AS pcat_id, category.name AS pcat_name, category.code AS pcat_code, category.is_auto_adaptation_allowed AS pcat_is_auto_adaptation_allowed, promotions.plu AS prom_plu, promotions.type AS prom_type, promotions.name AS prom_name, promotions.start_date AS prom_start_date, promotions.end_date AS prom_end_date, promotions.promocode_id AS prom_promocode_id, promotions.short_description AS prom_short_description, promotions.mechanical_description AS prom_mechanical_description, promotions.tercode AS prom_tercode, promotions.tercode_description AS prom_tercode_description, promotions.child_card_flag AS prom_child_card_flag, promotions.value AS prom_value FROM promo_products INNER JOIN category ON category.code = promo_products.category_code INNER JOIN promotions ON promotions.plu = promo_products.sku_code WHERE promotions.end_date >= ? AND promotions.start_date <= ? AND promo_products.category_code IN (")
    appendPlaceholders(_stringBuilder, categoryCodes.size)
    _stringBuilder.append(") AND promotions.type IN (")
    appendPlaceholders(_stringBuilder, promoTypes.size)
    _stringBuilder.append(") ORDER BY promotions.start_date DESC")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.bindLong(1, __dateTypeConverter.dateToLong(startDate)!!)
        _stmt.bindLong(2, __dateTypeConverter.dateToLong(endDate)!!)
        var _argIndex: Int = 3
        for (_item: String in categoryCodes) {
          _stmt.bindText(_argIndex++, _item)
        }
        for (_item: Int in promoTypes) {
          _stmt.bindLong(_argIndex++, _item.toLong())
        }
        fun text(i: Int): String? = if (_stmt.isNull(i)) null else _stmt.getText(i)
        fun real(i: Int): Float? = if (_stmt.isNull(i)) null else _stmt.getDouble(i).toFloat()
        fun date(i: Int): Date = __dateTypeConverter.longToDate(_stmt.getLong(i))!!
        val _result: MutableList<PromoWrapper> = mutableListOf()
        while (_stmt.step()) {
          val _product = PromoProductEntity(_stmt.getText(0), _stmt.getText(1), _stmt.getText(2), text(3), text(4), text(5),
            _stmt.getText(6), real(7), real(8), real(9), text(10), real(11), real(12), real(13), _stmt.getLong(14).toInt(), _stmt.getText(15))
          val _category = CategoryEntity(_stmt.getLong(16).toInt(), _stmt.getText(17), _stmt.getText(18), _stmt.getLong(19) != 0L)
          val _promotion = PromotionEntity(_stmt.getText(20), _stmt.getLong(21).toInt(), _stmt.getText(22), date(23), date(24),
            _stmt.getText(25), text(26), text(27), text(28), text(29), _stmt.getLong(30) != 0L, real(31))
          _result.add(PromoWrapper(_product, _category, _promotion))
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun nukePromoProductsTable() {
    val _sql: String = "DELETE FROM promo_products"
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
    val _sql: String = "DELETE FROM promo_products"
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
    _stringBuilder.append("DELETE FROM promotions WHERE type IN (")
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
    val _sql: String = "DELETE FROM promotions"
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
