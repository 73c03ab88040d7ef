/*
 * Maps one row of the manual task item table to an object that Room reads and writes, with every
 * column name kept in a constant after the class. The table, id, task id and category names are
 * public for use in other files, and the rest are private to this file.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import ru.x5.mrm.database.converter.model.PromotionData

/**
 * The id column alone is the primary key, so ids must be unique across all tasks, not just within
 * one task_id.
 */
@Entity(
    tableName = DB_MANUAL_TASK_ITEM_TABLE,
    primaryKeys = [DB_MANUAL_TASK_ITEM_ID]
)
/**
 * Because this is a data class, equality and copy() cover every field, so copy() can change one
 * value and keep the rest.
 */
data class ManualTaskItemEntity(
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_NAME) val name: String,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_CATEGORY) val category: Int,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_SELLING_PRICE) val sellingPrice: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_STOCK) val stock: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_UNIT) val unit: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_MANUAL_TASK_STATE) val manualTaskState: Int?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_GROUP_CODE) val groupCode: String?,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_REGULAR_PRICE) val regularPrice: Float? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_PROMOTION) val promotionData: PromotionData? = null,
    @ColumnInfo(name = DB_MANUAL_TASK_ITEM_CHILD_CARD_PRICE) val childCardPrice: Float? = null
)

const val DB_MANUAL_TASK_ITEM_TABLE = "manual_task_item"

const val DB_MANUAL_TASK_ITEM_ID = "id"

const val DB_MANUAL_TASK_ITEM_TASK_ID = "task_id"

private const val DB_MANUAL_TASK_ITEM_PLU = "plu"

private const val DB_MANUAL_TASK_ITEM_NAME = "name"

const val DB_MANUAL_TASK_ITEM_CATEGORY = "category"

private const val DB_MANUAL_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"

private const val DB_MANUAL_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"

private const val DB_MANUAL_TASK_ITEM_SELLING_PRICE = "selling_price"

private const val DB_MANUAL_TASK_ITEM_STOCK = "stock"

private const val DB_MANUAL_TASK_ITEM_UNIT = "unit"

private const val DB_MANUAL_TASK_ITEM_MANUAL_TASK_STATE = "manual_task_state"

private const val DB_MANUAL_TASK_ITEM_GROUP_CODE = "group_code"

private const val DB_MANUAL_TASK_ITEM_REGULAR_PRICE = "regular_price"

private const val DB_MANUAL_TASK_ITEM_PROMOTION = "promotion"

private const val DB_MANUAL_TASK_ITEM_CHILD_CARD_PRICE = "child_card_price"
