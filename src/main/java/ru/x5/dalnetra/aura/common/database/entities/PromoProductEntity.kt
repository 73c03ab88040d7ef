/*
 * Maps the promo_product Room table, with one row per PLU holding a product's name, category code,
 * unit, photo links, prices, stock, delivery, promo type id and product code.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Unlike the private names below, these four names are visible outside this file. Changing any
 * value renames the table or that column in the stored schema.
 */
const val DB_PROMO_PRODUCT_TABLE = "promo_product"
const val DB_PROMO_PRODUCT_PLU = "plu"
const val DB_PROMO_PRODUCT_CATEGORY_CODE = "category_code"
const val DB_PROMO_PRODUCT_CHILD_CARD_PRICE = "child_card_price"

private const val DB_PROMO_PRODUCT_NAME = "name"
private const val DB_PROMO_PRODUCT_PHOTO = "photo_url"
private const val DB_PROMO_PRODUCT_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_PROMO_PRODUCT_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_PROMO_PRODUCT_UNIT = "unit"
private const val DB_PROMO_PRODUCT_PROMO_PRICE = "promo_price"
private const val DB_PROMO_PRODUCT_REGULAR_PRICE = "regular_price"
private const val DB_PROMO_PRODUCT_SIGN_TOP = "sign_top"
private const val DB_PROMO_PRODUCT_STOCK = "stock"
private const val DB_PROMO_PRODUCT_DELIVERY = "delivery"
/**
 * These two column names are camelCase, unlike the snake_case names above. The strings are the
 * stored column names, so editing them changes the schema.
 */
private const val DB_PROMO_PRODUCT_PROMO_TYPE_ID = "promoTypeId"
private const val DB_PROMO_PRODUCT_PRODUCT_CODE = "productCode"

@Entity(
  tableName = DB_PROMO_PRODUCT_TABLE,
)

/**
 * plu is the sole primary key, so two products with the same PLU collide. The category property is
 * stored in the category_code column. All five Float fields and the three photo fields may be
 * null, while promoTypeId and productCode are required.
 */
data class PromoProductEntity(

  @PrimaryKey
  @ColumnInfo(name = DB_PROMO_PRODUCT_PLU)
  val plu: String,
  @ColumnInfo(name = DB_PROMO_PRODUCT_NAME)
  val name: String,
  @ColumnInfo(name = DB_PROMO_PRODUCT_CATEGORY_CODE)
  val category: String,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PHOTO)
  val photoUrl: String?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PHOTO_THUMBNAIL)
  val photoThumbnail: String?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PHOTO_FULL_SIZE)
  val photoFullSize: String?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_UNIT)
  val unit: String,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PROMO_PRICE)
  val promoPrice: Float?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_REGULAR_PRICE)
  val regularPrice: Float?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_CHILD_CARD_PRICE)
  val childCardPrice: Float?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_SIGN_TOP)
  val signTop: String?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_STOCK)
  val stock: Float?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_DELIVERY)
  val delivery: Float?,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PROMO_TYPE_ID)
  val promoTypeId: Int,
  @ColumnInfo(name = DB_PROMO_PRODUCT_PRODUCT_CODE)
  val productCode: String,
)
