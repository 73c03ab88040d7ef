/*
 * Defines the table and column names for the task item entity, exposed to Java through the facade
 * class InventoryLocalTaskItemEntityKt set by the JvmName annotation.
 */
@file:JvmName("InventoryLocalTaskItemEntityKt")

package ru.x5.dalnetra.aura.common.database.entities

/**
 * These constants have no visibility modifier, unlike the other name constants, so they are public
 * and can be used from other modules. Editing any value changes the stored schema.
 */
const val DB_INVENTORY_LOCAL_TASK_ITEM_TABLE = "inventory_local_task_item"
const val DB_INVENTORY_LOCAL_TASK_ITEM_ID = "id"
const val DB_INVENTORY_LOCAL_TASK_ITEM_TASK_ID = "task_id"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PLU = "plu"
const val DB_INVENTORY_LOCAL_TASK_ITEM_NAME = "name"
const val DB_INVENTORY_LOCAL_TASK_ITEM_CATEGORY_ID = "category_id"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
const val DB_INVENTORY_LOCAL_TASK_ITEM_UNIT = "unit"
const val DB_INVENTORY_LOCAL_TASK_ITEM_STOCK = "stock"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PREVIOUS_STOCK = "previous_stock"
const val DB_INVENTORY_LOCAL_TASK_ITEM_ALLOWED_FOR_INVENTORY = "allowed_for_inventory"
const val DB_INVENTORY_LOCAL_TASK_ITEM_IS_NOT_IN_STORE = "is_not_in_store"
const val DB_INVENTORY_LOCAL_TASK_ITEM_STATUS = "status"
const val DB_INVENTORY_LOCAL_TASK_ITEM_IS_ABSENT_IN_GK = "is_absent_in_gk"
