/*
 * Defines the Room table of product rows, where each row holds one application number, with every
 * column name kept in a top-level constant so queries can use the same strings as the entity. Each
 * row carries a caller-supplied text id, names and codes, stock and price figures and a nullable
 * state number. The entity is deprecated, so any code still using it gets compiler warnings.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDateTime

/**
 * The primary key is a plain String without autoGenerate, so every insert must supply its own id,
 * and two rows with the same id collide on the key. Stock, quantity, prices and percent are Float,
 * so they carry single-precision rounding.
 */
@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_TABLE,
)
data class MarkdownIndigoApplicationProductEntity(
    @PrimaryKey
    val id: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_APPLICATION_ID)
    val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMPOSITE_ID)
    val compositeId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NAME)
    val name: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PLU)
    val plu: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PHOTO)
    val photoUrl: String?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CATEGORY_NAME)
    val categoryName: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_UNIT)
    val unit: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STOCK)
    val stock: Float, //остаток на момент создания заявления
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_QUANTITY)
    val quantity: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_EXPIRATION_DATE)
    val expirationDate: LocalDateTime,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CURRENT_PRICE)
    val currentPrice: Float, //цена на момент создания заявления
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NEW_PRICE)
    val newPrice: Float, //новая цена промо
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PERCENT)
    val percent: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMMENT)
    val comment: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE)
    val state: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_STOCK)
    val oldStock: Float,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_CURRENT_PRICE)
    val oldCurrentPrice: Float,
)

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_TABLE = "markdown_application_products"
/**
 * The id property has no ColumnInfo, so Room names its column after the property, and that name
 * equals this constant.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_ID = "id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMPOSITE_ID = "composite_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NAME = "name"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PLU = "plu"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PHOTO = "photo"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CATEGORY_NAME = "category_name"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_UNIT = "unit"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STOCK = "stock"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_QUANTITY = "quantity"
/**
 * Room cannot store kotlinx LocalDateTime directly, so this column needs a type converter for that
 * type among the database's converters.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_EXPIRATION_DATE = "expiration_date"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_CURRENT_PRICE = "current_price"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_NEW_PRICE = "new_price"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PERCENT = "percent"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_COMMENT = "comment"
/**
 * The state column is nullable, so a product row may carry no state number at all.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_STATE = "state"
/**
 * This column and the next one use an actual prefix while their properties are oldStock and
 * oldCurrentPrice, so SQL must use these column strings and not the property names.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_STOCK = "actual_stock"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_OLD_CURRENT_PRICE = "actual_current_price"
