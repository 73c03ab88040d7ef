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
