/*
 * Maps one per-section task counter row in Room. The id defaults to 0, so Room generates the key
 * on insert. The completion percentage is the only nullable value.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_TASK_COUNTER_TABLE)
class TaskCounterEntity(
     @PrimaryKey(autoGenerate = true)
     val id: Int = 0,

     @ColumnInfo(name = DB_TASK_COUNTER_SECTION_ID)
     val sectionId: Int,

     @ColumnInfo(name = DB_TASK_COUNTER_TYPE)
     val type: String,

     @ColumnInfo(name = DB_TASK_COUNTER_IN_PROGRESS)
     val inProgress: Int,

     @ColumnInfo(name = DB_TASK_COUNTER_COMPLETED_PERCENT)
     val completedPercent: Float?,

     @ColumnInfo(name = DB_TASK_COUNTER_IS_HAS_OVERDUE)
     val isHasOverdue: Boolean
)

/**
 * Only the table name and the section column name are public, so code outside this file can use
 * them in queries; the other column names stay private.
 */
const val DB_TASK_COUNTER_TABLE = "task_counters"

const val DB_TASK_COUNTER_SECTION_ID = "section_id"

private const val DB_TASK_COUNTER_TYPE = "type"

private const val DB_TASK_COUNTER_IN_PROGRESS = "in_progress"

private const val DB_TASK_COUNTER_COMPLETED_PERCENT = "completed_percent"

private const val DB_TASK_COUNTER_IS_HAS_OVERDUE = "is_has_overdue"
