/*
 * Defines the Room table of planogram positions within a task, and the column-name constants the
 * table and other code use. The entity annotation reads its table, key and index names from the
 * constants at the end of the file, so renaming a constant renames the column in the schema and
 * needs a database migration.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Rows are keyed by task, segment, shelf and position id together, so one position id may recur
 * under another shelf or task. The unique index adds a second rule: within one task, each shelf
 * may hold a given number only once. Because segment_id is left out of that index, two segments
 * whose shelves share an id in the same task still cannot reuse a number. An insert that breaks it
 * fails with a constraint error unless the DAO's conflict strategy handles it.
 */
@Entity(
    tableName = DB_NEW_PLANOGRAM_POSITION_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_POSITION_TASK_ID,
        DB_NEW_PLANOGRAM_POSITION_SEGMENT_ID,
        DB_NEW_PLANOGRAM_POSITION_SHELF_ID,
        DB_NEW_PLANOGRAM_POSITION_ID
    ],
    indices = [
        Index(
            name = "${DB_NEW_PLANOGRAM_POSITION_TABLE}_shelfIndex",
            value = [
                DB_NEW_PLANOGRAM_POSITION_TASK_ID,
                DB_NEW_PLANOGRAM_POSITION_SHELF_ID,
                DB_NEW_PLANOGRAM_POSITION_NUMBER
            ],
            unique = true
        )
    ]
)
/**
 * planogramId is stored but is not part of the key, and the nullable columns are written as NULL
 * when absent. As a data class, two instances with equal fields compare equal.
 */
data class NewPlanogramPositionEntity(
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_TASK_ID)
    val taskId: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_PLANOGRAM_ID)
    val planogramId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_SEGMENT_ID)
    val segmentId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_SHELF_ID)
    val shelfId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_ID)
    val id: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_ITEM_ID)
    val itemId: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_NUMBER)
    val number: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_ACTUAL_NUMBER)
    val actualNumber: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_STATE)
    val state: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_MERCH_GROUP_CODE)
    val merchGroupCode: String?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_FACE_WIDTH)
    val faceWidth: Int?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_FACE_HEIGHT)
    val faceHeight: Int?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_FACE_DEPTH)
    val faceDepth: Int?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_ITEM_COUNT)
    val itemCount: Int?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_DISPLAY_STYLE)
    val displayStyle: String?,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_POSITION_PARENT_COMPOSITE_ID)
    val parentCompositeId: String?
)

const val DB_NEW_PLANOGRAM_POSITION_TABLE = "new_planogram_position"
const val DB_NEW_PLANOGRAM_POSITION_TASK_ID = "task_id"
const val DB_NEW_PLANOGRAM_POSITION_PLANOGRAM_ID = "planogram_id"
const val DB_NEW_PLANOGRAM_POSITION_SEGMENT_ID = "segment_id"
const val DB_NEW_PLANOGRAM_POSITION_SHELF_ID = "shelf_id"
const val DB_NEW_PLANOGRAM_POSITION_ID = "id"
const val DB_NEW_PLANOGRAM_POSITION_ITEM_ID = "itemId"
const val DB_NEW_PLANOGRAM_POSITION_NUMBER = "number"
const val DB_NEW_PLANOGRAM_POSITION_ACTUAL_NUMBER = "actual_number"
const val DB_NEW_PLANOGRAM_POSITION_STATE = "state"
const val DB_NEW_PLANOGRAM_POSITION_MERCH_GROUP_CODE = "merch_group_code"
const val DB_NEW_PLANOGRAM_POSITION_FACE_WIDTH = "face_width"
const val DB_NEW_PLANOGRAM_POSITION_FACE_HEIGHT = "face_height"
const val DB_NEW_PLANOGRAM_POSITION_FACE_DEPTH = "face_depth"
const val DB_NEW_PLANOGRAM_POSITION_ITEM_COUNT = "item_count"
const val DB_NEW_PLANOGRAM_POSITION_DISPLAY_STYLE = "display_style"
const val DB_NEW_PLANOGRAM_POSITION_PARENT_COMPOSITE_ID = "parent_composite_id"
