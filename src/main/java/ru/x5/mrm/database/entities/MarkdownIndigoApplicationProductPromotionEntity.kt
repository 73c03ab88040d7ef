/*
 * Defines the Room table for promotions tied to a product within an application, together with its
 * column names. Queries elsewhere can use the public table, item, application and composite id
 * names. The remaining names are private and serve only the entity's column mappings. Rows are
 * keyed by composite_id alone, so itemId and applicationId may repeat across rows.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TABLE = "markdown_indigo_application_product_promotion"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_ITEM_ID = "item_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_APPLICATION_ID = "application_id"
const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_COMPOSITE_ID = "composite_id"

/**
 * Visible only in this file; the discountPercent column keeps camelCase, unlike the snake_case
 * names above.
 */
private const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TYPE = "type"
private const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_PRICE = "price"
private const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_M = "m"
private const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_N = "n"
private const val DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_DISCOUNT_PERCENT = "discountPercent"

/**
 * The primary key is the single composite_id column, so uniqueness rests entirely on compositeId;
 * price, m, n and discountPercent are nullable and stored as NULL when absent.
 */
@Entity(tableName = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TABLE, primaryKeys = [DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_COMPOSITE_ID])
data class MarkdownIndigoApplicationProductPromotionEntity(
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_ITEM_ID)         val itemId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_APPLICATION_ID)  val applicationId: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_COMPOSITE_ID)    val compositeId: String,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_TYPE)            val type: Int,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_PRICE)           val price: Float?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_M)               val m: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_N)               val n: Int?,
    @ColumnInfo(name = DB_MARKDOWN_INDIGO_APPLICATION_PRODUCT_PROMOTION_DISCOUNT_PERCENT) val discountPercent: Int?,
)
