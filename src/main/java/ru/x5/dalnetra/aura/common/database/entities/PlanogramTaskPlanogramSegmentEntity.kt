/*
 * Room entity for task planogram segments, keyed by task, planogram and segment id, with both
 * composite id columns required.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index

/**
 * Names here are snake_case, so task_id and planogram_id are different strings from the taskId and
 * planogramId columns of the positions table.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TABLE = "planogram_task_planogram_segment"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TASK_ID = "task_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PLANOGRAM_ID = "planogram_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_COMPOSITE_ID = "composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PARENT_COMPOSITE_ID = "parent_composite_id"

@Deprecated("")
@Entity(tableName = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TABLE,
    primaryKeys = [DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TASK_ID,
        DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PLANOGRAM_ID,
        DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_ID],
    indices = [Index(DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PLANOGRAM_ID),
        Index(DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TASK_ID),
        Index(DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_COMPOSITE_ID),])
/**
 * A plain class rather than a data class, so two instances with equal fields are not equal and are
 * not merged in sets; the extra composite_id index covers lookups by that string outside the
 * primary key.
 */
class PlanogramTaskPlanogramSegmentEntity(
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PLANOGRAM_ID)
    val planogramId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_ID)
    val id: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_COMPOSITE_ID)
    val compositeId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SEGMENT_PARENT_COMPOSITE_ID)
    val parentCompositeId: String,
)
