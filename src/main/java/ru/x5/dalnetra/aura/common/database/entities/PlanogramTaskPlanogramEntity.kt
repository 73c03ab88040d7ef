/*
 * Defines the Room table that links tasks to planograms, keyed by taskId together with compositeId
 * rather than by the integer id.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

const val DB_PLANOGRAM_TASK_PLANOGRAM_TABLE = "planogram_task_planogram"

const val DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID = "task_id" // String
const val DB_PLANOGRAM_TASK_PLANOGRAM_COMPOSITE_ID = "composite_id" // String
/**
 * Because id is not part of the key, one task may hold several rows with the same id as long as
 * their compositeId values differ. A repeated pair of taskId and compositeId conflicts.
 */
const val DB_PLANOGRAM_TASK_PLANOGRAM_ID = "id" // Int
const val DB_PLANOGRAM_TASK_PLANOGRAM_NAME = "name" // String?

@Deprecated("")
@Entity(
    tableName = DB_PLANOGRAM_TASK_PLANOGRAM_TABLE,
    primaryKeys = [
        DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID,
        DB_PLANOGRAM_TASK_PLANOGRAM_COMPOSITE_ID
    ]
)
class PlanogramTaskPlanogramEntity(
    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID)
    val taskId: String,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_ID)
    val id: Int,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_NAME)
    val name: String?,

    @ColumnInfo(name = DB_PLANOGRAM_TASK_PLANOGRAM_COMPOSITE_ID)
    val compositeId: String,
)
