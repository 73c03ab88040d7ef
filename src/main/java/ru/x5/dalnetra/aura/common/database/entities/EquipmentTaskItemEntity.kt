/*
 * Defines the items listed under an equipment task, one row per item within a task, with column
 * constants mapped onto the row class by @ColumnInfo.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.Index

const val DB_EQUIPMENT_TASK_ITEM_TABLE = "equipment_task_item"

const val DB_EQUIPMENT_TASK_ITEM_ID = "id"
const val DB_EQUIPMENT_TASK_ITEM_TASK_ID = "task_id"
const val DB_EQUIPMENT_TASK_ITEM_NAME = "name"
const val DB_EQUIPMENT_TASK_ITEM_PLU = "plu"
const val DB_EQUIPMENT_TASK_ITEM_CATEGORY_ID = "category_id"
const val DB_EQUIPMENT_TASK_ITEM_PHOTO = "photo"
const val DB_EQUIPMENT_TASK_ITEM_QUANTITY = "quantity"
const val DB_EQUIPMENT_TASK_ITEM_UNIT = "unit"
const val DB_EQUIPMENT_TASK_ITEM_STOCK = "stock"
const val DB_EQUIPMENT_TASK_ITEM_SUB_TASK_TYPE = "sub_task_type"

/**
 * The key is the pair (id, task_id), so the same item id may appear under several tasks, e.g. item
 * "A" in tasks "T1" and "T2" gives two rows. Since task_id is the second key column, the separate
 * index serves lookups by task alone; deleting or re-keying a task cascades to its items.
 */
@Deprecated("")
@Entity(
    tableName = DB_EQUIPMENT_TASK_ITEM_TABLE,
    primaryKeys = [DB_EQUIPMENT_TASK_ITEM_ID, DB_EQUIPMENT_TASK_ITEM_TASK_ID],
    indices = [Index(
        DB_EQUIPMENT_TASK_ITEM_TASK_ID, name = "task_id"
    )],
    foreignKeys = [ForeignKey(
        entity = EquipmentTaskEntity::class,
        parentColumns = [DB_EQUIPMENT_TASK_ID],
        childColumns = [DB_EQUIPMENT_TASK_ITEM_TASK_ID],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * As a data class it gets value equality and copy(); quantity is required while unit and stock may
 * be null.
 */
data class EquipmentTaskItemEntity(
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_NAME) val name: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_CATEGORY_ID) val categoryId: Int,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_PHOTO) val photo: String?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_QUANTITY) val quantity: Float,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_UNIT) val unit: String?,
    @ColumnInfo(name = DB_EQUIPMENT_TASK_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(
        name = DB_EQUIPMENT_TASK_ITEM_SUB_TASK_TYPE
    ) val subTaskType: Int,
)
