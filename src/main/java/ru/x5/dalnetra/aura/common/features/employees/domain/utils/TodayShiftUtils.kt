/*
 * Maps a possibly null shift to one of two on-shift states, reading the device clock in the system
 * default time zone.
 */
package ru.x5.dalnetra.aura.common.features.employees.domain.utils

import kotlin.time.Clock

import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeOnTodayShiftState
import ru.x5.dalnetra.aura.common.features.employees.domain.model.TodayShift

@Deprecated(message = "")
fun TodayShift?.getEmployeeOnTodayShiftState() = when {
    this == null -> EmployeeOnTodayShiftState.NOT_ON_SHIFT
    this.employeeEnterDateTime == null -> EmployeeOnTodayShiftState.NOT_ON_SHIFT
    // On shift only when entry is strictly before now and no exit is recorded; entry 08:00, now
    // 09:30, no exit gives ON_SHIFT.
    this.employeeEnterDateTime!! < Clock.System.now()
        .toLocalDateTime(TimeZone.currentSystemDefault()) && employeeExitDateTime == null -> EmployeeOnTodayShiftState.ON_SHIFT

    else -> EmployeeOnTodayShiftState.NOT_ON_SHIFT
}
