/*
 * Room entity with in-progress, overdue and completed task counts per integer id; its column names
 * are declared below it.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = DB_SECTION_TASK_COUNTER_TABLE)
class SectionTaskCounterEntity(
        @PrimaryKey
        @ColumnInfo(name = DB_SECTION_TASK_COUNTER_ID)
        val id: Int,
        @ColumnInfo(name = DB_SECTION_TASK_COUNTER_IN_PROGRESS)
        val inProgress: Int,
        @ColumnInfo(name = DB_SECTION_TASK_COUNTER_OVERDUE)
        val overdue: Int,
        @ColumnInfo(name = DB_SECTION_TASK_COUNTER_COMPLETED)
        val completed: Int
)

/**
 * Public, unlike the count column names, so queries elsewhere can use the table and id names.
 */
const val DB_SECTION_TASK_COUNTER_TABLE = "section_task_counters"

const val DB_SECTION_TASK_COUNTER_ID = "id"

/**
 * Private, so only this file's annotations can use the count column names.
 */
private const val DB_SECTION_TASK_COUNTER_IN_PROGRESS = "in_progress"

private const val DB_SECTION_TASK_COUNTER_OVERDUE = "overdue"

private const val DB_SECTION_TASK_COUNTER_COMPLETED = "completed"
