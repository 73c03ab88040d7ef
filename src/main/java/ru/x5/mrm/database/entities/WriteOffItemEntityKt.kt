/*
 * Holds the table and column names for WriteOffItemEntity as compile-time constants. The JvmName
 * annotation fixes the Java-visible class name of these top-level values.
 */
@file:JvmName("WriteOffItemEntityKt")

package ru.x5.mrm.database.entities

const val WRITE_OFF_ITEM_TABLE = "writeoff_item"

const val WRITE_OFF_ITEM_ID = "item_id"
const val WRITE_OFF_ITEM_PLU = "plu"
const val WRITE_OFF_ITEM_PHOTO = "photo"
const val WRITE_OFF_ITEM_MINI_PHOTO = "mini_photo"
const val WRITE_OFF_ITEM_FULL_SIZE_PHOTO = "full_size_photo"
const val WRITE_OFF_ITEM_NAME = "name"
const val WRITE_OFF_ITEM_CATEGORY = "category"
const val WRITE_OFF_ITEM_MERCH_GROUP_CODE = "merch_group_code"
/**
 * The status property is stored in the status_id column, so raw SQL must use this name.
 */
const val WRITE_OFF_ITEM_STATUS = "status_id"
const val WRITE_OFF_ITEM_STOCK = "stock"
const val WRITE_OFF_ITEM_UPDATED_AT = "updated_at"
const val WRITE_OFF_ITEM_CREATED_AT = "created_at"
const val WRITE_OFF_ITEM_UNIT = "unit"
const val WRITE_OFF_ITEM_DEFECT = "defect"
/**
 * The reasonCode property is stored in chosen_reason_code, not in a column named after the
 * property.
 */
const val WRITE_OFF_ITEM_REASON_CODE = "chosen_reason_code"
const val WRITE_OFF_ITEM_REASON_DESCRIPTION = "reason_description"
const val WRITE_OFF_ITEM_DAYS_TO_MARKDOWN = "days_to_markdown"
const val WRITE_OFF_ITEM_SHELF_LIFE_DAYS = "shelf_life_days"
