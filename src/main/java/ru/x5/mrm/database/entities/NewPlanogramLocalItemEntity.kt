/*
 * Defines the Room table new_planogram_local_item, keyed by (task_id, id). Each row stores a plu,
 * name, category name, optional photos, a required unit, an optional segment and shelf number, and
 * an optional previous_position_id. Both plu and previous_position_id have non-unique indexes, so
 * several rows can share either value. The companion object exposes the table name and the task
 * column name for use through the class.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

const val DB_NEW_PLANOGRAM_LOCAL_ITEM_TABLE =
    "new_planogram_local_item"
const val DB_NEW_PLANOGRAM_LOCAL_ITEM_TASK_ID = "task_id"
const val DB_NEW_PLANOGRAM_LOCAL_ITEM_ID = "id"
const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PLU = "plu"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_NAME = "name"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_CATEGORY_NAME = "category_name"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_UNIT = "unit"
/**
 * The column names "segment_number" and "shelf_number" differ from the property names segment and
 * shelf. Raw SQL must use the column names.
 */
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PLANOGRAM_SEGMENT = "segment_number"
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PLANOGRAM_SHELF = "shelf_number"
/**
 * This column is nullable. Its index is not unique, so many rows may point to the same previous
 * position, and many rows may have none.
 */
private const val DB_NEW_PLANOGRAM_LOCAL_ITEM_PREVIOUS_POSITION_ID =
    "previous_position_id"

@Entity(
    tableName = DB_NEW_PLANOGRAM_LOCAL_ITEM_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_LOCAL_ITEM_TASK_ID,
        DB_NEW_PLANOGRAM_LOCAL_ITEM_ID
    ],
    indices = [
        Index(DB_NEW_PLANOGRAM_LOCAL_ITEM_PLU, name = "${DB_NEW_PLANOGRAM_LOCAL_ITEM_TABLE}_${DB_NEW_PLANOGRAM_LOCAL_ITEM_PLU}_idx"),
        Index(DB_NEW_PLANOGRAM_LOCAL_ITEM_PREVIOUS_POSITION_ID, name = "${DB_NEW_PLANOGRAM_LOCAL_ITEM_TABLE}_${DB_NEW_PLANOGRAM_LOCAL_ITEM_PREVIOUS_POSITION_ID}_idx"),
    ]
)
/**
 * This is a data class, so equality covers every field, including the nullable segment, shelf and
 * previousPositionId. Two rows that differ only in those fields are not equal.
 */
data class NewPlanogramLocalItemEntity(
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_ID)
    val id: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PLU)
    val plu: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_NAME)
    val name: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_CATEGORY_NAME)
    val categoryName: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_UNIT)
    val unit: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PLANOGRAM_SEGMENT)
    val segment: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PLANOGRAM_SHELF)
    val shelf: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_LOCAL_ITEM_PREVIOUS_POSITION_ID)
    val previousPositionId: String?
) {
    companion object {
        const val TABLE_NAME = DB_NEW_PLANOGRAM_LOCAL_ITEM_TABLE
        /**
         * This constant resolves to "task_id", which is the key column used for filtering rows by
         * task.
         */
        const val PLANOGRAM_TASK_ID_COLUMN = DB_NEW_PLANOGRAM_LOCAL_ITEM_TASK_ID
    }
}
