/*
 * Room entity for an employee's shift schedule, one row per employee per day, with planned and
 * actual start and end times.
 */
package ru.x5.mrm.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * The composite key of date and employeeId allows only one row per pair. Dates and times are plain
 * strings, so SQL comparisons on them are textual. Being a plain class, not a data class,
 * instances compare by identity.
 */
@Entity(tableName = DB_SCHEDULE_TABLE, primaryKeys = [DB_SCHEDULE_DATE, DB_SCHEDULE_EMPLOYEE_ID])
class ScheduleEntity(
    @ColumnInfo(name = DB_SCHEDULE_EMPLOYEE_ID)
    val employeeId: Int,

    @ColumnInfo(name = DB_SCHEDULE_DATE)
    val date: String,

    @ColumnInfo(name = DB_SCHEDULE_TIME_BEGIN)
    val timeBegin: String,

    @ColumnInfo(name = DB_SCHEDULE_TIME_END)
    val timeEnd: String,

    @ColumnInfo(name = DB_SCHEDULE_ACTUAL_TIME_BEGIN)
    val actualTimeBegin: String?,

    @ColumnInfo(name = DB_SCHEDULE_ACTUAL_TIME_END)
    val actualTimeEnd: String?
)

const val DB_SCHEDULE_TABLE = "schedule"

const val DB_SCHEDULE_EMPLOYEE_ID = "employee_id"
private const val DB_SCHEDULE_DATE = "date"
private const val DB_SCHEDULE_TIME_BEGIN = "time_begin"
private const val DB_SCHEDULE_TIME_END = "time_end"
private const val DB_SCHEDULE_ACTUAL_TIME_BEGIN = "actual_time_begin"
private const val DB_SCHEDULE_ACTUAL_TIME_END = "actual_time_end"
