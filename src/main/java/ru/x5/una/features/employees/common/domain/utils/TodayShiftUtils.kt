/*
 * Decides whether an employee is on shift today from a possibly null shift record.
 */
package ru.x5.una.features.employees.common.domain.utils

import java.time.LocalDateTime

import ru.x5.una.features.employees.common.domain.model.EmployeeOnTodayShiftState
import ru.x5.una.features.employees.common.domain.model.TodayShift

fun TodayShift?.getEmployeeOnTodayShiftState(): EmployeeOnTodayShiftState {
    val hasStartedShift = this?.employeeEnterDateTime?.isBefore(LocalDateTime.now()) == true

    // Entry at 08:00, now 10:00 and no exit gives ON_SHIFT; a recorded exit, a null shift or a
    // null entry time gives NOT_ON_SHIFT.
    return if (hasStartedShift && this.employeeExitDateTime == null) {
        EmployeeOnTodayShiftState.ON_SHIFT
    } else {
        EmployeeOnTodayShiftState.NOT_ON_SHIFT
    }
}
