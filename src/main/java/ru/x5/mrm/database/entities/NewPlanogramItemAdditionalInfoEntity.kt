/*
 * Defines the Room table new_planogram_item_additional_info, which holds at most one row per
 * (task_id, plu) pair. Each row stores stock, selling price and a set of "_old" values: segment,
 * shelf, position, merch group, face sizes, item count and display style. A secondary non-unique
 * index on item_id supports lookups by item. Only the task_id, plu and item_id column-name
 * constants are public.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Both the table and the item_id index name are built from this value. The index name works out as
 * "new_planogram_item_additional_info_item_id_idx", so renaming the table also renames the index
 * in the schema.
 */
const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TABLE =
    "new_planogram_item_additional_info"
const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TASK_ID = "task_id"
const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_PLU = "plu"
/**
 * The column is nullable, so rows may have no item_id. The index on it is not unique, so several
 * rows can share one value, and several rows can also be null.
 */
const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_ID = "item_id"
/**
 * The remaining column names are private. Code outside this file cannot name these columns through
 * constants and has to spell them as literal strings.
 */
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_STOCK = "stock"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SELLING_PRICE = "selling_price"
/**
 * Every "_old" column maps to a nullable property, so any of them may be absent independently of
 * the others.
 */
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SEGMENT_NUMBER_OLD =
    "segment_number_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SHELF_NUMBER_OLD =
    "shelf_number_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_POSITION_NUMBER_OLD =
    "position_number_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_MERCH_GROUP_NAME_OLD =
    "merch_group_name_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_WIDTH_OLD =
    "face_width_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_HEIGHT_OLD =
    "face_height_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_DEPTH_OLD =
    "face_depth_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_COUNT_OLD =
    "item_count_old"
private const val DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_DISPLAY_STYLE_OLD =
    "display_style_old"

/**
 * The key is (task_id, plu), so a second insert with the same task and plu collides with the
 * existing row. How that collision is resolved depends on the insert strategy of the caller. The
 * same plu can still appear under different tasks.
 */
@Entity(
    tableName = DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TASK_ID,
        DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_PLU
    ],
    indices = [Index(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_ID, name = "${DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TABLE}_${DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_ID}_idx")]
)
/**
 * This is a plain class, not a data class. Instances compare by reference, and there is no copy(),
 * so changing a value means building a new instance with every argument.
 */
class NewPlanogramItemAdditionalInfoEntity(
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_TASK_ID)
    val taskId: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_ID)
    val itemId: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_PLU)
    val plu: String,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_STOCK)
    val stock: Float?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SELLING_PRICE)
    val sellingPrice: Float?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SEGMENT_NUMBER_OLD)
    val segmentNumberOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_SHELF_NUMBER_OLD)
    val shelfNumberOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_POSITION_NUMBER_OLD)
    val positionNumberOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_MERCH_GROUP_NAME_OLD)
    val merchGroupNameOld: String?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_WIDTH_OLD)
    val faceWidthOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_HEIGHT_OLD)
    val faceHeightOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_FACE_DEPTH_OLD)
    val faceDepthOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_ITEM_COUNT_OLD)
    val itemCountOld: Int?,
    @ColumnInfo(DB_NEW_PLANOGRAM_ITEM_ADDITIONAL_INFO_DISPLAY_STYLE_OLD)
    val displayStyleOld: String?
)
