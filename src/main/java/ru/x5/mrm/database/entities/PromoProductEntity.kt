/*
 * Defines the Room table of products added by promotions, keyed by the product code stored in the
 * sku_code column. Each row carries display data, nullable prices and stock figures, a count, and
 * the promotion code it came with. Because the code is the primary key, a product appears only
 * once in the table and so holds one promocodeId at a time.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

const val DB_PROMO_PRODUCT_TABLE = "promo_products"

const val DB_PROMO_PRODUCT_CATEGORY_CODE = "category_code"

/**
 * Column for the plu property, which is the table's primary key; a second row with the same code
 * breaks that uniqueness rule.
 */
const val DB_PROMO_PRODUCT_PLU = "sku_code"
const val DB_PROMO_PRODUCT_CHILD_CARD_PRICE = "child_card_price"

/**
 * Property and column names differ here, for example name is stored in title and photoUrl in
 * photo_url, so hand-written queries must use the column names.
 */
private const val DB_PROMO_PRODUCT_NAME = "title"
private const val DB_PROMO_PRODUCT_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_PROMO_PRODUCT_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_PROMO_PRODUCT_PHOTO = "photo_url"
private const val DB_PROMO_PRODUCT_UNIT = "unit"
private const val DB_PROMO_PRODUCT_PROMO_PRICE = "promo_price"
private const val DB_PROMO_PRODUCT_REGULAR_PRICE = "regular_price"
private const val DB_PROMO_PRODUCT_SIGN_TOP = "sign_top"
private const val DB_PROMO_PRODUCT_STOCK = "stock"
private const val DB_PROMO_PRODUCT_DELIVERY = "delivery"
private const val DB_PROMO_PRODUCT_PRICE = "price"
private const val DB_PROMO_PRODUCT_COUNT = "product_count"
private const val DB_PROMO_PRODUCT_PROMOCODE = "code_of_promocode_adding"

/**
 * Prices, stock and delivery are nullable Floats, so any of them may be absent for a product;
 * code, name, category, unit, count and promotion code are required.
 */
@Entity(tableName = DB_PROMO_PRODUCT_TABLE)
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
    /**
     * Price of one item; the promo calendar multiplies it by productCount for the line total.
     */
    @ColumnInfo(name = DB_PROMO_PRODUCT_PRICE)
    val price: Float?,
    @ColumnInfo(name = DB_PROMO_PRODUCT_COUNT)
    val productCount: Int,
    /**
     * The promotion that added this product, matched with [PromotionEntity.promocodeId].
     */
    @ColumnInfo(name = DB_PROMO_PRODUCT_PROMOCODE)
    val promocodeId: String
)
