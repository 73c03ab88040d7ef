/*
 * Maps each planogram attached to a planogram task to a Room row, keyed by task id plus planogram
 * id and cascading with its parent task on update and delete.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey

@Entity(
    tableName = DB_PLANOGRAM_TASK_PLANOGRAM_TABLE,
    primaryKeys = [DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID, DB_PLANOGRAM_TASK_PLANOGRAM_ID],
    foreignKeys = [ForeignKey(
        entity = PlanogramTaskEntity::class,
        parentColumns = [DB_PLANOGRAM_TASK_ID],
        childColumns = [DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID],
        onUpdate = ForeignKey.CASCADE,
        onDelete = ForeignKey.CASCADE
    )]
)
/**
 * This is not a data class, so instances with equal fields compare unequal, and no copy or
 * field-based toString is generated.
 */
class PlanogramTaskPlanogramEntity(
    @ColumnInfo(index = true, name = DB_PLANOGRAM_TASK_PLANOGRAM_TASK_ID) val taskId: String,
    @ColumnInfo(index = true, name = DB_PLANOGRAM_TASK_PLANOGRAM_ID) val id: Int,
    @ColumnInfo(index = true, name = DB_PLANOGRAM_TASK_PLANOGRAM_NAME) val name: String?,
    @ColumnInfo(index = true, name = DB_PLANOGRAM_TASK_PLANOGRAM_COMPOSITE_ID) val compositeId: String,
)
