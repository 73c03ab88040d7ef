/*
 * Defines the Room table new_planogram_item, which holds one row per item id within a task. Each
 * row stores the item's plu, name, numeric category, optional thumbnail and full-size photo
 * references, optional merch group code and name, and a required unit. It is a data class, so
 * equality and copy() cover all ten fields.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

const val DB_NEW_PLANOGRAM_ITEM_TABLE =
    "new_planogram_item"
/**
 * The Kotlin property is taskId, but the column is named "localVmdID". The sibling tables use
 * "task_id" instead, so raw SQL joining this table to them must use this constant rather than the
 * literal "task_id".
 */
const val DB_NEW_PLANOGRAM_ITEM_TASK_ID = "localVmdID"
const val DB_NEW_PLANOGRAM_ITEM_ID = "id"
const val DB_NEW_PLANOGRAM_ITEM_PLU = "plu"
private const val DB_NEW_PLANOGRAM_ITEM_NAME = "name"
/**
 * The category is stored as an Int here. The local item table stores a category name string
 * instead, so the two cannot be compared directly.
 */
const val DB_NEW_PLANOGRAM_ITEM_CATEGORY = "category"
private const val DB_NEW_PLANOGRAM_ITEM_PHOTO_THUMBNAIL = "photo_thumbnail"
private const val DB_NEW_PLANOGRAM_ITEM_ITEM_PHOTO_FULL_SIZE = "photo_full_size"
private const val DB_NEW_PLANOGRAM_ITEM_MERCH_GROUP_CODE = "merch_group_code"
private const val DB_NEW_PLANOGRAM_ITEM_MERCH_GROUP_NAME = "merch_group_name"
private const val DB_NEW_PLANOGRAM_ITEM_UNIT = "unit"

/**
 * The key is (localVmdID, id), so one plu can appear on several items of the same task. The plu
 * index, "new_planogram_item_plu_idx", is therefore not unique.
 */
@Entity(
    tableName = DB_NEW_PLANOGRAM_ITEM_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_ITEM_TASK_ID,
        DB_NEW_PLANOGRAM_ITEM_ID
    ],
    indices = [
        Index(DB_NEW_PLANOGRAM_ITEM_PLU, name = "${DB_NEW_PLANOGRAM_ITEM_TABLE}_${DB_NEW_PLANOGRAM_ITEM_PLU}_idx")
    ]
)
data class NewPlanogramItemEntity(
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_TASK_ID)
    val taskId: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ID)
    val id: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_PLU)
    val plu: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_NAME)
    val name: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_CATEGORY)
    val category: Int,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_PHOTO_THUMBNAIL)
    val photoThumbnail: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ITEM_PHOTO_FULL_SIZE)
    val photoFullSize: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_MERCH_GROUP_CODE)
    val merchGroupCode: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_MERCH_GROUP_NAME)
    val merchGroupName: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_UNIT)
    val unit: String
) {
    /**
     * TABLE_NAME repeats the top-level constant, so code can reach the name through the class as
     * NewPlanogramItemEntity.TABLE_NAME.
     */
    companion object {
        const val TABLE_NAME = DB_NEW_PLANOGRAM_ITEM_TABLE
    }
}
