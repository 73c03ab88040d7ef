/*
 * Classifies an employee's presence against today's shift. The LocalTime overload places both
 * times on today's UTC date and hands them to the LocalDateTime overload. That overload returns
 * UNKNOWN unless both times exist and ACTIVE when the employee is in store. Otherwise it compares
 * the current UTC time with the shift window, moving the end of an overnight shift to the next
 * day.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.model

import kotlin.time.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.FixedOffsetTimeZone
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

@Deprecated("")
enum class EmployeeShiftType {
    INACTIVE,
    ACTIVE,
    EXPECTED,
    UNKNOWN
}

@Deprecated("")
fun getShiftType(
    timeShiftBegin: LocalTime?,
    timeShiftEnd: LocalTime?,
    inStore: Boolean,
): EmployeeShiftType {
    // The times are placed on the current date in UTC.
    val today = Clock.System.now()
        .toLocalDateTime(timeZone = TimeZone.UTC).date
    val todayShiftBegin = timeShiftBegin?.let {
        LocalDateTime(today, it)
    }
    val todayShiftEnd = timeShiftEnd?.let {
        LocalDateTime(today, it)
    }
    return getShiftType(
        todayShiftBegin = todayShiftBegin,
        todayShiftEnd = todayShiftEnd,
        inStore = inStore
    )
}

@Deprecated("")
fun getShiftType(
    todayShiftBegin: LocalDateTime?,
    todayShiftEnd: LocalDateTime?,
    inStore: Boolean,
): EmployeeShiftType {

    val timeZone = TimeZone.UTC
    val isTodayShiftExisted = todayShiftBegin != null && todayShiftEnd != null
    if (!isTodayShiftExisted)
        return EmployeeShiftType.UNKNOWN

    if (inStore && isTodayShiftExisted)
        return EmployeeShiftType.ACTIVE

    val now = Clock.System.now().toLocalDateTime(timeZone)
    val shiftBegin = todayShiftBegin
    val shiftEnd = getEndShift(timeZone, shiftBegin, todayShiftEnd)
    // INACTIVE becomes possible only once now passes the shift start plus MINUTES_TO_SHIFT.
    val shiftBeginPlusMinutesToShift = shiftBegin
        .toInstant(timeZone)
        .plus(MINUTES_TO_SHIFT, DateTimeUnit.MINUTE)
        .toLocalDateTime(timeZone)

    // For a 09:00 to 18:00 shift with the employee not in store, now at 10:00 gives INACTIVE,
    // while 09:20 or 19:00 gives EXPECTED. Both bounds are exclusive, and a 22:00 to 06:00 shift
    // is checked up to 06:00 the next day.
    return if (now < shiftEnd && now > shiftBeginPlusMinutesToShift)
        EmployeeShiftType.INACTIVE
    else
        EmployeeShiftType.EXPECTED
}

private const val MINUTES_TO_SHIFT = 30L

// A shift whose end is earlier than its start ends on the next day.
private fun getEndShift(
    timeZone: FixedOffsetTimeZone,
    startShift: LocalDateTime,
    todayShiftEnd: LocalDateTime,
): LocalDateTime {
    return if (todayShiftEnd < startShift) {
        val todaysInstant = todayShiftEnd.toInstant(timeZone)
        todaysInstant.plus(1, DateTimeUnit.DAY, timeZone).toLocalDateTime(timeZone)
    } else {
        todayShiftEnd
    }
}
