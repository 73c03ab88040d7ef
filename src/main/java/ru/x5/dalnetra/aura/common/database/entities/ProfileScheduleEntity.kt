/*
 * Defines the Room table profile_schedule, with one row per planned shift of an employee. Each row
 * holds the date, planned start and end times, and nullable actual start and end timestamps.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

/**
 * The annotations below repeat these names as string literals, so renaming a constant does not
 * rename the table or its columns.
 */
const val DB_PROFILE_SCHEDULE_TABLE = "profile_schedule"
const val DB_PROFILE_SCHEDULE_ID = "id"
const val DB_PROFILE_SCHEDULE_EMPLOYEE_ID = "employee_id"

@Deprecated("")
@Entity(
    tableName = "profile_schedule",
)
/**
 * id defaults to 0 so autoGenerate assigns a new id on insert. The date and time types need type
 * converters registered on the database.
 */
class ProfileScheduleEntity(
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "id")
    val id: Int = 0,
    @ColumnInfo(name = "employee_id")
    val employeeId: Long,
    @ColumnInfo(name = "date_local")
    val date: LocalDate,
    @ColumnInfo(name = "time_begin")
    val timeBegin: LocalTime,
    @ColumnInfo(name = "time_end")
    val timeEnd: LocalTime,
    @ColumnInfo(name = "actual_time_begin")
    val actualTimeBegin: LocalDateTime?,
    @ColumnInfo(name = "actual_time_end")
    val actualTimeEnd: LocalDateTime?
)
