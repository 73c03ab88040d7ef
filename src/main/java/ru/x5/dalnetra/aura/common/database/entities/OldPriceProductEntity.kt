/*
 * Models one product row of the old-price migration product table and names that table's columns.
 * The taskId property is stored in task_id, the same column name the task table uses for its id. A
 * top-level copy extension builds a new entity in which any subset of fields is replaced. Some
 * column constants are public and some are private to this file.
 */
package ru.x5.dalnetra.aura.common.database.entities

import ru.x5.dalnetra.aura.common.database.entities.model.PromotionData

/**
 * Any use of the class triggers a deprecation warning, and the blank message names no replacement.
 */
@Deprecated(message = "")
data class OldPriceProductEntity(
    val id: String,
    val taskId: String,
    val name: String,
    val categoryId: Int,
    val photoUrl: String?,
    val plu: String,
    val oldPrice: Float?,
    val newPrice: Float?,
    val regularPrice: Float?,
    val childCardPrice: Float?,
    val promotion: PromotionData?,
    val priceTagType: Int,
    val productStock: Float?,
    val productUnit: String?,
    val groupCode: String?
)

const val DB_OLD_PRICE_PRODUCT_TABLE = "una_migration_oldprice_product_table"
const val DB_OLD_PRICE_PRODUCT_ID = "id"
/**
 * Several product rows can share one task_id value, because nothing in the entity requires taskId
 * to be unique.
 */
const val DB_OLD_PRICE_PRODUCT_TASK_ID = "task_id"
/**
 * Private column constants can only be referenced inside this file. Code elsewhere can use only
 * the public ones: the table, id, task_id, category_id, plu, regular_price, child_card_price and
 * promotion.
 */
private const val DB_OLD_PRICE_PRODUCT_NAME = "name"
const val DB_OLD_PRICE_PRODUCT_CATEGORY_ID = "category_id"
private const val DB_OLD_PRICE_PRODUCT_PHOTO = "photo_url"
const val DB_OLD_PRICE_PRODUCT_PLU = "plu"
private const val DB_OLD_PRICE_PRODUCT_OLD_PRICE = "old_price"
private const val DB_OLD_PRICE_PRODUCT_NEW_PRICE = "new_price"
/**
 * Regular and child-card prices map to nullable Float properties, so a row may have no value for
 * either.
 */
const val DB_OLD_PRICE_PRODUCT_REGULAR_PRICE = "regular_price"
const val DB_OLD_PRICE_PRODUCT_CHILD_CARD_PRICE = "child_card_price"
/**
 * This one column holds the nullable PromotionData object rather than a plain number or text
 * value.
 */
const val DB_OLD_PRICE_PRODUCT_PROMOTION = "promotion"
private const val DB_OLD_PRICE_PRODUCT_PRICE_TAG_TYPE = "price_tag_type"
private const val DB_OLD_PRICE_PRODUCT_STOCK = "product_stock"
private const val DB_OLD_PRICE_PRODUCT_UNIT = "product_unit"
/**
 * group_code is the last column and maps to the nullable groupCode property. Each copy parameter
 * defaults to the receiver's value, so copy(newPrice = 9.5f) returns an equal entity except for
 * newPrice.
 */
private const val DB_OLD_PRICE_PRODUCT_GROUP_CODE = "group_code"

// Top-level copy with the same defaults as the data class copy
fun OldPriceProductEntity.copy(
    id: String = this.id,
    taskId: String = this.taskId,
    name: String = this.name,
    categoryId: Int = this.categoryId,
    photoUrl: String? = this.photoUrl,
    plu: String = this.plu,
    oldPrice: Float? = this.oldPrice,
    newPrice: Float? = this.newPrice,
    regularPrice: Float? = this.regularPrice,
    childCardPrice: Float? = this.childCardPrice,
    promotion: PromotionData? = this.promotion,
    priceTagType: Int = this.priceTagType,
    productStock: Float? = this.productStock,
    productUnit: String? = this.productUnit,
    groupCode: String? = this.groupCode
): OldPriceProductEntity = OldPriceProductEntity(
    id,
    taskId,
    name,
    categoryId,
    photoUrl,
    plu,
    oldPrice,
    newPrice,
    regularPrice,
    childCardPrice,
    promotion,
    priceTagType,
    productStock,
    productUnit,
    groupCode
)
