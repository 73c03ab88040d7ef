/*
 * Maps the schedule Room table, holding one planned shift per employee per date, with optional
 * actual begin and end timestamps.
 */
package ru.x5.dalnetra.aura.common.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime

const val DB_SCHEDULE_TABLE = "schedule"
const val DB_SCHEDULE_EMPLOYEE_ID = "employee_id"

private const val DB_SCHEDULE_DATE = "date"
private const val DB_SCHEDULE_TIME_BEGIN = "time_begin"
private const val DB_SCHEDULE_TIME_END = "time_end"
private const val DB_SCHEDULE_ACTUAL_TIME_BEGIN = "actual_time_begin"
private const val DB_SCHEDULE_ACTUAL_TIME_END = "actual_time_end"

/**
 * The composite key (employee_id, date) allows at most one row per employee per date, so a second
 * shift for employee 7 on the same date collides with the first. This is a plain class rather than
 * a data class, so two instances with equal fields are still unequal.
 */
@Deprecated(message = "")
@Entity(
  tableName = DB_SCHEDULE_TABLE,
  primaryKeys = [
    DB_SCHEDULE_EMPLOYEE_ID,
    DB_SCHEDULE_DATE
  ]
)
class ScheduleEntity(
  @ColumnInfo(name = DB_SCHEDULE_EMPLOYEE_ID)
  val employeeId: Long,

  @ColumnInfo(name = DB_SCHEDULE_DATE)
  val date: LocalDate,

  @ColumnInfo(name = DB_SCHEDULE_TIME_BEGIN)
  val timeBegin: LocalTime,

  @ColumnInfo(name = DB_SCHEDULE_TIME_END)
  val timeEnd: LocalTime,

  @ColumnInfo(name = DB_SCHEDULE_ACTUAL_TIME_BEGIN)
  val actualTimeBegin: LocalDateTime?,

  @ColumnInfo(name = DB_SCHEDULE_ACTUAL_TIME_END)
  val actualTimeEnd: LocalDateTime?,
)
