/*
 * Holds one item of an equipment task, linked to its task by taskId, and names its table and the
 * ten columns that match its ten properties.
 */
package ru.x5.mrm.database.entities

/**
 * As a data class, items with equal fields compare equal and can be copied with changes, unlike
 * the other entities here.
 */
data class EquipmentTaskItemEntity(
    val id: String,
    val taskId: String,
    val name: String,
    val plu: String,
    val categoryId: Int,
    val photo: String?,
    val quantity: Float,
    val unit: String?,
    val stock: Float?,
    val subTaskType: Int
)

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
