/*
 * Defines a deprecated Room table of promotion rows. Each row is keyed by a caller-supplied item
 * id and holds an application number, a composite id and an Int type. Its price, m, n and discount
 * percent columns are all nullable, so a row may leave any of them unset. The entity itself sets
 * no rule about which of them a given type fills.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Deprecated("")
@Entity(
    tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TABLE,
)
/**
 * itemId is both the primary key and the item_id column, so inserting a second row with the same
 * item id collides on the key.
 */
data class MarkdownIndigoApplicationProductPromotionEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_ITEM_ID)
    val itemId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_APPLICATION_ID)
    val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_COMPOSITE_ID)
    val compositeId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TYPE)
    val type: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_PRICE)
    val price: Float?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_M)
    val m: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_N)
    val n: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_DISCOUNT_PERCENT)
    val discountPercent: Int?,
)

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TABLE = "markdown_indigo_application_product_promotion"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_ITEM_ID = "item_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_COMPOSITE_ID = "composite_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TYPE = "type"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_PRICE = "price"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_M = "m"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_N = "n"
/**
 * This column name is camelCase, unlike the snake_case names above it, so raw queries must spell
 * it exactly this way.
 */
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_DISCOUNT_PERCENT = "discountPercent"
