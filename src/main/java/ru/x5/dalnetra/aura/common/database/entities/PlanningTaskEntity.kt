package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A planned task of an employee on a date; employeeId is null when nobody is assigned.
 */
@Deprecated("")
@Entity(tableName = DB_PLANNING_TASK_TABLE)
class PlanningTaskEntity(
    @PrimaryKey
    @ColumnInfo(name = PLANNING_TASK_ID)
    val id: String,
    @ColumnInfo(name = PLANNING_TASK_NAME)
    val name: String,
    @ColumnInfo(name = PLANNING_TASK_DESCRIPTION)
    val description: String,
    @ColumnInfo(name = PLANNING_TASK_EMPLOYEE_ID)
    val employeeId: Int?,
    @ColumnInfo(name = PLANNING_TASK_EMPLOYEE_DATE)
    val date: String,
    @ColumnInfo(name = PLANNING_TASK_IS_PAST)
    val isPast: Boolean,
)
