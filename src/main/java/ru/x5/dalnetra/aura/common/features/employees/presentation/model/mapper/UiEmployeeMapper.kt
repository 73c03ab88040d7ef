/*
 * Converts a domain Employee into the UiEmployee used by the presentation layer. Most fields are
 * copied unchanged, and only the display name is derived.
 */
package ru.x5.dalnetra.aura.common.features.employees.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployee
import ru.x5.dalnetra.aura.common.features.employees.presentation.model.UiEmployeeShiftType
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO

object UiEmployeeMapper {
    /**
     * As an invoke operator, it is called as UiEmployeeMapper(employee). fullName passes first,
     * last, then middle name to generateFullFIO, the separate name fields stay as given, and photo
     * becomes photoUrl.
     */
    operator fun invoke(
        employee: Employee
    ): UiEmployee {
        // Shift start and finish are null when the employee has no shift today. shiftType is
        // always UNKNOWN here, whatever todayShift holds.
        return UiEmployee(
            id = employee.id,
            username = employee.username,
            fullName = generateFullFIO(
                employee.firstName,
                employee.lastName,
                employee.middleName
            ),
            firstName = employee.firstName,
            lastName = employee.lastName,
            middleName = employee.middleName,
            photoUrl = employee.photo,
            position = employee.position,
            shiftType = UiEmployeeShiftType.UNKNOWN,
            todayShiftBegin = employee.todayShift?.startDateTime,
            todayShiftEnd = employee.todayShift?.endDateTime
        )
    }
}
