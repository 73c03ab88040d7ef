/*
 * Stores planogram shelves per task, linked to a planogram and a segment by id columns, with
 * composite and parent composite ids kept as strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The key is task and shelf id only, so a shelf id is unique within a task whatever its segment.
 * This matches the position table's unique index on task, shelf and number, which also leaves the
 * segment out.
 */
@Entity(
    tableName = DB_NEW_PLANOGRAM_SHELF_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_SHELF_TASK_ID,
        DB_NEW_PLANOGRAM_SHELF_ID
    ]
)
class NewPlanogramShelfEntity(
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_TASK_ID, index = true)
    val taskId: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_PLANOGRAM_ID, index = true)
    val planogramId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_SEGMENT_ID, index = true)
    val segmentId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_ID, index = true)
    val id: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_COMPOSITE_ID, index = true)
    val compositeId: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_SHELF_PARENT_COMPOSITE_ID)
    val parentCompositeId: String
)

const val DB_NEW_PLANOGRAM_SHELF_TABLE = "new_planogram_shelf"
const val DB_NEW_PLANOGRAM_SHELF_TASK_ID = "task_id"
const val DB_NEW_PLANOGRAM_SHELF_PLANOGRAM_ID = "planogram_id"
const val DB_NEW_PLANOGRAM_SHELF_SEGMENT_ID = "segment_id"
const val DB_NEW_PLANOGRAM_SHELF_ID = "id"
const val DB_NEW_PLANOGRAM_SHELF_COMPOSITE_ID = "composite_id"
const val DB_NEW_PLANOGRAM_SHELF_PARENT_COMPOSITE_ID = "parent_composite_id"
