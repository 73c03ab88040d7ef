/*
 * Holds the SQL table and column names for ExpirationDateItemEntity rows. The JvmName annotation
 * makes Java callers see this file's class as ExpirationDateItemEntityKt instead of the default
 * name with a doubled Kt suffix.
 */
@file:JvmName("ExpirationDateItemEntityKt")

package ru.x5.mrm.database.entities

const val DB_EXPIRATION_DATE_ITEM_TABLE = "expiration_date_item"

/**
 * Only the table name and the id, task id, composite id and category columns are public; the
 * private constants below can be used only within this file.
 */
const val DB_EXPIRATION_DATE_ITEM_ID = "id"
const val DB_EXPIRATION_DATE_ITEM_TASK_ID = "task_id"
const val DB_EXPIRATION_DATE_ITEM_COMPOSITE_ID = "task_item_id"
private const val DB_EXPIRATION_DATE_ITEM_PLU = "plu"
private const val DB_EXPIRATION_DATE_ITEM_NAME = "name"
const val DB_EXPIRATION_DATE_ITEM_CATEGORY = "category"
private const val DB_EXPIRATION_DATE_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_EXPIRATION_DATE_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_EXPIRATION_DATE_ITEM_IS_MARKDOWN_ALLOWED = "is_markdown_allowed"
private const val DB_EXPIRATION_DATE_ITEM_DAYS_TO_MARKDOWN = "days_to_markdown"
private const val DB_EXPIRATION_DATE_ITEM_UNIT = "unit"
private const val DB_EXPIRATION_DATE_ITEM_GROUP_CODE = "group_code"
private const val DB_EXPIRATION_DATE_ITEM_GROUP_ID = "group_id"
private const val DB_EXPIRATION_DATE_ITEM_SHELF_LIFE_DAYS = "shelf_life_days"
private const val DB_EXPIRATION_DATE_ITEM_STOCK = "stock"
private const val DB_EXPIRATION_DATE_ITEM_OLD_PRICE = "old_price"
private const val DB_EXPIRATION_DATE_ITEM_PRICE = "price"
