/*
 * Maps the profile_schedule Room table, where each row is one dated shift tied to an employee
 * through employee_id. A row holds planned begin and end times of day and optional actual begin
 * and end timestamps. The kotlinx.datetime column types need Room type converters registered on
 * the database.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

private const val DB_PROFILE_SCHEDULE_TABLE = "profile_schedule"
private const val DB_PROFILE_SCHEDULE_ID = "id"
/**
 * ProfileWithVacationsEntity joins schedule rows to a profile through this column name.
 */
private const val DB_PROFILE_SCHEDULE_EMPLOYEE_ID = "employee_id"

private const val DB_PROFILE_SCHEDULE_DATE = "date"
private const val DB_PROFILE_SCHEDULE_TIME_BEGIN = "time_begin"
private const val DB_PROFILE_SCHEDULE_TIME_END = "time_end"
private const val DB_PROFILE_SCHEDULE_ACTUAL_TIME_BEGIN = "actual_time_begin"
private const val DB_PROFILE_SCHEDULE_ACTUAL_TIME_END = "actual_time_end"

@Entity(tableName = DB_PROFILE_SCHEDULE_TABLE
)
/**
 * Only id is the primary key, so several rows may share one employee and one date, unlike
 * ScheduleEntity. actualTimeBegin and actualTimeEnd are null when no actual time is stored.
 */
data class ProfileScheduleEntity(
  @PrimaryKey
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_ID)
  val id : Long,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_EMPLOYEE_ID)
  val employeeId: Long,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_DATE)
  val date: LocalDate,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_TIME_BEGIN)
  val timeBegin: LocalTime,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_TIME_END)
  val timeEnd: LocalTime,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_ACTUAL_TIME_BEGIN)
  val actualTimeBegin: LocalDateTime?,
  @ColumnInfo(name = DB_PROFILE_SCHEDULE_ACTUAL_TIME_END)
  val actualTimeEnd: LocalDateTime?,
)
