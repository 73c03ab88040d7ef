/*
 * Defines the table name and column names for expiration-date task items as compile-time string
 * constants. The JvmName annotation fixes the Java facade class to ExpirationDateTaskItemEntityKt,
 * so Java code reaches the public constants as static fields of that class. Public constants can
 * be referenced from other files; private ones only inside this file.
 */
@file:JvmName("ExpirationDateTaskItemEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/*
    Общие столбцы
 */

const val DB_EXPIRATION_DATE_TASK_ITEM_TABLE = "expirationDateTaskItems"
const val DB_EXPIRATION_DATE_TASK_ITEM_ID = "id"
/**
 * The stored column name is task_item_id even though the constant is called COMPOSITE_ID.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_COMPOSITE_ID = "task_item_id"
const val DB_EXPIRATION_DATE_TASK_ITEM_TASK_ID = "task_id"
private const val DB_EXPIRATION_DATE_TASK_ITEM_PLU = "plu"
private const val DB_EXPIRATION_DATE_TASK_ITEM_NAME = "name"
const val DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY = "category"
const val DB_EXPIRATION_DATE_TASK_ITEM_CATEGORY_CODE = "category_code"
private const val DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_EXPIRATION_DATE_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_EXPIRATION_DATE_TASK_ITEM_STOCK = "stock"
private const val DB_EXPIRATION_DATE_TASK_ITEM_UNIT = "unit"
private const val DB_EXPIRATION_DATE_TASK_ITEM_SELLING_PRICE = "selling_price"
private const val DB_EXPIRATION_DATE_TASK_ITEM_REGULAR_PRICE = "regular_price"
const val DB_EXPIRATION_DATE_TASK_ITEM_STATE = "state"
const val DB_EXPIRATION_DATE_TASK_ITEM_IS_MARKDOWN_DONE = "is_markdown_done"
/**
 * The column is spelled writeoff with no underscore, unlike the isWriteOffDone property, so this
 * exact string must be used.
 */
const val DB_EXPIRATION_DATE_TASK_ITEM_IS_WRITE_OFF_DONE = "is_writeoff_done"
const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_UNTIL = "markdown_until"
private const val DB_EXPIRATION_DATE_TASK_ITEM_ABSENT_IN_GK = "absent_in_gk"


/**
 * Column names are snake_case, and changing any value here would stop it matching columns already
 * created under the old name.
 */
private const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_PRODUCT_TYPE = "markdown_product_type"
private const val DB_EXPIRATION_DATE_TASK_ITEM_MARKDOWN_ALLOWED = "markdown_allowed"
private const val DB_EXPIRATION_DATE_TASK_ITEM_MIN_MARKDOWN_PRICE = "min_markdown_price"
private const val DB_EXPIRATION_DATE_TASK_ITEM_ALCOHOL_SET_SIZE = "alcohol_set_size"
private const val DB_EXPIRATION_DATE_TASK_ITEM_MIN_RETAIL_PRICE = "min_retail_price"
