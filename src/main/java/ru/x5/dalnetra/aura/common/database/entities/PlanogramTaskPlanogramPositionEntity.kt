/*
 * Describes one row of the task planogram positions table for Room. The constants name the table
 * and every column, and the annotations on PlanogramTaskPlanogramPositionEntity reuse them, so
 * renaming a constant changes the stored schema. A row is keyed by task, planogram, shelf and
 * position id together; segment, item and the remaining attributes are plain columns. Most
 * attributes come in pairs, a column and a nullable one with the _old suffix, which the entity
 * stores side by side without keeping them in step.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TABLE = "task_planogram_positions_table"
/**
 * Column names here mix camelCase (taskId, planogramId, itemId, itemPlu) with snake_case, and the
 * segment and shelf tables use task_id and planogram_id instead, so cross-table SQL must use each
 * table's own constants.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TASK_ID = "taskId"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PLANOGRAM_ID = "planogramId"
/**
 * Each *_OLD constant names the companion of the column declared next to it; face depth is the one
 * attribute with no such companion.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID_OLD = "segment_id_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID = "segment_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID_OLD = "shelf_id_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID = "shelf_id"
/**
 * The position id is a String and is unique only together with task, planogram and shelf, because
 * all four form the primary key.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_ID = "itemId"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_PLU = "itemPlu"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER_OLD = "number_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER = "number"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ACTUAL_NUMBER = "actual_number"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_STATE = "state"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD = "merch_group_code_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE = "merch_group_code"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH_OLD = "face_width_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH = "face_width"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT_OLD = "face_height_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT = "face_height"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_DEPTH = "face_depth"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT_OLD = "item_count_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT = "item_count"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE_OLD = "display_style_old"
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE = "display_style"
/**
 * Same column name as in the segment and shelf tables; here it is nullable, there it is required.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PARENT_COMPOSITE_ID = "parent_composite_id"


/**
 * Deprecated at the default warning level, so callers still compile but are flagged.
 */
@Deprecated("")
@Entity(tableName = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TABLE,
    primaryKeys = [DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TASK_ID,
                   DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PLANOGRAM_ID,
                   DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID,
                   DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ID],
    indices = [Index(DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PLANOGRAM_ID),
               Index(DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID),
               Index(DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID),
               Index(DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_ID),
               Index(DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TASK_ID)])
data class PlanogramTaskPlanogramPositionEntity(
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PLANOGRAM_ID)
    val planogramId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID)
    val segmentId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SEGMENT_ID_OLD)
    val segmentIdOld: Int?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID)
    val shelfId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_SHELF_ID_OLD)
    val shelfIdOld: Int?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ID)
    val id: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_ID)
    val itemId: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_PLU)
    val itemPlu: String,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER)
    val number: Int,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_NUMBER_OLD)
    val numberOld: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ACTUAL_NUMBER)
    val actualNumber: Int,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_STATE)
    val state: Int,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE)
    val merchGroupCode: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_MERCH_GROUP_CODE_OLD)
    val merchGroupCodeOld: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH)
    val faceWidth: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_WIDTH_OLD)
    val faceWidthOld: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT)
    val faceHeight: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_HEIGHT_OLD)
    val faceHeightOld: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_FACE_DEPTH)
    val faceDepth: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT)
    val itemCount: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_ITEM_COUNT_OLD)
    val itemCountOld: Int?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE)
    val displayStyle: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_DISPLAY_STYLE_OLD)
    val displayStyleOld: String?,
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_POSITION_PARENT_COMPOSITE_ID)
    val parentCompositeId: String?,

)
