/*
 * Classifies an employee's shift for today. The String overload parses HH_MM times and hands them
 * to the LocalDateTime overload, which checks first that a shift exists, then whether the employee
 * is in the store, then the clock.
 */
@file:JvmName("EmployeeShiftTypeKt")

package ru.x5.mrm.core.model

import java.time.LocalDateTime

import ru.x5.mrm.core.date.DateTimePattern
import ru.x5.mrm.core.ktx.parse

/**
 * Grace period after shift start. On the same date, for an absent employee with a 09:00–18:00
 * shift, 09:15 gives EXPECTED and 10:00 gives INACTIVE.
 */
private const val MINUTES_TO_SHIFT = 30L

fun getShiftType(
    todayShiftBegin: String?,
    todayShiftEnd: String?,
    inStore: Boolean,
): EmployeeShiftType {
    return getShiftType(
        todayShiftBegin = todayShiftBegin?.parse(DateTimePattern.HH_MM),
        todayShiftEnd = todayShiftEnd?.parse(DateTimePattern.HH_MM),
        inStore = inStore
    )
}

fun getShiftType(
    todayShiftBegin: LocalDateTime?,
    todayShiftEnd: LocalDateTime?,
    inStore: Boolean,
): EmployeeShiftType {
    val isTodayShiftExisted = todayShiftBegin != null && todayShiftEnd != null

    return when {
        // A missing begin or end time yields UNKNOWN before any clock check.
        !isTodayShiftExisted -> EmployeeShiftType.UNKNOWN

        // An employee in the store with a shift gets ACTIVE whatever the time.
        inStore && isTodayShiftExisted -> EmployeeShiftType.ACTIVE

        else -> {
            val now = LocalDateTime.now()
            // The first branch has already caught missing times, so both values are non-null here.
            val begin = todayShiftBegin!!
            val endShift = todayShiftEnd!!.getEndShift(begin)

            // The shift is under way past the grace period while the employee is not in the store
            val isActive = now.isBefore(endShift)
                    && now.isAfter(begin.plusMinutes(MINUTES_TO_SHIFT))

            if (isActive) {
                EmployeeShiftType.INACTIVE
            } else {
                EmployeeShiftType.EXPECTED
            }
        }
    }
}

// A shift ending before it starts runs past midnight
private fun LocalDateTime.getEndShift(startShift: LocalDateTime): LocalDateTime {
    return if (isBefore(startShift)) {
        plusDays(1)
    } else this
}
