/*
 * Maps one product line of a planogram task to a Room table row, with its PLU, name, category,
 * unit, optional photos, merchandise group, stock and prices. Rows are keyed by task id plus item
 * id and tied by a foreign key to their parent task row, so an item's lifetime follows its task.
 * Column names come from the constants at the end of the file.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

/**
 * An item id is unique only inside its task, so item "A" may exist under both task "T1" and task
 * "T2". Deleting task "T1" deletes its items, and changing its id rewrites their planogramTaskId.
 */
@Entity(
    tableName = DB_PLANOGRAM_TASK_ITEM_TABLE,
    primaryKeys = [DB_PLANOGRAM_TASK_ITEM_TASK_ID, DB_PLANOGRAM_TASK_ITEM_ID],
    foreignKeys = [ForeignKey(
        entity = PlanogramTaskEntity::class,
        parentColumns = [DB_PLANOGRAM_TASK_ID],
        childColumns = [DB_PLANOGRAM_TASK_ITEM_TASK_ID],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * taskId is indexed so that the foreign-key checks run when a parent task is updated or deleted do
 * not scan the whole table.
 */
data class PlanogramTaskItemEntity(
    @ColumnInfo(index = true, name = DB_PLANOGRAM_TASK_ITEM_TASK_ID) val taskId: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_ID) val id: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PLU) val plu: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_NAME) val name: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_CATEGORY) val category : Int,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PHOTO_THUMBNAIL) val photoThumbnail: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_PHOTO_FULL_SIZE) val photoFullSize: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_CODE) val merchGroupCode: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_NAME) val merchGroupName: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_UNIT) val unit: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_STOCK) val stock: Float?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_SELLING_PRICE) val sellingPrice: Float?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_ITEM_REGULAR_PRICE) val regularPrice: Float?
)

/**
 * The public names are visible outside this file, and the rest are private to it.
 */
const val DB_PLANOGRAM_TASK_ITEM_TABLE = "planogram_task_items"
const val DB_PLANOGRAM_TASK_ITEM_TASK_ID = "planogramTaskId"
const val DB_PLANOGRAM_TASK_ITEM_ID = "id"
const val DB_PLANOGRAM_TASK_ITEM_PLU = "plu"
private const val DB_PLANOGRAM_TASK_ITEM_NAME = "name"
const val DB_PLANOGRAM_TASK_ITEM_CATEGORY = "category"
private const val DB_PLANOGRAM_TASK_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_PLANOGRAM_TASK_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_CODE = "merch_group_code"
private const val DB_PLANOGRAM_TASK_ITEM_MERCH_GROUP_NAME = "merch_group_name"
private const val DB_PLANOGRAM_TASK_ITEM_UNIT = "unit"
private const val DB_PLANOGRAM_TASK_ITEM_STOCK = "stock"
private const val DB_PLANOGRAM_TASK_ITEM_SELLING_PRICE = "selling_price"
private const val DB_PLANOGRAM_TASK_ITEM_REGULAR_PRICE = "regular_price"
