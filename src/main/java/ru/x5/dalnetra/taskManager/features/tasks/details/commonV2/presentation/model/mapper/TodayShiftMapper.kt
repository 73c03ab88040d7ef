/*
 * Gives today's shift a UI status by asking getShiftType to classify its start, its end and the
 * in-store flag. The domain enum is then translated to the UI enum value for value.
 */
package ru.x5.dalnetra.taskManager.features.tasks.details.commonV2.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShiftType
import ru.x5.dalnetra.aura.common.features.employees.domain.model.TodayShift
import ru.x5.dalnetra.aura.common.features.employees.domain.model.getShiftType
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType

fun TodayShift.toUiEmployeeShiftType(inStore: Boolean): UiEmployeeShiftType {
    // This when expression covers the four EmployeeShiftType values with no else branch, so adding
    // a domain value stops compilation here until it is mapped.
    return when (getShiftType(todayShiftBegin = startDateTime, todayShiftEnd = endDateTime, inStore = inStore)) {
        EmployeeShiftType.INACTIVE -> UiEmployeeShiftType.INACTIVE
        EmployeeShiftType.ACTIVE -> UiEmployeeShiftType.ACTIVE
        EmployeeShiftType.EXPECTED -> UiEmployeeShiftType.EXPECTED
        EmployeeShiftType.UNKNOWN -> UiEmployeeShiftType.UNKNOWN
    }
}
