/*
 * Names the task item table and its columns. The task_id column carries the cotask id that ties an
 * item to its task.
 */
package ru.x5.mrm.database.entities

const val DB_CO_TASK_ITEM_TABLE = "cotask_items"
const val DB_CO_TASK_ITEM_ID = "id"
const val DB_CO_TASK_ITEM_TASK_ID = "task_id"
const val DB_CO_TASK_ITEM_PLU = "plu"
const val DB_CO_TASK_ITEM_NAME = "name"
const val DB_CO_TASK_ITEM_CATEGORY = "category"
const val DB_CO_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
const val DB_CO_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
const val DB_CO_TASK_ITEM_SELLING_PRICE = "selling_price"
const val DB_CO_TASK_ITEM_STOCK = "stock"
const val DB_CO_TASK_ITEM_UNIT = "unit"
const val DB_CO_TASK_ITEM_MANUAL_TASK_STATE = "manual_task_state"
const val DB_CO_TASK_ITEM_GROUP_CODE = "group_code"
const val DB_CO_TASK_ITEM_REGULAR_PRICE = "regular_price"
/**
 * This single column holds PromotionData in whatever form its type converter produces.
 */
const val DB_CO_TASK_ITEM_PROMOTION = "promotion"
const val DB_CO_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"
