/*
 * Builds UiEmployeeInfo from an Employee only when a personnel number exists, and pairs it with a
 * formatted full name that falls back to a dash.
 */
package ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.mapper

import ru.x5.dalnetra.aura.common.features.employees.domain.model.Employee
import ru.x5.dalnetra.platform.core.formatting.string.names.generateFullFIO
import ru.x5.dalnetra.servicesPowers.features.supportRequests.creation.presentation.model.UiEmployeeInfo

internal object EmployeeToUiEmployeeInfoMapper {

    operator fun invoke(employee: Employee): UiEmployeeInfo? {
        // This check is what keeps the !! below from throwing.
        if (employee.personNumber == null) return null
        return UiEmployeeInfo(
            employee.personNumber!!,
            generateFullFIO(
                employee.firstName,
                employee.lastName,
                employee.middleName
            ) ?: "—",
            employee.firstName,
            employee.lastName
        )
    }
}
