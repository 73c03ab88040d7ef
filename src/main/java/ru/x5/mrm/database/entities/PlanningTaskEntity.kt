/*
 * Room entity for a planning task: its id, name and description, a nullable employee id, its date
 * and a past flag.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import java.util.Date

/**
 * Room has no built-in column type for java.util.Date, so storing date needs a Date type converter
 * registered on the database; isPast is stored as an integer 0 or 1.
 */
@Entity(tableName = PLANNING_TASK_TABLE)
class PlanningTaskEntity(
    @PrimaryKey @ColumnInfo(name = PLANNING_TASK_ID) val id: String,
    @ColumnInfo(name = PLANNING_TASK_NAME) val name: String,
    @ColumnInfo(name = PLANNING_TASK_DESCRIPTION) val description: String,
    @ColumnInfo(name = PLANNING_TASK_EMPLOYEE_ID) val employeeId: Int?,
    @ColumnInfo(name = PLANNING_TASK_EMPLOYEE_DATE) val date: Date,
    @ColumnInfo(name = PLANNING_TASK_IS_PAST) val isPast: Boolean,
)
