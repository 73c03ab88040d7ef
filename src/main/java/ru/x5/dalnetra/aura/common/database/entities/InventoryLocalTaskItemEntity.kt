/*
 * Declares the Room table inventory_local_task_item, one row per item inside a task, linked to its
 * task by the taskId string.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * taskId has no foreign key declared, so the database neither checks that the task exists nor
 * deletes items along with it. Room stores the three Boolean fields as integers 0 and 1. The
 * currentStock property is stored in the stock column, and unit may be null here.
 */
@Deprecated("")
@Entity(tableName = DB_INVENTORY_LOCAL_TASK_ITEM_TABLE)
data class InventoryLocalTaskItemEntity(
    @PrimaryKey
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_ID)
    val id: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PLU)
    val plu: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_NAME)
    val name: String,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_CATEGORY_ID)
    val categoryId: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_UNIT)
    val unit: String?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_STOCK)
    val currentStock: Float?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_PREVIOUS_STOCK)
    val previousStock: Float?,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_ALLOWED_FOR_INVENTORY)
    val isAllowedForInventory: Boolean,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_IS_NOT_IN_STORE)
    val isNotInStore: Boolean,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_STATUS)
    val status: Int,
    @ColumnInfo(name = DB_INVENTORY_LOCAL_TASK_ITEM_IS_ABSENT_IN_GK)
    val isAbsentInGk: Boolean
)
