/*
 * Column-annotated shape of a task planogram shelf row. Without @Entity Room builds no table from
 * this class, though a query whose result columns carry these names can fill it. Its constants sit
 * below the class, which is valid for top-level Kotlin constants.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo

@Deprecated("")
class PlanogramTaskPlanogramShelfEntity(
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PLANOGRAM_ID)
    val planogramId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_SEGMENT_ID)
    val segmentId: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_ID)
    val id: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_COMPOSITE_ID)
    val compositeId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PARENT_COMPOSITE_ID)
    val parentCompositeId: String,


)

const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TABLE = "planogram_task_planogram_shelf"

/** Псевдонимы полей таблицы [DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TABLE] */
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_ID = "id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_COMPOSITE_ID = "composite_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PLANOGRAM_ID = "planogram_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_SEGMENT_ID = "segment_id"
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_PARENT_COMPOSITE_ID = "parent_composite_id"
/**
 * task_id and planogram_id are the same strings the segment table uses for its task and planogram
 * columns.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_SHELF_TASK_ID = "task_id"
