/*
 * Defines the Room table of items attached to planogram tasks, one row per item within a task. The
 * key is the pair of taskId and id, so the same item id may appear under several tasks but only
 * once per task, and inserting a duplicate pair conflicts with the existing row. Photo,
 * merchandise group and price columns are nullable, while name, PLU and unit are required.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_PLANOGRAM_TASK_ITEM_TABLE = "task_planogram_items_table"

const val DB_PLANOGRAM_TASK_ITEM_PLU = "plu" // String
const val DB_PLANOGRAM_TASK_ITEM_ID = "id" // String
/**
 * Private constants like this one are referenced only by the column annotations in this file. The
 * public ones, such as plu, category, id and taskId, are available to code outside it.
 */
private const val DB_PLANOGRAM_TASK_ITEM_NAME = "name" // String
const val DB_PLANOGRAM_TASK_ITEM_CATEGORY = "category" // Int

private const val DB_PLANOGRAM_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail" // String?
private const val DB_PLANOGRAM_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size" // String?

private const val DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_CODE = "merch_group_code" // String?
private const val DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_NAME = "merch_group_name" // String?

private const val DB_PLANOGRAM_TASK_ITEM_UNIT = "unit" // String

/**
 * Stock and both prices are nullable REAL columns, so an absent value is stored as null and not as
 * zero.
 */
private const val DB_PLANOGRAM_TASK_ITEM_STOCK = "stock" // Float?
private const val DB_PLANOGRAM_TASK_ITEM_SELLING_PRICE = "selling_price" // Float?
private const val DB_PLANOGRAM_TASK_ITEM_REGULAR_PRICE = "regular_price" // Float?

const val DB_PLANOGRAM_TASK_ITEM_TASK_ID = "taskId" // String

@Deprecated("")
@Entity(
    tableName = DB_PLANOGRAM_TASK_ITEM_TABLE,
    primaryKeys = [
        DB_PLANOGRAM_TASK_ITEM_TASK_ID,
        DB_PLANOGRAM_TASK_ITEM_ID
    ]
)
class PlanogramTaskItemEntity(
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_ID)
    val id: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PLU)
    val plu: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_NAME)
    val name: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_CATEGORY)
    val category: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_CODE)
    val merchGroupCode: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_NAME)
    val merchGroupName: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_UNIT)
    val unit: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_STOCK)
    val stock: Float?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_SELLING_PRICE)
    val sellingPrice: Float?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_REGULAR_PRICE)
    val regularPrice: Float?
)
