/*
 * Reduces a network employee response to EmployeeShortened, also carrying the username, and
 * converts a present shift with the same EmployeeTodayShiftMapper that EmployeeMapper uses.
 */
package ru.x5.dalnetra.aura.common.features.employees.data.mapper

import ru.x5.dalnetra.aura.common.features.employees.data.api.response.EmployeeResponse
import ru.x5.dalnetra.aura.common.features.employees.domain.model.EmployeeShortened

object EmployeeShortenedMapper {

    /**
     * Keeps only the id, names, photo and today's shift. A null todayShift stays null.
     */
    operator fun invoke(response: EmployeeResponse): EmployeeShortened {
        return response.run {
            // Departments, position, contacts, shifts and vacations of the response are dropped
            // here.
            EmployeeShortened(
                id = id,
                username = username,
                firstName = firstName,
                lastName = lastName,
                photo = photo,
                todayShift = todayShift?.let { EmployeeTodayShiftMapper(it) },
            )
        }
    }
}
