/*
 * Defines the Room entity for inventory_local_task_item, where each row is one product inside a
 * task, linked to that task through taskId. Both id and taskId use NOCASE collation. The taskId
 * column is indexed, so the rows of one task can be found without a full table scan. The entity
 * declares no foreign key, so Room neither checks that taskId names an existing task nor removes
 * items when a task is deleted.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * As a data class, this entity lets copy change a single field, such as status, while keeping the
 * rest. Room stores the three Boolean flags as integer columns holding 0 or 1. Both currentStock
 * and previousStock may be null, so a missing count stays distinct from zero, and unit may be null
 * here too.
 */
@Entity(tableName = DB_INVENTORY_LOCAL_TASK_ITEM_TABLE)
data class InventoryLocalTaskItemEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_ID, index = true, collate = ColumnInfo.NOCASE)
    val id: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_TASK_ID, index = true, collate = ColumnInfo.NOCASE)
    val taskId: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_CATEGORY_ID)
    val categoryId: Int,

    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_UNIT)
    val unit: String?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_STOCK)
    val currentStock: Float?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_PREVIOUS_STOCK)
    val previousStock: Float?,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_ALLOWED_FOR_INVENTORY)
    val isAllowedForInventory: Boolean,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_IS_NOT_IN_STORE)
    val isNotInStore: Boolean,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_STATUS)
    val status: Int,

    @ColumnInfo(name= DB_INVENTORY_LOCAL_TASK_ITEM_IS_ABSENT_IN_GK)
    val isAbsentInGk: Boolean,
)

const val DB_INVENTORY_LOCAL_TASK_ITEM_TABLE = "inventory_local_task_item"

const val DB_INVENTORY_LOCAL_TASK_ITEM_ID = "id"
const val DB_INVENTORY_LOCAL_TASK_ITEM_TASK_ID = "task_id"
/**
 * The plu, name, category_id and photo columns share their names with the inventory_local_item
 * table, so a join between the two tables must qualify these columns with the table name.
 */
const val DB_INVENTORY_LOCAL_TASK_ITEM_PLU = "plu"
const val DB_INVENTORY_LOCAL_TASK_ITEM_NAME = "name"
const val DB_INVENTORY_LOCAL_TASK_ITEM_CATEGORY_ID = "category_id"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
const val DB_INVENTORY_LOCAL_TASK_ITEM_UNIT = "unit"
/**
 * The currentStock property is stored in a column named stock, and queries must use that column
 * name.
 */
const val DB_INVENTORY_LOCAL_TASK_ITEM_STOCK = "stock"
const val DB_INVENTORY_LOCAL_TASK_ITEM_PREVIOUS_STOCK = "previous_stock"
const val DB_INVENTORY_LOCAL_TASK_ITEM_ALLOWED_FOR_INVENTORY = "allowed_for_inventory"
const val DB_INVENTORY_LOCAL_TASK_ITEM_IS_NOT_IN_STORE = "is_not_in_store"
const val DB_INVENTORY_LOCAL_TASK_ITEM_STATUS = "status"
const val DB_INVENTORY_LOCAL_TASK_ITEM_IS_ABSENT_IN_GK = "is_absent_in_gk"
