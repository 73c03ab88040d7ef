/*
 * Stores planogram segments per task, keyed by task and segment id, with a composite id and its
 * parent's composite id kept as plain strings.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(
    tableName = DB_NEW_PLANOGRAM_SEGMENT_TABLE,
    primaryKeys = [
        DB_NEW_PLANOGRAM_SEGMENT_TASK_ID,
        DB_NEW_PLANOGRAM_SEGMENT_ID
    ]
)
/**
 * Each column marked index = true gets its own single-column index in addition to the primary key;
 * parentCompositeId has none. Being a plain class rather than a data class, instances compare by
 * reference.
 */
class NewPlanogramSegmentEntity(
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SEGMENT_TASK_ID, index = true)
    val taskId: String,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SEGMENT_PLANOGRAM_ID, index = true)
    val planogramId: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SEGMENT_ID, index = true)
    val id: Int,
    @ColumnInfo(name = DB_NEW_PLANOGRAM_SEGMENT_COMPOSITE_ID, index = true)
    val compositeId: String,

    @ColumnInfo(name = DB_NEW_PLANOGRAM_SEGMENT_PARENT_COMPOSITE_ID)
    val parentCompositeId: String
)

const val DB_NEW_PLANOGRAM_SEGMENT_TABLE = "new_planogram_segment"
const val DB_NEW_PLANOGRAM_SEGMENT_TASK_ID = "task_id"
const val DB_NEW_PLANOGRAM_SEGMENT_PLANOGRAM_ID = "planogram_id"
const val DB_NEW_PLANOGRAM_SEGMENT_ID = "id"
const val DB_NEW_PLANOGRAM_SEGMENT_COMPOSITE_ID = "composite_id"
const val DB_NEW_PLANOGRAM_SEGMENT_PARENT_COMPOSITE_ID = "parent_composite_id"
