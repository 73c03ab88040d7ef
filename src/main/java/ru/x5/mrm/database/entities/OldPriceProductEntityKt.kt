/*
 * Names the old-price product table and its columns. The JvmName keeps the Java class name
 * OldPriceProductEntityKt rather than the default OldPriceProductEntityKtKt.
 */
@file:JvmName("OldPriceProductEntityKt")

package ru.x5.mrm.database.entities

/**
 * Private constants are visible only inside this file, so no other code can refer to the photo,
 * price, tag type, stock, unit, group code or name columns.
 */
private const val DB_OLD_PRICE_PRODUCT_PHOTO = "photo_url"
private const val DB_OLD_PRICE_PRODUCT_OLD_PRICE = "old_price"
private const val DB_OLD_PRICE_PRODUCT_NEW_PRICE = "new_price"
/**
 * Public, like the child card price and promotion columns, so code outside this file can name them
 * in queries.
 */
const val DB_OLD_PRICE_PRODUCT_REGULAR_PRICE = "regular_price"
const val DB_OLD_PRICE_PRODUCT_CHILD_CARD_PRICE = "child_card_price"
private const val DB_OLD_PRICE_PRODUCT_PRICE_TAG_TYPE = "price_tag_type"
private const val DB_OLD_PRICE_PRODUCT_STOCK = "product_stock"
private const val DB_OLD_PRICE_PRODUCT_UNIT = "product_unit"
private const val DB_OLD_PRICE_PRODUCT_GROUP_CODE = "group_code"
private const val DB_OLD_PRICE_PRODUCT_NAME = "name"
const val DB_OLD_PRICE_PRODUCT_PROMOTION = "promotion"
const val DB_OLD_PRICE_PRODUCT_TABLE = "old_price_product"
const val DB_OLD_PRICE_PRODUCT_TASK_ID = "task_id"
const val DB_OLD_PRICE_PRODUCT_ID = "id"
const val DB_OLD_PRICE_PRODUCT_CATEGORY_ID = "category_id"
const val DB_OLD_PRICE_PRODUCT_PLU = "plu"
